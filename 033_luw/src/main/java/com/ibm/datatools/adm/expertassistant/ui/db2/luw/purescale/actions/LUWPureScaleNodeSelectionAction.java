/*
 * Toggles whether the first node selected in the PureScale table is in the widget's command. It
 * removes the node if it is already there and inserts it otherwise, then resets the filters and
 * refreshes the table.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.actions;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWPureScaleNode;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.LUWGenericPureScaleCompositeWidget;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * An action to select/unselect a PureScale node
 */
public class LUWPureScaleNodeSelectionAction extends Action {
	private LUWGenericPureScaleCompositeWidget pureScaleCompositeWidget = null;

	/**
	 * Constructor for LUWPureScaleNodeSelectionAction
	 * 
	 * @param pureScaleCompositeWidget - The PureScale composite
	 */
	public LUWPureScaleNodeSelectionAction(LUWGenericPureScaleCompositeWidget pureScaleCompositeWidget) {
		super();
		this.pureScaleCompositeWidget = pureScaleCompositeWidget;
	}

	/**
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {

		// The viewer's selection must be a StructuredSelection; with several rows selected, only
		// the first is toggled.
		StructuredSelection sel = (StructuredSelection) pureScaleCompositeWidget.getTableViewer().getSelection();
		LUWPureScaleNode pureScaleNode = (LUWPureScaleNode)sel.getFirstElement();
		if (pureScaleCompositeWidget.isPureScaleNodeSetInModel(pureScaleNode)) {
			LUWGenericCommandModelHelper.removePureScaleNodesFromModel(pureScaleCompositeWidget.getCommand(), pureScaleNode);
		} else {
			// The widget chooses the insert position for this node.
			LUWGenericCommandModelHelper.addPureScaleNodesToModelAtIndex(pureScaleCompositeWidget.getCommand(), pureScaleNode, pureScaleCompositeWidget.getIndexToInsertPureScaleNodeInModel(pureScaleNode));
		}
		// This path refreshes the table but, unlike the cell editor's setValue, makes no combo box
		// update.
		pureScaleCompositeWidget.resetAllFiltersAndRefresh();		
	}
}
