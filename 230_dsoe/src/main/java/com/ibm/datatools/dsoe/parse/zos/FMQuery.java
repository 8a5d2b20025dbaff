/*
 * Statement made of common table expressions, a top subquery and additional clauses.
 */
package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.AdditionalClauses;
import com.ibm.datatools.dsoe.parse.zos.list.CommonTableExprs;

public interface FMQuery extends Statement {

	public CommonTableExprs getCTEs();

	public Subquery getTopSubquery();

	public AdditionalClauses getAdditionClauses();
}
