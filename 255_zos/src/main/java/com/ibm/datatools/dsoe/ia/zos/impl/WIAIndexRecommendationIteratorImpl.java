/*
 * Typed iterator over index recommendations that delegates traversal to AbstractIteratorImpl and
 * casts each element in next, so a non-recommendation element raises ClassCastException.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendation;
import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendationIterator;

import java.util.ListIterator;

public class WIAIndexRecommendationIteratorImpl extends AbstractIteratorImpl implements
		IAIndexRecommendationIterator {
	
	public WIAIndexRecommendationIteratorImpl(ListIterator itr) {
		super(itr);
	}

	public boolean hasNext() {
		return super.hasNext();
	}

	public IAIndexRecommendation next() {
		return (IAIndexRecommendation) super.nextObj();
	}

}
