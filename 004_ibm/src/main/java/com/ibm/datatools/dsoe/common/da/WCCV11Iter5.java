/*
 * Wraps a SQLJ result set as a named iterator over one int column, STMT_TEXT_ID. Each constructor
 * resolves that column's position by name once.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter5 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Holdable cursor, kept open across commits.
	 */
	public static final boolean holdability = true;

	// the index for each column
	private int stmtTextIdIndex;

	// constructor
	public WCCV11Iter5(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		stmtTextIdIndex = findColumn("STMT_TEXT_ID");
	}

	// constructor
	public WCCV11Iter5(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		stmtTextIdIndex = findColumn("STMT_TEXT_ID");
	}

	/**
	 * Returns a primitive int, so the result has no null form.
	 */
	public int STMT_TEXT_ID() throws SQLException {
		return resultSet.getIntNoNull(stmtTextIdIndex);
	}

}
