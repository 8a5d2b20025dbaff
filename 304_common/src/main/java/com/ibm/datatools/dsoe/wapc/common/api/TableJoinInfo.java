package com.ibm.datatools.dsoe.wapc.common.api;

/**
 * Join details for one table in a query block, for the table as inner or outer table of a join, on
 * the old or new side.
 */
public interface TableJoinInfo {

	/**
	 * 
	 * @param type
	 *            {@link QueryBlock.Type#OLD} or {@link QueryBlock.Type#NEW}
	 * @return Whether the table is available
	 */
	public boolean isAvailable(QueryBlock.Type type);

	/**
	 * 
	 * @return the name of the table</br>
	 *         return null if this table does not exist in the source or target query block
	 */
	public String getTableName();

	/**
	 * If the join method is changed to another while the join key is different.
	 * @return
	 */
	public boolean highlightJoinAsInnerTable();
	
	/**
	 * If the join method is changed to another while the join key is different.
	 * @return
	 */
	public boolean highlightJoinAsOutterTable();
	
	
	/**
	 * get the table join method as inner table</b>
	 * return null if this table does not perform join as inner table
	 * @param type
	 * @return
	 */
	public String getJoinDescAsInnerTable(QueryBlock.Type type);

	/**
	 * get the join method as outer table</b>
	 * return null if this table does not perform join as outer table
	 * @param type
	 * @return
	 */
	public String getJoinDescAsOuterTable(QueryBlock.Type type);

	/**
	 * get the inner join in plan</br>
	 * return null if this table does not perform join as inner table
	 * 
	 * @param type
	 * @return
	 */
	public JoinInPlan getInnerJoin(QueryBlock.Type type);

	/**
	 * get the outer join in plan</br>
	 * return null if this table does not perform join as outer table
	 * 
	 * @param type
	 * @return
	 */
	public JoinInPlan getOuterJoin(QueryBlock.Type type);

	/**
	 * whether this table performs join as inner table
	 * 
	 * @return
	 */
	public boolean showJoinAsInnerTable();

	/**
	 * whether this table performs join as outer table
	 * 
	 * @return
	 */
	public boolean showJoinAsOuterTable();

	/**
	 * Differences in join keys when this table is the inner or outer table of a join.
	 */
	public JoinKeyDifferences[] getInnerJoinKeyDifferences();

	public JoinKeyDifferences[] getOuterJoinKeyDifferences();

}
