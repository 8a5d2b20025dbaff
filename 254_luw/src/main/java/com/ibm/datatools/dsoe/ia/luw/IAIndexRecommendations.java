package com.ibm.datatools.dsoe.ia.luw;

/**
 * Represents a collection of index recommendations. 
 *
 */
public interface IAIndexRecommendations {
	
	/**
	 * Get the number of index recommendations 
	 * 
	 * @return number of index recommendations
	 */
	public int size();
	
	/**
	 * Return an iterator to traverse through the index recommendations. 
	 * 
	 * @return iterator to access the recommendations
	 */
	public IAIndexRecommendationIterator iterator();

}
