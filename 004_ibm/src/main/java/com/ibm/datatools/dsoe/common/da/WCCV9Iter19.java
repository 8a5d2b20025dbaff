/*
 * Named SQLJ iterator over a single integer STMT_TEXT_ID column, whose position is resolved by
 * name in each constructor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter19 extends ResultSetIterImpl implements NamedIterator {

	public static final boolean holdability = true;

	private int STMT_TEXT_IDNdx;

	public WCCV9Iter19(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	public WCCV9Iter19(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	/**
	 * Reads the current row's STMT_TEXT_ID through the no-null int getter, which suits a primitive
	 * return type.
	 */
	public int STMT_TEXT_ID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
	}
}
