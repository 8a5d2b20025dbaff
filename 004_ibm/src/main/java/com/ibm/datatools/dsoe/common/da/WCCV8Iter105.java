/*
 * Wraps a SQLJ result set as a named iterator over rows carrying one int column, WLID, located by
 * name a single time.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter105 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	// constructor

	public WCCV8Iter105(RTResultSet rs) throws SQLException {
		super(rs);
	}

	public WCCV8Iter105(RTResultSet rs, int fetchSize, int maxRows) throws SQLException {
		super(rs, fetchSize, maxRows);
	}

	/**
	 * Java runs this after the super constructor, so the wrapped result set is already set when
	 * the name is looked up.
	 */
	private int WLIDNdx = findColumn("WLID");

	// Column Accessors


	public int WLID() throws SQLException {
		return (this.resultSet.getIntNoNull(WLIDNdx));
	}
}
