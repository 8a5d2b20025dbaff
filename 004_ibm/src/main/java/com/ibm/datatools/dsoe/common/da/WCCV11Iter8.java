/*
 * Named SQLJ iterator that hands back each row's STMT_TEXT_LONG column as a java.sql.Clob.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter8 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV11Iter8(RTResultSet resultSet) throws SQLException {
		super(resultSet);

	}

	public WCCV11Iter8(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

	}

	/**
	 * Resolved once during construction; if the column is absent, the constructor throws
	 * SQLException.
	 */
	private int STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");

	/**
	 * Returns null for SQL NULL; otherwise the text is read through the returned Clob's methods.
	 */
	public Clob STMT_TEXT_LONG() throws SQLException {
		return resultSet.getClob(STMT_TEXT_LONGNdx);
	}
}
