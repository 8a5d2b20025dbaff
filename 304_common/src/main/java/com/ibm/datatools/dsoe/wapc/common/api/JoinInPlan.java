package com.ibm.datatools.dsoe.wapc.common.api;

/**
 * Structure to define join information in the plan. It is not a graph object.
 * 
 * 
 * 
 */
public interface JoinInPlan {

	public String getOuterTableName();

	public String getInnerTableName();

	public String getJoinMethod();

	public String getJoinType();

	/**
	 * Number of columns used for a merge join, and the join degree. These are the values
	 * JOIN_DEGREE_DIFFS and MATCHING_COLS report on.
	 */
	public int getMergeJoinCols();

	public int getJoinDegree();
}
