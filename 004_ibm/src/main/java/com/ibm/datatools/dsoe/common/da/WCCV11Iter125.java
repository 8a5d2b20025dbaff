/*
 * Named iterator over eleven columns of a row: status, ids, a configuration blob, timestamps, an
 * interval, a creator and trace strings. Both constructors run the same eleven findColumn lookups
 * after the superclass binds the result set, so any missing name aborts construction. The
 * accessors then read the current row by cached position. The three int columns (TASKID, INTERVAL,
 * SCHEDULED_TASKID) throw on SQL NULL. The object columns return null instead.
 */
package com.ibm.datatools.dsoe.common.da;

import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter125 extends ResultSetIterImpl implements
		sqlj.runtime.NamedIterator
{
	
	/* constructor */
	public WCCV11Iter125(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException
	{
		super(resultSet);
		statusIndex = findColumn("STATUS");
		taskIdIndex = findColumn("TASKID");
		configIndex = findColumn("CONFIG");
		startTimeIndex = findColumn("START_TIME");
		intervalIndex = findColumn("INTERVAL");
		creatorIndex = findColumn("CREATOR");
		lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
		startTraceIndex = findColumn("START_TRACE");
		stopTraceIndex = findColumn("STOP_TRACE");
		endTimeIndex = findColumn("END_TIME");
		scheduledTaskIdIndex = findColumn("SCHEDULED_TASKID");
	}

	/**
	 * This overload forwards fetchSize and maxRows to the superclass and otherwise repeats the
	 * same lookups, so the two column lists must stay identical.
	 */
	public WCCV11Iter125(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
		statusIndex = findColumn("STATUS");
		taskIdIndex = findColumn("TASKID");
		configIndex = findColumn("CONFIG");
		startTimeIndex = findColumn("START_TIME");
		intervalIndex = findColumn("INTERVAL");
		creatorIndex = findColumn("CREATOR");
		lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
		startTraceIndex = findColumn("START_TRACE");
		stopTraceIndex = findColumn("STOP_TRACE");
		endTimeIndex = findColumn("END_TIME");
		scheduledTaskIdIndex = findColumn("SCHEDULED_TASKID");
	}

	/* get column value */
	public String STATUS() throws java.sql.SQLException
	{
		// STATUS is read here as a String, unlike the int STATUS accessor of the three-column
		// iterator in this package.
		return resultSet.getString(statusIndex);
	}

	public int TASKID() throws java.sql.SQLException
	{
		// A NULL TASKID throws, since getIntNoNull backs a primitive int.
		return resultSet.getIntNoNull(taskIdIndex);
	}

	public java.sql.Blob CONFIG() throws java.sql.SQLException
	{
		// Returns the configuration as a Blob handle, which is null when the column is NULL.
		return resultSet.getBlob(configIndex);
	}

	public java.sql.Timestamp START_TIME() throws java.sql.SQLException
	{
		return resultSet.getTimestamp(startTimeIndex);
	}

	public int INTERVAL() throws java.sql.SQLException
	{
		// INTERVAL must be non-null; a NULL raises an exception instead of reading as zero.
		return resultSet.getIntNoNull(intervalIndex);
	}

	public String CREATOR() throws java.sql.SQLException
	{
		return resultSet.getString(creatorIndex);
	}

	public java.sql.Timestamp LAST_UPDATE_TS() throws java.sql.SQLException
	{
		return resultSet.getTimestamp(lastUpdateTsIndex);
	}

	public String START_TRACE() throws java.sql.SQLException
	{
		return resultSet.getString(startTraceIndex);
	}

	public String STOP_TRACE() throws java.sql.SQLException
	{
		return resultSet.getString(stopTraceIndex);
	}

	public java.sql.Timestamp END_TIME() throws java.sql.SQLException
	{
		return resultSet.getTimestamp(endTimeIndex);
	}

	public int SCHEDULED_TASKID() throws java.sql.SQLException
	{
		// SCHEDULED_TASKID is read like TASKID, so a NULL in either column makes the read throw.
		return resultSet.getIntNoNull(scheduledTaskIdIndex);
	}

	/* Cursor holdability */
	public static final boolean holdability = true;

	/* Column indexes */
	private int statusIndex;
	private int taskIdIndex;
	private int configIndex;
	private int startTimeIndex;
	private int intervalIndex;
	private int creatorIndex;
	private int lastUpdateTsIndex;
	private int startTraceIndex;
	private int stopTraceIndex;
	private int endTimeIndex;
	private int scheduledTaskIdIndex;
}
