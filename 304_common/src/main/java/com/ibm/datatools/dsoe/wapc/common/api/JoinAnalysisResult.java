package com.ibm.datatools.dsoe.wapc.common.api;

import java.util.List;

/**
 * 
 * Represent the information for join analysis, a join analysis includes a sequence of joining table and how does those
 * two tables are joined. A example is TableA -> TableB -> TableC
 * 
 */
public interface JoinAnalysisResult {

	/**
	 * Check if the query using join
	 * 
	 * @return
	 */
	public boolean isUsingJoin(QueryBlock.Type type);

	/**
	 * get joins information in a string
	 * 
	 * @return
	 */
	public String getJoinSequenceInString(QueryBlock.Type type);

	/**
	 * Get the associated information for join analysis: tables and their type
	 * 
	 * @return
	 */
	public List<TableJoinInfo> getDisplayTables();
}
