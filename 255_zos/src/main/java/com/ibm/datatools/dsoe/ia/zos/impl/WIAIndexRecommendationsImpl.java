/*
 * Collection of IAIndexRecommendation objects on AbstractCollectionImpl, exposed for traversal
 * through WIAIndexRecommendationIteratorImpl.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendation;
import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendationIterator;
import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendations;

public class WIAIndexRecommendationsImpl extends AbstractCollectionImpl implements
		IAIndexRecommendations {
	
	public WIAIndexRecommendationsImpl() {
	}

	public boolean add(IAIndexRecommendation recIndex) {
		return super.add(recIndex);
	}

	public IAIndexRecommendationIterator iterator() {
		return new WIAIndexRecommendationIteratorImpl(super.iter());
	}
	
	/**
	 * Only WIAIndexRecommendationImpl elements are disposed; any other implementation of the
	 * interface is left untouched, since the cast is guarded by instanceof.
	 */
	protected void disposeObj(Object obj) {
		if(obj!=null && obj instanceof WIAIndexRecommendationImpl) {
			WIAIndexRecommendationImpl idx = (WIAIndexRecommendationImpl)obj;
			idx.dispose();
		}
	}

	public int size() {
		return super.size();
	}
}
