/*
 * Orders SQL statements or HashMap rows by a selected column, where setColumn picks the column and
 * toggles the direction. Strings compare with the default-locale Collator; other Comparable values
 * use compareTo.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil;

import java.text.Collator;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Comparator for sorting SQL statements or row maps, either by column name
 * or by column index.
 */
public class SQLViewerComparator implements Comparator
{
	private String last_column = "";
	private String column = "";
	private int lastColumnIndex = -1;
	private int columnIndex;	
	public boolean ascending = true;
	private boolean byColumnIndex = false;

	public int compare(Object o1, Object o2)
	{
		int rc = 0;
		Object obj1 = null;
		Object obj2 = null;
		if (o1 instanceof SQL && o2 instanceof SQL)
		{	
			SQL sql1 = (SQL) o1;
			SQL sql2 = (SQL) o2;
			obj1 = SQLUtil.getCompareAttr(sql1, column);
			obj2 = SQLUtil.getCompareAttr(sql2, column);
		}
		else if (o1 instanceof HashMap && o2 instanceof HashMap)
		{
			HashMap map1 = (HashMap)o1;
			HashMap map2 = (HashMap)o2;
			if(byColumnIndex)
			{
				obj1 = map1.get(new Integer(columnIndex));
				obj2 = map2.get(new Integer(columnIndex));
			}
			else
			{
				obj1 = map1.get(column);
				obj2 = map2.get(column);
			}
		}

		// Mixed element types leave both values null and compare as equal. If only one value is
		// Comparable, it sorts after the other in ascending order, so nulls come first.
		if (obj1 instanceof Comparable && obj2 instanceof Comparable)
		{
			Comparable value1 = (Comparable) obj1;
			Comparable value2 = (Comparable) obj2;
			if (value1 instanceof String && value2 instanceof String)
			{
				rc = Collator.getInstance().compare((String) value1, (String) value2);
			}			
			else
			{
				rc = value1.compareTo(value2);
			}
		}
		else
		{
			if (obj1 instanceof Comparable)
				rc = 1;
			else if (obj2 instanceof Comparable)
				rc = -1;
		}

		// If descending order, flip the direction
		if (!ascending)
			rc = -rc;

		return rc;
	}

	/**
	 * Choosing the same name twice in a row switches to descending and clears the memory: choosing
	 * A three times gives ascending, descending, ascending.
	 */
	public void setColumn(String column)
	{
		byColumnIndex = false;
		if (last_column.equals(column))
		{
			ascending = false;
			last_column = "";
		}
		else
		{
			ascending = true;
			last_column = column;
		}
		this.column = column;
	}
	
	/**
	 * The index form keeps its own memory, with -1 meaning none, and makes HashMap rows be read by
	 * Integer key.
	 */
	public void setColumn(int index)
	{
		byColumnIndex = true;		
		if (lastColumnIndex == index)
		{
			ascending = false;
			lastColumnIndex =-1;
		}
		else
		{
			ascending = true;			
			lastColumnIndex = index;
		}
		columnIndex = index;
	}
}
