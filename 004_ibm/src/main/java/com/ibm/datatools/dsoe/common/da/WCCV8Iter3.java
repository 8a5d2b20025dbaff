/*
 * Gives typed access to two int columns, INSTID and STMT_TEXT_ID, in each row of an SQLJ result
 * set. Both column positions are looked up by name during construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter3 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;
	private int STMT_TEXT_IDNdx;
	public WCCV8Iter3(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	public WCCV8Iter3(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	/**
	 * Because this lookup is a field initializer, it runs before the STMT_TEXT_ID lookup in either
	 * constructor body.
	 */
	private int INSTIDNdx = findColumn("INSTID");
	public int INSTID() throws SQLException {
		return resultSet.getIntNoNull(INSTIDNdx);
	}

	public int STMT_TEXT_ID() throws SQLException {
		// Both accessors read through getIntNoNull, so neither can return a null for an SQL NULL
		// value.
		return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
	}

}
