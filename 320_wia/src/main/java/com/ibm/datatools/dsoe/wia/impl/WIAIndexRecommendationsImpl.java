/*
 * Holds recommended indexes in the list of AbstractCollectionImpl and hands them out through
 * WIAIndexRecommendationIteratorImpl wrapped around that list's iterator; disposeObj disposes each
 * element it gets that is a WIAIndexRecommendationImpl and leaves elements of any other class as
 * they are.
 */
package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.WIAIndexRecommendation;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendationIterator;
import com.ibm.datatools.dsoe.wia.WIAIndexRecommendations;

/**
 * The indexes recommended for a workload or a table.
 */
public class WIAIndexRecommendationsImpl extends AbstractCollectionImpl implements WIAIndexRecommendations {
	public boolean add(WIAIndexRecommendation recommendation) {
		return super.add(recommendation);
	}

	public WIAIndexRecommendationIterator iterator() {
		return new WIAIndexRecommendationIteratorImpl(super.iter());
	}

	public int size() {
		return super.size();
	}

	protected void disposeObj(Object obj) {
		if (obj instanceof WIAIndexRecommendationImpl)
			((WIAIndexRecommendationImpl) obj).dispose();
	}

	protected void disposeCollection() {
		super.disposeCollection();
	}

	protected void dispose() {
		super.dispose();
	}
}
