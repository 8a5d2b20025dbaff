package com.ibm.datatools.dsoe.wia;

/**
 * Interface for iterator of recommendation reasons of an index.
 */
public interface WIAIndexRecommendReasonIterator
{
	/**
	 * Check whether the iteration has more elements.
	 *
	 * @return <code>true</code> if the iteration has more elements; <code> false</code> otherwise
	 */
	public boolean hasNext();

	/**
	 * Returns the next element in the iteration
	 * 
	 * @return next element. An object of WIAIndexRecommendReason.
	 */
	public WIAIndexRecommendReason next();
}
