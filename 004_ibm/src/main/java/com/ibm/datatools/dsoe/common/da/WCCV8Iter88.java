/*
 * Gives named access to BIND_TIME as a Timestamp; its index is found once in whichever constructor
 * runs, and construction fails with SQLException if the column is missing.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter88 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int BIND_TIMENdx;

	// constructs
	public WCCV8Iter88(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		this.BIND_TIMENdx = findColumn("BIND_TIME");
	}

	public WCCV8Iter88(RTResultSet resultSet, int fetch, int max)
			throws SQLException {
		super(resultSet, fetch, max);
		this.BIND_TIMENdx = findColumn("BIND_TIME");
	}

	// Getter methods for host variables accessed within this ResultSet
	// iterator
	public Timestamp BIND_TIME() throws SQLException {
		// Valid only while next() has a row positioned; a NULL value returns null.
		return this.resultSet.getTimestamp(this.BIND_TIMENdx);
	}
}
