/*
 * Sized collection of Index elements, walked through an IndexIterator from iterator().
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface Indexes {
	public int size();

	public IndexIterator iterator();

	
}
