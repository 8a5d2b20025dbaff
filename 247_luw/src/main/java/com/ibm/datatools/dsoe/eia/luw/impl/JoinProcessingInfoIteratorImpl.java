/*
 * Iterates over an array of EIA elements through the shared base iterator, handing back each
 * element typed as a JoinProcessingInfo.
 */
package com.ibm.datatools.dsoe.eia.luw.impl;

import com.ibm.datatools.dsoe.eia.luw.JoinProcessingInfo;
import com.ibm.datatools.dsoe.eia.luw.JoinProcessingInfoIterator;

/**
 * The Class JoinProcessingInfoIteratorImpl.
 */
public class JoinProcessingInfoIteratorImpl extends EIAElementIterator implements
		JoinProcessingInfoIterator {

	/**
	 * Constructor.
	 * 
	 * @param eiaElements the eia elements
	 */
	JoinProcessingInfoIteratorImpl(EIAElement[] eiaElements) {
		super(eiaElements);
	}

	@Override
	public JoinProcessingInfo next() {
		// The cast throws ClassCastException if the array holds an element that is not a
		// JoinProcessingInfo.
		return (JoinProcessingInfo) super.nextCommon();
	}

}
