/*
 * Orders catalog tables by table name alone, compared case-sensitively.
 */
package com.ibm.datatools.dsoe.tuningreport.utils;

import com.ibm.datatools.dsoe.tuningreport.table.CatalogTable;

import java.util.Comparator;

public class CatalogTableComparator implements Comparator<CatalogTable> {

	@Override
	public int compare(CatalogTable table1, CatalogTable table2) {
		// Trimming makes padded names such as "T1  " and "T1" compare equal.
		String name1 = table1.getTableName().getName().trim();
		String name2 = table2.getTableName().getName().trim();
		return name1.compareTo(name2);
	}

}
