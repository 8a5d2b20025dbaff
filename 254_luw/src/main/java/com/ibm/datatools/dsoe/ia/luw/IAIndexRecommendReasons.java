package com.ibm.datatools.dsoe.ia.luw;

/**
 * Represents a collection of reasons for an index recommendation. 
 *
 */
public interface IAIndexRecommendReasons {
	
	/**
	 * Get the number of reasons in the collection
	 * 
	 * @return  number of reasons
	 */
	public int size();
	
	/**
	 * Return an iterator to traverse through the collection of reasons. 
	 * 
	 * @return iterator to access the reasons
	 */
	public IAIndexRecommendReasonIterator iterator();

}
