/*
 * Named SQLJ iterator that exposes each row's TIMESTAMP column as a java.sql.Timestamp.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter69 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV11Iter69(RTResultSet resultSet) throws SQLException {
		super(resultSet);

	}

	public WCCV11Iter69(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

	}

	/**
	 * Resolved once, after super() returns; if the column is missing, SQLException is thrown from
	 * the constructor.
	 */
	private int TIMESTAMPNdx = findColumn("TIMESTAMP");

	/**
	 * Gives null for SQL NULL; valid only after next() has positioned a row.
	 */
	public java.sql.Timestamp TIMESTAMP() throws SQLException {
		return resultSet.getTimestamp(TIMESTAMPNdx);
	}
}
