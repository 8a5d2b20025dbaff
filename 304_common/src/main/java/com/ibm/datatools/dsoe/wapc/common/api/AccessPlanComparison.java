package com.ibm.datatools.dsoe.wapc.common.api;

import java.util.List;

/**
 * 
 * The access plan comparison extract detail result from the access plan.
 * 
 * AccessPlanComparisonEntry is contained in the {@link AccessPathComparisonEntry} which can be retrieved from the
 * {@link ComparisonResult} {@link ComparisonResult#getDetail()} is a list of either {@link AccessPlanComparison} or
 * {@link StaticSQLComparison}
 * 
 */

public interface AccessPlanComparison {

	/**
	 * Check is the access plan changed
	 * 
	 * @return
	 */
	public boolean isAccessPlanChanged();

	/**
	 * Check is the join changed
	 * 
	 * @return
	 */
	public boolean isJoinChanged();
	
	/**
	 * 
	 * Does Table Access information change
	 * @return
	 */
	public boolean isTableAccessChanged();

	/**
	 * 
	 * Get the table join comparison, a list of TableJoinComparision TableComparison is the compare result of the join
	 * from the source query block to target query block. For example, source query block has a join between table B and
	 * A, while target query block has a join between table C and A, this case, there is one TableComparison in the list
	 * 
	 * @return
	 */
	public List<TableJoinComparison> getTableJoinComparisons();

	/**
	 * 
	 * Get the matched join comparison, a list of MatchedJoinComparison MatchedJoinComparison is the compare result of
	 * the join in the source query block and target query block. For example, source query block has a join between
	 * table B and A, while target query block has a join between table B and A, too, this case, there is one
	 * MatchedJoinComparison in the list
	 * 
	 * @return
	 */
	public List<MatchedJoinComparison> getMatchedJoinComparisons();

	/**
	 * Get all table comparisons contained in this access plan. It contains all unmatched table comparisons and matched
	 * table comparisons. The unmatched table comparison are from QB to QB, the matched table comparison are from table
	 * to table.
	 * 
	 * @see JoinKeyDifferences
	 * @return
	 */
	public List<TableAccessComparison> getTableAccessComparisons();

	/**
	 * Get the source join graph object of the access plan
	 * 
	 * @return
	 */
	public Object getSourceJoinSequence();

	/**
	 * Get the target join graph of the access plan
	 * 
	 * @return
	 */
	public Object getTargetJoinSequence();

}
