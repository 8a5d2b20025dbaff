/*
 * Toggles the partition in the first selected row within the widget's model list. It is removed if
 * already there, otherwise inserted at the position the widget derives from the table order.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.actions;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.LUWPartitionCompositeWidget;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.LUWPartitionListChanges;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;

/** Chooses or clears the partition selected in the table (Enter and the context menu). */
public class LUWPartitionSelectionAction extends Action {

	private final LUWPartitionCompositeWidget widget;

	public LUWPartitionSelectionAction(LUWPartitionCompositeWidget widget) {
		this.widget = widget;
	}

	public void run() {
		// Only the first element of a multi-row selection is toggled; an empty selection gives
		// null, and the instanceof test then returns early.
		Object selected = ((IStructuredSelection) widget.getTableViewer().getSelection()).getFirstElement();
		if (!(selected instanceof LUWDatabasePartition)) {
			return;
		}
		LUWDatabasePartition partition = (LUWDatabasePartition) selected;
		if (widget.isPartitionSetInModel(partition)) {
			LUWPartitionListChanges.remove(widget.getPartitionsListInModel(), partition);
		} else {
			LUWPartitionListChanges.add(widget.getPartitionsListInModel(), partition, widget.getIndexToInsertPartitionInModel(partition));
		}
		// Re-runs the filters and refreshes the table so the check images follow the changed list.
		widget.resetAllFiltersAndRefresh();
	}
}
