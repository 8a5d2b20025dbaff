/*
 * Sized collection of PageRange elements, walked through a PageRangeIterator from iterator().
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface PageRanges {

	public int size();

	public PageRangeIterator iterator();
}
