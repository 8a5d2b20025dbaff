/*
 * Collection of IAIndexRecommendReason objects built on AbstractCollectionImpl: add stores
 * reasons, iterator wraps the base list iterator in WIAIndexRecommendReasonIteratorImpl, and
 * per-element disposal does nothing because reasons hold nothing to release.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendReason;
import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendReasonIterator;
import com.ibm.datatools.dsoe.ia.zos.IAIndexRecommendReasons;

public class WIAIndexRecommendReasonsImpl extends AbstractCollectionImpl implements IAIndexRecommendReasons{
	
	public WIAIndexRecommendReasonsImpl () {
		
	}

	public IAIndexRecommendReasonIterator iterator() {
	    return new WIAIndexRecommendReasonIteratorImpl(super.iter());
	}
	
	public boolean add(IAIndexRecommendReason stmt) {
		return super.add(stmt);
	}

	protected void disposeObj(Object obj) {
		// no resources to release for current implementation
	}

	public int size() {
		return super.size();
	}

}
