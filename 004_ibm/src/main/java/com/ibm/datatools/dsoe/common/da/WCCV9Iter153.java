/*
 * Reads a single INSTID column from each row of a SQLJ result set, as a primitive int.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter153 extends ResultSetIterImpl implements
		NamedIterator {
	public static final boolean holdability = true;

	/**
	 * Resolved in the initializer after super() attaches the result set, so both constructors
	 * share it.
	 */
	private int INSTIDNdx = findColumn("INSTID");

	public WCCV9Iter153(RTResultSet rtc) throws SQLException {
		super(rtc);
	}

	public WCCV9Iter153(RTResultSet rtc, int fetchSize, int maxRows)
			throws SQLException {
		super(rtc, fetchSize, maxRows);
	}

	public int INSTID() throws SQLException {
		return this.resultSet.getIntNoNull(this.INSTIDNdx);
	}
}
