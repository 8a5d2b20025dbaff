/*
 * Wraps a SQLJ result set as a named iterator exposing an int INSTID and a Timestamp
 * LAST_EXPLAIN_TS per row, both resolved to indexes when built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter110 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	// constructor

	public WCCV8Iter110(RTResultSet rs) throws SQLException {
		super(rs);
		// Assigned in the body after field initializers have resolved INSTID; both constructors
		// repeat it so neither leaves the index at 0.
		LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
	}

	public WCCV8Iter110(RTResultSet rs, int fetchSize, int maxRows) throws SQLException {
		super(rs, fetchSize, maxRows);
		LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
	}

	private int INSTIDNdx = findColumn("INSTID");

	private int LAST_EXPLAIN_TSNdx;

	// Column Accessors


	public int INSTID() throws SQLException {
		return (this.resultSet.getIntNoNull(INSTIDNdx));
	}

	public Timestamp LAST_EXPLAIN_TS() throws SQLException {
		// getTimestamp returns null when the column is SQL NULL, unlike the NoNull int getter
		// above.
		return this.resultSet.getTimestamp(LAST_EXPLAIN_TSNdx);
	}
}
