package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWPureScaleNode;

import java.util.Comparator;

/**
 * Table column comparator for PureScale
 *
 */
public class LUWPureScaleTableColumnComparator implements Comparator<LUWPureScaleNode>{
	/**
	 * Column 0, the checkbox column, and column 5, the type column, have no case in compare, so
	 * sorting by either of them keeps every pair equal.
	 */
	private int columnIndex;
	
	private static final int ASCENDING = 0;

	private static final int DESCENDING = 1;

	private int sortDirection = ASCENDING;

	/**
	 * Constructor for LUWPureScaleTableColumnComparator
	 */
	public LUWPureScaleTableColumnComparator() {
		this.columnIndex = 0;
		sortDirection = ASCENDING;
	}

	/**
	 * Sets the table column
	 * 
	 * @param column - The column index
	 */
	public void setColumn(int column) {
		// Clicking the same column again flips the direction. Clicking a different column always
		// starts at ascending.
		if (column == this.columnIndex) {
			// Same column as last sort; toggle the sort direction
			sortDirection = (sortDirection == ASCENDING ? DESCENDING : ASCENDING);
		} else {
			// New column; do an ascending sort
			this.columnIndex = column;
			sortDirection = ASCENDING;
		}
	}

	/**
	 * Compares two PureScale nodes
	 * 
	 * @see java.util.Comparator#compare(Object, Object)
	 */
	public int compare(LUWPureScaleNode p1, LUWPureScaleNode p2) {
		int rc = 0;
		// Determine which column and do the appropriate sort
		
		switch (columnIndex) {
		
		case 1:
			rc = new Integer(p1.getId()).compareTo(new Integer(p2.getId()));
			break;
		case 2:
			// The host name and state comparisons throw on a null value from the first node.
			rc = p1.getHostName().compareTo(p2.getHostName());
			break;	
		case 3:
			rc = new Integer(p1.getPortNumber()).compareTo(new Integer(p2.getPortNumber()));
			break;
		case 4:
			rc = p1.getState().compareTo(p2.getState());
			break;

		default:
			rc = 0;
		}
		
		// If descending order, flip the direction
		if (sortDirection == DESCENDING) {
			// Negating the result reverses the order. Every compare result here is a compareTo
			// value rather than Integer.MIN_VALUE, so this negation does not overflow.
			rc = -rc;
		}
		
		return rc;
	}
	
}
