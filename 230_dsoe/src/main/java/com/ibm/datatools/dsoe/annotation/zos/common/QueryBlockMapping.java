package com.ibm.datatools.dsoe.annotation.zos.common;

import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.parse.zos.Subquery;

/**
 * This interface extends QueryObjectMapping to define the methods used to get mapping information
 * from query model to plan table at query block level.
 * 
 * 
 */
public interface QueryBlockMapping extends QueryObjectMapping
{
	/**
	 * Get the query block info in explain table from subquery in query model
	 * 
	 * @param subquery
	 *            the subquery info in query model
	 * @return qb the query block info in explain table or null if not found
	 */
	public QueryBlock getQueryBlockInExplainTable(Subquery subquery);

	/**
	 * Get the subquery info in query model from query block in explain table
	 * 
	 * @param qb
	 *            the query block info in explain table
	 * @return subquery the subquery info in query model or null if not found
	 */
	public Subquery getSubqueryInQueryModel(QueryBlock qb);

	/**
	 * A subquery may be merged into a query block during DB2 explain. This method can be used to get
	 * the query block into which the specified subquery has been merged.
	 * 
	 * @param subquery
	 *            the subquery info in query model
	 * @return qb the query block into which this subquery has been merged, or null if not found
	 */
	public QueryBlock getQueryBlockMergedTo(Subquery subquery);

	/**
	 * Normally, one query block belongs to a subquery. However, when a subquery is merged into parent 
	 * query block, it will include the query block of this subquery. This method is used to get a subquery 
	 * to which a specified query block belongs.
	 * 
	 * @param qb
	 *            the query block info in explain table.
	 * @return subquery the subquery to which the specified query block belongs to or null if not found
	 */
	public Subquery getSubqueryBelongTo(QueryBlock qb);

	/**
	 * Get all the query blocks that in EXPLAIN table corresponding to the specific subquery
	 * block of an SQL statement.
	 * 
	 * @param subquery the subquery block info in query model
	 * @return an array of QueryBlock that corresponds to the input Subquery
	 */
	public QueryBlock[] getAllQueryBlocksInExplainTable(Subquery subquery);
}
