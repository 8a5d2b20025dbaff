/*
 * Gives named access to the STMT_TEXT column as a Clob; the index is found once when the iterator
 * is constructed, and each call reads the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter9 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;
	private int STMT_TEXTNdx;

	// constructs
	public WCCV8Iter9(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		this.STMT_TEXTNdx = findColumn("STMT_TEXT");
	}

	public WCCV8Iter9(RTResultSet resultSet, int fetch, int max)
			throws SQLException {
		super(resultSet, fetch, max);
		this.STMT_TEXTNdx = findColumn("STMT_TEXT");
	}

	// Getter methods for host variables accessed within this ResultSet
	// iterator
	public Clob STMT_TEXT() throws SQLException {
		// Returns a Clob handle rather than a String; an SQL NULL yields null, so the caller has
		// to check for null before reading its content.
		return this.resultSet.getClob(this.STMT_TEXTNdx);
	}
}
