package com.ibm.datatools.dsoe.wia;

/**
 * Interface for existing indexes.
 */
public interface WIAExistingIndexes
{
	/**
	 * Return the size of this list.
	 * 
	 * @return the size of this list
	 */
	public int size();

	/**
	 * Return iterator of this list.
	 * 
	 * @return the iterator of this list
	 */
	public WIAExistingIndexIterator iterator();
}
