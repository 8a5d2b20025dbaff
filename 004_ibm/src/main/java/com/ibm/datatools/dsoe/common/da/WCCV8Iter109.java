/*
 * Adapts a SQLJ result set into a named iterator whose rows carry one int column, COUNT, found by
 * name at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter109 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	// constructor

	public WCCV8Iter109(RTResultSet rs) throws SQLException {
		super(rs);
	}

	public WCCV8Iter109(RTResultSet rs, int fetchSize, int maxRows) throws SQLException {
		super(rs, fetchSize, maxRows);
	}

	/**
	 * Looked up after super(rs) completes, because Java runs field initializers only after the
	 * superclass constructor.
	 */
	private int COUNTNdx = findColumn("COUNT");

	// Column Accessors


	public int COUNT() throws SQLException {
		return (this.resultSet.getIntNoNull(COUNTNdx));
	}
}
