/*
 * Keeps a slice tree element visible when its wrapped AST node, or some leaf below it, matches a
 * test for console prints, assignments, query or get calls on the D0_DATA_NAME type, and
 * select-annotated code. select seeds the shared map with the element's node.
 * isAstNodePrintAssignDBOut then walks the SliceNode children depth first and records a Boolean
 * per AST node, and each parent reads its children's entries to decide its own. Only leaves are
 * tested with isPrintAssignDBOutElement; an inner node is kept solely because of its descendants.
 */
package com.ibm.datatools.javatool.analysis.ui.filters;

import com.ibm.datatools.javatool.analysis.ui.nodes.SliceNode;
import com.ibm.datatools.javatool.core.DataCorePlugin;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.Assignment;
import org.eclipse.jdt.core.dom.Expression;
import org.eclipse.jdt.core.dom.IAnnotationBinding;
import org.eclipse.jdt.core.dom.IMethodBinding;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.ReturnStatement;
import org.eclipse.jdt.core.dom.ThrowStatement;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;
import org.eclipse.jdt.core.dom.VariableDeclarationStatement;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * @ClassName: AnalysisPrintAssignDBOutFilter
 * @Description: Filter to the statements can impact the data source.
 * 
 */
public class AnalysisPrintAssignDBOutFilter extends ViewerFilter {
	boolean isprintAssignDBOutFilter;

	/**
	 * @Title: AnalysisPrintAssignDBOutFilter
	 * @Description: The default constructor.
	 * @param isFilter
	 */
	public AnalysisPrintAssignDBOutFilter(boolean isFilter) {
		super();
		this.isprintAssignDBOutFilter = isFilter;
	}
	
	/**
	 * Static, so it is shared by every instance of this filter. It maps each visited AST node to a
	 * Boolean that is true when the node or any descendant matched. The entries are removed at the
	 * end of each select call.
	 */
	private static HashMap<ASTNode, Object> astNodeHash = new HashMap<ASTNode, Object>(
			20);

	  
	
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		ASTNode n;
		if (element instanceof SliceNode) {
			SliceNode filterSlice = (SliceNode) element;
			n = filterSlice.getASTNode();
			astNodeHash.put(n, false);
			boolean result = isAstNodePrintAssignDBOut(filterSlice, n);
			astNodeHash.clear();
			return result;
		} 

