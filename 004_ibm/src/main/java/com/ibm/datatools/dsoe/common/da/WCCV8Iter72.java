/*
 * Named SQLJ iterator that exposes one AUTHID string column, with its index looked up by name once
 * at construction.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter72 extends ResultSetIterImpl implements NamedIterator {
	public WCCV8Iter72(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WCCV8Iter72(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	public String AUTHID() throws SQLException {
		return this.resultSet.getString(this.AUTHIDNdx);
	}

	/**
	 * Class constant set to true, which requests holdable cursors so that rows stay readable after
	 * a commit.
	 */
	public static final boolean holdability = true;
	private int AUTHIDNdx = findColumn("AUTHID");
}
