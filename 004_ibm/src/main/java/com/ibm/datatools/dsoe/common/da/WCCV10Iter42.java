/*
 * Gives typed access to each row of a result set with fourteen named columns: timestamps, strings
 * and ints. Both constructors hand the result set to the superclass first, because findColumn
 * needs it. START_TIME's index comes from its field initializer, which Java runs right after super
 * returns. The other thirteen indices are resolved in the constructor body. Getters then read the
 * current row through these cached indices, so the caller must advance the iterator to a row
 * before calling them.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV10Iter42 extends sqlj.runtime.ref.ResultSetIterImpl implements sqlj.runtime.NamedIterator {
	public WCCV10Iter42 (sqlj.runtime.profile.RTResultSet resultSet) throws java.sql.SQLException
	{
		super(resultSet);
		endTimeIndex = findColumn("END_TIME");
		intervalIndex = findColumn("INTERVAL");
		statusIndex = findColumn("STATUS");
		consolidateRtinfoIndex = findColumn("CONSOLIDATE_RTINFO");
		consolidateEpinfoIndex = findColumn("CONSOLIDATE_EPINFO");
		consolidateLiteraIndex = findColumn("CONSOLIDATE_LITERA");
		keepStatementsIndex = findColumn("KEEP_STATEMENTS");
		consolidationTimeIndex = findColumn("CONSOLIDATION_TIME");
		startTraceIndex = findColumn("START_TRACE");
		stopTraceIndex = findColumn("STOP_TRACE");
		warmupTimeIndex = findColumn("WARMUP_TIME");
		lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
		scheduledTaskIdIndex = findColumn("SCHEDULED_TASKID");
	}
	/**
	 * Resolves the same columns in the same order as the one-argument constructor. It also
	 * forwards fetchSize and maxRows to the superclass, which controls how many rows are fetched
	 * per round trip and the most rows returned.
	 */
	public WCCV10Iter42 (sqlj.runtime.profile.RTResultSet resultSet, int fetchSize, int maxRows) throws java.sql.SQLException
	{
		super(resultSet, fetchSize, maxRows);
		endTimeIndex = findColumn("END_TIME");
		intervalIndex = findColumn("INTERVAL");
		statusIndex = findColumn("STATUS");
		consolidateRtinfoIndex = findColumn("CONSOLIDATE_RTINFO");
		consolidateEpinfoIndex = findColumn("CONSOLIDATE_EPINFO");
		consolidateLiteraIndex = findColumn("CONSOLIDATE_LITERA");
		keepStatementsIndex = findColumn("KEEP_STATEMENTS");
		consolidationTimeIndex = findColumn("CONSOLIDATION_TIME");
		startTraceIndex = findColumn("START_TRACE");
		stopTraceIndex = findColumn("STOP_TRACE");
		warmupTimeIndex = findColumn("WARMUP_TIME");
		lastUpdateTsIndex = findColumn("LAST_UPDATE_TS");
		scheduledTaskIdIndex = findColumn("SCHEDULED_TASKID");
	}
	/**
	 * The index is not set in either constructor body, because the field initializer below fills
	 * it before those statements run.
	 */
	public java.sql.Timestamp START_TIME() throws java.sql.SQLException { return 
	resultSet.getTimestamp(startTimeIndex); }

	private int startTimeIndex = findColumn("START_TIME");

	public java.sql.Timestamp END_TIME() throws java.sql.SQLException { return 
	resultSet.getTimestamp(endTimeIndex); }

	private int endTimeIndex;

	/**
	 * Uses the no-null int getter because an int return cannot carry SQL NULL, so this column is
	 * expected never to be NULL.
	 */
	public int INTERVAL() throws java.sql.SQLException { return 
	resultSet.getIntNoNull(intervalIndex); }

	private int intervalIndex;

	public String STATUS() throws java.sql.SQLException { return 
	resultSet.getString(statusIndex); }

	private int statusIndex;

	public String CONSOLIDATE_RTINFO() throws java.sql.SQLException { return 
	resultSet.getString(consolidateRtinfoIndex); }

	private int consolidateRtinfoIndex;

	/**
	 * Unlike its CONSOLIDATE_RTINFO and CONSOLIDATE_LITERA neighbours, this flag is read as an int
	 * rather than a String. Changing the column's type needs a matching change to this getter.
	 */
	public int CONSOLIDATE_EPINFO() throws java.sql.SQLException { return 
	resultSet.getIntNoNull(consolidateEpinfoIndex); }

	private int consolidateEpinfoIndex;

	public String CONSOLIDATE_LITERA() throws java.sql.SQLException { return 
	resultSet.getString(consolidateLiteraIndex); }

	private int consolidateLiteraIndex;

	public String KEEP_STATEMENTS() throws java.sql.SQLException { return 
	resultSet.getString(keepStatementsIndex); }

	private int keepStatementsIndex;

	public java.sql.Timestamp CONSOLIDATION_TIME() throws java.sql.SQLException { return 
	resultSet.getTimestamp(consolidationTimeIndex); }

	private int consolidationTimeIndex;

	public String START_TRACE() throws java.sql.SQLException { return 
	resultSet.getString(startTraceIndex); }

	private int startTraceIndex;

	public String STOP_TRACE() throws java.sql.SQLException { return 
	resultSet.getString(stopTraceIndex); }

	private int stopTraceIndex;

	/**
	 * Returned as a plain int like INTERVAL, so a NULL warm-up value cannot be represented here.
	 */
	public int WARMUP_TIME() throws java.sql.SQLException { return 
	resultSet.getIntNoNull(warmupTimeIndex); }

	private int warmupTimeIndex;

	public java.sql.Timestamp LAST_UPDATE_TS() throws java.sql.SQLException { return 
	resultSet.getTimestamp(lastUpdateTsIndex); }

	private int lastUpdateTsIndex;

	public int SCHEDULED_TASKID() throws java.sql.SQLException { return 
	resultSet.getIntNoNull(scheduledTaskIdIndex); }

	private int scheduledTaskIdIndex;

	/**
	 * True lets the cursor behind this iterator stay open across commits.
	 */
	public static final boolean holdability = 
	true;
}
