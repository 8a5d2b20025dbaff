package com.ibm.datatools.dsoe.wia;

/**
 * Interface for existing indexes iterator.
 */
public interface WIAExistingIndexIterator
{
	/**
	 * Check whether the iteration has more elements
	 * 
	 * @return <code>true</code> if the iteration has more elements; <code>false</code> otherwise
	 */
	public boolean hasNext();

	/**
	 * If the iteration has more elements, return the next element
	 * 
	 * @return the next element in the iteration.
	 */
	public WIAExistingIndex next();
}
