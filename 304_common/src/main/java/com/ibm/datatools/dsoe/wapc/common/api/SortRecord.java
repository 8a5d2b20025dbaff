package com.ibm.datatools.dsoe.wapc.common.api;

/**
 * Sort details recorded for one plan step of a query block.
 */
public interface SortRecord {

	/**
	 * return the plan no of the sort record
	 * 
	 * @return
	 */
	public int getPlanno();

	/**
	 * Returns whether the sort record inner table is performing a join
	 * 
	 * @return true if the inner table performs a join, false otherwise.
	 */
	public boolean isInnerTableJoin();

	/**
	 * @return Returns true if the outer table must be sorted to remove duplicates.
	 */
	public boolean isOuterTableUnique();

	/**
	 * Returns whether the sort record is describing a join outer table.
	 * 
	 * @return true if the sort record is describing a join outer table, false if
	 *         it is describing a join inner table.
	 */
	public boolean isOuterTableJoin();

	/**
	 * @return Returns true if the outer table must be sorted to GroupBy
	 */
	public boolean isOuterTableGroupBy();

	/**
	 * @return Returns true if the outer table must be sorted to OrderBy
	 */
	public boolean isOuterTableOrderBy();

	/**
	 * @return Returns true if at least one column function evaluation in the query of this query
	 *         block is a GroupBy column function evaluation. Returns false otherwise.
	 */
	public boolean isColumnFucEvl();

	/**
	 * Text form of this sort record.
	 */
	public String getRecordString();
}
