/*
 * Adapts a SQLJ result set into a named iterator with one int column, STAT_EXEC, whose index is
 * resolved by name at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter149 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	// constructor

	public WCCV8Iter149(RTResultSet rs) throws SQLException {
		super(rs);
	}

	public WCCV8Iter149(RTResultSet rs, int fetchSize, int maxRows) throws SQLException {
		super(rs, fetchSize, maxRows);
	}

	private int STAT_EXECNdx = findColumn("STAT_EXEC");

	// Column Accessors


	public int STAT_EXEC() throws SQLException {
		// getIntNoNull raises an SQLException on SQL NULL, so a missing count cannot be read as 0.
		return (this.resultSet.getIntNoNull(STAT_EXECNdx));
	}
}
