/*
 * Orders History tab rows by one column, chosen at construction. The column index constants are
 * shared with HistoryTableLabelProvider, so both must agree with the table's column order. Each
 * column compares the raw value stored in the row Properties: Timestamps for start and stop, a
 * Long for elapsed time, and case-insensitive strings for event, status and owner. Every result is
 * multiplied by direction, so setting it to -1 reverses the order.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.sql.Timestamp;
import java.util.Properties;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * This Class is implementation of the History Tab sorter, which is used to sort History Tab table
 * base on the user labeled column and sorted order.
 * 
 * 
 */
public class HistoryTableViewerSorter extends ViewerSorter {

	/**
	 * Column indices; they must match the order in which the table's columns are created.
	 */
	final static int START = 0;
	final static int STOP = 1;
	final static int ELASPEDTIME = 2;
	final static int EVENT = 3;
	final static int STATUS = 4;
	final static int OWNER = 5;

	private int type;
	private int direction;

	public HistoryTableViewerSorter(int type) {
		this.type = type;
		// Ascending by default; callers flip the sign through setDirection.
		this.direction = 1;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public int getDirection() {
		return this.direction;
	}

	public int compare(Viewer viewer, Object e1, Object e2) {

		// Elements that are not Properties fall back to the viewer's default label-based
		// comparison.
		if (!(e1 instanceof Properties) || !(e2 instanceof Properties))
			return super.compare(viewer, e1, e2) * direction;

		Properties p1 = (Properties) e1;
		Properties p2 = (Properties) e2;

		switch (type) {
		case START:
			// Each row must hold a value of the cast type under the column's key: a missing value
			// leads to a NullPointerException, and a value of another type to a
			// ClassCastException.
			return ((Timestamp) p1
					.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_START))
					.compareTo((Timestamp) p2
							.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_START))
					* direction;
		case STOP:
			return ((Timestamp) p1
					.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STOP))
					.compareTo((Timestamp) p2
							.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STOP))
					* direction;
		case ELASPEDTIME:
			// Sorts on a Long stored under the elapsed-time key, not on the text the label
			// provider derives from start and stop.
			return ((Long) p1
					.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_ELAPSEDTIME))
					.compareTo((Long) p2
							.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_ELAPSEDTIME))
					* direction;
		case EVENT:
			return ((String) p1
					.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_EVENT))
					.compareToIgnoreCase((String) p2
							.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_EVENT))
					* direction;
		case STATUS:
			return ((String) p1
					.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STATUS))
					.compareToIgnoreCase((String) p2
							.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STATUS))
					* direction;
		case OWNER:
			return ((String) p1
					.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_OWNER))
					.compareToIgnoreCase((String) p2
							.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_OWNER))
					* direction;
		default:
			break;
		}

		// An unknown type index also falls back to the default comparison.
		return super.compare(viewer, e1, e2) * direction;
	}
}
