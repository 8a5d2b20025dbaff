/*
 * Turns a SQLJ result set into a named iterator whose rows expose one int column, SEQNO, found by
 * name when the iterator is created.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter106 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	// constructor

	public WCCV8Iter106(RTResultSet rs) throws SQLException {
		super(rs);
	}

	public WCCV8Iter106(RTResultSet rs, int fetchSize, int maxRows) throws SQLException {
		super(rs, fetchSize, maxRows);
	}

	private int SEQNONdx = findColumn("SEQNO");

	// Column Accessors


	public int SEQNO() throws SQLException {
		// A NULL SEQNO surfaces as an SQLException from the NoNull getter, so callers never see a
		// default 0.
		return (this.resultSet.getIntNoNull(SEQNONdx));
	}
}
