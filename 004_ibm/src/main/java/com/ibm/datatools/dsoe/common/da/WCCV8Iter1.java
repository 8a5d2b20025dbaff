/*
 * Reads three int columns per row from an SQLJ result set: STATUS, ANALYZE_COUNT and
 * EXPLAIN_STATUS. Both constructors resolve the three names to positions up front, so a missing
 * column fails construction, and the two lookup lists must stay the same.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter1 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter1(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		STATUSNdx = this.findColumn("STATUS");
		ANALYZE_COUNTNdx = this.findColumn("ANALYZE_COUNT");
		EXPLAIN_STATUSNdx = this.findColumn("EXPLAIN_STATUS");
	}

	public WCCV8Iter1(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
		STATUSNdx = this.findColumn("STATUS");
		ANALYZE_COUNTNdx = this.findColumn("ANALYZE_COUNT");
		EXPLAIN_STATUSNdx = this.findColumn("EXPLAIN_STATUS");
	}

	private int STATUSNdx;
	private int ANALYZE_COUNTNdx;
	private int EXPLAIN_STATUSNdx;

	/**
	 * Each of the three getters uses the NoNull int read, so a SQL NULL in any column raises an
	 * SQLException instead of giving 0. For example, a row with ANALYZE_COUNT NULL fails on
	 * ANALYZE_COUNT() rather than reporting a count of zero.
	 */
	public int STATUS() throws SQLException {
		return this.resultSet.getIntNoNull(STATUSNdx);
	}

	public int ANALYZE_COUNT() throws SQLException {
		return this.resultSet.getIntNoNull(ANALYZE_COUNTNdx);
	}

	public int EXPLAIN_STATUS() throws SQLException {
		return this.resultSet.getIntNoNull(EXPLAIN_STATUSNdx);
	}
}
