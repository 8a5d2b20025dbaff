/*
 * Button listener that opens a StorageGroupVCatChooser for the table's default partition and SQL
 * object, with the composite's shell as parent. create builds the dialog's controls, so initData
 * runs after create and before open.
 */
package com.ibm.datatools.db2.zseries.ui.properties;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * Opens the storage group / VCAT chooser for the default partition.
 */
final class PartitionTableClosure2 extends SelectionAdapter {
	private final Composite composite;
	final PartitionTable partitionTable;

	PartitionTableClosure2(PartitionTable partitionTable, Composite composite) {
		this.partitionTable = partitionTable;
		this.composite = composite;
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		StorageGroupVCatChooser chooser = new StorageGroupVCatChooser(this.composite.getShell(), this.partitionTable.sqlObject, this.partitionTable.defaultPartition);
		chooser.create();
		chooser.initData();
		chooser.open();
	}

}
