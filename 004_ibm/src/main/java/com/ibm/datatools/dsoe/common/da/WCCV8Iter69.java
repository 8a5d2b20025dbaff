/*
 * Named SQLJ iterator with a single TIMESTAMP column, whose index is looked up by name once when
 * the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter69 extends ResultSetIterImpl implements NamedIterator {
	public WCCV8Iter69(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WCCV8Iter69(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	/**
	 * Returns null when the column holds SQL NULL, as JDBC getTimestamp does.
	 */
	public Timestamp TIMESTAMP() throws SQLException {
		return this.resultSet.getTimestamp(this.TIMESTAMPNdx);
	}

	public static final boolean holdability = true;
	private int TIMESTAMPNdx = findColumn("TIMESTAMP");
}
