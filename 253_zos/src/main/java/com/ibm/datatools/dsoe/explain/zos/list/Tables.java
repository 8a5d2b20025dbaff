/*
 * Sized collection of Table elements, walked through a TableIterator from iterator().
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface Tables {
	public int size();

	public TableIterator iterator();

	
}
