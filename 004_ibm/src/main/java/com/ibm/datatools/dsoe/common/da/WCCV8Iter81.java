/*
 * Named SQLJ iterator for a one-column INSTID result, with its index resolved by name once and
 * reused for each row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter81 extends ResultSetIterImpl implements NamedIterator {
	public WCCV8Iter81(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WCCV8Iter81(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	/**
	 * Reads the current row only, so next() must have moved onto a row first.
	 */
	public int INSTID() throws SQLException {
		return this.resultSet.getIntNoNull(this.INSTIDNdx);
	}

	public static final boolean holdability = true;
	private int INSTIDNdx = findColumn("INSTID");
}
