/*
 * Keeps a slice tree element visible when its wrapped AST node, or some leaf below it, prints to
 * System.out or looks like an update. That covers update-annotated method declarations,
 * update-prefixed calls on the D0_DATA_NAME type, update-annotated callees and declarations
 * initialized by such calls, while query or get prefixes and select annotations are rejected.
 * select seeds a static map, isAstNodePrintDBIn fills it from the leaves up with one Boolean per
 * AST node, and a parent is kept when any SliceNode child is. Only leaves are tested by
 * isPrintDBInElement.
 */
package com.ibm.datatools.javatool.analysis.ui.filters;

import com.ibm.datatools.javatool.analysis.ui.nodes.SliceNode;
import com.ibm.datatools.javatool.core.DataCorePlugin;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.jdt.core.dom.ASTNode;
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
 * @ClassName: AnalysisPrintDBInFilter
 * @Description: Filter to the statements can be impacted by the data source.
 * 
 */
public class AnalysisPrintDBInFilter extends ViewerFilter {

	boolean isPrintDBInFilter;

	/**
	 * @Title: AnalysisPrintDBInFilter
	 * @Description: The default constructor.
	 * @param isFilter
	 */
	public AnalysisPrintDBInFilter(boolean isFilter) {
		super();
		this.isPrintDBInFilter = isFilter;
	}
	
	private static HashMap<ASTNode, Object> astNodeHash = new HashMap<ASTNode, Object>(
			20);
 
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		ASTNode n;
		if (element instanceof SliceNode) {
			SliceNode filterSlice = (SliceNode) element;
			n = filterSlice.getASTNode();
			astNodeHash.put(n, false);
			boolean result = isAstNodePrintDBIn(filterSlice, n);
			astNodeHash.clear();
			return result;
		} 

		// Non-SliceNode elements are shown without inspection.
		return true;
	}
	private boolean isAstNodePrintDBIn(SliceNode filterSlice, ASTNode n){
		
		// A leaf is decided by its own node and an inner node only by its children, so an inner
		// node's own node is never tested. Example: an inner node wrapping a query call, with one
		// leaf println child, is kept.
		Object[] children = filterSlice.getChildren().toArray();
		// the leaf
		if (children.length == 0) {
			if (isPrintDBInElement(n)) {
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
				// The seeded false guarantees each child has an entry when the second loop casts
				// and unboxes it.
				astNodeHash.put(aNode, false);

				isAstNodePrintDBIn(sNode, aNode);
			}
		}

		// The first true child marks the parent true and stops the scan. A parent whose children
		// are all non-SliceNode objects is hidden.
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


	
	
	private boolean isPrintDBInElement(ASTNode n) {

		boolean isReturn = false;

		// The print test comes first and applies to every node kind except return and throw
		// statements, which have no later branch and so end false.
		isReturn = (n instanceof ReturnStatement)
				|| (n instanceof ThrowStatement);
		if (!isReturn)
			if (n.toString().contains("System.out.print"))
				return true;
		if (n instanceof MethodDeclaration) {
			MethodDeclaration mdn = (MethodDeclaration) n;
			IAnnotationBinding[] annBinding = mdn.resolveBinding()
					.getMethodDeclaration().getAnnotations();
			// The update annotation matches. A method without it reaches the final return false.
			for (int j = 0; j < annBinding.length; j++) {
				String aName = annBinding[j].getAnnotationType()
						.getQualifiedName();
				if (aName
						.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)) {
					return true;
				}
			}
		} else if (n instanceof MethodInvocation) {
			MethodInvocation mi = (MethodInvocation) n;
			IMethodBinding methodBinding = mi.resolveMethodBinding();
			// A call without a resolved binding does not match.
			if (methodBinding == null)
				return false;
			String methodName = methodBinding.getName();
			ITypeBinding type = methodBinding.getDeclaringClass();
			// The D0_DATA_NAME rules are the reverse of AnalysisPrintAssignDBOutFilter: only an
			// update prefix matches, query and get are rejected, and otherwise the first select or
			// update annotation on the callee decides.
			if (type.getQualifiedName().equals(
					DataCorePlugin.D0_DATA_NAME)
					&& methodName.startsWith("query")) {
				return false;
			}
			else if (type.getQualifiedName().equals(
					DataCorePlugin.D0_DATA_NAME)
					&& methodName.startsWith("update")) {
				return true;
			}
			else if (type.getQualifiedName().equals(
					DataCorePlugin.D0_DATA_NAME)
					&& methodName.startsWith("get")) {
				return false;
			}
			
			IAnnotationBinding[] annotations = methodBinding
					.getAnnotations();
			for (int j = 0; j < annotations.length; j++) {
				String name = annotations[j].getAnnotationType()
						.getQualifiedName();
				if (name.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)) {
					return false;
				}
				else if (name.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)) {
					return true;
				}
			}
			
			return false;
		} else if ( n instanceof VariableDeclarationStatement) {
			VariableDeclarationStatement tmpVDS = (VariableDeclarationStatement) n;
			Iterator frags = tmpVDS.fragments().iterator();
			tmpVDS.getType();
			while (frags.hasNext()) {
				VariableDeclarationFragment frag = (VariableDeclarationFragment) frags
						.next();
				Expression exp = frag.getInitializer();
				if (exp == null)
					continue;
				
				// The text tests run before bindings and in this order, so an initializer
				// containing both words is rejected. A query match returns at once, so in int a =
				// q.queryA(), b = q.updateB(); the second fragment is never examined.
				if(exp.toString().contains("query"))
					return false;  
				if ( exp.toString().contains("update"))
					return true;
				if (exp instanceof MethodInvocation) {
					
					MethodInvocation mi = (MethodInvocation) exp;
					IMethodBinding methodBinding = mi.resolveMethodBinding();
					String methodName = methodBinding.getName();
					ITypeBinding type1 = methodBinding
							.getDeclaringClass();
					if (type1.getQualifiedName().equals(
							DataCorePlugin.D0_DATA_NAME)
							&& methodName.startsWith("query")) {
						return false;
					}
					else if (type1.getQualifiedName().equals(
							DataCorePlugin.D0_DATA_NAME)
							&& methodName.startsWith("update")) {
						return true;
					}
					else if (type1.getQualifiedName().equals(
							DataCorePlugin.D0_DATA_NAME)
							&& methodName.startsWith("get")) {
						return false;
					}
					
					IAnnotationBinding[] annotations = methodBinding
							.getAnnotations();
					for (int j = 0; j < annotations.length; j++) {
						String name = annotations[j].getAnnotationType()
								.getQualifiedName();
						if (name
								.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)) {
							return false;
						}
						else if (name
								.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)) {
							return true;
						}
					}
				
				}
			}
			// No fragment matched, so the declaration is rejected.
			return false;

		}
		  
		// Other node kinds, including assignments and method declarations without the update
		// annotation, do not match.
		return false;
	}

	
	
}
