/*
 * Reads two columns per row from a query result, INSTID as an int and BIND_TIME as a timestamp,
 * after both constructors resolve the two names to column indexes.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter86 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int INSTIDNdx;

	private int BIND_TIMENdx;

	public WCCV11Iter86(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		INSTIDNdx = findColumn("INSTID");

		BIND_TIMENdx = findColumn("BIND_TIME");
	}

	public WCCV11Iter86(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		INSTIDNdx = findColumn("INSTID");

		BIND_TIMENdx = findColumn("BIND_TIME");
	}

	public int INSTID() throws SQLException {
		// Fails with an SQLException on a NULL INSTID rather than returning 0.
		int __sJT_st = resultSet.getIntNoNull(INSTIDNdx);
		return __sJT_st;
	}

	public java.sql.Timestamp BIND_TIME() throws SQLException {
		// A NULL BIND_TIME comes back as null.
		java.sql.Timestamp __sJT_st = resultSet.getTimestamp(BIND_TIMENdx);
		return __sJT_st;
	}
}
