/*
 * Holds index recommendations in the collection AbstractCollectionImpl keeps and hands them out
 * through a typed iterator over iter(). Disposing it disposes each IAIndexRecommendationImpl with
 * its keys and reasons; other implementations are left as they are.
 */
package com.ibm.datatools.dsoe.ia.luw.impl;

import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendation;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendationIterator;
import com.ibm.datatools.dsoe.ia.luw.IAIndexRecommendations;

public class IAIndexRecommendationsImpl extends AbstractCollectionImpl implements IAIndexRecommendations {

	public IAIndexRecommendationsImpl() {
	}

	public int size() {
		return super.size();
	}

	public IAIndexRecommendationIterator iterator() {
		return new IAIndexRecommendationIteratorImpl(super.iter());
	}

	public boolean add(IAIndexRecommendation recommendation) {
		return super.add(recommendation);
	}

	protected void disposeObj(Object obj) {
		if (obj instanceof IAIndexRecommendationImpl)
			((IAIndexRecommendationImpl) obj).dispose();
	}
}
