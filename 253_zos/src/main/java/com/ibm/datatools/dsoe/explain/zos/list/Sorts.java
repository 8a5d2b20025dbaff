/*
 * Sized collection of Sort elements, walked through a SortIterator from iterator().
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface Sorts {

	public int size();

	public SortIterator iterator();

}
