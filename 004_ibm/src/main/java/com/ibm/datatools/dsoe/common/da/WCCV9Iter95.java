/*
 * Wraps a SQLJ result set as a named iterator over one integer column, INSTID, whose position is
 * resolved once when constructed and reused on each accessor call.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter95 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	private int instIdColumnIndex;

	// Constructors
	public WCCV9Iter95(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		instIdColumnIndex = findColumn("INSTID");
	} // constructor

	public WCCV9Iter95(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		instIdColumnIndex = findColumn("INSTID");
	} // constructor

	// Column accessors
	public int INSTID() throws SQLException {
		// The value is read with getIntNoNull because the accessor returns a primitive int, which
		// has no null value.
		return resultSet.getIntNoNull(instIdColumnIndex);
	}

	// Holdability static variable
	public static final boolean holdability = true;
}
