/*
 * A viewer filter used for its side effect. For each row the viewer asks about, the partition is
 * added to the list if the group holds a partition with the same number, and removed otherwise, so
 * a pass leaves the list matching the group among the displayed rows.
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
 * Chooses the partitions of a partition group and clears the others.
 * Every row stays shown: the filter changes which partitions the widget's list holds.
 */
public class LUWShowByPartitionGroupFilter extends ViewerFilter {

	private final List<LUWDatabasePartition> partitions;
	private final LUWPartitionCompositeWidget widget;
	/**
	 * May be null; then no row counts as in the group, and each row seen is removed from the list.
	 */
	private final LUWPartitionGroup group;

	public LUWShowByPartitionGroupFilter(LUWPartitionGroup group, List<LUWDatabasePartition> partitions, LUWPartitionCompositeWidget widget) {
		this.group = group;
		this.partitions = partitions;
		this.widget = widget;
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		LUWDatabasePartition partition = (LUWDatabasePartition) element;
		boolean inGroup = false;
		if (group != null) {
			for (Object member : group.getPartitions()) {
				// Group members are matched by partition number, not identity. The loop does not
				// stop at a match, and members that are not partitions are skipped.
				inGroup |= member instanceof LUWDatabasePartition && ((LUWDatabasePartition) member).getNumber() == partition.getNumber();
			}
		}
		if (inGroup) {
			LUWPartitionListChanges.add(partitions, partition, widget.getIndexToInsertPartitionInModel(partition));
		} else {
			LUWPartitionListChanges.remove(partitions, partition);
		}
		// Returning true keeps every row in view.
		return true;
	}
}
