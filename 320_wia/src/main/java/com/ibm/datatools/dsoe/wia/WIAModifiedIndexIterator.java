/*
 * Walks the modified indexes one by one while hasNext holds.
 */
package com.ibm.datatools.dsoe.wia;

public interface WIAModifiedIndexIterator
{
	public boolean hasNext();

	public WIAModifiedIndex next();
}
