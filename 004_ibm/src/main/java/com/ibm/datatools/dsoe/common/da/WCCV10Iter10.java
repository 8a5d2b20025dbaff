/*
 * Wraps a SQLJ result set as a named iterator exposing the STMT_TEXT_ID column as an int.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter10 extends ResultSetIterImpl implements NamedIterator {

	public static final boolean holdability = true;

	// constructor given a RTresultSet
	public WCCV10Iter10(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	// constructor given a RTresultSet, fetchSize, and maxRows
	public WCCV10Iter10(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	// STMT_TEXT_ID getter method
	public int STMT_TEXT_ID() throws SQLException {
		return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
	}

	/**
	 * Initialized after super(...) returns in either constructor, so findColumn works against the
	 * wrapped result set, and the position is looked up once.
	 */
	private int STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
}
