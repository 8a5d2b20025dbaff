/*
 * Wraps a SQLJ runtime result set as a named iterator over one timestamp column, looking up that
 * column's position by name once and reading it for each row.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIAITGIter6 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	/**
	 * Runs after the superclass constructor, so findColumn sees the result set passed in; the
	 * index is then reused on every row read.
	 */
	private int CURRENT_TIMESTAMPNdx = findColumn("CURRENT_TIMESTAMP");

	public WIAITGIter6(RTResultSet resultSet) throws java.sql.SQLException {
		super(resultSet);
	}

	public WIAITGIter6(RTResultSet resultSet, int fetchSize, int maxRows)
			throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	public static final boolean holdability = true;

	public java.sql.Timestamp CURRENT_TIMESTAMP() throws java.sql.SQLException {
		return resultSet.getTimestamp(CURRENT_TIMESTAMPNdx);
	}
}
