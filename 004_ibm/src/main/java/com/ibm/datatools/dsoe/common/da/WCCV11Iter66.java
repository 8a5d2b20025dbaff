/*
 * Named SQLJ iterator that gives the NODE_DATA column of each row as a String.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter66 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV11Iter66(RTResultSet resultSet) throws SQLException {
		super(resultSet);

	}

	public WCCV11Iter66(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);

	}

	/**
	 * Resolved once while the object is being built; if the result set has no NODE_DATA column,
	 * findColumn throws SQLException.
	 */
	private int NODE_DATANdx = findColumn("NODE_DATA");

	/**
	 * Returns null for an SQL NULL value.
	 */
	public String NODE_DATA() throws SQLException {
		return resultSet.getString(NODE_DATANdx);
	}
}
