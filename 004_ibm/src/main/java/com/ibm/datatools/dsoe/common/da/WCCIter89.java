/*
 * A named SQLJ iterator that gives STATUS and QUERY_COUNT of the current row as ints. Each
 * instance finds the column positions once with findColumn, and each getter reads its stored
 * position.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCIter89 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;
	private int statusIndex;
	private int queryCountIndex;

	public WCCIter89(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		statusIndex = findColumn("STATUS");
		queryCountIndex = findColumn("QUERY_COUNT");
	}

	public WCCIter89(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		statusIndex = findColumn("STATUS");
		queryCountIndex = findColumn("QUERY_COUNT");
	}

	public int STATUS() throws java.sql.SQLException {
		// Both getters use the no-null int read, so a SQL NULL in either column raises an
		// SQLException rather than returning 0.
		return resultSet.getIntNoNull(statusIndex);
	}

	public int QUERY_COUNT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(queryCountIndex);
	}

}
