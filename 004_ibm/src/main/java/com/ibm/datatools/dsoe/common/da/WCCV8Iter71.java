/*
 * Named SQLJ iterator with one EXPLAIN_TIME timestamp column. Construction binds the result set
 * and resolves the column index, and EXPLAIN_TIME() then reads that column from the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter71 extends ResultSetIterImpl implements NamedIterator {
	public WCCV8Iter71(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WCCV8Iter71(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	public Timestamp EXPLAIN_TIME() throws SQLException {
		return this.resultSet.getTimestamp(this.EXPLAIN_TIMENdx);
	}

	public static final boolean holdability = true;
	/**
	 * Initialized after super(...), because findColumn needs the bound result set.
	 */
	private int EXPLAIN_TIMENdx = findColumn("EXPLAIN_TIME");
}