		// Elements that are not SliceNode instances are not examined and are shown.
		return true;
	}
	private boolean isAstNodePrintAssignDBOut(SliceNode filterSlice, ASTNode n){
		
		// Children are judged before the parent. A leaf is tested directly, while an inner node
		// becomes true only when at least one SliceNode child is true. Example: a parent with a
		// leaf println call and a leaf return statement is kept because of the println.
		Object[] children = filterSlice.getChildren().toArray();
		// the leaf
		if (children.length == 0) {
			if (isPrintAssignDBOutElement(n)) {
				astNodeHash.put(n, true);
				return true;
			} else {
				astNodeHash.put(n, false);
				return false;
			}
		}

		for (int i = 0; i < children.length; i++) {

			if (children[i] instanceof SliceNode) {
				SliceNode sNode = (SliceNode) children[i];
				ASTNode aNode = sNode.getASTNode();
				// Seeding the child's entry before recursing guarantees the value read in the
				// second loop is present, so the Boolean cast and unboxing there never see a
				// missing entry. The recursive result is ignored because it is read back from the
				// map.
				astNodeHash.put(aNode, false);

				isAstNodePrintAssignDBOut(sNode, aNode);
			}
		}

		// Entries are keyed by AST node, so two slice nodes wrapping the same node share one entry
		// and the last write wins. A parent whose children are all non-SliceNode objects finds no
		// match and is hidden.
		Boolean isChildrenFiltered = false;
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof SliceNode) {
				SliceNode sNode = (SliceNode) children[i];
				ASTNode aNode = sNode.getASTNode();
				if (( Boolean)(astNodeHash.get(aNode)))
				{
					astNodeHash.put(n, true);
					isChildrenFiltered = true;
					break;
				}
			}
		}
		if (isChildrenFiltered)
		{
			return true;
		} else {
			return false;
		}
	
	}

    private boolean isPrintAssignDBOutElement(ASTNode n) {

		boolean isReturn = false;

		// The print check runs first and for any node kind, matching System.out.print, println and
		// printf anywhere in the node's text. Return and throw statements are excluded from it
		// and, having no branch below, end up false.
		isReturn = (n instanceof ReturnStatement)
				|| (n instanceof ThrowStatement);
		if (!isReturn)
			if (n.toString().contains("System.out.print"))
				return true;
		if (n instanceof MethodDeclaration) {
			MethodDeclaration mdn = (MethodDeclaration) n;
			IAnnotationBinding[] annBinding = mdn.resolveBinding()
					.getMethodDeclaration().getAnnotations();
			// The select annotation matches, and a method without it does not.
			for (int j = 0; j < annBinding.length; j++) {
				String aName = annBinding[j].getAnnotationType()
						.getQualifiedName();
				if (aName
						.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)) {
					return true;

				}
			}
		} else if (n instanceof MethodInvocation) {
			MethodInvocation mi = (MethodInvocation) n;
			IMethodBinding methodBinding = mi.resolveMethodBinding();
			// An unresolved call has no binding to inspect and does not match.
			if (methodBinding == null)
				return false;
			String methodName = methodBinding.getName();
			ITypeBinding type = methodBinding.getDeclaringClass();
			// On the D0_DATA_NAME type, the query and get prefixes match and an update prefix does
			// not. Otherwise the first select or update annotation on the callee decides, and a
			// callee with neither does not match.
			if (type.getQualifiedName().equals(
					DataCorePlugin.D0_DATA_NAME)
					&& methodName.startsWith("query")) {
				return true;
			}
			else if (type.getQualifiedName().equals(
					DataCorePlugin.D0_DATA_NAME)
					&& methodName.startsWith("update")) {
				return false;
			}
			else if (type.getQualifiedName().equals(
					DataCorePlugin.D0_DATA_NAME)
					&& methodName.startsWith("get")) {
				return true;
			}
			
			IAnnotationBinding[] annotations = methodBinding
					.getAnnotations();
			for (int j = 0; j < annotations.length; j++) {
				String name = annotations[j].getAnnotationType()
						.getQualifiedName();
				if (name.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)) {
					return true;
				}
				else if (name
						.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)) {
					return false;
				}
			}
			
			return false;
		} else if ( n instanceof VariableDeclarationStatement) {
			VariableDeclarationStatement tmpVDS = (VariableDeclarationStatement) n;
			Iterator frags = tmpVDS.fragments().iterator();
			while (frags.hasNext()) {
				VariableDeclarationFragment frag = (VariableDeclarationFragment) frags
						.next();
				Expression exp = frag.getInitializer();
				if (exp == null)
					continue;
				
				// In a declaration, any initializer whose text contains query or update matches,
				// as does any call the checks below recognize. A declaration in which no fragment
				// matches is rejected.
				if(exp.toString().contains("query"))
					return true;  
				if ( exp.toString().contains("update"))
					return true;
				if (exp instanceof MethodInvocation) {
					
					MethodInvocation mi = (MethodInvocation) exp;
					IMethodBinding methodBinding = mi.resolveMethodBinding();
					String methodName = methodBinding.getName();
					ITypeBinding type = methodBinding
							.getDeclaringClass();
					if (type.getQualifiedName().equals(
							DataCorePlugin.D0_DATA_NAME)
							&& methodName.startsWith("query")) {
						return true;
					}
					else if (type.getQualifiedName().equals(
							DataCorePlugin.D0_DATA_NAME)
							&& methodName.startsWith("update")) {
						return true;
					}
					else if (type.getQualifiedName().equals(
							DataCorePlugin.D0_DATA_NAME)
							&& methodName.startsWith("get")) {
						return true;
					}
					
					IAnnotationBinding[] annotations = methodBinding
							.getAnnotations();
					for (int j = 0; j < annotations.length; j++) {
						String name = annotations[j].getAnnotationType()
								.getQualifiedName();
						if (name
								.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)) {
							return true;
						}
						else if (name
								.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)) {
							return true;
						}
					}
				
				}
			}
			return false;

		} else if (n instanceof Assignment) {
			// Every assignment matches, whatever its sides hold.
			return true;
		}
		  
		// Other node kinds, and method declarations without the select annotation, do not match.
		return false;
	}

}
