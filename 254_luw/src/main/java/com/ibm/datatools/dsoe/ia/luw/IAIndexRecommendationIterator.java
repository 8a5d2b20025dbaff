package com.ibm.datatools.dsoe.ia.luw;

/**
 * Iterator to traverse a list of index recommendations. 
 *
 */
public interface IAIndexRecommendationIterator {

	/**
	 * 
	 * Return whether there is another index recommendation, then hasNext() is true, else it returns false.
	 */
	public boolean hasNext();

	/**
	 * Get next index recommendation.
	 * 
	 * @return next index recommendation
	 */
	public IAIndexRecommendation next();

}
