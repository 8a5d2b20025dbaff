/*
 * Toggles the partition selected in the widget's table into or out of the widget's command model,
 * then has the widget reset its filters and refresh. The widget decides whether the partition is
 * already in the model, and a new partition goes in at an index the widget computes.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.actions;

import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.LUWPartitionCompositeWidget;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;

public class LUWPartitionSelectionAction extends Action {
	private LUWPartitionCompositeWidget partitionCompositeWidget = null;

	public LUWPartitionSelectionAction(LUWPartitionCompositeWidget partitionCompositeWidget) {
		this.partitionCompositeWidget = partitionCompositeWidget;
	}

	public void run() {
		// The cast assumes the viewer returns a StructuredSelection, and only the first element is
		// used, so a multi-selection toggles one partition.
		StructuredSelection selection = (StructuredSelection)this.partitionCompositeWidget.getTableViewer().getSelection();
		LUWDatabasePartition databasePartition = (LUWDatabasePartition)selection.getFirstElement();
		if (this.partitionCompositeWidget.isPartitionSetInModel(databasePartition))
			LUWGenericCommandModelHelper.removeDatabasePartitionsFromModel(this.partitionCompositeWidget.getCommand(), databasePartition);
		else
			LUWGenericCommandModelHelper.addDatabasePartitionsToModelAtIndex(this.partitionCompositeWidget.getCommand(), databasePartition, this.partitionCompositeWidget.getIndexToInsertPartitionInModel(databasePartition));
		// This runs after either branch, so the view shows the toggled model.
		this.partitionCompositeWidget.resetAllFiltersAndRefresh();
	}
}
