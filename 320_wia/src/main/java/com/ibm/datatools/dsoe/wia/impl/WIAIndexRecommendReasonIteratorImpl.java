package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendReasonIterator;

import java.util.ListIterator;

/**
 * Typed iterator over recommend reasons. next() casts each element of the wrapped list iterator,
 * so the list must hold only WIAIndexRecommendReason objects.
 */
public class WIAIndexRecommendReasonIteratorImpl extends AbstractIteratorImpl
		implements WIAIndexRecommendReasonIterator {

	public WIAIndexRecommendReasonIteratorImpl(ListIterator itr) {
		super(itr);
	}

	/**
	 * <p>Get next reason</p> 
	 * @return return the next WIAIndexRecommendReason
	 */
	public WIAIndexRecommendReason next() {
		return (WIAIndexRecommendReason) super.nextObj();
	}

	/**
	 * <p>Test if there is a next WIAIndexRecommendReason </p> 
	 * @return true - if there is a next WIAIndexRecommendReason
	 * 		   false - otherwise
	 */
	public boolean hasNext() {
		return super.hasNext();
	}

}
