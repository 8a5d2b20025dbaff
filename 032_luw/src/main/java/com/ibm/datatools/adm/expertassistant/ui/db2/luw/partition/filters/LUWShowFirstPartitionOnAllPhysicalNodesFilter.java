/*
 * A viewer filter used for its side effect. During one filter pass it records each host name as it
 * is first met and keeps that row's partition in the list, removing later partitions on the same
 * host, so the result depends on the order in which the viewer passes rows.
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
 * Chooses the first partition of each host (physical node) and clears the others.
 * Every row stays shown: the filter changes which partitions the widget's list holds.
 */
public class LUWShowFirstPartitionOnAllPhysicalNodesFilter extends ViewerFilter {

	private final List<LUWDatabasePartition> partitions;
	private final LUWPartitionCompositeWidget widget;
	/**
	 * Host names already given a chosen partition in the current pass. This state is shared
	 * between the filter and select calls of one pass.
	 */
	private final List<String> hostsSeen = new ArrayList<String>();

	public LUWShowFirstPartitionOnAllPhysicalNodesFilter(List<LUWDatabasePartition> partitions, LUWPartitionCompositeWidget widget) {
		this.partitions = partitions;
		this.widget = widget;
	}

	@Override
	public Object[] filter(Viewer viewer, Object parent, Object[] elements) {
		// Cleared at the start of each pass so every refresh starts over; otherwise a second pass
		// would find all hosts seen and remove every partition.
		hostsSeen.clear();
		return super.filter(viewer, parent, elements);
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		LUWDatabasePartition partition = (LUWDatabasePartition) element;
		// The first row per host in viewer order wins; e.g. rows 0 and 1 on host A and row 2 on
		// host B choose 0 and 2 and remove 1. A null host name is tracked like any other, so only
		// the first row without a host is chosen.
		if (!hostsSeen.contains(partition.getHostName())) {
			hostsSeen.add(partition.getHostName());
			LUWPartitionListChanges.add(partitions, partition, widget.getIndexToInsertPartitionInModel(partition));
		} else {
			LUWPartitionListChanges.remove(partitions, partition);
		}
		return true;
	}
}
