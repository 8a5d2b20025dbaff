package com.ibm.datatools.dsoe.wapc.common.api;

import java.util.List;

/**
 * One query block compared across the old and new statement; most getters take a Type to pick a
 * side.
 */
public interface QueryBlock {
	/**
	 * Selects the old (source) or new (target) side of a comparison.
	 */
	public enum Type {OLD,NEW};
	/**
	 * 
	 * @return No. of this query block
	 */
	public int getNo();
	/**
	 * 
	 * @param type
	 *            {@link Type#OLD} or {@link Type#NEW}
	 * @return query block type (like SELECT, INSERT, DELETE, UPDATE, etc.)
	 */
	public String getQueryBlockType(Type type);

	/**
	 * 
	 * @param type
	 * @return if this query block is available (false, if the query block is
	 *         available only in the old statement, not the new statement)
	 */
	public boolean isAvailable(Type type);

	/**
	 * 
	 * @return the join analysis result of this query block
	 */
	public JoinAnalysisResult getJoinAnalysisResult();

	/**
	 * @return the table access analysis result of this query block
	 */
	public TableAccessAnalysisResult getTableAccessAnalysisResult();

	/**
	 * @return	the plan steps in each query block 
	 */
	public List<PlanStep> getPlanTableSteps();

	/**
	 * @return the sort records
	 */
	public List<SortRecord> getSortRecord(Type type);

	/**
	 * Frees what this block holds; the block should not be used afterwards.
	 */
	public void release();
}
