/*
 * Orders catalog columns by ascending column number, returning 1, -1 or 0 from explicit
 * comparisons.
 */
package com.ibm.datatools.dsoe.tuningreport.utils;

import com.ibm.datatools.dsoe.tuningreport.table.CatalogColumn;

import java.util.Comparator;

public class CatalogColumnComparator implements Comparator<CatalogColumn> {

	@Override
	public int compare(CatalogColumn column1, CatalogColumn column2) {
		int columnNumber1 = column1.getColumnNum();
		int columnNumber2 = column2.getColumnNum();	
		// Equal numbers return 0, so under a stable sort tied columns keep their input order.
		if (columnNumber1 > columnNumber2)
			return 1;
		else if (columnNumber1 < columnNumber2)
			return -1;
		else
			return 0;
	}

}
