/*
 * Named SQLJ iterator that exposes the AUTHID column of each row as a String.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter72 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV11Iter72(RTResultSet resultSet) throws SQLException {
		super(resultSet);

	}

	public WCCV11Iter72(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

	}

	/**
	 * Set by the field initializer right after super(), before either constructor body runs.
	 */
	private int AUTHIDNdx = findColumn("AUTHID");

	/**
	 * Reads the row that next() last fetched; null stands for SQL NULL.
	 */
	public String AUTHID() throws SQLException {
		return resultSet.getString(AUTHIDNdx);
	}
}
