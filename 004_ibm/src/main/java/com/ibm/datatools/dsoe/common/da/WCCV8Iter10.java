/*
 * Exposes the STMT_TEXT_ID int column of an SQLJ result set. Its position is resolved once per
 * iterator, and STMT_TEXT_ID() reads the current row, raising an SQLException if the value is SQL
 * NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter10 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter10(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		STMT_TEXT_IDNdx = this.findColumn("STMT_TEXT_ID");
	}

	public WCCV8Iter10(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
		STMT_TEXT_IDNdx = this.findColumn("STMT_TEXT_ID");
	}

	private int STMT_TEXT_IDNdx;

	public int STMT_TEXT_ID() throws SQLException {
		return this.resultSet.getIntNoNull(STMT_TEXT_IDNdx);
	}
}
