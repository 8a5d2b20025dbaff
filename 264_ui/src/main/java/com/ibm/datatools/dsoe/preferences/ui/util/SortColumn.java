/*
 * Pairs a column name with a boolean flag; the no-argument constructor gives an empty name and
 * true.
 */
package com.ibm.datatools.dsoe.preferences.ui.util;

public class SortColumn
{
	public String name;

	public boolean asc;

	public SortColumn()
	{
		this("", true);
	}

	public SortColumn(String name, boolean asc)
	{
		this.name = name;
		this.asc = asc;
	}
}
