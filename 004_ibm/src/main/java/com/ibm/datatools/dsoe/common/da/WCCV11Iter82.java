/*
 * Exposes the INSTID column of each row of a query result as an int, using a column index resolved
 * by name in either constructor before any row is read.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter82 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int INSTIDNdx;

	public WCCV11Iter82(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		INSTIDNdx = findColumn("INSTID");
	}

	public WCCV11Iter82(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		INSTIDNdx = findColumn("INSTID");
	}

	public int INSTID() throws SQLException {
		// Uses the NoNull read, so a NULL value raises an SQLException instead of yielding 0.
		int __sJT_st = resultSet.getIntNoNull(INSTIDNdx);
		return __sJT_st;
	}
}
