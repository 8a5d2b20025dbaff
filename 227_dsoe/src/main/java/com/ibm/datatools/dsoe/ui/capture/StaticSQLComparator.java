/*
 * Orders SQL objects by a list of sort columns, fetching each column's value from both statements
 * through SQLUtil.getAttr. Columns are compared in array order, the first column that differs
 * decides, and a descending column flips the sign of that result.
 */
package com.ibm.datatools.dsoe.ui.capture;

import com.ibm.datatools.dsoe.common.input.SQL;

import java.util.Comparator;

public class StaticSQLComparator implements Comparator
{

	/**
	 * Sort keys in priority order; the array is kept as passed in, not copied.
	 */
	private SortColumn columns[];

	public StaticSQLComparator(SortColumn columns[])
	{
		this.columns = columns;
	}

	public int compare(Object o1, Object o2)
	{
		// Anything that is not an SQL counts as equal to everything.
		if (!(o1 instanceof SQL) || !(o2 instanceof SQL))
			return 0;

		SQL e1 = (SQL) o1;
		SQL e2 = (SQL) o2;

		for (int i = 0; i < columns.length; i++)
		{
			SortColumn column = columns[i];
			String name = column.name;
			boolean asc = column.asc;

			int result = 0;
			Object obj1 = SQLUtil.getAttr(e1, name);
			Object obj2 = SQLUtil.getAttr(e2, name);

			// an object without a comparable attribute value sorts before
			// one with a value in ascending order
			if (obj1 instanceof Comparable && obj2 instanceof Comparable)
			{
				Comparable value1 = (Comparable) obj1;
				Comparable value2 = (Comparable) obj2;
				result = value1.compareTo(value2);
			}
			else if (obj1 instanceof Comparable)
			{
				result = 1;
			}
			else if (obj2 instanceof Comparable)
			{
				result = -1;
			}

			// Example: for a descending column with values 5 and 3, compareTo gives 1, which is
			// negated to -1, so 5 sorts first; a zero result falls through to the next column.
			if (result != 0)
			{
				if (asc)
					return result;
				else
					return -1 * result;
			}
		}
		// Reached when all columns tie or the column array is empty.
		return 0;
	}

}
