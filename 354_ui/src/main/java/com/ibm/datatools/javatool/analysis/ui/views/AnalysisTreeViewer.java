/*
 * Builds a JFace tree viewer over a multi-select SWT tree inside the owning AnalysisView's
 * composite, and supplies the content and label providers for analysis result nodes. The content
 * provider walks down from a project set through projects, packages, source files, SQL lines and
 * slices, and it nests slice roots and slice nodes recursively. The label provider picks an icon
 * by node kind, and by node type for slice nodes. It builds each label from the node's name or AST
 * node, adding a qualifier with file name and line range for slice nodes. Double clicks go to an
 * action that is given both this viewer and the view.
 */
package com.ibm.datatools.javatool.analysis.ui.views;

import com.ibm.datatools.javatool.analysis.ASTUtils;
import com.ibm.datatools.javatool.analysis.ui.AnalysisUIPlugin;
import com.ibm.datatools.javatool.analysis.ui.ResourceLoader;
import com.ibm.datatools.javatool.analysis.ui.actions.AnalysisDoubleClickAction;
import com.ibm.datatools.javatool.analysis.ui.nodes.PackageNode;
import com.ibm.datatools.javatool.analysis.ui.nodes.ProjectNode;
import com.ibm.datatools.javatool.analysis.ui.nodes.ProjectNodeSet;
import com.ibm.datatools.javatool.analysis.ui.nodes.SQLNode;
import com.ibm.datatools.javatool.analysis.ui.nodes.Slice;
import com.ibm.datatools.javatool.analysis.ui.nodes.SliceNode;
import com.ibm.datatools.javatool.analysis.ui.nodes.SliceRootNode;
import com.ibm.datatools.javatool.analysis.ui.nodes.SourceNode;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.AbstractTypeDeclaration;
import org.eclipse.jdt.core.dom.AnonymousClassDeclaration;
import org.eclipse.jdt.core.dom.Assignment;
import org.eclipse.jdt.core.dom.CastExpression;
import org.eclipse.jdt.core.dom.Expression;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.InfixExpression;
import org.eclipse.jdt.core.dom.Initializer;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.Modifier;
import org.eclipse.jdt.core.dom.ParenthesizedExpression;
import org.eclipse.jdt.core.dom.ReturnStatement;
import org.eclipse.jdt.core.dom.Type;
import org.eclipse.jdt.core.dom.VariableDeclaration;
import org.eclipse.jdt.core.dom.VariableDeclarationExpression;
import org.eclipse.jdt.core.dom.VariableDeclarationStatement;
import org.eclipse.jface.viewers.DecoratingStyledCellLabelProvider;
import org.eclipse.jface.viewers.DelegatingStyledCellLabelProvider;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StyledString;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;

public class AnalysisTreeViewer {
	
	protected Composite parent = null;

	protected TreeViewer treeViewer = null;

	protected Tree tree = null;

	/** The Project name */
	protected String projectName = null;
	
	/** The Java Project */
	protected IJavaProject javaProject = null;
	
	private String viewStyle = null;

	/**
	 * Owning view, passed to the double-click action and returned by getView.
	 */
	private AnalysisView view = null;
	
	/**
	 * TreeViewer constructor
	 * @param aComposite
	 * @param aViewPart The AnalysisView that owns this viewer
	 */
	protected AnalysisTreeViewer(Composite aComposite, IViewPart aViewPart) {
		
		// The cast throws ClassCastException if the part passed in is not an AnalysisView.
		view = (AnalysisView)aViewPart;

		// SWT.MULTI lets several nodes be selected at once.
		tree = new Tree(aComposite, SWT.MULTI);

		GridData g = new GridData(GridData.VERTICAL_ALIGN_FILL
				|GridData.FILL_HORIZONTAL|GridData.HORIZONTAL_ALIGN_FILL
				|GridData.GRAB_VERTICAL|GridData.GRAB_HORIZONTAL);

		tree.setLayoutData(g);
		parent = aComposite;
		// FILL_BOTH makes the tree fill and grab spare space in both directions; this is the
		// layout data the tree keeps.
		tree.setLayoutData(new GridData(GridData.FILL_BOTH));
		parent = aComposite;
		// The viewer wraps the tree built above, so the providers and listeners set next all act
		// on that same widget.
		treeViewer = new TreeViewer(tree);
		// Viewer Content provider
		//
		treeViewer.setContentProvider(new AnalysisTreeContentProvider());

		// Composite Viewer Label provider, decorated with the workbench label decorator
		ILabelDecorator decorator = PlatformUI.getWorkbench().getDecoratorManager().getLabelDecorator();
		// The decorating provider takes the text and image from AnalysisTreeLabelProvider and
		// passes them through the workbench decorator; no decoration context is given.
		treeViewer.setLabelProvider(new DecoratingStyledCellLabelProvider(new AnalysisTreeLabelProvider(), decorator, null));

		// Add a double click listener to the hierarchy viewer
		treeViewer.addDoubleClickListener(new AnalysisDoubleClickAction(this, view));

		// SELECT A TREE CELL EVENT HANDLING
		tree.addSelectionListener(new TreeSelectionNode());
	}

