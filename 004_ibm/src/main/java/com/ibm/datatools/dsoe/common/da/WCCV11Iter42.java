/*
 * Exposes a SQLJ result set as a named iterator over fourteen columns, from START_TIME through
 * SCHEDULED_TASKID, and returns each as a Timestamp, int or String. Both constructors first hand
 * the result set to the superclass, since findColumn works against it. They then resolve every
 * column name to a position once. Each accessor reads the row the cursor currently sits on, so
 * callers advance with next() before reading, and the same stored positions serve every row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter42 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Marks the cursor as holdable, so it stays open across commits.
	 */
	public static final boolean holdability = true;

	// the index for each column
	private int startTimeIndex;
	private int endTimeIndex;
	private int intervalIndex;
	private int statusIndex;

	/**
	 * These positions are filled the same way as the four above, each by a name lookup in both
	 * constructors.
	 */
	private int consolidateRtinfoIndex;
	private int consolidateEpinfoIndex;
	private int consolidateLiteraIndex;
	private int keepStatementsIndex;
	private int consolidationTimeIndex;
	private int startTraceIndex;
	private int stopTraceIndex;
	private int warmupTimeIndex;
	private int lastUpdateTsIndex;
	private int scheduledTaskIdIndex;

	// constructor
	public WCCV11Iter42(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		// Looking each column up by name means the accessors do not depend on the order of the
		// query's select list.
		startTimeIndex = findColumn("START_TIME");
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

	// constructor
	public WCCV11Iter42(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		// fetchSize and maxRows only go to the superclass. The fourteen lookups below must stay
		// identical to the other constructor's, or one path leaves an index at its int default of
		// 0.
		super(resultSet, fetchSize, maxRows);
		startTimeIndex = findColumn("START_TIME");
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
	 * Timestamp and String accessors return whatever the result set yields for SQL NULL. Only the
	 * int accessors lack a null form.
	 */
	public Timestamp START_TIME() throws SQLException {
		return resultSet.getTimestamp(startTimeIndex);
	}

	public Timestamp END_TIME() throws SQLException {
		return resultSet.getTimestamp(endTimeIndex);
	}

	/**
	 * Read as a primitive int, so a SQL NULL cannot come back as null. The same holds for
	 * CONSOLIDATE_EPINFO, WARMUP_TIME and SCHEDULED_TASKID.
	 */
	public int INTERVAL() throws SQLException {
		return resultSet.getIntNoNull(intervalIndex);
	}

	public String STATUS() throws SQLException {
		return resultSet.getString(statusIndex);
	}

	/**
	 * CONSOLIDATE_RTINFO is read as a String while CONSOLIDATE_EPINFO below is read as an int. The
	 * query's column types must match these accessor types.
	 */
	public String CONSOLIDATE_RTINFO() throws SQLException {
		return resultSet.getString(consolidateRtinfoIndex);
	}

	public int CONSOLIDATE_EPINFO() throws SQLException {
		return resultSet.getIntNoNull(consolidateEpinfoIndex);
	}

	public String CONSOLIDATE_LITERA() throws SQLException {
		return resultSet.getString(consolidateLiteraIndex);
	}

	public String KEEP_STATEMENTS() throws SQLException {
		return resultSet.getString(keepStatementsIndex);
	}

	public Timestamp CONSOLIDATION_TIME() throws SQLException {
		return resultSet.getTimestamp(consolidationTimeIndex);
	}

	public String START_TRACE() throws SQLException {
		return resultSet.getString(startTraceIndex);
	}

	public String STOP_TRACE() throws SQLException {
		return resultSet.getString(stopTraceIndex);
	}

	public int WARMUP_TIME() throws SQLException {
		return resultSet.getIntNoNull(warmupTimeIndex);
	}

	public Timestamp LAST_UPDATE_TS() throws SQLException {
		return resultSet.getTimestamp(lastUpdateTsIndex);
	}

	public int SCHEDULED_TASKID() throws SQLException {
		return resultSet.getIntNoNull(scheduledTaskIdIndex);
	}

}
