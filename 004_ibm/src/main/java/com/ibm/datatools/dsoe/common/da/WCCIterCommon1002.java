/*
 * A named SQLJ iterator over TASKID, CREATOR, ACT_START_TIME and ACT_END_TIME of the current row.
 * Each constructor resolves all four positions by name after the superclass stores the result set,
 * and any missing column stops construction with an SQLException. The getters then read by stored
 * position and can be called in any order.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCIterCommon1002 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;
	private int taskIdIndex;
	private int creatorIndex;
	private int actStartTimeIndex;
	private int actEndTimeIndex;

	public WCCIterCommon1002(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		taskIdIndex = findColumn("TASKID");
		creatorIndex = findColumn("CREATOR");
		actStartTimeIndex = findColumn("ACT_START_TIME");
		actEndTimeIndex = findColumn("ACT_END_TIME");
	}

	public WCCIterCommon1002(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		taskIdIndex = findColumn("TASKID");
		creatorIndex = findColumn("CREATOR");
		actStartTimeIndex = findColumn("ACT_START_TIME");
		actEndTimeIndex = findColumn("ACT_END_TIME");
	}

	public int TASKID() throws java.sql.SQLException {
		// TASKID is read as a primitive int, so a SQL NULL raises an SQLException; the other three
		// getters return null instead.
		return resultSet.getIntNoNull(taskIdIndex);
	}

	public String CREATOR() throws java.sql.SQLException {
		return resultSet.getString(creatorIndex);
	}

	public java.sql.Timestamp ACT_START_TIME() throws java.sql.SQLException {
		return resultSet.getTimestamp(actStartTimeIndex);
	}

	public java.sql.Timestamp ACT_END_TIME() throws java.sql.SQLException {
		return resultSet.getTimestamp(actEndTimeIndex);
	}

}