	/**
	 * if the user select a tree node
	 *
	 */
	protected class TreeSelectionNode implements SelectionListener
    {

        /**
         * Both selection callbacks do nothing, so single clicks only change the viewer selection.
         */
        public void widgetSelected(SelectionEvent selectionevent)
        {
        }

        public void widgetDefaultSelected(SelectionEvent selectionevent)
        {
        }

    }

	private String getViewType() {
		return viewStyle;
	}

	/**
	 * @return Returns the view.
	 */
	public AnalysisView getView() {
		return view;
	}

	/**
	 * @return Returns the treeViewer.
	 */
	public TreeViewer getTreeViewer() {
		return treeViewer;
	}

	public Tree getTree() {
		return tree;
	}

	/**
	 * @param sliceRoot
	 */
	public void setInput(SliceRootNode sliceRoot) {
		// With a SliceRootNode as input, getElements returns its SliceNode children, so those
		// become the top-level rows.
		treeViewer.setInput(sliceRoot);
	}

	/**
	 * Viewer Content Provider
	 */
	protected class AnalysisTreeContentProvider implements ITreeContentProvider {

		/**
		 * Children are chosen by the element's runtime type, tested in the order shown; an element
		 * of any other type gets an empty array and is shown as a leaf. Because SliceRootNode is
		 * tested before SliceNode, an element that is both takes the root branch.
		 */
		public Object[] getChildren(Object parentElement) {
			ArrayList children = new ArrayList();
			if (parentElement instanceof ProjectNodeSet) {
				ProjectNodeSet root = (ProjectNodeSet) parentElement;
				Collection projects = root.getProjects();
				for(Iterator iter = projects.iterator(); iter.hasNext(); ){
					// Each project is cast to ProjectNode, so any other element type in the
					// collection throws ClassCastException.
					ProjectNode project = (ProjectNode)iter.next();
					children.add(project);
				}
			} else if (parentElement instanceof ProjectNode){
				ProjectNode project = (ProjectNode)parentElement;
				return project.getPackages().toArray();
			} else if (parentElement instanceof PackageNode){
				PackageNode pkg = (PackageNode)parentElement;
				return pkg.getSourceNodes().toArray();
			} else if (parentElement instanceof SourceNode){
				SourceNode source = (SourceNode)parentElement;
				return source.getSQLNodes().toArray();
			} else if (parentElement instanceof SQLNode) {
				SQLNode sql = (SQLNode) parentElement;
				Collection slices = sql.getSlices();
				// Each slice is cast to Slice, so a non-Slice element in the collection throws
				// ClassCastException before the array is returned.
				for(Iterator iter = slices.iterator(); iter.hasNext(); ){
					Slice slice = (Slice)iter.next();
					children.add(slice);
				}
				return sql.getSlices().toArray();
			} else if (parentElement instanceof SliceRootNode) {
				SliceRootNode root = (SliceRootNode) parentElement;
				// A slice root's children must be SliceNodes, or the cast throws
				// ClassCastException.
				Collection slices = root.getChildren();
				for(Iterator iter = slices.iterator(); iter.hasNext(); ){
					SliceNode slice = (SliceNode)iter.next();
					children.add(slice);
				}
			} else if (parentElement instanceof SliceNode) {
				SliceNode sn = (SliceNode) parentElement;
				// Slice nodes nest to any depth, because each child SliceNode is expanded again
				// through this same method.
				Collection slices = sn.getChildren();
				for(Iterator iter = slices.iterator(); iter.hasNext(); ){
					SliceNode slice = (SliceNode)iter.next();
					children.add(slice);
				}
			}
			return children.toArray();
		}

		/**
		 * The input object itself is never a row; its children are the top level, so
		 * setInput(ProjectNodeSet) shows the projects first.
		 */
		public Object[] getElements(Object parentElement) {
			return getChildren(parentElement);
		}

		public Object getParent(Object element) {
			// Returns null for every element, so the viewer cannot work out a node's parent from
			// the element alone.
			return null;
		}

		public boolean hasChildren(Object element) {
			// Builds the full child array just to test its length, so checking a node costs as
			// much as listing its children.
			Object[] children = getChildren(element);
	        if (children.length > 0)
	          return true;
	        else
	          return false;
		}

