/*
 * Presents a SQLJ result set as a named iterator whose rows expose one float column, STAT_CPU,
 * located by name at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter150 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	// constructor

	public WCCV8Iter150(RTResultSet rs) throws SQLException {
		super(rs);
	}

	public WCCV8Iter150(RTResultSet rs, int fetchSize, int maxRows) throws SQLException {
		super(rs, fetchSize, maxRows);
	}

	private int STAT_CPUNdx = findColumn("STAT_CPU");

	// Column Accessors


	public float STAT_CPU() throws SQLException {
		// getFloatNoNull raises an SQLException on SQL NULL rather than returning 0.0.
		return (this.resultSet.getFloatNoNull(STAT_CPUNdx));
	}
}
