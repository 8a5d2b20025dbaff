/*
 * Wraps a SQLJ result set as a named iterator whose rows carry an integer count and a timestamp.
 * Both constructors resolve each column's position by name once, and the accessors read the
 * current row by that position.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter16 extends ResultSetIterImpl implements NamedIterator {

	private int NEW_QUERY_COUNTNdx;

	private int LAST_CAPTURE_TSNdx;

	public static final boolean holdability = true;

	public WCCV9Iter16(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		NEW_QUERY_COUNTNdx = findColumn("NEW_QUERY_COUNT");

		LAST_CAPTURE_TSNdx = findColumn("LAST_CAPTURE_TS");
	}

	public WCCV9Iter16(RTResultSet resultSet, int fetchSize,
			int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
		NEW_QUERY_COUNTNdx = findColumn("NEW_QUERY_COUNT");

		LAST_CAPTURE_TSNdx = findColumn("LAST_CAPTURE_TS");
	}

	public int NEW_QUERY_COUNT() throws SQLException {
		// The NoNull getter returns a primitive and signals SQL NULL by throwing, unlike the
		// timestamp read below, which returns null for a NULL column.
		return resultSet.getIntNoNull(NEW_QUERY_COUNTNdx);
	}

	public Timestamp LAST_CAPTURE_TS() throws SQLException {
		return resultSet.getTimestamp(LAST_CAPTURE_TSNdx);
	}

}
