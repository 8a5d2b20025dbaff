/*
 * Sorts WSATable rows in a JFace viewer by one column, fixed when the sorter is built. compare
 * casts both elements to WSATable, reads the field that matches the type, and multiplies the
 * result by direction, so callers can reverse the order through setDirection without a new sorter.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.wsa.WSATable;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class ReviewWSAViewerSorter extends ViewerSorter {

	enum Type {
		DB_NAME, TS_NAME, TABLE_NAME, CARDINALITY, REFERENCE_COUNT, WEIGHTED_REFERENCE_COUNT;
	}

	private Type type;
	/**
	 * Multiplier applied to every result of compare: 1 keeps the natural order and -1 reverses it,
	 * for example a cardinality result of 1 becomes -1.
	 */
	private int direction = 1;

	public ReviewWSAViewerSorter(Type type) {
		this.type = type;
	}

	public int compare(Viewer viewer, Object e1, Object e2) {
		WSATable table1 = (WSATable) e1;
		WSATable table2 = (WSATable) e2;
		int result = 1;
		switch (type) {
		case DB_NAME:
			// The database name is read through each table's tablespace, so both tables need a
			// tablespace and a database.
			result = (table1.getTablespace().getDatabase().getName()).compareTo(table2.getTablespace().getDatabase()
					.getName());
			break;
		case TS_NAME:
			result = table1.getTablespace().getName().compareTo(table2.getTablespace().getName());
			break;
		case TABLE_NAME:
			result = table1.getName().compareTo(table2.getName());
			break;
		case CARDINALITY:
			result = Double.compare(table1.getCardinality(), table2.getCardinality());
			break;
		case REFERENCE_COUNT:
			result = table1.getReferenceCount() - table2.getReferenceCount();
			break;
		case WEIGHTED_REFERENCE_COUNT:
			result = Float.compare(table1.getWeightedReferenceCount(),table2.getWeightedReferenceCount());
			break;
		}
		return result * direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public int getDirection() {
		return this.direction;
	}
}
