/*
 * Holds a list of strings for one checkbox list entry, plus an order value that alone decides how
 * entries sort.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.restore.widget;

import java.util.ArrayList;
import java.util.List;

public class LUWRestoreCheckBoxListItem implements Comparable<LUWRestoreCheckBoxListItem>
{
	protected List<String> checkBoxListItem = new ArrayList<String>();
	protected int order;

	/**
	 * @return the checkBoxListItem
	 */
	public List<String> getCheckBoxListItem()
	{
		return checkBoxListItem;
	}

	/**
	 * @param checkBoxListItem
	 *            the checkBoxListItem to set
	 */
	public void setCheckBoxListItem(List<String> checkBoxListItem)
	{
		this.checkBoxListItem = checkBoxListItem;
	}

	
	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(LUWRestoreCheckBoxListItem item)
	{
		int compare = 0;
		if(this == item)
			compare = 0;
		// Lower order sorts first and equal order gives 0; for example, orders 2 and 5 compare as
		// -1. A null argument throws NullPointerException when item.order is read.
		if (order < item.order)
			compare = -1;
		else
		{
			if (order > item.order)
				compare = 1;
		}
		return compare;
	}
}
