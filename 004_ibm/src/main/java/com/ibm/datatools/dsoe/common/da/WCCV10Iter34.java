/*
 * Reads a single MEMBER_COUNT value from each row of a result set as an int that may not be SQL
 * NULL. Its column index is resolved once, when the iterator is built.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter34 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV10Iter34(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WCCV10Iter34(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	public int MEMBER_COUNT() throws SQLException {
		return this.resultSet.getIntNoNull(this.MEMBER_COUNTNdx);
	}

	/**
	 * The index is set during field initialization, which is why neither constructor body does
	 * more than call super.
	 */
	private int MEMBER_COUNTNdx = findColumn("MEMBER_COUNT");
}
