/*
 * Wraps a result set so callers can read its STMT_TEXT_ID column as an int, resolved by name once
 * in either constructor and read by position for each row.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter4 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator {

	public WCCV10Iter4(sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException {
		super(resultSet);

		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");

	}

	public WCCV10Iter4(sqlj.runtime.profile.RTResultSet resultSet, int fetchSize,
			int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);

		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");

	}

	/**
	 * getIntNoNull raises an exception on SQL NULL rather than returning 0, so a 0 here is a
	 * stored value.
	 */
	public int STMT_TEXT_ID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
	}

	private int STMT_TEXT_IDNdx;

	public static final boolean holdability = true;

}
