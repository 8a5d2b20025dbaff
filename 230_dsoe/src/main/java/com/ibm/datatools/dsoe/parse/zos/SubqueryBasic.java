package com.ibm.datatools.dsoe.parse.zos;

/**
 * This is a query block.
 */
public interface SubqueryBasic extends Subquery {

	/**
	 * FromClause of this query block.
	 * 
	 * @return fromClause
	 */
	FromClause getFromClause();

	/**
	 * GroupBy of this query block.
	 * 
	 * @return groupBy
	 */
	GroupBy getGroupBy();

	/**
	 * 
	 * get having clause of this basic query
	 * 
	 * @return
	 */
	HavingClause getHavingClause();

	/**
	 * SelClause of this query block.
	 * 
	 * @return SelClause
	 */
	SelClause getSelClause();

	/**
	 * Get WhereClause.
	 * 
	 * @return WhereClause
	 */
	WhereClause getWhereClause();

}
