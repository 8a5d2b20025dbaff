/*
 * Toggles the cluster node in the first selected row within the widget's command. It is removed if
 * the command holds it, otherwise added at the table-order index the widget computes, after which
 * the table is refreshed.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.actions;

import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.LUWGenericPureScaleCompositeWidget;
import com.ibm.db.models.db2.luw.LUWMember;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Chooses or clears the cluster node selected in the table (the Enter key and the context
 * menu).
 */
public class LUWPureScaleNodeSelectionAction extends Action {

	private final LUWGenericPureScaleCompositeWidget widget;

	public LUWPureScaleNodeSelectionAction(LUWGenericPureScaleCompositeWidget widget) {
		this.widget = widget;
	}

	public void run() {
		// Only the first element of a multi-row selection is used; an empty selection gives null,
		// and the instanceof test then returns early.
		Object selected = ((IStructuredSelection) widget.getTableViewer().getSelection()).getFirstElement();
		if (!(selected instanceof LUWMember)) {
			return;
		}
		LUWMember node = (LUWMember) selected;
		// The widget's model check decides the direction; both branches go through the command
		// model helper rather than editing the node list directly.
		if (widget.isPureScaleNodeSetInModel(node)) {
			LUWGenericCommandModelHelper.removePureScaleNodesFromModel(widget.getCommand(), node);
		} else {
			LUWGenericCommandModelHelper.addPureScaleNodesToModelAtIndex(widget.getCommand(), node,
					widget.getIndexToInsertPureScaleNodeInModel(node));
		}
		// Re-runs the filters and refreshes the table so the check images follow the changed
		// command.
		widget.resetAllFiltersAndRefresh();
	}
}
