/*
 * Sized collection of IndexPart elements, walked through an IndexPartIterator from iterator().
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface IndexParts {
	public int size();

	public IndexPartIterator iterator();

	
}
