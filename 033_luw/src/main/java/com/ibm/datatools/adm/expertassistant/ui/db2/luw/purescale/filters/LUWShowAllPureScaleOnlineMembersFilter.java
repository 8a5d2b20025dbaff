/*
 * Rewrites the command's node list during filtering so that it holds only members whose state is
 * STARTED, ignoring case. Every other node passed in is removed if present. Because select returns
 * true in each branch, no row is hidden and the result shows only in the model and its checkboxes.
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
 * Filter that selects only the started PureScale members in the model
 */
public class LUWShowAllPureScaleOnlineMembersFilter extends ViewerFilter {
	private LUWGenericPureScaleCommand adminCommand;
	
	/**
	 * Constructor for LUWShowAllPureScaleOnlineMembersFilter
	 * 
	 * @param command - The PureScale admin command
	 */
	public LUWShowAllPureScaleOnlineMembersFilter(LUWGenericPureScaleCommand command) {
		this.adminCommand = command;
	}
	
	/**
	 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer,
	 *      java.lang.Object, java.lang.Object)
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		LUWPureScaleNode pureScaleNode = (LUWPureScaleNode)element;
		// The instanceof test runs first, so a caching facility's state is never read, while a
		// member's state must be non-null. Example: member id 1 in "Started" is added if absent,
		// and member id 4 in "STOPPED" is removed if present.
		if (pureScaleNode instanceof LUWPureScaleMember && pureScaleNode.getState().equalsIgnoreCase("STARTED")) {
			if (!isPureScaleNodeSetInModel(pureScaleNode)) {
				LUWGenericCommandModelHelper.addPureScaleNodesToModel(adminCommand, pureScaleNode);
			}
			return true;
		} else {
			if (isPureScaleNodeSetInModel(pureScaleNode)) {
				LUWGenericCommandModelHelper.removePureScaleNodesFromModel(adminCommand, pureScaleNode);
			}
		return true;		
		}

	}
	
	/**
	 * Matches on id, so a different object with an equal id counts as present.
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
