/*
 * Orders partition rows by ascending number, e.g. 3 against 7 gives -4, so 3 comes first. If
 * either element is not a partition, the default ViewerSorter comparison is used.
 */
package com.ibm.datatools.db2.zseries.ui.properties;

import com.ibm.db.models.db2.zSeries.ZSeriesPartition;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * sort table by partition number
 * 
 * 
 */
final class PartitionTableClosure11 extends ViewerSorter {
	final PartitionTable partitionTable;

	PartitionTableClosure11(final PartitionTable partitionTable) {
		this.partitionTable = partitionTable;
	}

	/**
	 * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		if (e1 instanceof ZSeriesPartition && e2 instanceof ZSeriesPartition) {
			return ((ZSeriesPartition) e1).getNumber()
					- ((ZSeriesPartition) e2).getNumber();
		} else
			return super.compare(viewer, e1, e2);
	}
}
