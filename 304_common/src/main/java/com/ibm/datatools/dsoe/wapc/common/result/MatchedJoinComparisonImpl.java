/*
 * Holds one matched pair of joins, taking the operator ID and join type from each side plus the
 * JoinRecord with the detailed comparison. Each field is set separately.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.JoinRecord;
import com.ibm.datatools.dsoe.wapc.common.api.MatchedJoinComparison;

public class MatchedJoinComparisonImpl implements MatchedJoinComparison {
	private String sourceOperatorID;
	private String targetOperatorID;
	private String sourceJoinType;
	private String targetJoinType;
	/**
	 * Kept by reference; nothing here checks that the ID and type fields agree with the joins
	 * inside this record.
	 */
	private JoinRecord joinComparisonRecord;

	@Override
	public String getSourceOperatorID() {
		return sourceOperatorID;
	}

	public void setSourceOperatorID(String sourceOperatorID) {
		this.sourceOperatorID = sourceOperatorID;
	}

	@Override
	public String getTargetOperatorID() {
		return targetOperatorID;
	}

	public void setTargetOperatorID(String targetOperatorID) {
		this.targetOperatorID = targetOperatorID;
	}

	@Override
	public String getSourceJoinType() {
		return sourceJoinType;
	}

	public void setSourceJoinType(String sourceJoinType) {
		this.sourceJoinType = sourceJoinType;
	}

	@Override
	public String getTargetJoinType() {
		return targetJoinType;
	}

	public void setTargetJoinType(String targetJoinType) {
		this.targetJoinType = targetJoinType;
	}

	@Override
	public JoinRecord getJoinComparisonRecord() {
		return joinComparisonRecord;
	}

	public void setJoinComparisonRecord(JoinRecord joinComparisonRecord) {
		this.joinComparisonRecord = joinComparisonRecord;
	}

}
