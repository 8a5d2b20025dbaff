/*
 * Lets callers step through a query result and read INSTID from the current row as an int, with
 * the column found by name once, when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter81 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int INSTIDNdx;

	public WCCV11Iter81(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		INSTIDNdx = findColumn("INSTID");
	}

	public WCCV11Iter81(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		INSTIDNdx = findColumn("INSTID");
	}

	public int INSTID() throws SQLException {
		// A NULL INSTID fails the call with an SQLException rather than reading as 0.
		int __sJT_st = resultSet.getIntNoNull(INSTIDNdx);
		return __sJT_st;
	}
}
