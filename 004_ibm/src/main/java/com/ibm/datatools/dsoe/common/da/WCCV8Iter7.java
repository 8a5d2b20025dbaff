/*
 * Named SQLJ iterator that reads one integer column, STMT_TEXT_ID, through an index resolved from
 * its name at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter7 extends ResultSetIterImpl implements NamedIterator {
	public WCCV8Iter7(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WCCV8Iter7(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	public int STMT_TEXT_ID() throws SQLException {
		// The value is read as a primitive through getIntNoNull, so a SQL NULL raises an exception
		// rather than returning 0.
		return this.resultSet.getIntNoNull(this.STMT_TEXT_IDNdx);
	}

	public static final boolean holdability = true;
	private int STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
}
