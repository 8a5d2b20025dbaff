/*
 * Walks a compilation unit's AST for a text selection and records whether the node covering the
 * selection sits directly under the unit or deeper.
 * SQLJAssistAbstractAction.determineInsertPosition runs the walk and then reads both flags.
 */
package com.ibm.datatools.sqlj.editor.actions;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.internal.corext.dom.Selection;
import org.eclipse.jdt.internal.corext.dom.SelectionAnalyzer;

public class SQLJAnalyzer extends SelectionAnalyzer {

	protected boolean fInMethod = false;
	
	protected boolean fInClass = false;
	
	public SQLJAnalyzer(Selection selection, boolean traverseSelectedNode) {
		super(selection, traverseSelectedNode);
	}

	/**
	 * @see org.eclipse.jdt.core.dom.ASTVisitor#endVisit(org.eclipse.jdt.core.dom.CompilationUnit)
	 */
	public void endVisit(CompilationUnit node) {
		// The flags are computed here because the unit is the last node ended, so the covering
		// node is final by now.
		fInMethod = inMethod();
		fInClass = inClass();
		super.endVisit(node);
	}

	private boolean inMethod() {
		// is the covering node nested below a top-level type?
		if (getLastCoveringNode() != null) {
			ASTNode node = getLastCoveringNode().getParent();
			// Any deeper parent counts, so a selection inside a field declaration also gives true;
			// with no covering node, both this and inClass return false.
			if ((node != null) && !(node instanceof CompilationUnit))
				return true;
		}
		return false;
	}
	
	private boolean inClass() {
		// is the covering node a top-level type of the compilation unit?
		if (getLastCoveringNode() != null) {
			ASTNode node = getLastCoveringNode().getParent();
			if ((node != null) && (node instanceof CompilationUnit))
				return true;
		}
		return false;
	}

	public boolean isInMethod() {
		return fInMethod;
	}

	public boolean isInClass() {
		return fInClass;
	}
}
