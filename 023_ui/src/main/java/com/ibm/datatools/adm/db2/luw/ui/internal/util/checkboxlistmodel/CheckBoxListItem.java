package com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * The item to be displayed in the checkboxlistwidget
 *
 */
public class CheckBoxListItem implements Comparable<CheckBoxListItem>{

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved." //$NON-NLS-1$
		+ " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
	
	/* ____________________________________________________INSTANCE VARIABLES______________________________________*/

	/**
	 * A List whose elements match the columns retrieved from a select list of column names.
	 * 
	 * This is a list so we could have a select statement that is retrieving any number
	 * of attributes.
	 **/
	protected List<String> checkBoxListItem = new ArrayList<String>();

	public List<String> getCheckBoxListItem () {
		return checkBoxListItem;
	}
	
	public void setCheckBoxListItem (List<String> checkBoxListItem) {
		// The list is stored as given, not copied, so the caller and this item share it.
		this.checkBoxListItem = checkBoxListItem;
	}
	
	/** 
	 * A boolean indicating the state of the row, i.e. whether the user has
	 * "checked" the CheckBox beside the TableItem representing this object.
	 */
	protected boolean shouldOperateOn;
	
	/** 
	 * The position of this item when the items are sorted; used when wanting to
	 * order the output differently than the way that it comes in.
	 */
	protected int order;
	
	/**
	 * @param o the item to compare with
	 */
	public int compareTo (CheckBoxListItem o) {
		// Only order is compared, so items with equal order count as equal regardless of their
		// columns; this ordering is not consistent with equals.
		final int BEFORE = -1;
		final int EQUAL = 0;
		final int AFTER = 1;
		
		// self comparison check
		if (this == o) return EQUAL;
		
		// Comparing instead of subtracting avoids int overflow with far-apart order values.
		if (this.order < o.order) return BEFORE;
		if (this.order > o.order) return AFTER;
		
		
		return EQUAL;
	}
	
	/**
	 * @param b
	 */
	public void setOperateOn (boolean b) {
		this.shouldOperateOn = b;
	}
	
	/**
	 * @return whether the item should be operated on
	 */
	public boolean getOperateOn () {
		return this.shouldOperateOn;
	}
	
	/**
	 * @return the order
	 */
	public int getOrder() {
		return order;
	}

	/**
	 * @param order the order to set
	 */
	public void setOrder(int order) {
		this.order = order;
	}

	/**
	 * @param item
	 */
	public void addItem(String item) {
		checkBoxListItem.add(item);
	}
	
	public int getNumOfCols(){
		return checkBoxListItem.size();
	}
	
	public String getMember(){
		// The member is taken from the third column, so this throws IndexOutOfBoundsException when
		// fewer than three columns were added.
		return checkBoxListItem.get(2);
	}
	
	public String getAttribute(int index){
		return checkBoxListItem.get(index);
	}
}
