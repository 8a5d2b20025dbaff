/*
 * Plugs statement groups into the shared delete flow. A group's affected statements are its
 * IStatement children, its project model is its parent, and it is removed from that model by its
 * name.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Removes the selected statement groups from their project models after confirmation and closes
 * the editors of their statements.
 */
public class DeleteStatementGroupAction extends AbstractDeleteNodeAction<IStatementGroup> {

	public DeleteStatementGroupAction() {
		super(IStatementGroup.class);
	}

	List<IStatement> statementsOf(IStatementGroup group) {
		List<IStatement> stmts = new ArrayList<IStatement>();
		// Children of other kinds are skipped, so their editors are not named or closed.
		for (Object child : group.getChildren())
			if (child instanceof IStatement)
				stmts.add((IStatement) child);
		return stmts;
	}

	IProjectModel projectModelOf(IStatementGroup node) {
		return node.getParent();
	}

	void remove(IStatementGroup node, IProjectModel projModel) {
		projModel.removeGroup(node.getName());
	}
}
