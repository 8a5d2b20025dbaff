/*
 * Reads a single integer column, EXPLAIN_STATUS, from an SQLJ result set, with its position found
 * by name once at construction and read by index for each row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter175 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	private int EXPLAIN_STATUSIndex;

	public WCCV9Iter175(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		EXPLAIN_STATUSIndex = findColumn("EXPLAIN_STATUS");
	}

	public WCCV9Iter175(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		EXPLAIN_STATUSIndex = findColumn("EXPLAIN_STATUS");
	}

	public int EXPLAIN_STATUS() throws SQLException {
		// getIntNoNull throws an SQLException on SQL NULL instead of returning 0.
		return resultSet.getIntNoNull(EXPLAIN_STATUSIndex);
	}

}
