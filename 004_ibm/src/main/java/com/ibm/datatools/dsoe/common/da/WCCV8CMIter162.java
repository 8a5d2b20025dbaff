/*
 * Iterates a query result with one integer column, STMT_TEXT_ID. Its position is looked up by name
 * once at construction, then read from each row the cursor moves onto.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter162 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8CMIter162(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	public WCCV8CMIter162(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	public int STMT_TEXT_ID() throws java.sql.SQLException {
		// Reads the current row, so next() must have returned true first. A SQL NULL here throws
		// instead of reading as 0.
		return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
	}

	private int STMT_TEXT_IDNdx;
}
