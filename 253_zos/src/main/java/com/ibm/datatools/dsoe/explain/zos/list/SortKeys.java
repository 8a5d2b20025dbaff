/*
 * Sized collection of SortKey elements, walked through a SortKeyIterator from iterator().
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface SortKeys {

	public int size();

	public SortKeyIterator iterator();

}
