/*
 * Wraps a query result so each row's INSTID can be read as an int, with the column index found by
 * name before any row is read.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter95 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int INSTIDNdx;

	public WCCV11Iter95(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		INSTIDNdx = findColumn("INSTID");
	}

	public WCCV11Iter95(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		INSTIDNdx = findColumn("INSTID");
	}

	public int INSTID() throws SQLException {
		// A NULL INSTID raises an SQLException instead of reading as 0.
		int __sJT_st = resultSet.getIntNoNull(INSTIDNdx);
		return __sJT_st;
	}
}
