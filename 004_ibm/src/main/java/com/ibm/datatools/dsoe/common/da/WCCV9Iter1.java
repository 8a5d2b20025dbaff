/*
 * Reads STATUS, ANALYZE_COUNT and EXPLAIN_STATUS as ints from each row of a result set. Either
 * constructor resolves the three column names to indexes once, after initialising the base. Each
 * getter then reads the current row by index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter1 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int ANALYZE_COUNTNdx;
	private int EXPLAIN_STATUSNdx;
	private int STATUSNdx;

	// constructs
	public WCCV9Iter1(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		// Any missing name makes findColumn throw, so construction fails.
		this.STATUSNdx = findColumn("STATUS");
		this.ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
		this.EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
	}

	public WCCV9Iter1(RTResultSet resultSet, int fetch, int max)
			throws SQLException {
		super(resultSet, fetch, max);
		this.STATUSNdx = findColumn("STATUS");
		this.ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
		this.EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
	}

	// Getter methods for host variables accessed within this ResultSet
	// iterator
	public int STATUS() throws SQLException {
		// All three getters use the NoNull form, so an SQL NULL raises an SQLException rather than
		// becoming 0.
		return this.resultSet.getIntNoNull(this.STATUSNdx);
	}

	public int ANALYZE_COUNT() throws SQLException {
		return this.resultSet.getIntNoNull(this.ANALYZE_COUNTNdx);
	}

	public int EXPLAIN_STATUS() throws SQLException {
		return this.resultSet.getIntNoNull(this.EXPLAIN_STATUSNdx);
	}
}
