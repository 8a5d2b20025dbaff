/*
 * Removes from the command's node list every node the viewer filters, so applying this filter
 * unchecks all rows. select returns true for each element, so the table still lists every node and
 * only the model changes.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWPureScaleNode;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;

import java.util.Iterator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Filter that removes all PureScale nodes from the model
 */
public class LUWShowNoPureScaleNodesFilter extends ViewerFilter {
	private LUWGenericPureScaleCommand adminCommand;

	/**
	 * Constructor for LUWShowNoPureScaleNodesFilter
	 * 
	 * @param command - The PureScale admin command
	 */
	public LUWShowNoPureScaleNodesFilter(LUWGenericPureScaleCommand command) {
		this.adminCommand = command;
	}

	/**
	 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer,
	 *      java.lang.Object, java.lang.Object)
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		
		LUWPureScaleNode pureScaleNode = (LUWPureScaleNode)element;
		// Removal is attempted only when a node with this id is present, so filtering again does
		// nothing.
		if (isPureScaleNodeSetInModel(pureScaleNode)) {
			LUWGenericCommandModelHelper.removePureScaleNodesFromModel(adminCommand, pureScaleNode);
		}
	
		// Returning true keeps the row visible as an unchecked entry.
		return true;
	}
	/**
	 * A linear scan of the node list that compares ids.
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
