/*
 * A counted group of modified indexes, walked by its iterator.
 */
package com.ibm.datatools.dsoe.wia;

public interface WIAModifiedIndexes
{
	public int size();

	public WIAModifiedIndexIterator iterator();
}
