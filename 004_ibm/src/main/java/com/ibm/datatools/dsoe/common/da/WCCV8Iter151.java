/*
 * Wraps a SQLJ result set as a named iterator with one float column, STAT_ELAP, whose index is
 * resolved by name once.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter151 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	// constructor

	public WCCV8Iter151(RTResultSet rs) throws SQLException {
		super(rs);
	}

	public WCCV8Iter151(RTResultSet rs, int fetchSize, int maxRows) throws SQLException {
		super(rs, fetchSize, maxRows);
	}

	/**
	 * Runs after super(rs) has stored the result set, so findColumn can search it.
	 */
	private int STAT_ELAPNdx = findColumn("STAT_ELAP");

	// Column Accessors


	public float STAT_ELAP() throws SQLException {
		return (this.resultSet.getFloatNoNull(STAT_ELAPNdx));
	}
}
