/*
 * Named SQLJ iterator over rows holding one integer, STMT_TEXT_ID. Its position is resolved by
 * name in both constructors and then read per row by index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter164 extends ResultSetIterImpl implements NamedIterator {

	private int STMT_TEXT_IDNdx;

	public static final boolean holdability = true;

	public WCCV9Iter164(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	public WCCV9Iter164(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	public int STMT_TEXT_ID() throws SQLException {
		// Returns a primitive int; a NULL column value raises an exception rather than yielding a
		// default.
		return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
	}

}
