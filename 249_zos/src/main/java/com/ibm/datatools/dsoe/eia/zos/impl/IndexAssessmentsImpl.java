/*
 * Wraps an IndexAssessmentImpl array as an IndexAssessments collection; each iterator() call
 * builds a new typed iterator over the base class's elements array.
 */
package com.ibm.datatools.dsoe.eia.zos.impl;

import com.ibm.datatools.dsoe.eia.zos.IndexAssessmentIterator;
import com.ibm.datatools.dsoe.eia.zos.IndexAssessments;

public class IndexAssessmentsImpl extends EIAElements implements
		IndexAssessments {

	public IndexAssessmentsImpl(IndexAssessmentImpl[] elements) {
		super(elements);
	}

	public IndexAssessmentIterator iterator() {
		return new IndexAssessmentIteratorImpl(elements);
	}
}
