/*
 * Presents a SQLJ result set as a named iterator with an int COUNT and a Timestamp BIND_TIME per
 * row, indexes found by name at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter14 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	// constructor

	public WCCV8Iter14(RTResultSet rs) throws SQLException {
		super(rs);
		// Set in the body after the COUNT initializer runs; both constructors must keep this line,
		// or BIND_TIME reads index 0.
		BIND_TIMENdx = findColumn("BIND_TIME");
	}

	public WCCV8Iter14(RTResultSet rs, int fetchSize, int maxRows) throws SQLException {
		super(rs, fetchSize, maxRows);
		BIND_TIMENdx = findColumn("BIND_TIME");
	}

	private int COUNTNdx = findColumn("COUNT");

	private int BIND_TIMENdx;

	// Column Accessors


	public int COUNT() throws SQLException {
		return (this.resultSet.getIntNoNull(COUNTNdx));
	}

	public Timestamp BIND_TIME() throws SQLException {
		// A NULL BIND_TIME comes back as null, while a NULL COUNT raises an SQLException.
		return this.resultSet.getTimestamp(BIND_TIMENdx);
	}
}
