package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.WIALoserIndexRecommendation;
import com.ibm.datatools.dsoe.wia.WIALoserIndexRecommendations;

/**
 * This is the default implementation of the WIALoserIndexRecommendations interface.
 * 
 *
 */
public class WIALoserIndexRecommendationsImpl extends AbstractCollectionImpl implements
WIALoserIndexRecommendations {

	/**
	 * Accepts any WIALoserIndexRecommendation, but the iterator casts to
	 * WIALoserIndexRecommendationImpl, so other implementations fail when iterated.
	 */
	public boolean add(WIALoserIndexRecommendation recommendation) {
		return super.add(recommendation);
	}
	/**
	 * <p>Get the backed iterator of recommended indexes WIALoserIndexRecommendationsImpl</p> 
	 * @return iterator object
	 */
	public WIALoserIndexRecommendationIteratorImpl iterator() {
		return new WIALoserIndexRecommendationIteratorImpl(super.iter());
	}
	/**
	 * <p>Return the number of recommended indexes in the WIALoserIndexRecommendationsImpl List</p> 
	 * @return  number of indexes
	 */
	public int size() {
		return super.size();
	}
	/**
	 * <p>Dispose the recommended indexes WIALoserIndexRecommendationImpl List</p> 
	 * @param obj all recommended indexes
	 */
	protected void disposeObj(Object obj) {
		// Only WIALoserIndexRecommendationImpl elements are disposed; nulls and other types are
		// ignored.
		if (obj != null && obj instanceof WIALoserIndexRecommendationImpl){
			((WIALoserIndexRecommendationImpl) obj).dispose();
		}
	}
}
