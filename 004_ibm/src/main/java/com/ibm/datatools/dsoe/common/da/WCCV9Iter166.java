/*
 * Named SQLJ iterator with one integer accessor, STMT_TEXT_ID. Its position is looked up by name
 * at construction and reused by every call.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter166 extends ResultSetIterImpl implements NamedIterator {

	private int STMT_TEXT_IDNdx;

	public static final boolean holdability = true;

	public WCCV9Iter166(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	public WCCV9Iter166(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	public int STMT_TEXT_ID() throws SQLException {
		// The NoNull read means a NULL value throws, so callers never see a fabricated zero.
		return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
	}

}
