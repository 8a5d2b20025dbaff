/*
 * Reads the TIMESTAMP column from each row of a SQLJ result set as a java.sql.Timestamp, with its
 * index resolved by name once per iterator.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter69 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int TIMESTAMPNdx;

	public WCCV10Iter69(RTResultSet result) throws SQLException {
		super(result);
		this.TIMESTAMPNdx = findColumn("TIMESTAMP");
	}

	public WCCV10Iter69(RTResultSet result, int fetchSize, int maxRows) throws SQLException {
		super(result, fetchSize, maxRows);
		this.TIMESTAMPNdx = findColumn("TIMESTAMP");
	}

	/**
	 * Returns null when the column is SQL NULL for the current row.
	 */
	public Timestamp TIMESTAMP() throws SQLException {
		return this.resultSet.getTimestamp(this.TIMESTAMPNdx);
	}

}
