package com.ibm.datatools.dsoe.wia;

/**
 * Interface for index recommendations.
 */
public interface WIAIndexRecommendations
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
	public WIAIndexRecommendationIterator iterator();
}
