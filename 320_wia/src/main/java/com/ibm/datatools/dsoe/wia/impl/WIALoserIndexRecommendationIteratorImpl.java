package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.WIALoserIndexRecommendationIterator;

import java.util.ListIterator;

public class WIALoserIndexRecommendationIteratorImpl extends AbstractIteratorImpl
implements
WIALoserIndexRecommendationIterator {

	public WIALoserIndexRecommendationIteratorImpl(ListIterator itr) {
		super(itr);
	}
	/**
	 * <p>Test if there is next WIALoserIndexRecommendationImpl object </p> 
	 * @return true - if there is the next recommended index, false - otherwise
	 */
	public boolean hasNext() {
		return super.hasNext();
	}

	/**
	 * <p>Get next WIALoserIndexRecommendationImpl object</p> 
	 * @return next recommended index
	 */
	public WIALoserIndexRecommendationImpl next() {
		// The return type is the implementation class, so the cast fails for any element that is
		// not a WIALoserIndexRecommendationImpl.
		return (WIALoserIndexRecommendationImpl) super.nextObj();
	}

}
