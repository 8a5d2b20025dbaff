/*
 * Named SQLJ iterator over a single-column result set labelled CURRENT_TIMESTAMP, resolving the
 * label once at construction and reading the timestamp from the current row on request.
 */
package com.ibm.datatools.dsoe.common.da;

@SuppressWarnings("all")
class WIAITGV8CMIter6 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WIAITGV8CMIter6(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		currentTimestampIndex = this.findColumn("CURRENT_TIMESTAMP");

	}

	public WIAITGV8CMIter6(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		currentTimestampIndex = this.findColumn("CURRENT_TIMESTAMP");

	}

	/**
	 * getTimestamp returns null for SQL NULL; the iterator must be on a row, reached through the
	 * inherited next().
	 */
	public java.sql.Timestamp CURRENT_TIMESTAMP() throws java.sql.SQLException
	{
		java.sql.Timestamp __sJT_result = (java.sql.Timestamp) resultSet
				.getTimestamp(currentTimestampIndex);
		return __sJT_result;
	}

	private int currentTimestampIndex;
}
