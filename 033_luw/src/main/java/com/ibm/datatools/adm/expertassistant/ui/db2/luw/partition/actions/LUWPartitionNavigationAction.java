/*
 * Passes a fixed navigation code to the partition widget's navigation handler each time this JFace
 * action runs.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.actions;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.LUWPartitionCompositeWidget;

import org.eclipse.jface.action.Action;

public class LUWPartitionNavigationAction extends Action {
	private LUWPartitionCompositeWidget partitionCompositeWidget = null;
	/**
	 * The constructor always replaces this -1 default before run can use it.
	 */
	private int actionType = -1;

	public LUWPartitionNavigationAction(LUWPartitionCompositeWidget partitionCompositeWidget, int actionType) {
		this.partitionCompositeWidget = partitionCompositeWidget;
		this.actionType = actionType;
	}

	public void run() {
		this.partitionCompositeWidget.handlePartitionNavigationAction(this.actionType);
	}
}
