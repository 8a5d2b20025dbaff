package com.ibm.datatools.dsoe.wapc.common.api;

import com.ibm.datatools.dsoe.wapc.common.api.QueryBlock.Type;

/**
 * Table access details for one table, by old or new side. Each show method says whether a property
 * is displayed; each highlight method says whether it changed and should be marked. Every getter
 * that takes a Type reads that side, and isAvailable(type) says whether the table exists on that
 * side.
 */
public interface TableAccessInfo {

	public boolean isAvailable(Type type);

	public String getTableName();

	public String getTableQualifier(Type type);

	public boolean isShowTableSchema();

	/**
	 * Plan step number on the given side that accesses this table.
	 */
	public int getPlanStepID(Type type);

	public int getTableNo(Type type);

	public boolean showAccessType();

	public boolean highlightAccessType();

	public String getAccessType(Type type);

	public boolean showAccessMethod();

	public boolean highlightAccessMethod();

	public String getAccessMethod(Type type);

	public boolean showMatchingColumns();

	public boolean highlightMatchingColumns();

	public int getMatchingColumns(Type type);

	public boolean showIndexOnly();

	public String getIndexOnly(Type type);

	public boolean showPrimaryAccessType();

	public String getPrimaryAccessType(Type type);

	public boolean showPreFetch();

	public boolean highlightPreFetch();

	public String getPreFetch(Type type);

	public boolean showPageRange();

	public String getPageRange(Type type);

	public boolean showColumnFNEval();

	public String getColumnFNEval(Type type);

	public boolean showParallelism();

	public boolean highlightParallelism();

	public String getParallelism(Type type);

	public boolean showInnerSortChange();

	public boolean highlightInnerSortChange();

	/**
	 * Get inner sort info (Existed, NotExisted, Different).
	 * 
	 * @param type
	 * @return
	 */
	public String getInnerSortChange(Type type);

	/**
	 * Get inner Sort reason strings.
	 * 
	 * @param type
	 * @return
	 */
	public String getInnerSortReasonString(Type type);

	public boolean showOuterSortChange();

	public boolean highlightOuterSortChange();

	/**
	 * Get outer sort info (Existed, NotExisted, Different).
	 * 
	 * @param type
	 * @return
	 */
	public String getOuterSortChange(Type type);

	/**
	 * Get outer Sort reason strings.
	 * 
	 * @param type
	 * @return
	 */
	public String getOuterSortReasonString(Type type);

	/**
	 * Cluster ratio on the given side, as a double.
	 */
	public double getClusterratiof(Type type);

	public boolean showClusterratiof();

	public boolean highlightClusterratiof();

	/**
	 * Get whether highlight MATCHING-TO-NONMATCHING.
	 * 
	 * @return
	 */
	public boolean highlightMatchingToNonMatching();

	/**
	 * Get whether highlight HASH-TO-NONHASH.
	 * 
	 * @return
	 */
	public boolean highlightHashToNonHash();

	/**
	 * Access degree on the given side, as an int.
	 */
	public int getAccessDegree(Type type);

	public boolean showAccessDegree();

	/**
	 * Get whether there is INDEXONLY-TO-NONINDEXONLY
	 * 
	 * @return
	 */
	public boolean highlightIndexOnlyToNonIndexOnly();

}
