/*
 * Named SQLJ iterator that exposes one column, DETAIL, from the current row of a result set as a
 * java.sql.Blob.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Blob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter64 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV11Iter64(RTResultSet resultSet) throws SQLException {
		super(resultSet);

	}

	public WCCV11Iter64(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

	}

	/**
	 * Looked up once, just after super() returns; if the result set has no DETAIL column, the
	 * lookup throws SQLException and construction fails.
	 */
	private int DETAILNdx = findColumn("DETAIL");

	/**
	 * Reads the row that next() last moved to, and gives null when the value is SQL NULL.
	 */
	public Blob DETAIL() throws SQLException {
		return resultSet.getBlob(DETAILNdx);
	}
}
