/*
 * Adds to the command each node the viewer filters that is not yet in its node list, so applying
 * this filter checks all rows. Nothing is removed and nothing is hidden, since select always
 * returns true.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWPureScaleNode;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;

import java.util.Iterator;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Filter that selects all PureScale nodes in the model
 */
public class LUWShowAllPureScaleNodesFilter extends ViewerFilter{
	
	private LUWGenericPureScaleCommand adminCommand;
	
	public LUWShowAllPureScaleNodesFilter(LUWGenericPureScaleCommand command) {
		this.adminCommand = command;
	}

	/**
	 * @see org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers.Viewer,
	 *      java.lang.Object, java.lang.Object)
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {

		LUWPureScaleNode pureScaleNode = (LUWPureScaleNode)element;
		// The id check comes first, so running the filter again adds no second node with the same
		// id.
		if (!isPureScaleNodeSetInModel(pureScaleNode)) {
			LUWGenericCommandModelHelper.addPureScaleNodesToModel(adminCommand, pureScaleNode);
		}
	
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
