/*
 * Orders applications by the column chosen when the sorter is made. The handle and partition
 * columns are compared as numbers, and every other column by its displayed text. Reverse ordering
 * negates the result.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.applications.properties;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Sorts the applications by a column: the handle and partition as numbers, the others as texts;
 * reversed on request.
 */
public class ApplicationTableSorter extends ViewerSorter {

	private final int column;
	private final boolean reverse;

	public ApplicationTableSorter(int column, boolean reverse) {
		this.column = column;
		this.reverse = reverse;
	}

	public int compare(Viewer viewer, Object e1, Object e2) {
		// A pair that is not two applications compares as equal, so it keeps its relative order.
		if (!(e1 instanceof Application && e2 instanceof Application)) {
			return 0;
		}
		Application a1 = (Application) e1;
		Application a2 = (Application) e2;
		int result;
		// A numeric compare puts handle 9 before 10. Compared as text, "10" would come first.
		if (column == DB2LuwApplicationsPage.APPL_HANDLE_COLUMN_INDEX) {
			result = Long.compare(a1.getApplicationHandle(), a2.getApplicationHandle());
		} else if (column == DB2LuwApplicationsPage.PARTITION_NUM_COLUMN_INDEX) {
			result = Short.compare(a1.getPartitionNum(), a2.getPartitionNum());
		} else {
			// Other columns compare the same text the label provider shows, with an unknown value
			// as "", using this sorter's comparator.
			result = getComparator().compare(ApplicationTableLabelProvider.columnText(a1, column),
					ApplicationTableLabelProvider.columnText(a2, column));
		}
		return reverse ? -result : result;
	}
}
