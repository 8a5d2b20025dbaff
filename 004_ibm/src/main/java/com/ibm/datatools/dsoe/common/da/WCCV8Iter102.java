/*
 * Reads the NAME string column of each row of an SQLJ result set. The constructor resolves its
 * position once, and NAME() returns the current row's value, or null for SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter102 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter102(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		NAMENdx = this.findColumn("NAME");
	}

	public WCCV8Iter102(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
		NAMENdx = this.findColumn("NAME");
	}

	private int NAMENdx;

	public String NAME() throws SQLException {
		return this.resultSet.getString(NAMENdx);
	}
}
