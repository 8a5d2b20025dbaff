/*
 * Wraps a SQLJ result set as a named iterator over one String column, WL_NAME. Both constructors
 * locate that column by name once, and WL_NAME() then reads it from whichever row is current.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter47 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Marks the cursor holdable across commits.
	 */
	public static final boolean holdability = true;

	// the index for each column
	private int wlNameIndex;

	// constructor
	public WCCV11Iter47(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		wlNameIndex = findColumn("WL_NAME");
	}

	// constructor
	public WCCV11Iter47(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		wlNameIndex = findColumn("WL_NAME");
	}

	public String WL_NAME() throws SQLException {
		return resultSet.getString(wlNameIndex);
	}

}
