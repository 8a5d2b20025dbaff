package com.ibm.datatools.dsoe.wia;

/**
 * Interface for reasons of an index recommendation.
 */
public interface WIAIndexRecommendReasons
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
	public WIAIndexRecommendReasonIterator iterator();
}
