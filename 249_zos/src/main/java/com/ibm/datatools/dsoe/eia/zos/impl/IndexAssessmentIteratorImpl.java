/*
 * Walks an array of assessment elements through the shared iterator base, casting each element it
 * returns to IndexAssessment so callers get typed results.
 */
package com.ibm.datatools.dsoe.eia.zos.impl;

import com.ibm.datatools.dsoe.eia.zos.IndexAssessment;
import com.ibm.datatools.dsoe.eia.zos.IndexAssessmentIterator;

public class IndexAssessmentIteratorImpl extends EIAElementIterator implements
		IndexAssessmentIterator {

	IndexAssessmentIteratorImpl(EIAElement[] elements) {
		super(elements);
	}

	public IndexAssessment next() {
		return (IndexAssessment) super.nextCommon();
	}
}
