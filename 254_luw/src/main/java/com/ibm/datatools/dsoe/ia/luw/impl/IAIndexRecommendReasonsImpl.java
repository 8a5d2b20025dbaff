/*
 * Holds the reasons of one recommended index in the collection AbstractCollectionImpl keeps. Its
 * iterator wraps that collection's iter() in a typed reason iterator, and disposing it leaves the
 * shared reason constants untouched.
 */
package com.ibm.datatools.dsoe.ia.luw.impl;

import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendReason;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendReasonIterator;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendReasons;

public class IAIndexRecommendReasonsImpl extends AbstractCollectionImpl implements IAIndexRecommendReasons {

	public IAIndexRecommendReasonsImpl() {
	}

	public int size() {
		return super.size();
	}

	public IAIndexRecommendReasonIterator iterator() {
		return new IAIndexRecommendReasonIteratorImpl(super.iter());
	}

	public boolean add(IAIndexRecommendReason reason) {
		return super.add(reason);
	}

	/** the reasons are shared constants: nothing to dispose */
	protected void disposeObj(Object obj) {
	}
}
