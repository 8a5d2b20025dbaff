/*
 * Exposes the STMT_TEXT_ID column as an int getter; the index is resolved once at construction and
 * read from whichever row next() has positioned.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter10 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int STMT_TEXT_IDNdx;

	// constructs
	public WCCV9Iter10(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		this.STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	public WCCV9Iter10(RTResultSet resultSet, int fetch, int max)
			throws SQLException {
		super(resultSet, fetch, max);
		this.STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	// Getter methods for host variables accessed within this ResultSet
	// iterator
	public int STMT_TEXT_ID() throws SQLException {
		// Through the NoNull getter, an SQL NULL here raises an SQLException instead of returning
		// 0.
		return this.resultSet.getIntNoNull(this.STMT_TEXT_IDNdx);
	}
}
