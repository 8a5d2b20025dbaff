/*
 * Sized collection of QueryBlock elements, walked through a QueryBlockIterator from iterator().
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface QueryBlocks {
	public int size();

	public QueryBlockIterator iterator();
}
