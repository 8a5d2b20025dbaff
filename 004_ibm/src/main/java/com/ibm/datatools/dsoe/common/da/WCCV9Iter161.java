/*
 * Presents a SQLJ result set as a named iterator with a single int accessor, STMT_TEXT_ID. Its
 * column position is looked up by name once at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter161 extends ResultSetIterImpl implements NamedIterator {

	private int STMT_TEXT_IDNdx;

	public static final boolean holdability = true;

	public WCCV9Iter161(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	public WCCV9Iter161(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	public int STMT_TEXT_ID() throws SQLException {
		// Reads the current row only, so the caller must have advanced the cursor onto a row
		// first.
		return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
	}

}
