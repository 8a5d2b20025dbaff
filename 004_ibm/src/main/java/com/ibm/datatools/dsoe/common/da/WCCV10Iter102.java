/*
 * Wraps a SQLJ result set as a named iterator exposing the NAME column as a String.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter102 extends ResultSetIterImpl implements NamedIterator {

	public static final boolean holdability = true;

	// constructor given a RTresultSet
	public WCCV10Iter102(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	// constructor given a RTresultSet, fetchSize, and maxRows
	public WCCV10Iter102(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	// NAME getter method
	public String NAME() throws SQLException {
		return resultSet.getString(NAMENdx);
	}

	/**
	 * Set by findColumn once super(...) has stored the result set. It is resolved at construction,
	 * so NAME() does no per-call lookup.
	 */
	private int NAMENdx = findColumn("NAME");
}
