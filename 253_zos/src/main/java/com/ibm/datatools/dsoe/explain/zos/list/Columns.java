/*
 * Sized collection of Column elements, walked through a ColumnIterator from iterator().
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface Columns {
	public int size();

	public ColumnIterator iterator();
}
