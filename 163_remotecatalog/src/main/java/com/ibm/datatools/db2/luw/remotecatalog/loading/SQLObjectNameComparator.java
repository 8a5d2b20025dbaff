/*
 * Orders SQL objects by name ignoring case, then by case-sensitive order, so names that differ
 * only in case stay distinct. "EMP" sorts before "Emp" because 'M' (77) is less than 'm' (109).
 */
package com.ibm.datatools.db2.luw.remotecatalog.loading;

import java.util.Comparator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class SQLObjectNameComparator implements Comparator
{


	public int compare(Object o1, Object o2)
	{
		if(o1 instanceof SQLObject && o2 instanceof SQLObject)
		{
			SQLObject so1 = (SQLObject) o1;
			SQLObject so2 = (SQLObject) o2;
			String s1 = so1.getName();
			String s2 = so2.getName();
			// A null name on either side throws NullPointerException here.
			int cmpResult = s1.compareToIgnoreCase(s2);
			if(cmpResult == 0) {
				cmpResult = s1.compareTo(s2);
			}
			return cmpResult;
		}
		else
		{
			throw new IllegalArgumentException(
					"Illegal parameter type in SQLObjectNameComparator");
		}
	}

}
