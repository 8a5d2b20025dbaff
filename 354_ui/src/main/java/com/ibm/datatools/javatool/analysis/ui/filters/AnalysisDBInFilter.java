/*
 * Keeps slice-tree rows in a JFace viewer when the row's AST node, or any SliceNode beneath it, is
 * judged a database write. A node counts as a write when it carries the update annotation or is an
 * update-prefixed call on the D0_DATA_NAME class. select seeds a static result map, and
 * isASTNodeDBIn recurses to the leaves, testing only leaves with isDBInFilteredElement and ORing
 * the children into each parent. The map is cleared before select returns. Query and get forms are
 * rejected explicitly here instead of being accepted.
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
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;
import org.eclipse.jdt.core.dom.VariableDeclarationStatement;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class AnalysisDBInFilter extends ViewerFilter {
	boolean isDBInFilter;
	/**
	 * Static, so every instance shares it; it holds each node's result only for the length of one
	 * select call.
	 */
	private static HashMap<ASTNode, Object> astNodeHash = new HashMap<ASTNode, Object>(20);

	public AnalysisDBInFilter(boolean isFilter) {
		this.isDBInFilter = isFilter;
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (element instanceof SliceNode) {
			SliceNode filterSlice = (SliceNode) element;
			ASTNode node = filterSlice.getASTNode();
			// Seeds the root as not matched; the walk overwrites this entry when the root is a
			// leaf or a child matches.
			astNodeHash.put(node, false);
			boolean result = isASTNodeDBIn(filterSlice, node);
			astNodeHash.clear();
			return result;
		} else
			return true;
	}

	/**
	 * Uses two passes: every SliceNode child is evaluated into the map, then this node passes if
	 * any child entry is true. A node with children is never tested itself. Example: leaves A (an
	 * update call) and B (a query call) give A true and B false, so the parent is true.
	 */
	private boolean isASTNodeDBIn(SliceNode filterSlice, ASTNode node) {
		Object[] children = filterSlice.getChildren().toArray();

		if (children.length == 0) {
			if (isDBInFilteredElement(node)) {
				astNodeHash.put(node, true);
				return true;
			} else {
				astNodeHash.put(node, false);
				return false;
			}
		} else {
			for (int i = 0; i < children.length; i++) {
				if (children[i] instanceof SliceNode) {
					SliceNode sNode = (SliceNode) children[i];
					ASTNode aNode = sNode.getASTNode();
					astNodeHash.put(aNode, false);
					isASTNodeDBIn(sNode, aNode);
				}
			}

			Boolean isChildrenFiltered = false;
			for (int i = 0; i < children.length; i++) {
				if (children[i] instanceof SliceNode) {
					SliceNode sNode = (SliceNode) children[i];
					ASTNode aNode = sNode.getASTNode();
					// The entry is never null here because the first pass put one for this child's
					// node.
					if ((Boolean) astNodeHash.get(aNode)) {
						astNodeHash.put(node, true);
						isChildrenFiltered = true;
						break;
					}
				}
			}
			if (isChildrenFiltered)
				return true;
			else
				return false;
		}
	}

	private boolean isDBInFilteredElement(ASTNode node) {
		if (node instanceof MethodDeclaration) {
			MethodDeclaration tmpMD = (MethodDeclaration) node;
			IMethodBinding ab = tmpMD.resolveBinding();
			IMethodBinding abb = ab.getMethodDeclaration();

			IAnnotationBinding[] annBinding = abb.getAnnotations();
			for (int j = 0; j < annBinding.length; j++) {
				String aName = annBinding[j].getAnnotationType().getQualifiedName();

				// For a declaration only the update annotation counts; a select annotation alone
				// leaves it unmatched.
				if (aName.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME)) {
					return true;
				} else
					continue;
			}
			return false;
		} else if (node instanceof MethodInvocation) {

			IMethodBinding methodBinding = ((MethodInvocation) node).resolveMethodBinding();
			// An unresolved invocation does not match.
			if (methodBinding == null) {
				return false;
			}
			String methodName = methodBinding.getName();

			ITypeBinding type = methodBinding.getDeclaringClass();
			// The three prefixes are tried in order. On that class, updateQuery is accepted by the
			// update test, while queryUpdate is rejected first by the query test.
			if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME) && methodName.startsWith("query")) {
				return false;
			} else if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME) && methodName.startsWith("update")) {
				return true;
			} else if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME) && methodName.startsWith("get")) {
				return false;
			} else {
				IAnnotationBinding[] annotations = methodBinding.getAnnotations();
				// The first select or update annotation in the returned order decides, so a method
				// carrying both is judged by whichever comes first.
				for (int j = 0; j < annotations.length; j++) {
					String name = annotations[j].getAnnotationType().getQualifiedName();
					if (name.equals(DataCorePlugin.SELECT_ANNOTATION_NAME)) // query
						return false;
					else if (name.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME))

						return true;
				}
			}
			return false;

		} else if (node instanceof VariableDeclarationStatement) {
			VariableDeclarationStatement tmpVDS = (VariableDeclarationStatement) node;

			Iterator frags = tmpVDS.fragments().iterator();

			tmpVDS.getType();

			while (frags.hasNext()) {
				VariableDeclarationFragment frag = (VariableDeclarationFragment) frags.next();
				Expression exp = frag.getInitializer();
				// declarations without an initializer have nothing to inspect
				if (exp == null) {
					continue;
				}
				// The text test is a case-sensitive substring check, and query is tested before
				// update. An initializer holding both words is therefore rejected, and the later
				// fragments are not examined. Example: in int a = queryX(), b = updateY(); the
				// first fragment ends the check with false.
				if (exp.toString().contains("query")) {
					return false;
				} else if (exp.toString().contains("update")) {
					return true;
				}
				// Initializers whose text holds neither word still go through the same binding
				// checks as a bare call.
				if (exp instanceof MethodInvocation) {
					IMethodBinding methodBinding = ((MethodInvocation) exp).resolveMethodBinding();
					String methodName = methodBinding.getName();

					ITypeBinding type = methodBinding.getDeclaringClass();
					if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME) && methodName.startsWith("query")) {
						return false;
					} else if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)
							&& methodName.startsWith("update")) {
						return true;
					} else if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)
							&& methodName.startsWith("get")) {
						return false;
					} else {

						IAnnotationBinding[] annotations = methodBinding.getAnnotations();
						for (int j = 0; j < annotations.length; j++) {
							String name = annotations[j].getAnnotationType().getQualifiedName();
							if (name.equals(DataCorePlugin.SELECT_ANNOTATION_NAME))

								return false;
							else if (name.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME))

								return true;
						}
					}

				}
			}
			return false;
		} else if (node instanceof Assignment) {

			// For an assignment only a method call on the right-hand side is inspected, using the
			// same rules as a bare call. Any other right-hand side, such as x = y + 1, does not
			// match.
			Assignment assignment = (Assignment) node;
			Expression exp = assignment.getRightHandSide();
			exp.getParent();
			if (exp instanceof MethodInvocation) {
				IMethodBinding methodBinding = ((MethodInvocation) exp).resolveMethodBinding();
				String methodName = methodBinding.getName();

				ITypeBinding type = methodBinding.getDeclaringClass();
				if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME) && methodName.startsWith("query")) {
					return false;
				} else if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME)
						&& methodName.startsWith("update")) {
					return true;
				} else if (type.getQualifiedName().equals(DataCorePlugin.D0_DATA_NAME) && methodName.startsWith("get")) {
					return false;
				} else {

					IAnnotationBinding[] annotations = methodBinding.getAnnotations();
					for (int j = 0; j < annotations.length; j++) {
						String name = annotations[j].getAnnotationType().getQualifiedName();
						if (name.equals(DataCorePlugin.SELECT_ANNOTATION_NAME))

							return false;
						else if (name.equals(DataCorePlugin.UPDATE_ANNOTATION_NAME))

							return true;
					}
				}

				return false;

			} else
				return false;

		} else {
			// Other node kinds do not match.
			return false;
		}
	}

}
