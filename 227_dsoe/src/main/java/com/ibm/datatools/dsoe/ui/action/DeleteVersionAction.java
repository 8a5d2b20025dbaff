package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;

import java.util.Collections;
import java.util.List;

/**
 * Removes the selected versions from their statements after confirmation and closes the editors of
 * their statements.
 */
public class DeleteVersionAction extends AbstractDeleteNodeAction<IVersion> {

	public DeleteVersionAction() {
		super(IVersion.class);
	}

	List<IStatement> statementsOf(IVersion node) {
		return Collections.singletonList(node.getParent());
	}

	IProjectModel projectModelOf(IVersion node) {
		return node.getProjectModel();
	}

	void remove(IVersion node, IProjectModel projModel) {
		node.getParent().removeVersion(node.getName());
	}
}
