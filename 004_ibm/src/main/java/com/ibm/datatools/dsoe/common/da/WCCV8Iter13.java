/*
 * Adapts a SQLJ result set into a named iterator with one int column, COUNT, whose position is
 * found by name once.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter13 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	// constructor

	public WCCV8Iter13(RTResultSet rs) throws SQLException {
		super(rs);
	}

	public WCCV8Iter13(RTResultSet rs, int fetchSize, int maxRows) throws SQLException {
		super(rs, fetchSize, maxRows);
	}

	private int COUNTNdx = findColumn("COUNT");

	// Column Accessors


	public int COUNT() throws SQLException {
		// The NoNull getter turns an SQL NULL into an SQLException rather than returning 0.
		return (this.resultSet.getIntNoNull(COUNTNdx));
	}
}
