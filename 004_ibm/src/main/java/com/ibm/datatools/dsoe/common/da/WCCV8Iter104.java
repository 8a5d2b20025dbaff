/*
 * Presents a SQLJ result set as a named iterator with one int column, SRCID, whose position is
 * looked up by name when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter104 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	// constructor

	public WCCV8Iter104(RTResultSet rs) throws SQLException {
		super(rs);
	}

	public WCCV8Iter104(RTResultSet rs, int fetchSize, int maxRows) throws SQLException {
		super(rs, fetchSize, maxRows);
	}

	/**
	 * Resolved once at construction so that each per-row SRCID() call reuses the index.
	 */
	private int SRCIDNdx = findColumn("SRCID");

	// Column Accessors


	public int SRCID() throws SQLException {
		return (this.resultSet.getIntNoNull(SRCIDNdx));
	}
}
