package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.explain.zos.constants.QBlockContext;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.Subqueries;

/**
 * Query block.
 * <p>
 * <tt>Subquery = Basic Subquery | Combined Subquery</tt>
 * 
 */
public interface Subquery extends SQLObject, Annotation {

	/**
	 * Get the at-open indicator of this query block.
	 * 
	 * @return atOpen
	 */
	char getAtOpen();

	/**
	 * Child of this query block.
	 * 
	 * @return cteSubquery
	 */
	public Subqueries getChildSubqueries();

	/**
	 * Get context of subquery. Default is QBlockContext.OTHER.
	 * 
	 * @return qBlockContext
	 */
	public QBlockContext getContext();

	/**
	 * Distinct columns are used to filter duplicates when subquery is correlated. Subquery can be
	 * incorrelated.
	 * 
	 * @return distinctColumns
	 */
	public FMColumns getDistinctColumns();

	/**
	 * 
	 * Get the FetchFirstClause
	 * 
	 * @return fetchFirstClause
	 */
	FetchFirstClause getFetchFirstClause();

	/**
	 * @return whether this query block is generated
	 */
	boolean isGenerated();

	/**
	 * @return whether this query block is pruned
	 */
	boolean isPruned();

	/**
	 * get the order no of subquery
	 * 
	 * @return the index
	 */
	int getOrderNo();

	/**
	 * Get OrderBy of this query block.
	 * 
	 * @return orderBy
	 */
	public OrderBy getOrderBy();

	/**
	 * Get parent query, null if this is the top
	 * 
	 * @return parentQB
	 */
	public Subquery getParentSubquery();

	/**
	 * 
	 * get pruned query block of this qb.
	 * 
	 * @return
	 */
	Subquery getDoAtOpenParentSubquery();

	/**
	 * Get query block type.
	 * 
	 * @return QBlockType
	 */
	public QBlockType getQBlockType();

	/**
	 * QB No of this query block.
	 * 
	 * @return qBlockNo
	 */
	public int getQBNO();

	/**
	 * Get the row count of this query block.
	 * 
	 * @return rowCount
	 */
	public int getRowCount();

	/**
	 * Get subqueries which are referred by FromClause, CTE definitions,
	 * 
	 * @return subqueries
	 */
	Subqueries getSubqueries();

	/**
	 * Get how many times this queries to be executed.
	 * 
	 * @return times
	 */
	double getTimes();

	/**
	 * the CTE number, the NO of top query should be 0.
	 * 
	 * @return
	 */
	int getCTENo();

	/**
	 * If a query is a scalar fullselect, which is by definition is not correlated
	 * 
	 * @return
	 */
	public boolean isScalar();

	/**
	 * SubqueryType
	 * 
	 * @return
	 */
	public boolean isNegative();
}
