package com.ibm.datatools.db2.luw.storage.ui.properties.dataPartitions;

import com.ibm.datatools.core.ui.properties.CommonTableCursor;

import org.eclipse.jface.viewers.TableViewer;

/**
 * The cell cursor of the data partition tables (the partition expressions of a key, the bounds of
 * a partition): the viewer's selection follows it and Enter edits the cell it is on.
 */
public class DataPartitionTableCursor extends CommonTableCursor {

	public DataPartitionTableCursor(TableViewer tableViewer) {
		super(tableViewer);
	}
}
