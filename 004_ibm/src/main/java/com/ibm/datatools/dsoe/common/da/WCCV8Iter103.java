/*
 * Adapts a SQLJ runtime result set into a named iterator whose rows expose a single non-nullable
 * int column, INSTID, located by name once per iterator.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter103 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	// constructor

	public WCCV8Iter103(RTResultSet rs) throws SQLException {
		super(rs);
	}

	public WCCV8Iter103(RTResultSet rs, int fetchSize, int maxRows) throws SQLException {
		super(rs, fetchSize, maxRows);
	}

	/**
	 * This initializer runs after super(rs) has stored the result set, so findColumn can search
	 * its columns.
	 */
	private int INSTIDNdx = findColumn("INSTID");

	// Column Accessors


	public int INSTID() throws SQLException {
		// getIntNoNull raises an SQLException when the column holds SQL NULL instead of returning
		// 0.
		return (this.resultSet.getIntNoNull(INSTIDNdx));
	}
}
