/*
 * Rewrites the command's node list during filtering so that it keeps PureScale members and drops
 * the other nodes the viewer passes in. Every call returns true, so no row is hidden. The
 * filtering shows only in the model and in the checkbox column.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWPureScaleMember;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWPureScaleNode;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;

import java.util.Iterator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Filter that selects only the PureScale members in the model
 */

public class LUWShowAllPureScaleMembersFilter extends ViewerFilter {

	private LUWGenericPureScaleCommand adminCommand;
	
	public LUWShowAllPureScaleMembersFilter(LUWGenericPureScaleCommand command) {
		this.adminCommand = command;
	}
	
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		LUWPureScaleNode pureScaleNode = (LUWPureScaleNode)element;
		// Example: a member with id 2 is added if absent, and a caching facility with id 5 is
		// removed if present.
		if (pureScaleNode instanceof LUWPureScaleMember) {
			if (!isPureScaleNodeSetInModel(pureScaleNode)) {
				LUWGenericCommandModelHelper.addPureScaleNodesToModel(adminCommand, pureScaleNode);
			}
			return true;
		} else {
			if (isPureScaleNodeSetInModel(pureScaleNode)) {
				LUWGenericCommandModelHelper.removePureScaleNodesFromModel(adminCommand, pureScaleNode);
			}
		// Returning true here keeps non-members visible as unchecked rows.
		return true;		
		}
	}
	/**
	 * Uses the same id-based check as the other filters; object identity plays no part.
	 */
	private boolean isPureScaleNodeSetInModel( LUWPureScaleNode pureScaleNode) {

		for (Iterator iter = adminCommand.getPureScaleNodes().iterator(); iter.hasNext();) {
			LUWPureScaleNode pureScaleNodeInModel = (LUWPureScaleNode)iter.next();
			if (pureScaleNode.getId() == pureScaleNodeInModel.getId())
				return true;
		}
		
		return false;
	}


}
