/*
 * Typed iterator over index recommendation reasons: traversal is delegated to AbstractIteratorImpl
 * over the given ListIterator, and next casts each element, so an element of another type fails
 * with ClassCastException.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendReason;
import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendReasonIterator;

import java.util.ListIterator;

public class WIAIndexRecommendReasonIteratorImpl extends AbstractIteratorImpl implements
		IAIndexRecommendReasonIterator {
	

	public WIAIndexRecommendReasonIteratorImpl(ListIterator itr) {
		super(itr);
	}

	public IAIndexRecommendReason next() {
		return (IAIndexRecommendReason) super.nextObj()	;
	}

	public boolean hasNext() {
		return super.hasNext();
	}

}
