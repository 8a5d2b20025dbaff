/*
 * Iterates over an array of EIA elements through the shared base iterator, handing back each
 * element typed as an IndexAssessment.
 */
package com.ibm.datatools.dsoe.eia.luw.impl;

import com.ibm.datatools.dsoe.eia.luw.IndexAssessment;
import com.ibm.datatools.dsoe.eia.luw.IndexAssessmentIterator;

public class IndexAssessmentIteratorImpl extends EIAElementIterator implements
		IndexAssessmentIterator {

	/**
	 * Constructor
	 */
	IndexAssessmentIteratorImpl(EIAElement[] eiaElements) {
		super(eiaElements);
	}

	@Override
	public IndexAssessment next() {
		// The cast throws ClassCastException if the array holds an element that is not an
		// IndexAssessment.
		return (IndexAssessment) super.nextCommon();
	}

}
