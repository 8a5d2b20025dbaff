/*
 * A viewer filter used for its side effect. As the viewer asks about each row, the list passed in
 * is edited so that, among the rows it sees, even-numbered partitions are in it and odd-numbered
 * ones are not, inserted at the table-order index the widget computes.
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
 * Chooses the even-numbered partitions and clears the odd ones.
 * Every row stays shown: the filter changes which partitions the widget's list holds.
 */
public class LUWShowAllEvenPartitionsFilter extends ViewerFilter {

	/**
	 * The list edited on each select call; when it is a model feature, LUWPartitionListChanges
	 * routes the edit through the command framework.
	 */
	private final List<LUWDatabasePartition> partitions;
	private final LUWPartitionCompositeWidget widget;

	public LUWShowAllEvenPartitionsFilter(List<LUWDatabasePartition> partitions, LUWPartitionCompositeWidget widget) {
		this.partitions = partitions;
		this.widget = widget;
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		LUWDatabasePartition partition = (LUWDatabasePartition) element;
		// A negative odd number gives remainder -1, which is not 0, so it counts as odd; e.g. 4 is
		// added, while 5 and -3 are removed.
		if (partition.getNumber() % 2 == 0) {
			LUWPartitionListChanges.add(partitions, partition, widget.getIndexToInsertPartitionInModel(partition));
		} else {
			LUWPartitionListChanges.remove(partitions, partition);
		}
		// Returning true leaves the viewer's row set unchanged; only the list edits above alter
		// what the check images show.
		return true;
	}
}
