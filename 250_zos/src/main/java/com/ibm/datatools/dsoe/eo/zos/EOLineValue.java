package com.ibm.datatools.dsoe.eo.zos;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateLineValue;
import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateData;

/**
 * A line of the annotated statement, and whether its predicate is a candidate for filter factor
 * estimation (with the candidate's data).
 */
public class EOLineValue {
	private final AnnotateLineValue lineValue;
	private boolean candidate;
	private EOPredicateData eoPredicateData;

	public EOLineValue(AnnotateLineValue lineValue) {
		this.lineValue = lineValue;
	}

	public AnnotateLineValue getLineValue() {
		return lineValue;
	}

	public boolean isCandidate() {
		return candidate;
	}

	public void setCandidate(boolean candidate) {
		this.candidate = candidate;
	}

	public EOPredicateData getEoPredicateData() {
		return eoPredicateData;
	}

	public void setEoPredicateData(EOPredicateData eoPredicateData) {
		this.eoPredicateData = eoPredicateData;
	}
}
