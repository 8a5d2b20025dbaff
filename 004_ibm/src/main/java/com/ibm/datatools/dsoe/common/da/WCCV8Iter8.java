/*
 * Named SQLJ iterator with one STMT_TEXT_LONG column read as a Clob, whose index is resolved by
 * name once at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter8 extends ResultSetIterImpl implements NamedIterator {
	public WCCV8Iter8(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WCCV8Iter8(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	public Clob STMT_TEXT_LONG() throws SQLException {
		// Returns a Clob handle rather than a String, or null for SQL NULL, and callers read the
		// text through it.
		return this.resultSet.getClob(this.STMT_TEXT_LONGNdx);
	}

	public static final boolean holdability = true;
	private int STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
}
