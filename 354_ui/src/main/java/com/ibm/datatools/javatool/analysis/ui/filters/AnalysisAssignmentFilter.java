package com.ibm.datatools.javatool.analysis.ui.filters;

import com.ibm.datatools.javatool.analysis.ui.nodes.SliceNode;

import java.util.Iterator;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.Assignment;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;
import org.eclipse.jdt.core.dom.VariableDeclarationStatement;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Keeps the slice nodes leading to an assignment: a leaf is kept when it assigns a value (an
 * assignment, or a declaration with an initializer), an inner node when one of its children is.
 */
public class AnalysisAssignmentFilter extends ViewerFilter {

	boolean isAssignmentFilter;

	public AnalysisAssignmentFilter(boolean isFilter) {
		super();
		this.isAssignmentFilter = isFilter;
	}

	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (element instanceof SliceNode) {
			return isAstNodeAssignment((SliceNode) element);
		}
		return true;
	}

	private boolean isAstNodeAssignment(SliceNode filterSlice) {
		Object[] children = filterSlice.getChildren().toArray();
		if (children.length == 0) {
			return isAssignmentElement(filterSlice.getASTNode());
		}
		boolean kept = false;
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof SliceNode && isAstNodeAssignment((SliceNode) children[i])) {
				kept = true;
			}
		}
		return kept;
	}

	private boolean isAssignmentElement(ASTNode n) {
		if (n instanceof Assignment) {
			return true;
		}
		if (n instanceof VariableDeclarationStatement) {
			Iterator<?> frags = ((VariableDeclarationStatement) n).fragments().iterator();
			while (frags.hasNext()) {
				if (((VariableDeclarationFragment) frags.next()).getInitializer() != null) {
					return true;
				}
			}
		}
		return false;
	}
}
