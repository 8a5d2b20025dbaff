/*
 * Sized collection of TablePart elements, walked through a TablePartIterator from iterator().
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface TableParts {
	public int size();

	public TablePartIterator iterator();

	
}
