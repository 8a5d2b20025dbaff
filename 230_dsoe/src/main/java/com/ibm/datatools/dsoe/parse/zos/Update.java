package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.IncludeColumns;

/**
 * A Update statement and Update subquery.
 * 
 */
public interface Update extends Statement, Subquery {

	/**
	 * Get TabRef
	 * 
	 * @return TabRef
	 */
	TabRef getTabRef();

	/**
	 * @return AssignClause
	 */
	AssignClause getAssignClause();

	/**
	 * 
	 * Get WhereClause
	 * 
	 * @return WhereClause
	 */
	WhereClause getWhereClause();

	/**
	 * 
	 * Get QuerynoClause
	 * 
	 * @return QuerynoClause
	 */
	QuerynoClause getQuerynoClause();

	/**
	 * Get IsolationClause
	 * @return IsolationClause
	 */
	IsolationClause getIsolationClause();
	
	/**
	 * Get IncludeColumns
	 * @return IncludeColumns, or null if the statement does not have include clause
	 */
	IncludeColumns getIncludeColumns();

}
