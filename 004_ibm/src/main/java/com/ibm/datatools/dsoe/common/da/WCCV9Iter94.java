/*
 * Wraps a SQLJ result set as a named iterator over one string column, PRIVILEGE, whose position is
 * resolved once when constructed and reused on each accessor call.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter94 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	private int privilegeColumnIndex;

	// Constructors
	public WCCV9Iter94(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		privilegeColumnIndex = findColumn("PRIVILEGE");
	} // constructor

	public WCCV9Iter94(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		// This does the same lookup as the one-argument constructor, and also passes the fetch
		// size and row cap on to the superclass.
		super(resultSet, fetchSize, maxRows);
		privilegeColumnIndex = findColumn("PRIVILEGE");
	} // constructor

	// Column accessors
	public String PRIVILEGE() throws SQLException {
		return resultSet.getString(privilegeColumnIndex);
	}

	// Holdability static variable
	public static final boolean holdability = true;
}
