/*
 * Named SQLJ iterator over rows with fourteen columns, running from START_TIME, END_TIME and
 * INTERVAL through STATUS, the consolidation, trace and warm-up settings, to LAST_UPDATE_TS and
 * SCHEDULED_TASKID. Each constructor maps the names to positions once, and each accessor reads the
 * current row at its saved position after next(). Column types are mixed: several setting-like
 * columns are read as Strings, while INTERVAL, CONSOLIDATE_EPINFO, WARMUP_TIME and
 * SCHEDULED_TASKID are ints that fail on SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8CMIter42 extends ResultSetIterImpl implements
		NamedIterator
{

	/**
	 * The SQLJ runtime reads this constant as the iterator's holdability, marking its cursor as
	 * held across commits.
	 */
	public static final boolean holdability = true;
	private int SCHEDULED_TASKIDNdx;
	private int LAST_UPDATE_TSNdx;
	private int WARMUP_TIMENdx;
	private int STOP_TRACENdx;
	private int START_TRACENdx;
	private int CONSOLIDATION_TIMENdx;
	private int KEEP_STATEMENTSNdx;
	private int CONSOLIDATE_LITERANdx;
	private int CONSOLIDATE_EPINFONdx;
	private int CONSOLIDATE_RTINFONdx;
	private int STATUSNdx;
	private int INTERVALNdx;
	private int END_TIMENdx;
	private int START_TIMENdx;

	/**
	 * Lookups follow super(...) because findColumn searches the stored result set. Each string
	 * must match a column label in the query exactly, CONSOLIDATE_LITERA included, or findColumn
	 * throws and construction fails.
	 */
	public WCCV8CMIter42(RTResultSet resultSet)
			throws SQLException
	{
		super(resultSet);
		START_TIMENdx = findColumn("START_TIME");
		END_TIMENdx = findColumn("END_TIME");
		INTERVALNdx = findColumn("INTERVAL");
		STATUSNdx = findColumn("STATUS");
		CONSOLIDATE_RTINFONdx = findColumn("CONSOLIDATE_RTINFO");
		CONSOLIDATE_EPINFONdx = findColumn("CONSOLIDATE_EPINFO");
		CONSOLIDATE_LITERANdx = findColumn("CONSOLIDATE_LITERA");
		KEEP_STATEMENTSNdx = findColumn("KEEP_STATEMENTS");
		CONSOLIDATION_TIMENdx = findColumn("CONSOLIDATION_TIME");
		START_TRACENdx = findColumn("START_TRACE");
		STOP_TRACENdx = findColumn("STOP_TRACE");
		WARMUP_TIMENdx = findColumn("WARMUP_TIME");
		LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
		SCHEDULED_TASKIDNdx = findColumn("SCHEDULED_TASKID");
	}

	/**
	 * Passes fetchSize and maxRows to the superclass and then repeats the same fourteen lookups.
	 * Both constructors must keep the same column list.
	 */
	public WCCV8CMIter42(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException
	{
		super(resultSet, fetchSize, maxRows);
		START_TIMENdx = findColumn("START_TIME");
		END_TIMENdx = findColumn("END_TIME");
		INTERVALNdx = findColumn("INTERVAL");
		STATUSNdx = findColumn("STATUS");
		CONSOLIDATE_RTINFONdx = findColumn("CONSOLIDATE_RTINFO");
		CONSOLIDATE_EPINFONdx = findColumn("CONSOLIDATE_EPINFO");
		CONSOLIDATE_LITERANdx = findColumn("CONSOLIDATE_LITERA");
		KEEP_STATEMENTSNdx = findColumn("KEEP_STATEMENTS");
		CONSOLIDATION_TIMENdx = findColumn("CONSOLIDATION_TIME");
		START_TRACENdx = findColumn("START_TRACE");
		STOP_TRACENdx = findColumn("STOP_TRACE");
		WARMUP_TIMENdx = findColumn("WARMUP_TIME");
		LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
		SCHEDULED_TASKIDNdx = findColumn("SCHEDULED_TASKID");
	}

	public Timestamp START_TIME()
			throws SQLException
	{
		return resultSet.getTimestamp(START_TIMENdx);
	}

	public Timestamp END_TIME()
			throws SQLException
	{
		return resultSet.getTimestamp(END_TIMENdx);
	}

	/**
	 * INTERVAL is an int read through the NoNull getter, so SQL NULL raises an exception instead
	 * of returning 0.
	 */
	public int INTERVAL()
			throws SQLException
	{
		return resultSet.getIntNoNull(INTERVALNdx);
	}

	/**
	 * STATUS is read here as a String, so a NULL status returns null.
	 */
	public String STATUS()
			throws SQLException
	{
		return resultSet.getString(STATUSNdx);
	}

	public String CONSOLIDATE_RTINFO()
			throws SQLException
	{
		return resultSet.getString(CONSOLIDATE_RTINFONdx);
	}

	/**
	 * This column is read as a NoNull int, while the neighbouring CONSOLIDATE_RTINFO and
	 * CONSOLIDATE_LITERA are read as Strings. A change to its SQL type has to be matched by a
	 * change to the getter here.
	 */
	public int CONSOLIDATE_EPINFO()
			throws SQLException
	{
		return resultSet.getIntNoNull(CONSOLIDATE_EPINFONdx);
	}

	public String CONSOLIDATE_LITERA()
			throws SQLException
	{
		return resultSet.getString(CONSOLIDATE_LITERANdx);
	}

	public String KEEP_STATEMENTS()
			throws SQLException
	{
		return resultSet.getString(KEEP_STATEMENTSNdx);
	}

	/**
	 * A NULL CONSOLIDATION_TIME comes back as a null Timestamp.
	 */
	public Timestamp CONSOLIDATION_TIME()
			throws SQLException
	{
		return resultSet.getTimestamp(CONSOLIDATION_TIMENdx);
	}

	public String START_TRACE()
			throws SQLException
	{
		return resultSet.getString(START_TRACENdx);
	}

	public String STOP_TRACE()
			throws SQLException
	{
		return resultSet.getString(STOP_TRACENdx);
	}

	/**
	 * WARMUP_TIME uses the NoNull int getter, so a NULL value aborts the read.
	 */
	public int WARMUP_TIME()
			throws SQLException
	{
		return resultSet.getIntNoNull(WARMUP_TIMENdx);
	}

	public Timestamp LAST_UPDATE_TS()
			throws SQLException
	{
		return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
	}

	/**
	 * SCHEDULED_TASKID is read as a NoNull int, and a NULL raises an exception.
	 */
	public int SCHEDULED_TASKID()
			throws SQLException
	{
		return resultSet.getIntNoNull(SCHEDULED_TASKIDNdx);
	}
}
