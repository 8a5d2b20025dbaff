/*
 * Rewrites the command's node list while the viewer filters, so that the list keeps cluster
 * caching facilities and drops every other node it is asked about. select returns true in every
 * branch, so the table still shows all elements. The filter's effect is on the model, which the
 * checkboxes then reflect.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWPureScaleClusterCachingFacility;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWPureScaleNode;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;

import java.util.Iterator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Filter that selects only the PureScale cluster caching facilities in the model
 */
public class LUWShowAllPureScaleClusterFacilitiesFilter extends ViewerFilter{

	private LUWGenericPureScaleCommand adminCommand;
	
	public LUWShowAllPureScaleClusterFacilitiesFilter(LUWGenericPureScaleCommand command) {
		this.adminCommand = command;
	}
	
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		LUWPureScaleNode pureScaleNode = (LUWPureScaleNode)element;
		// A facility is added through the helper, with no index, when no node with its id is
		// present yet.
		if (pureScaleNode instanceof LUWPureScaleClusterCachingFacility) {
			if (!isPureScaleNodeSetInModel(pureScaleNode)) {
				LUWGenericCommandModelHelper.addPureScaleNodesToModel(adminCommand, pureScaleNode);
			}
			return true;
		} else {
			// Members and other non-facility nodes are removed only when present, so filtering
			// again leaves the list unchanged.
			if (isPureScaleNodeSetInModel(pureScaleNode)) {
				LUWGenericCommandModelHelper.removePureScaleNodesFromModel(adminCommand, pureScaleNode);
			}
		return true;		
		}
	}
	/**
	 * A node counts as present when one with the same id is found in a full scan.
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
