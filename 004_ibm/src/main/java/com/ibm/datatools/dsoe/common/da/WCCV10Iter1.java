/*
 * Wraps a SQLJ result set as a named iterator with int getters for the STATUS, ANALYZE_COUNT and
 * EXPLAIN_STATUS columns. Each column position is resolved once at construction and reused on
 * every read.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter1 extends ResultSetIterImpl implements NamedIterator {

	public static final boolean holdability = true;

	// constructor given a RTresultSet
	public WCCV10Iter1(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
		EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
	}

	// constructor given a RTresultSet, fetchSize, and maxRows
	public WCCV10Iter1(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);

		ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
		EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
	}

	// STATUS getter method
	public int STATUS() throws SQLException {
		return resultSet.getIntNoNull(STATUSNdx);
	}

	/**
	 * This field initializer runs right after super(...) returns and before the rest of either
	 * constructor body, so STATUS is resolved like the two columns assigned explicitly there.
	 */
	private int STATUSNdx = findColumn("STATUS");

	// ANALYZE_COUNT getter method
	public int ANALYZE_COUNT() throws SQLException {
		// Returns a primitive int, so the column is read with the runtime's no-null int accessor.
		return resultSet.getIntNoNull(ANALYZE_COUNTNdx);
	}

	private int ANALYZE_COUNTNdx;

	// EXPLAIN_STATUS getter method
	public int EXPLAIN_STATUS() throws SQLException {
		return resultSet.getIntNoNull(EXPLAIN_STATUSNdx);
	}

	private int EXPLAIN_STATUSNdx;
}
