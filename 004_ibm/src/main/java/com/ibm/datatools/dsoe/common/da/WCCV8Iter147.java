/*
 * Wraps a SQLJ result set as a named iterator whose rows expose one int column, COUNT, located by
 * name once per iterator.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter147 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	// constructor

	public WCCV8Iter147(RTResultSet rs) throws SQLException {
		super(rs);
	}

	public WCCV8Iter147(RTResultSet rs, int fetchSize, int maxRows) throws SQLException {
		super(rs, fetchSize, maxRows);
	}

	/**
	 * This runs after super(rs), so the name lookup sees the wrapped result set's columns.
	 */
	private int COUNTNdx = findColumn("COUNT");

	// Column Accessors


	public int COUNT() throws SQLException {
		return (this.resultSet.getIntNoNull(COUNTNdx));
	}
}
