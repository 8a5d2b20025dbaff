package com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition;

import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Sorts partition rows by the chosen column, toggling direction when the same column is picked
 * again.
 */
public class LUWPartitionColumnSorter extends ViewerSorter {
	private int columnIndex;
	private static final int ASCENDING = 0;
	private static final int DESCENDING = 1;

	private int sortDirection = ASCENDING;

	public LUWPartitionColumnSorter() {
		super();
		columnIndex = 0;
		sortDirection = ASCENDING;
	}

	/**
	 * Choosing the current column again flips between 0 and 1, because 1 - 0 = 1 and 1 - 1 = 0; a
	 * new column always starts ascending.
	 */
	public void setColumn(int column) {
		if (column == columnIndex) {
			// Same column as last sort; toggle the direction
			sortDirection = 1 - sortDirection;
		} else {
			// New column; do an ascending sort
			this.columnIndex = column;
			sortDirection = ASCENDING;
		}
	}

	/**
	 * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object,
	 * java.lang.Object)
	 */
	public int compare(Viewer viewer, Object e1, Object e2) {
		LUWDatabasePartition part1 = (LUWDatabasePartition) e1;
		LUWDatabasePartition part2 = (LUWDatabasePartition) e2;

		int rc = 0;
		// Only column 1 (partition number) has an ordering; every other column compares equal, so
		// row order is left as is.
		switch (columnIndex) {
		case 1:
			// The Partition Number Column
			if (part1.getNumber() == part2.getNumber()) {
				rc = 0;
			} else {
				rc = new Integer(part1.getNumber()).compareTo(new Integer(part2.getNumber()));
			}
			break;
		default:
			rc = 0;
		}

		// If descending order, flip the direction
		if (sortDirection == DESCENDING) {
			// Negating 0 leaves ties unchanged in either direction.
			rc = -rc;
		}
		return rc;
	}
}
