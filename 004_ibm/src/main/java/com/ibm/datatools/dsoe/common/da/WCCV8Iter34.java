/*
 * Reads a single int column, MEMBER_COUNT, from each row of an SQLJ result set, with its position
 * looked up by name during construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter34 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;
	public WCCV8Iter34(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WCCV8Iter34(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	/**
	 * This initializer runs right after either superclass constructor; the accessor returns a
	 * primitive int, so it cannot report NULL as null.
	 */
	private int MEMBER_COUNTNdx = findColumn("MEMBER_COUNT");
	public int MEMBER_COUNT() throws SQLException {
		return resultSet.getIntNoNull(MEMBER_COUNTNdx);
	}

}
