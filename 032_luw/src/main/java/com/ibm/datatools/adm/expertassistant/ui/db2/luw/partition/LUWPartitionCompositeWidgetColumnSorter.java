package com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition;

import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Sorts the partition table by the column last clicked; clicking the same column again
 * reverses the order. The check box column (the first, and the starting one) keeps the
 * displayed order, the order the partitions are chosen in.
 */
public class LUWPartitionCompositeWidgetColumnSorter extends ViewerSorter {

	private int column = 0;

	private boolean descending = false;

	public void setColumn(int column) {
		if (column == this.column) {
			descending = !descending;
		} else {
			this.column = column;
			descending = false;
		}
	}

	public int compare(Viewer viewer, Object e1, Object e2) {
		if (!(e1 instanceof LUWDatabasePartition) || !(e2 instanceof LUWDatabasePartition)) {
			return 0;
		}
		LUWDatabasePartition p1 = (LUWDatabasePartition) e1;
		LUWDatabasePartition p2 = (LUWDatabasePartition) e2;
		int rc;
		switch (column) {
		case 1:
			rc = Integer.compare(p1.getNumber(), p2.getNumber());
			break;
		case 2:
			rc = text(p1.getHostName()).compareToIgnoreCase(text(p2.getHostName()));
			break;
		case 3:
			rc = Integer.compare(p1.getPortNumber(), p2.getPortNumber());
			break;
		case 4:
			rc = text(p1.getSwitchName()).compareToIgnoreCase(text(p2.getSwitchName()));
			break;
		default:
			rc = 0;
		}
		return descending ? -rc : rc;
	}

	private static String text(String s) {
		return s == null ? "" : s; //$NON-NLS-1$
	}
}
