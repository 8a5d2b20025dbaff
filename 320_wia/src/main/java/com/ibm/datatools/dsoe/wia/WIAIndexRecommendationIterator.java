package com.ibm.datatools.dsoe.wia;

/**
 * Interface for index recommendation iterator.
 */
public interface WIAIndexRecommendationIterator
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
	public WIAIndexRecommendation next();
}
