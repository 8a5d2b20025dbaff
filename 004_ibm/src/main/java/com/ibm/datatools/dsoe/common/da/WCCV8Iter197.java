/*
 * Named SQLJ iterator that returns an int INSTID and a LAST_EXPLAIN_TS timestamp for each row. The
 * INSTID index comes from its field initializer, and the LAST_EXPLAIN_TS index comes from each
 * constructor body.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter197 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	public WCCV8Iter197(
			sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		lastExplainTsIndex = findColumn("LAST_EXPLAIN_TS");
	}

	public WCCV8Iter197(
			sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		lastExplainTsIndex = findColumn("LAST_EXPLAIN_TS");
	}

	public int INSTID() throws java.sql.SQLException {
		// A no-null read, so a NULL INSTID is raised as an error, whereas the timestamp getter
		// returns null instead.
		return resultSet.getIntNoNull(instidIndex);
	}

	public java.sql.Timestamp LAST_EXPLAIN_TS()
			throws java.sql.SQLException {
		return resultSet.getTimestamp(lastExplainTsIndex);
	}

	private int instidIndex = findColumn("INSTID");

	private int lastExplainTsIndex;

}
