/*
 * A named SQLJ iterator with one int getter for the COUNT column. The column position is resolved
 * once at construction and then read for each row.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCIterCommon1004 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;
	private int countIndex;

	public WCCIterCommon1004(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		countIndex = findColumn("COUNT");
	}

	public WCCIterCommon1004(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		countIndex = findColumn("COUNT");
	}

	public int COUNT() throws java.sql.SQLException {
		// A SQL NULL COUNT raises an SQLException instead of returning 0.
		return resultSet.getIntNoNull(countIndex);
	}

}
