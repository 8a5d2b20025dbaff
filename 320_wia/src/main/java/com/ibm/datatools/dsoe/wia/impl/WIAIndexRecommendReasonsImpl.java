package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.WIAIndexRecommendReason;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendReasonIterator;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendReasons;

/**
 * Collection of recommend reasons; unlike the index collections, its elements are not disposed one
 * by one.
 */
public class WIAIndexRecommendReasonsImpl extends AbstractCollectionImpl implements WIAIndexRecommendReasons {

	/**
	 * Empty on purpose of this class: reasons get no per-element disposal, so the argument is
	 * ignored.
	 */
	protected void disposeObj(Object obj) {

	}

	/**
	 * <p>Get the iterator of the WIAIndexRecommendReasons List</p> 
	 * @return WIAIndexRecommendReasonIterator
	 */
	public WIAIndexRecommendReasonIterator iterator() {

		return new WIAIndexRecommendReasonIteratorImpl(super.iter());
	}

	public boolean add(WIAIndexRecommendReason reason) {

		return super.add(reason);
	}

	/**
	 * <p> Get the size of the WIAIndexRecommendReasons list</p>
	 * @return int value
	 */
	public int size() {

		return super.size();
	}
}
