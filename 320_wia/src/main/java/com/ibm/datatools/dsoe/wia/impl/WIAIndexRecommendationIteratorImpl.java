package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.WIAIndexRecommendation;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendationIterator;

import java.util.ListIterator;

/**
 * This is the default implementation of the WIAIndexRecommendationIterator.
 * 
 */
public class WIAIndexRecommendationIteratorImpl extends AbstractIteratorImpl
		implements WIAIndexRecommendationIterator {

	public WIAIndexRecommendationIteratorImpl(ListIterator itr) {
		super(itr);
	}

	/**
	 * <p>
	 * Test if there is the next recommended index
	 * </p>
	 * 
	 * @return true - if there is a next recommended index, false - otherwise
	 */
	public boolean hasNext() {
		return super.hasNext();
	}

	/**
	 * <p>
	 * Get the next IndexRecommendation
	 * </p>
	 * 
	 * @return IndexRecommendation
	 */
	public WIAIndexRecommendation next() {
		// The cast accepts any WIAIndexRecommendation in the wrapped list; an element of another
		// type fails here with a ClassCastException.
		return (WIAIndexRecommendation) super.nextObj();
	}

}
