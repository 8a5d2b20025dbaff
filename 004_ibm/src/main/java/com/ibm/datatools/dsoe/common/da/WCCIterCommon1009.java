/*
 * Wraps a SQLJ result set as a named iterator whose rows carry TASKID, CREATOR, ACT_START_TIME,
 * ACT_END_TIME and STATUS. Each constructor resolves every column name to a position once, and
 * each getter then reads the current row at that cached position, so callers must advance with
 * next() before reading.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCIterCommon1009 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	/**
	 * Marks the cursor behind this iterator as one meant to stay open across commits.
	 */
	public static final boolean holdability = true;

	private int TASKIDNdx;

	private int CREATORNdx;

	private int ACT_START_TIMENdx;

	private int ACT_END_TIMENdx;

	private int STATUSNdx;

	public WCCIterCommon1009(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		TASKIDNdx = findColumn("TASKID");
		CREATORNdx = findColumn("CREATOR");
		ACT_START_TIMENdx = findColumn("ACT_START_TIME");
		ACT_END_TIMENdx = findColumn("ACT_END_TIME");
		STATUSNdx = findColumn("STATUS");
	}

	/**
	 * Does the same name lookups as the one-argument form; fetchSize and maxRows only pass through
	 * to the superclass.
	 */
	public WCCIterCommon1009(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		TASKIDNdx = findColumn("TASKID");
		CREATORNdx = findColumn("CREATOR");
		ACT_START_TIMENdx = findColumn("ACT_START_TIME");
		ACT_END_TIMENdx = findColumn("ACT_END_TIME");
		STATUSNdx = findColumn("STATUS");
	}

	public int TASKID() throws java.sql.SQLException {
		// A NoNull read is used because a primitive int has no way to carry SQL NULL.
		return resultSet.getIntNoNull(TASKIDNdx);
	}

	public String CREATOR() throws java.sql.SQLException {
		return resultSet.getString(CREATORNdx);
	}

	public java.sql.Timestamp ACT_START_TIME()
			throws java.sql.SQLException {
		return resultSet.getTimestamp(ACT_START_TIMENdx);
	}

	public java.sql.Timestamp ACT_END_TIME() throws java.sql.SQLException {
		return resultSet.getTimestamp(ACT_END_TIMENdx);
	}

	public String STATUS() throws java.sql.SQLException {
		return resultSet.getString(STATUSNdx);
	}
}
