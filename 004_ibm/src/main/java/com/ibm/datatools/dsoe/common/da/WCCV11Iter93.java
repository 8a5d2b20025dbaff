/*
 * Exposes the BIND_TIME column of each row of a query result as a java.sql.Timestamp, with its
 * column index resolved by name when the iterator is constructed.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter93 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int BIND_TIMENdx;

	public WCCV11Iter93(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		BIND_TIMENdx = findColumn("BIND_TIME");
	}

	public WCCV11Iter93(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		BIND_TIMENdx = findColumn("BIND_TIME");
	}

	public java.sql.Timestamp BIND_TIME() throws SQLException {
		// A NULL BIND_TIME is returned as a null reference.
		java.sql.Timestamp __sJT_st = resultSet.getTimestamp(BIND_TIMENdx);
		return __sJT_st;
	}
}