		public void dispose() {
			
		}

		public void inputChanged(Viewer aViewer, Object oldInput, Object newInput) {
			
		}
	}

	/**
	 * Composite Viewer Label provider
	 *
	 */
	protected class AnalysisTreeLabelProvider extends LabelProvider implements DelegatingStyledCellLabelProvider.IStyledLabelProvider{

		public boolean isLabelProperty(Object element, String property) {
			// Returning true means any property change causes the element to be relabelled.
			return true;
		}

		public void addListener(ILabelProviderListener listener){
		}

		public void dispose(){
		}

		public void removeListener(ILabelProviderListener listener) {
		}

		public String getText(Object element) {
			// Plain text is taken from the styled text, so both agree; for a slice node it
			// includes the file and line qualifier.
			return getStyledText(element).toString();
		}

		public Image getImage(Object element) {
			// Stays null for slice roots and unmatched types, which are shown without an icon.
			Image img = null;
			if (element instanceof ProjectNode) {
				img = AnalysisUIPlugin.getDefault().getImage("icons/javarootpkg.gif"); //$NON-NLS-1$
			} else if (element instanceof PackageNode) {
				img = AnalysisUIPlugin.getDefault().getImage("icons/java_package.gif"); //$NON-NLS-1$
			} else if (element instanceof SourceNode) {
				img = AnalysisUIPlugin.getDefault().getImage("icons/javafile.gif"); //$NON-NLS-1$
			} else if (element instanceof SQLNode) {
				img = AnalysisUIPlugin.getDefault().getImage("icons/sql_line.gif"); //$NON-NLS-1$
			} else if (element instanceof SliceNode) {
				SliceNode slice = (SliceNode)element;
				// Slice node types not matched below leave the node without an icon.
				if (slice.getNodeType() == Slice.NodeType.DBArrowOut) {
					img = AnalysisUIPlugin.getDefault().getImage("icons/DB_arrowout_2.gif"); //$NON-NLS-1$					
				} else if (slice.getNodeType() == Slice.NodeType.DBArrowIn) {
					img = AnalysisUIPlugin.getDefault().getImage("icons/DB_arrowin.gif"); //$NON-NLS-1$					
				} else if (slice.getNodeType() == Slice.NodeType.JavaCodeCall) {
					img = AnalysisUIPlugin.getDefault().getImage("icons/java_method_call.gif"); //$NON-NLS-1$										
				} else if (slice.getNodeType() == Slice.NodeType.JavaCodeReturn) {
					img = AnalysisUIPlugin.getDefault().getImage("icons/java_code_return.gif"); //$NON-NLS-1$										
				} else if (slice.getNodeType() == Slice.NodeType.JavaCodeForward) {
					img = AnalysisUIPlugin.getDefault().getImage("icons/java_code_forward.gif"); //$NON-NLS-1$					
				} else if (slice.getNodeType() == Slice.NodeType.PrintStatement) {
					img = AnalysisUIPlugin.getDefault().getImage("icons/command.gif"); //$NON-NLS-1$					
				}
			}
			return img;
		}

