/*
 * Lets callers walk a query result and fetch the STMT_TEXT column of the current row as a Clob,
 * with the column found by name at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter9 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int STMT_TEXTNdx;

	public WCCV11Iter9(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		STMT_TEXTNdx = findColumn("STMT_TEXT");
	}

	public WCCV11Iter9(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		STMT_TEXTNdx = findColumn("STMT_TEXT");
	}

	public java.sql.Clob STMT_TEXT() throws SQLException {
		// Returns null for a NULL column; otherwise the text is read through the returned Clob.
		java.sql.Clob __sJT_st = resultSet.getClob(STMT_TEXTNdx);
		return __sJT_st;
	}
}
