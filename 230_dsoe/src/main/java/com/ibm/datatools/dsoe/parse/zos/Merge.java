/*
 * MERGE statement that also counts as a subquery: target table, source table or subquery, search
 * condition, matched and not-matched modify operations, and INCLUDE columns.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.IncludeColumns;

public interface Merge extends Statement, Subquery {

	public IncludeColumns getIncludeColumns();

	public ModifyOperation getMatchModifyOperation();

	public ModifyOperation getNotMatchModifyOperation();

	public SourceTable getSourceTable();

	public FMPredicate getSearchCondition();

	public TabRef getTabRef();

	public Subquery getSubquery();
}
