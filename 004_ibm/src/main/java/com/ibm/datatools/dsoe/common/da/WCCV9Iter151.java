/*
 * Reads a single elapsed-time statistic column from each row of a SQLJ result set, as a primitive
 * float.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter151 extends ResultSetIterImpl implements
		NamedIterator {
	public static final boolean holdability = true;

	/**
	 * Resolved by name in the initializer, which runs after super() has attached the result set.
	 */
	private int STAT_ELAPNdx = findColumn("STAT_ELAP");

	public WCCV9Iter151(RTResultSet rtc) throws SQLException {
		super(rtc);
	}

	public WCCV9Iter151(RTResultSet rtc, int fetchSize, int maxRows)
			throws SQLException {
		super(rtc, fetchSize, maxRows);
	}

	public float STAT_ELAP() throws SQLException {
		return this.resultSet.getFloatNoNull(this.STAT_ELAPNdx);
	}
}
