/*
 * Holds an array of JoinProcessingInfoImpl objects in the shared element collection and hands out
 * typed iterators over it.
 */
package com.ibm.datatools.dsoe.eia.luw.impl;

import com.ibm.datatools.dsoe.eia.luw.JoinProcessingInfoIterator;
import com.ibm.datatools.dsoe.eia.luw.JoinProcessingInfos;

/**
 * The Class JoinProcessingInfosImpl.
 */
public class JoinProcessingInfosImpl extends EIAElements implements JoinProcessingInfos {

	/**
	 * Constructor.
	 * 
	 * @param eiaElements the eia elements
	 */
	public JoinProcessingInfosImpl(JoinProcessingInfoImpl[] eiaElements) {
		super(eiaElements);
	}

	@Override
	public JoinProcessingInfoIterator iterator() {
		// Each call returns a new iterator built over the inherited elements array.
		return new JoinProcessingInfoIteratorImpl(elements);
	}

}
