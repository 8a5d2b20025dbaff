/*
 * Exposes a SQLJ result set as a named iterator with one integer column, COUNT, which matches the
 * alias of the row-count query numbered 1 in WEOSQLsV11. The column position is found once at
 * construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WEOIter01 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator {
	private int countColumnIndex;

	// Constructors
	public WEOIter01(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		countColumnIndex = findColumn("COUNT");
	} // constructor

	public WEOIter01(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		countColumnIndex = findColumn("COUNT");
	} // constructor

	// Column accessors
	public int COUNT() throws SQLException {
		// The value is read as a primitive int through getIntNoNull rather than as an object.
		return resultSet.getIntNoNull(countColumnIndex);
	}

	// Holdability static variable
	public static final boolean holdability = true;
}
