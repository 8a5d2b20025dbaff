/*
 * Wraps a result set as a holdable, named SQLJ iterator with a single Timestamp column,
 * EXPLAIN_TIME. Either constructor looks the column up by label, and the accessor reads it from
 * the current row, returning null for SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8CMIter178 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;
	private int EXPLAIN_TIME;

	public WCCV8CMIter178(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		EXPLAIN_TIME = findColumn("EXPLAIN_TIME");
	}

	public WCCV8CMIter178(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		EXPLAIN_TIME = findColumn("EXPLAIN_TIME");
	}

	public java.sql.Timestamp EXPLAIN_TIME() throws java.sql.SQLException {
		return resultSet.getTimestamp(EXPLAIN_TIME);
	}
}
