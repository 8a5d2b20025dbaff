/*
 * Named iterator over a single TASKID column; the constructor caches its position, and TASKID()
 * reads it from the current row with the non-null int read.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCIterCommon1018 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int TASKIDNdx;

	public WCCIterCommon1018(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		TASKIDNdx = findColumn("TASKID");
	}

	public WCCIterCommon1018(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		TASKIDNdx = findColumn("TASKID");
	}

	public int TASKID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(TASKIDNdx);
	}
}
