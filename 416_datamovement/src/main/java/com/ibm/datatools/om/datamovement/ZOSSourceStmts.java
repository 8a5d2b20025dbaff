/*
 * Supplies z/OS SQL fragments for reading source data: a FETCH FIRST n ROWS ONLY row limit and a
 * row count wrapped around a subselect.
 */
package com.ibm.datatools.om.datamovement;

public class ZOSSourceStmts extends SourceTargetFactory {

	public String fetchLimitedRowsClause(int rowCount, boolean isWhereClause) {
		return new StringBuilder().append("FETCH FIRST ").append(rowCount).append(" ROWS ONLY").toString(); //$NON-NLS-1$ //$NON-NLS-2$

	}
	
	public String selectCountQuery(String sql) {
		return String.format("SELECT COUNT(*) FROM (SELECT 1 FROM %s)", sql) + "CORNAME";}

}