		public StyledString getStyledText(Object element) {
				String strElem = null;
				StyledString styledString = null;
				if (element instanceof ProjectNode) {
					ProjectNode prjNode = (ProjectNode) element;
					strElem = prjNode.getProjectName();
				} else if (element instanceof PackageNode) {
					PackageNode pkgNode = (PackageNode) element;
					String pkgName = pkgNode.getPackageName();
					// An empty name marks the default package and is replaced with the localized
					// label; a null name throws NullPointerException here.
					if (pkgName.equals("")) //$NON-NLS-1$
						pkgName = ResourceLoader.Analyzer_Java_root_defaultpkg;
					strElem = pkgName;
				} else if (element instanceof SourceNode) {
					SourceNode sourceNode = (SourceNode) element;
					strElem = sourceNode.getSourceFileName();
				} else if (element instanceof SQLNode) {
					SQLNode sqlNode = (SQLNode) element;
					strElem = sqlNode.getSQLLine();
				} else if (element instanceof SliceRootNode) {
					SliceRootNode sliceRootNode = (SliceRootNode) element;
					// The root label names the code that encloses the slice; AST node kinds other
					// than the three below leave strElem null.
					ASTNode n = sliceRootNode.getASTNode();
					if (n instanceof MethodDeclaration) {
						strElem = "In "+((MethodDeclaration) n).resolveBinding()+":";
					} else if (n instanceof FieldDeclaration) {
						// Each fragment's binding is followed by a space, so a field with
						// fragments a and b gives "In the initializer of <a> <b> :".
						List<VariableDeclaration> decls = ((FieldDeclaration) n).fragments();
						StringBuilder b = new StringBuilder();
						for (VariableDeclaration d : decls) {
							b.append(d.resolveBinding()).append(" ");
						}
						strElem = "In the initializer of "+b.toString()+":";
					} else if (n instanceof Initializer) {
						// Static initializers are told apart from instance ones only by the static
						// modifier flag.
						boolean isStatic = Modifier.isStatic(n.getFlags());
						// Static initializers are labeled <clinit>, instance ones <init>. The
						// initializer's parent is a type declaration or an anonymous class body.
						ASTNode p = ((Initializer)n).getParent();
						// A parent that is not an anonymous class is cast to
						// AbstractTypeDeclaration, so a static block in a class gives "In <clinit>
						// of " followed by that type binding's text and ":".
						strElem = "In <"+(isStatic ? "cl" : "")+"init> of "+(p instanceof AnonymousClassDeclaration ? ((AnonymousClassDeclaration)p).resolveBinding() : ((AbstractTypeDeclaration)p).resolveBinding())+":";
					}
				} else if (element instanceof SliceNode) {
					SliceNode sliceNode = (SliceNode) element;
					ASTNode n = sliceNode.getASTNode();
					// AST node kinds not listed below add no text, so the label then holds only
					// the location qualifier.
					String tmpStr = ""; //$NON-NLS-1$
					int startPosition = n.getStartPosition();						
					// The end offset is one past the node's last character, so it still maps to
					// the line where the node ends.
					int endPosition = startPosition + n.getLength();						
					String cf = ASTUtils.getContainingFile(n);
					int startLineNumber = ASTUtils.getLineNumber(n, startPosition);						
					int endLineNumber = ASTUtils.getLineNumber(n, endPosition);
					if (n instanceof MethodDeclaration) {
						tmpStr += ((MethodDeclaration) n).resolveBinding();
					} else if (n instanceof VariableDeclarationStatement) {
						VariableDeclarationStatement tmpVDS = (VariableDeclarationStatement) n;
						Iterator frags = tmpVDS.fragments().iterator();
						Type retType = tmpVDS.getType();
						tmpStr += retType.toString();
						tmpStr += " "; //$NON-NLS-1$
						while (frags.hasNext()) {
							// The declared type, one space, then each fragment's own text are
							// appended in order.
							tmpStr += frags.next().toString();
						}
					} else if (n instanceof MethodInvocation) {
						tmpStr += n.toString();
					} else if (n instanceof Assignment) {
						tmpStr += n.toString();
					} else if (n instanceof ParenthesizedExpression) {
						ParenthesizedExpression tmpPE = (ParenthesizedExpression) n;
						Expression exp = tmpPE.getExpression();
						// The label shows the inner expression without its parentheses.
						tmpStr += exp.toString();
					} else if (n instanceof CastExpression) {
						CastExpression tmpCE = (CastExpression) n;
						Expression exp = tmpCE.getExpression();
						Type type = tmpCE.getType();
						// A cast such as (String) x is shown as "String x", type and operand
						// without parentheses.
						tmpStr += type.toString() + " " + exp; //$NON-NLS-1$
					} else if (n instanceof InfixExpression) {
						tmpStr += n.toString();
					} else if (n instanceof VariableDeclarationExpression) {
						tmpStr += n.toString();
					} else if (n instanceof ReturnStatement) {
						tmpStr += n.toString();
					}
					styledString = new StyledString(tmpStr);
					// Keeps only the part after the last '/'; for "/p/src/A.java" this gives "
					// A.java: 10", and a path with no '/' is kept whole since lastIndexOf returns
					// -1.
					String tmp = "   " + cf.substring(cf.lastIndexOf("/") + 1) //$NON-NLS-1$ //$NON-NLS-2$
							+ ": " + startLineNumber; //$NON-NLS-1$
					// The range is added only when the node ends on a later line, giving "
					// A.java: 10 - 12".
					if (startLineNumber < endLineNumber)
						tmp = tmp + " - " + endLineNumber; //$NON-NLS-1$
					// The pattern adds two more leading spaces, so the qualifier starts five
					// spaces after the code text.
					String decoration = MessageFormat.format("  {0}",//$NON-NLS-1$
							new Object[] { new String(tmp) });

					// QUALIFIER_STYLER gives the location a different color from the code text
					// before it.
					styledString.append(decoration,
							StyledString.QUALIFIER_STYLER);
					return styledString;
				}
				// Non-slice elements get a single plain segment holding whichever strElem the
				// branches above set.
				return new StyledString(strElem);
			}
	}

}
