/*
 * Wraps a SQLJ result set as a named iterator with one String column, AUTHID. Each constructor
 * finds that column's position by name once, so AUTHID() reads the current row directly.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter45 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Flags the cursor as holdable across commits.
	 */
	public static final boolean holdability = true;

	// the index for each column
	private int authidIndex;

	// constructor
	public WCCV11Iter45(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		authidIndex = findColumn("AUTHID");
	}

	// constructor
	public WCCV11Iter45(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		authidIndex = findColumn("AUTHID");
	}

	public String AUTHID() throws SQLException {
		return resultSet.getString(authidIndex);
	}

}
