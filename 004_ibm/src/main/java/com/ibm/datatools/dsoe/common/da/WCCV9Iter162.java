/*
 * Named SQLJ iterator exposing one integer column, STMT_TEXT_ID. Both constructors resolve it by
 * name, so its place in the query's select list does not matter.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter162 extends ResultSetIterImpl implements NamedIterator {

	private int STMT_TEXT_IDNdx;

	public static final boolean holdability = true;

	public WCCV9Iter162(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	public WCCV9Iter162(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	public int STMT_TEXT_ID() throws SQLException {
		// NULL cannot be returned as an int; the NoNull getter throws for it instead.
		return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
	}

}
