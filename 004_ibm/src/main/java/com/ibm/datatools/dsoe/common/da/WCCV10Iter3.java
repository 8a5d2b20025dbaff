/*
 * Reads INSTID and STMT_TEXT_ID from each row of a result set, each as an int that may not be SQL
 * NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter3 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV10Iter3(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		this.STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	public WCCV10Iter3(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
		// This runs after the INSTID field initializer, so both indexes are resolved before either
		// constructor returns.
		this.STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
	}

	public int INSTID() throws SQLException {
		return this.resultSet.getIntNoNull(this.INSTIDNdx);
	}

	public int STMT_TEXT_ID() throws SQLException {
		return this.resultSet.getIntNoNull(this.STMT_TEXT_IDNdx);
	}

	private int INSTIDNdx = findColumn("INSTID");
	private int STMT_TEXT_IDNdx;
}
