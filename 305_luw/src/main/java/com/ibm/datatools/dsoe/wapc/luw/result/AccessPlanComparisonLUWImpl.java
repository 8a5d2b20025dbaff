package com.ibm.datatools.dsoe.wapc.luw.result;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequence;
import com.ibm.datatools.dsoe.wapc.common.result.AccessPlanComparisonImpl;

/**
 * The comparison of two LUW access plans: the join and table access comparisons, and the join
 * sequences of the source and target plans they were read from.
 */
public class AccessPlanComparisonLUWImpl extends AccessPlanComparisonImpl {

	private IJoinSequence sourceJoinSequence;

	private IJoinSequence targetJoinSequence;

	public IJoinSequence getSourceJoinSequence() {
		return sourceJoinSequence;
	}

	public void setSourceJoinSequence(IJoinSequence sourceJoinSequence) {
		this.sourceJoinSequence = sourceJoinSequence;
	}

	public IJoinSequence getTargetJoinSequence() {
		return targetJoinSequence;
	}

	public void setTargetJoinSequence(IJoinSequence targetJoinSequence) {
		this.targetJoinSequence = targetJoinSequence;
	}
}
