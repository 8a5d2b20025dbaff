/*
 * Orders SQL objects by an ordered list of sort columns, and the first column whose values differ
 * decides the result. Each value is fetched by name through SQLUtil.getAttr, and the result is
 * negated for a descending column. If either argument is not an SQL, the comparator returns 0.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.SQL;

import java.util.Comparator;

public class StaticSQLComparator implements Comparator {

	private SortColumn[] columns;

	public StaticSQLComparator(SortColumn[] columns) {
		this.columns = columns;
	}

	public int compare(Object o1, Object o2) {
		if (!(o1 instanceof SQL) || !(o2 instanceof SQL))
			return 0;

		SQL sql1 = (SQL) o1;
		SQL sql2 = (SQL) o2;
		boolean asc;
		
		for (int i = 0; i < columns.length; i ++) {
			SortColumn column = columns[i];
			String name = column.name;
			asc = column.asc;
			int result = 0;
			
			Object obj1 = SQLUtil.getAttr(sql1, name);
			Object obj2 = SQLUtil.getAttr(sql2, name);
			
			if (obj1 instanceof Comparable && obj2 instanceof Comparable) {
				// compare the value
				Comparable value1 = (Comparable) obj1;
				Comparable value2 = (Comparable) obj2;
				result = value1.compareTo(value2);
			}
			else if (obj1 instanceof Comparable) {
				result = 1;
			}
			else if (obj2 instanceof Comparable) {
				result = -1;
			}
		
			if (result != 0) {
				if (asc)
					return result;
				else
					return -1 * result;
			}
		}
		
		return 0;
	}

}
