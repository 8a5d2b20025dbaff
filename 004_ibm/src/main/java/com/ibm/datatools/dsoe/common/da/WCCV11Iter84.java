/*
 * Steps through a query result and exposes the LITERALS column of the current row as a String,
 * with the column located by name when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter84 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int LITERALSNdx;

	public WCCV11Iter84(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		LITERALSNdx = findColumn("LITERALS");
	}

	public WCCV11Iter84(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		LITERALSNdx = findColumn("LITERALS");
	}

	public String LITERALS() throws SQLException {
		// Yields null when LITERALS is NULL.
		String __sJT_st = resultSet.getString(LITERALSNdx);
		return __sJT_st;
	}
}
