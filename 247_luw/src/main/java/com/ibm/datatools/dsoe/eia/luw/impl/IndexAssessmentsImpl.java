/*
 * Holds an array of IndexAssessmentImpl objects in the shared element collection and hands out
 * typed iterators over it.
 */
package com.ibm.datatools.dsoe.eia.luw.impl;

import com.ibm.datatools.dsoe.eia.luw.IndexAssessmentIterator;
import com.ibm.datatools.dsoe.eia.luw.IndexAssessments;

/**
 * Summary: IndexAssessmentsImpl
 * 
 * 
 */
public class IndexAssessmentsImpl extends EIAElements implements IndexAssessments {

	/**
	 * Constructor
	 * 
	 * @param eiaElements
	 */
	public IndexAssessmentsImpl(IndexAssessmentImpl[] eiaElements) {
		super(eiaElements);
	}

	@Override
	public IndexAssessmentIterator iterator() {
		// Each call returns a new iterator built over the inherited elements array.
		return new IndexAssessmentIteratorImpl(elements);
	}

}
