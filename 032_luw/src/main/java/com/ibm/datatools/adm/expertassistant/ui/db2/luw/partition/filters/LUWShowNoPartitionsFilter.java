/*
 * A viewer filter used for its side effect: it removes each row's partition from the list passed
 * in, so a full pass empties the list of all displayed partitions.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.filters;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.LUWPartitionCompositeWidget;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.LUWPartitionListChanges;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Clears every partition.
 * Every row stays shown: the filter changes which partitions the widget's list holds.
 */
public class LUWShowNoPartitionsFilter extends ViewerFilter {

	/**
	 * The list edited on each select call; this filter needs no widget because it never computes
	 * an insert index.
	 */
	private final List<LUWDatabasePartition> partitions;


	public LUWShowNoPartitionsFilter(List<LUWDatabasePartition> partitions) {
		this.partitions = partitions;
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		LUWDatabasePartition partition = (LUWDatabasePartition) element;
		// Removing a partition that is absent does nothing, so repeated passes do no harm.
		LUWPartitionListChanges.remove(partitions, partition);
		return true;
	}
}
