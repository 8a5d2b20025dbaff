/*
 * Reads EXPLAIN_TIME as a java.sql.Timestamp from each row of a SQLJ result set, with its column
 * index resolved by name once during construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter71 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int EXPLAIN_TIMENdx;

	public WCCV10Iter71(RTResultSet result) throws SQLException {
		super(result);
		this.EXPLAIN_TIMENdx = findColumn("EXPLAIN_TIME");
	}

	/**
	 * Also forwards fetchSize and maxRows to the superclass; the column lookup must stay identical
	 * to the one in the other constructor.
	 */
	public WCCV10Iter71(RTResultSet result, int fetchSize, int maxRows) throws SQLException {
		super(result, fetchSize, maxRows);
		this.EXPLAIN_TIMENdx = findColumn("EXPLAIN_TIME");
	}

	public Timestamp EXPLAIN_TIME() throws SQLException {
		return this.resultSet.getTimestamp(this.EXPLAIN_TIMENdx);
	}

}
