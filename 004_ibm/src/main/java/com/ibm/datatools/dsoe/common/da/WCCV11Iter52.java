/*
 * Wraps a SQLJ result set as a named iterator with one String column, SQLID. Its position is
 * resolved by name in each constructor, and SQLID() then reads the current row at that position.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter52 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Holdable, so commits leave the cursor open.
	 */
	public static final boolean holdability = true;

	// the index for each column
	private int sqlidIndex;

	// constructor
	public WCCV11Iter52(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		sqlidIndex = findColumn("SQLID");
	}

	// constructor
	public WCCV11Iter52(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		sqlidIndex = findColumn("SQLID");
	}

	public String SQLID() throws SQLException {
		return resultSet.getString(sqlidIndex);
	}

}
