package com.ibm.datatools.dsoe.ia.luw;

/**
 * Iterator to traverse a collection of reasons for an index recommendation. 
 *
 */
public interface IAIndexRecommendReasonIterator {

	/**
	 * 
	 * Return whether there is another reason, then hasNext() is true, else it returns false.
	 */
	public boolean hasNext();

	/**
	 * Get next reason.
	 * 
	 * @return next reason
	 */
	public IAIndexRecommendReason next();

}
