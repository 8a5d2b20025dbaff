/*
 * Keeps a slice tree element visible when its wrapped AST node, or some leaf below it, is an
 * assignment, a variable declaration whose initializer looks like a query or update, or a
 * statement printing to System.out. select seeds a static map, isAstNodePrintAssign records a
 * Boolean per AST node from the leaves up and marks a parent true when any child is true, and
 * select clears the map before returning. Only leaves are tested against
 * isPrintAssignFilteredElement.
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
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.ReturnStatement;
import org.eclipse.jdt.core.dom.ThrowStatement;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;
import org.eclipse.jdt.core.dom.VariableDeclarationStatement;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * @ClassName: AnalysisPrintAssignFilter
 * @Description: Filter to the statements can impact the output without data source.
 * 
 */
public class AnalysisPrintAssignFilter extends ViewerFilter {
	boolean isPrintAssignFilter;

	/**
	 * @Title: AnalysisPrintAssignFilter
	 * @Description: The default constructor.
	 * @param isFilter
	 */
	public AnalysisPrintAssignFilter(boolean isFilter) {
		super();
		this.isPrintAssignFilter = isFilter;
	}
	
	/**
	 * Scratch state for one select call; being static, it is the same map for every instance of
	 * this filter.
	 */
	private static HashMap<ASTNode, Object> astNodeHash = new HashMap<ASTNode, Object>(
			20);
	
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		ASTNode n;
		if (element instanceof SliceNode) {
			SliceNode filterSlice = (SliceNode) element;
			n = filterSlice.getASTNode();
			astNodeHash.put(n, false);
			boolean result = isAstNodePrintAssign(filterSlice, n);
			astNodeHash.clear();
			return result;
		} 

		// Elements that are not SliceNode instances are shown without inspection.
		return true;
	}
	
 
	private boolean isAstNodePrintAssign( SliceNode filterSlice, ASTNode n){
		
		Object[] children = filterSlice.getChildren().toArray();
		// the leaf
		if (children.length == 0) {
			if (isPrintAssignFilteredElement(n)) {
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
				// Seeding false first means the second loop always finds an entry to unbox, even
				// for an inner child with no matching descendant.
				astNodeHash.put(aNode, false);

				isAstNodePrintAssign(sNode, aNode);
			}
		}

		// A parent is true as soon as one SliceNode child is. Children of other types are ignored,
		// so a parent with only such children is hidden.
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

    private boolean isPrintAssignFilteredElement(ASTNode n) {

		boolean isReturn = false;

		// Return and throw statements are excluded from the print test only, which comes last in
		// the chain below.
		isReturn = (n instanceof ReturnStatement)
				|| (n instanceof ThrowStatement);
		
		// Assignments match before any text test.
		if (n instanceof Assignment) {
			return true;

		} else if ( n instanceof VariableDeclarationStatement) {
			VariableDeclarationStatement tmpVDS = (VariableDeclarationStatement) n;
			Iterator frags = tmpVDS.fragments().iterator();
			while (frags.hasNext()) {
				VariableDeclarationFragment frag = (VariableDeclarationFragment) frags
						.next();
				Expression exp = frag.getInitializer();
				if (exp == null)
					continue;
				
				// Initializer text containing query or update matches before bindings are
				// consulted. A later fragment is examined only when the earlier ones have no
				// initializer or match nothing.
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
			// A declaration is judged only by its initializers, never by the print test.
			// PrintStream p = System.out.printf("x"); is rejected unless its call is on the
			// D0_DATA_NAME type or carries one of the two annotations.
			return false;

		} else if (n.toString().contains("System.out.print") && !isReturn){
			// Matches System.out.print, println and printf text in any other statement that is not
			// a return or throw.
			return true;
		}
		  

		return false;

	}
	  
}
