package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.db.models.db2.luw.LUWMember;

import org.eclipse.jface.viewers.ViewerFilter;

/**
 * A filter that chooses cluster nodes rather than hiding rows: as the table asks it about each
 * row, it puts the nodes it picks into the command, and shows every row.
 */
public abstract class LUWAbstractGenericPureScaleNodeSelectionFilter extends ViewerFilter {

	protected final LUWGenericPureScaleCommand adminCommand;

	protected LUWAbstractGenericPureScaleNodeSelectionFilter(LUWGenericPureScaleCommand adminCommand) {
		this.adminCommand = adminCommand;
	}

	/** whether the command holds the node (the same type and id) */
	protected boolean isPureScaleNodeSetInModel(LUWMember node) {
		for (LUWMember inModel : adminCommand.getPureScaleNodes()) {
			if (inModel == node || (inModel.getId() == node.getId() && inModel.getType() == node.getType())) {
				return true;
			}
		}
		return false;
	}
}
