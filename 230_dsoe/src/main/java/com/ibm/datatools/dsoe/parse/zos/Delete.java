/*
 * Statement that is also a Subquery. It exposes its target table reference, where, isolation,
 * assignment, include-columns and queryno clauses, plus a searched flag.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.IncludeColumns;

public interface Delete extends Statement, Subquery {

	public TabRef getTabRef();

	public IsolationClause getIsolationClause();

	public WhereClause getWhereClause();

	public boolean isSearched();

	public AssignClause getAssignClause();

	public IncludeColumns getIncludeColumns();

	public QuerynoClause getQuerynoClause();
}
