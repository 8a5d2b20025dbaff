package com.ibm.datatools.adm.db2.luw.ui.internal.widget.checkboxlist;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListItem;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Sorts model based on a user-defined criteria.
 */
public class CheckBoxListSorter extends ViewerSorter {
	
	private int column;
	private boolean reverseSort;
	
	/**
	 * Returns the copyright notice.
	 * @return copyright text
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
	}

	/**
	 * Enumeration for the
	 * sort comparison result
	 */
	public static int BEFORE = -1;
	public static int EQUAL = 0;
	public static int AFTER = 1;
	
	/**
	 * Constructor for CheckBoxListSorter.
	 * @param column
	 * @param status
	 */
    public CheckBoxListSorter(int column, boolean status) {        
        super();
        this.column = column;
        this.reverseSort = status;
    }
    
    /**
     * Getter method for column.
     * @return column
     */
    public int getColumn() {
    	return column;
    }
    
    /**
     * Getter method for boolean sort status.
     * @return reverse sort boolean
     */
    public boolean getSortType() {
    	return reverseSort;
    }

    /**
     * Compares elements for ordering.
     * @param viewer
     * @param e1
     * @param e2
     * @return a negative number if the first element
     * is less than the second element.
     */
    public int compare(Viewer viewer, Object e1, Object e2) {
		CheckBoxListItem item1, item2;
		if ( (e1 instanceof CheckBoxListItem) && (e2 instanceof CheckBoxListItem) ) {
			// set order as ascending
			if (column==0)
				reverseSort = false;
			// Descending order is done by swapping the two items, so each compare helper only has
			// to handle ascending order.
			if(!reverseSort) {
				item1 = (CheckBoxListItem) e1;
				item2 = (CheckBoxListItem) e2;
			}
			else {
				item1 = (CheckBoxListItem) e2;
				item2 = (CheckBoxListItem) e1;				
			}
			switch(column) {
				case 0 :
					// Items whose order is -1 sort before every numbered item.
					return compareIntegerValues(item1.getOrder(),item2.getOrder());
				case 1 :
					// Checked items sort before unchecked ones.
					return compareBooleanValues(item1,item2);
				default : 
					// The column index is used directly on the item's value list, so it must lie
					// within the list's bounds.
					return compareValues(item1.getCheckBoxListItem().get(column),
							item2.getCheckBoxListItem().get(column));
			}
		}		
		else {
			// Elements that are not list items compare as equal and keep their relative order.
			return EQUAL;
		}
	}		

	/**
	 * Compares two integers.
	 * @param itemNum1
	 * @param itemNum2
	 * @return BEFORE or AFTER or EQUAL
	 */
	public int compareIntegerValues(int itemNum1, int itemNum2) {
		if (itemNum1 < itemNum2)
			return BEFORE;
		else if (itemNum1 > itemNum2)
			return AFTER;
		else
			return EQUAL;
	}
	
	/**
	 * Compares two values.
	 * @param item1
	 * @param item2
	 * @return AFTER or BEFORE
	 */
	public int compareValues(Object item1, Object item2) {

		// A null value sorts after any non-null one. Two null values compare as equal.
		if (item1 == null) 
			return (item2 == null) ? EQUAL : AFTER;
		else if (item2 == null) 
			return BEFORE;
		else 
			return getComparator().compare(item1.toString(), item2.toString());
	}
	
	/**
	 * Compares two boolean values.
	 * @param item1
	 * @param item2
	 * @return BEFORE or AFTER
	 */
	public int compareBooleanValues(CheckBoxListItem item1, CheckBoxListItem item2) {
		boolean value1 = item1.getOperateOn();
		boolean value2 = item2.getOperateOn();
		if (value1 == value2)
			return EQUAL;
		else if(value1)
			return BEFORE;
		else
			return AFTER;
	}
}
