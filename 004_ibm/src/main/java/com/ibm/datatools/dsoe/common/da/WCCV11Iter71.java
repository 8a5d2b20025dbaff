/*
 * Named SQLJ iterator that gives each row's EXPLAIN_TIME column as a java.sql.Timestamp.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter71 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV11Iter71(RTResultSet resultSet) throws SQLException {
		super(resultSet);

	}

	public WCCV11Iter71(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

	}

	/**
	 * Looked up once per iterator; a result set without EXPLAIN_TIME makes both constructors throw
	 * SQLException.
	 */
	private int EXPLAIN_TIMENdx = findColumn("EXPLAIN_TIME");

	/**
	 * Returns null for SQL NULL; call next() first so that a row is current.
	 */
	public java.sql.Timestamp EXPLAIN_TIME() throws SQLException {
		return resultSet.getTimestamp(EXPLAIN_TIMENdx);
	}
}
