/*
 * A sort column that also records whether the column is an include column, fixed at construction.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.ui.wf.capture.SortColumn;

public class IndexSortColumn extends SortColumn
{
	public boolean include = false;
	
	public IndexSortColumn(String name, boolean asc, boolean include)
	{
		super(name , asc);
		this.include = include;
	}
}
