/*
 * A counted set of sort columns, read through a fresh iterator.
 */
package com.ibm.datatools.dsoe.explain.luw.list;

public interface SortColumns {
	public int size();
	public SortColumnIterator iterator();
}
