package com.ibm.datatools.dsoe.wapc.common.api;

/**
 * A join matched between the source and target plans: its operators and join types on each side.
 */
public interface MatchedJoinComparison {

	public String getSourceOperatorID();

	public String getTargetOperatorID();

	public String getSourceJoinType();

	public String getTargetJoinType();

	public JoinRecord getJoinComparisonRecord();
}
