/*
 * Sorts rows of an SWT table viewer by one column, flipping direction when the same column is
 * chosen again. doSort records the column and direction and sets the table's sort indicator.
 * compare then reads those fields to order String arrays (numerically when both cells are digits),
 * Comparable arrays, or other elements through the inherited comparison. It negates the result
 * when descending.
 */
package com.ibm.datatools.aqt.utilities;

import java.math.BigInteger;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;

public class TableViewSorter extends ViewerSorter {

	private static final String COPYRIGHT =
		"*************************************************************\n"
			+ "Licensed Materials - Property of Acme\n"
			+ "5697-DA6\n"
			+ "(C) Copyright Acme Ltd. 2010, 2016.\n"
			+ "US Government Users Restricted Rights -\n"
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
			+ "Contract with Acme Ltd.\n"
			+ "*************************************************************";
	private int mColumn = 0;

	private SortOrder mDirection = SortOrder.ASCENDING;
	
	/**
	 * Perform the column sorting inside the table
	 * @param column The column number to be sorted
	 */
	public void doSort(Table table, int column) {
		table.setSortColumn(table.getColumn(column));
		// Choosing the current column again flips the direction. SWT.UP marks ascending and
		// SWT.DOWN marks descending in the header.
		if (column == mColumn) {
			mDirection =  mDirection.next();
			table.setSortDirection(mDirection == SortOrder.ASCENDING ? SWT.UP : SWT.DOWN);

		} else {
			mColumn = column;
			mDirection = SortOrder.ASCENDING;
			table.setSortDirection(SWT.UP);
		}
	}

	/**
	 * @see org.eclipse.jface.viewers.ViewerComparator#compare(org.eclipse.jface.viewers.Viewer,
	 *      java.lang.Object, java.lang.Object)
	 */
	public int compare(Viewer viewerArg, Object object1Arg, Object object2Arg) {
		int result = 0;
		// Null elements sort after non-null ones. This happens before the final negation, so in
		// descending order they come first.
		if (object1Arg == null) {
			result = 1;
		} else if (object2Arg == null) {
			result = -1;
		} else if((object1Arg instanceof String[]) && (object2Arg instanceof String[])){
			String str1 = ((String[])object1Arg)[mColumn];
			String str2 = ((String[])object2Arg)[mColumn];
			
			// Both cells are scanned for non-digit characters, and only the all-digit case uses
			// BigInteger. For example, "9" and "10" compare numerically, so 9 comes first, while
			// "9a" and "10" compare as case-insensitive text.
			boolean isDigit = false;
			for(int i = 0; i < str1.length(); i++) {
				if(!Character.isDigit(str1.charAt(i))) {
					isDigit = false;
					break;
				} else {
					isDigit = true;
				}
			}
			if(isDigit) {
				for(int i = 0; i < str2.length(); i++) {
					if(!Character.isDigit(str2.charAt(i))) {
						isDigit = false;
						break;
					} else {
						isDigit = true;
					}
				}
			}
			if(isDigit) {
				// Numeric order, so "9" comes before "10". Values of any length compare by
				// magnitude.
				result = new BigInteger(str1).compareTo(new BigInteger(str2));
			} else {
				result = str1.compareToIgnoreCase(str2);
			}
			
		} else if (object1Arg instanceof Comparable[] && object2Arg instanceof Comparable[]) {
			// Cells use their own natural ordering, with mColumn indexing both arrays.
			result = ((Comparable[])object1Arg)[mColumn].compareTo(((Comparable[])object2Arg)[mColumn]);
		} else {
			result = super.compare(viewerArg, object1Arg, object2Arg);
		}

		if (mDirection == SortOrder.DESCENDING) {
			result = -result;
		}
		return result;
	}
	
	/**
	 * @return the current direction
	 */
	public SortOrder getDirection() {
		return mDirection;
	}
	/**
	 * The sort order
	 *
	 */
	public enum SortOrder {
		/**ASCENDING*/ASCENDING,
		/**DESCENDING*/DESCENDING;

		/**
		 * @return up if down and down if up
		 */
		public  SortOrder next() {
			if(this == ASCENDING) {
				return DESCENDING;
			} else {
				return ASCENDING;
			}
		}
	}
}
