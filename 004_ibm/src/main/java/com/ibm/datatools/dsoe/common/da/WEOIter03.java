/*
 * Exposes a SQLJ result set as a named iterator with a single integer column, QM_WLID, which
 * matches the query numbered 7 in WEOSQLsV11. The column position is found once at construction
 * and reused by the accessor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WEOIter03 extends ResultSetIterImpl implements sqlj.runtime.NamedIterator {
	private int wlidColumnIndex;

	// Constructors
	public WEOIter03(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		wlidColumnIndex = findColumn("QM_WLID");
	} // constructor

	public WEOIter03(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		wlidColumnIndex = findColumn("QM_WLID");
	} // constructor

	// Column accessors
	public int QM_WLID() throws SQLException {
		return resultSet.getIntNoNull(wlidColumnIndex);
	}

	// Holdability static variable
	public static final boolean holdability = true;
}
