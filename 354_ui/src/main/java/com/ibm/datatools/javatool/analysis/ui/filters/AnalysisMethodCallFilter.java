/*
 * Decides, for each element of a slice tree viewer, whether it stays visible by inspecting the
 * Java AST node wrapped by a SliceNode or SliceRootNode. Method declarations carrying the select
 * annotation are hidden. Variable declarations and assignments are judged by their initializer or
 * right-hand side: query-like text, query-prefixed calls on the D0_DATA_NAME type or
 * select-annotated callees hide the element, and update-like ones show it. Elements of any other
 * kind, and nodes that match no rule, are shown. select works only from its arguments and reads no
 * instance state.
 */
package com.ibm.datatools.javatool.analysis.ui.filters;

import com.ibm.datatools.javatool.analysis.ui.nodes.SliceNode;
import com.ibm.datatools.javatool.analysis.ui.nodes.SliceRootNode;
import com.ibm.datatools.javatool.core.DataCorePlugin;

import java.util.Iterator;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.Assignment;
import org.eclipse.jdt.core.dom.Expression;
import org.eclipse.jdt.core.dom.IAnnotationBinding;
import org.eclipse.jdt.core.dom.IMethodBinding;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;
import org.eclipse.jdt.core.dom.VariableDeclarationStatement;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * @ClassName: AnalysisMethodCallFilter
 * @Description: The sql query statement or invocation code filter
 * 
 */
public class AnalysisMethodCallFilter extends ViewerFilter {

	boolean isQueryMethodFilter;

	/**
	 * @Title: AnalysisMethodCallFilter
	 * @Description: The default constructor
	 * @param isFilter
	 */
	public AnalysisMethodCallFilter(boolean isFilter) {
		super();
		this.isQueryMethodFilter = isFilter;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers
	 * .Viewer, java.lang.Object, java.lang.Object)
	 */

	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Stays null for elements of any other type; null fails every instanceof test below, so
		// such elements reach the final return and are shown.
		ASTNode n = null;
		if (element instanceof SliceNode) {
			SliceNode filterSlice = (SliceNode) element;
			n = filterSlice.getASTNode();
		} else if (element instanceof SliceRootNode) {
			SliceRootNode filterSlice = (SliceRootNode) element;
			n = filterSlice.getASTNode();
		}

		if (n instanceof MethodDeclaration) {
			MethodDeclaration mdn = (MethodDeclaration) n;
			// getMethodDeclaration maps a generic-instance binding back to the declared method, so
			// the annotations read are those written on the declaration itself.
			IAnnotationBinding[] annBinding = mdn.resolveBinding()
					.getMethodDeclaration().getAnnotations();
			// A select annotation hides the method. A method without one falls through to the
			// final return and is shown.
			for (int j = 0; j < annBinding.length; j++) {
				String aName = annBinding[j].getAnnotationType()
						.getQualifiedName();
				if (aName
						.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)) {
					return false;
				}
			}
		} else if (n instanceof VariableDeclarationStatement) {
			VariableDeclarationStatement tmpVDS = (VariableDeclarationStatement) n;
			// Each fragment is one declared variable, and the first fragment that decides ends the
			// whole method: in int a = q.queryA(), b = q.updateB(); only the first fragment is
			// judged and the statement is hidden.
			Iterator frags = tmpVDS.fragments().iterator();
			tmpVDS.getType();
			while (frags.hasNext()) {
				VariableDeclarationFragment frag = (VariableDeclarationFragment) frags
						.next();
				Expression exp = frag.getInitializer();
				// A fragment without an initializer, such as int a;, gives no evidence and the
				// loop moves on to the next one.
				if (exp == null)
					continue;
				
				// Plain, case-sensitive text matching on the printed initializer, done before any
				// binding is resolved. An initializer containing both words is hidden because
				// query is tested first, while runQuery() matches neither and goes on to the
				// binding checks.
				if(exp.toString().contains("query"))
			    	return false;  
				if (exp.toString().contains("update"))
			    	return true;
				
				// Past the text tests, the call is classified by its declaring type and name
				// prefix, then by the annotations on the callee, where the first select or update
				// annotation found decides. A call matching none of these lets the loop try the
				// next fragment.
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
						return true;
					}
					
					IAnnotationBinding[] annotations = methodBinding
							.getAnnotations();
					for (int j = 0; j < annotations.length; j++) {
						String name = annotations[j].getAnnotationType()
								.getQualifiedName();
						if (name
								.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)) {
							return false;
						}else if (name
								.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)) {
							return true;
						}
					}
				
				}
			}
			// No fragment decided, so the declaration is shown.
			return true;

		} else if (n instanceof Assignment) {
			Assignment assignment = (Assignment) n;
			// Unlike the declaration branch, there is no text test here. Only a method invocation
			// on the right is classified, and any other right-hand side, such as a literal or a
			// field access, falls through to the final return and is shown.
			Expression exp = assignment.getRightHandSide();
			ASTNode p = exp.getParent();
			if (exp instanceof MethodInvocation) {
				MethodInvocation mi = (MethodInvocation) exp;
				IMethodBinding methodBinding = mi.resolveMethodBinding();
				String methodName = methodBinding.getName();
				ITypeBinding type = methodBinding
						.getDeclaringClass();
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
					return true;
				}
				
				IAnnotationBinding[] annotations = methodBinding
						.getAnnotations();
				// The first select annotation hides the assignment and the first update annotation
				// shows it; a callee with neither is shown by the final return.
				for (int j = 0; j < annotations.length; j++) {
					String name = annotations[j].getAnnotationType()
							.getQualifiedName();
					if (name
							.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)) {
						return false;

					}else if (name
							.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)) {
						return true;
					} 
				} 
			}

		}

		return true;
	}

}
