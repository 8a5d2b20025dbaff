/*
 * Handles both radio buttons. SWT also sends a selection event to the button being deselected, so
 * each branch acts only when its button is now selected. Any source other than the no-partition
 * button is treated as the use-partitions button.
 */
package com.ibm.datatools.db2.zseries.ui.properties;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Switches between using partitions and using no partitions.
 */
final class PartitionTableClosure extends SelectionAdapter {
	final PartitionTable partitionTable;

	PartitionTableClosure(PartitionTable partitionTable) {
		this.partitionTable = partitionTable;
	}

	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == this.partitionTable.fRadioUseNoPartition) {
			if (this.partitionTable.fRadioUseNoPartition.getSelection()) {
				this.partitionTable.onUseNoPartitionsSelected();
			}
		} else {
			if (this.partitionTable.fRadioUsePartition.getSelection()) {
				this.partitionTable.onUsePartitionsSelected();
			}
		}
	}
}
