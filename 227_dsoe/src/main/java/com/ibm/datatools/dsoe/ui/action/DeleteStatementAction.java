package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;

import java.util.Collections;
import java.util.List;

/**
 * Removes the selected statements (with their versions) from their groups after confirmation and
 * closes their editors.
 */
public class DeleteStatementAction extends AbstractDeleteNodeAction<IStatement> {

	public DeleteStatementAction() {
		super(IStatement.class);
	}

	List<IStatement> statementsOf(IStatement node) {
		return Collections.singletonList(node);
	}

	IProjectModel projectModelOf(IStatement node) {
		return node.getProjectModel();
	}

	void remove(IStatement node, IProjectModel projModel) {
		node.getParent().removeStatement(node.getName());
	}
}
