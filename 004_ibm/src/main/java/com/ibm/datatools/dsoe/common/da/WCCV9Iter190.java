/*
 * Wraps a result set as a named SQLJ iterator exposing one integer COUNT column per row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter190 extends ResultSetIterImpl implements NamedIterator {

	public static final boolean holdability = true;

	private int COUNTNdx;

	public WCCV9Iter190(RTResultSet resultSet) throws SQLException {
		super(resultSet);

		// Resolving the position once here lets COUNT() read by index on every row instead of by
		// name.
		COUNTNdx = findColumn("COUNT");
	}

	public WCCV9Iter190(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

		COUNTNdx = findColumn("COUNT");
	}

	public int COUNT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(COUNTNdx);
	}
}
