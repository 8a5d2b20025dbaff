/*
 * Wraps a SQLJ result set so each row's STMT_TEXT_ID can be read as an int. The column position is
 * found by name once, in whichever constructor is used.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter165 extends ResultSetIterImpl implements NamedIterator {

	private int STMT_TEXT_IDNdx;

	public static final boolean holdability = true;

	public WCCV9Iter165(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	public WCCV9Iter165(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	public int STMT_TEXT_ID() throws SQLException {
		// Applies to the row the cursor currently sits on; a NULL there throws instead of
		// returning.
		return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
	}

}
