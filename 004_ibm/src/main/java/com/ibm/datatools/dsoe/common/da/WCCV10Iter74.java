/*
 * Maps twenty-two columns of a SQLJ result set by name to typed accessors: six ints, six
 * timestamps and ten strings. Both constructors resolve every column index once and in the same
 * order, and each accessor is then a positional read of the current row. Callers advance with
 * next() and can then call the accessors in any order. Integer columns go through getIntNoNull,
 * while timestamps and strings come back null for SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter74 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Marks the iterator as holdable, so its cursor is meant to stay open across a commit.
	 */
	public static final boolean holdability = true;
	private int SCHEDULED_TASKIDNdx;
	private int WLNAMENdx;
	private int STATUSNdx;
	private int LAST_UPDATE_TSNdx;
	private int STOP_TRACENdx;
	private int WARMUP_TIMENdx;
	private int START_TRACENdx;
	private int KEEP_STATEMENTSNdx;
	private int CONSOLIDATE_LITERANdx;
	private int CONSOLIDATE_EPINFONdx;
	private int CONSOLIDATE_RTINFONdx;
	private int SUBTYPENdx;
	private int CONSOLIDATION_TIMENdx;
	private int INTERVALNdx;
	private int ACT_END_TIMENdx;
	private int ACT_START_TIMENdx;
	private int END_TIMENdx;
	private int START_TIMENdx;
	private int CREATORNdx;
	private int TYPENdx;
	private int SRCNAMENdx;
	private int TASKIDNdx;

	/**
	 * The query must supply every one of these twenty-two names. Because binding is by name,
	 * selecting TASKID third gives TASKIDNdx the value 3 whatever the field order.
	 */
	public WCCV10Iter74(RTResultSet result) throws SQLException {
		super(result);
		this.TASKIDNdx = findColumn("TASKID");
		this.SRCNAMENdx = findColumn("SRCNAME");
		this.TYPENdx = findColumn("TYPE");
		this.CREATORNdx = findColumn("CREATOR");
		this.START_TIMENdx = findColumn("START_TIME");
		this.END_TIMENdx = findColumn("END_TIME");
		this.ACT_START_TIMENdx = findColumn("ACT_START_TIME");
		this.ACT_END_TIMENdx = findColumn("ACT_END_TIME");
		this.INTERVALNdx = findColumn("INTERVAL");
		this.CONSOLIDATION_TIMENdx = findColumn("CONSOLIDATION_TIME");
		this.SUBTYPENdx = findColumn("SUBTYPE");
		this.CONSOLIDATE_RTINFONdx = findColumn("CONSOLIDATE_RTINFO");
		this.CONSOLIDATE_EPINFONdx = findColumn("CONSOLIDATE_EPINFO");
		this.CONSOLIDATE_LITERANdx = findColumn("CONSOLIDATE_LITERA");
		this.KEEP_STATEMENTSNdx = findColumn("KEEP_STATEMENTS");
		this.START_TRACENdx = findColumn("START_TRACE");
		this.WARMUP_TIMENdx = findColumn("WARMUP_TIME");
		this.STOP_TRACENdx = findColumn("STOP_TRACE");
		this.LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
		this.STATUSNdx = findColumn("STATUS");
		this.WLNAMENdx = findColumn("WLNAME");
		this.SCHEDULED_TASKIDNdx = findColumn("SCHEDULED_TASKID");
	}

	/**
	 * Repeats the lookups of the one-argument constructor after passing fetchSize and maxRows to
	 * the superclass, so adding or renaming a column means changing both lists.
	 */
	public WCCV10Iter74(RTResultSet result, int fetchSize, int maxRows) throws SQLException {
		super(result, fetchSize, maxRows);
		this.TASKIDNdx = findColumn("TASKID");
		this.SRCNAMENdx = findColumn("SRCNAME");
		this.TYPENdx = findColumn("TYPE");
		this.CREATORNdx = findColumn("CREATOR");
		this.START_TIMENdx = findColumn("START_TIME");
		this.END_TIMENdx = findColumn("END_TIME");
		this.ACT_START_TIMENdx = findColumn("ACT_START_TIME");
		this.ACT_END_TIMENdx = findColumn("ACT_END_TIME");
		this.INTERVALNdx = findColumn("INTERVAL");
		this.CONSOLIDATION_TIMENdx = findColumn("CONSOLIDATION_TIME");
		this.SUBTYPENdx = findColumn("SUBTYPE");
		this.CONSOLIDATE_RTINFONdx = findColumn("CONSOLIDATE_RTINFO");
		this.CONSOLIDATE_EPINFONdx = findColumn("CONSOLIDATE_EPINFO");
		this.CONSOLIDATE_LITERANdx = findColumn("CONSOLIDATE_LITERA");
		this.KEEP_STATEMENTSNdx = findColumn("KEEP_STATEMENTS");
		this.START_TRACENdx = findColumn("START_TRACE");
		this.WARMUP_TIMENdx = findColumn("WARMUP_TIME");
		this.STOP_TRACENdx = findColumn("STOP_TRACE");
		this.LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
		this.STATUSNdx = findColumn("STATUS");
		this.WLNAMENdx = findColumn("WLNAME");
		this.SCHEDULED_TASKIDNdx = findColumn("SCHEDULED_TASKID");
	}

	/**
	 * Read with getIntNoNull, so a NULL TASKID throws instead of reading as 0.
	 */
	public int TASKID() throws SQLException {
		return this.resultSet.getIntNoNull(this.TASKIDNdx);
	}

	public String SRCNAME() throws SQLException {
		return this.resultSet.getString(this.SRCNAMENdx);
	}

	/**
	 * TYPE is read as an int, so the query's TYPE value must be convertible to an integer.
	 */
	public int TYPE() throws SQLException {
		return this.resultSet.getIntNoNull(this.TYPENdx);
	}

	public String CREATOR() throws SQLException {
		return this.resultSet.getString(this.CREATORNdx);
	}

	/**
	 * Timestamps such as START_TIME return null for SQL NULL rather than throwing.
	 */
	public Timestamp START_TIME() throws SQLException {
		return this.resultSet.getTimestamp(this.START_TIMENdx);
	}

	public Timestamp END_TIME() throws SQLException {
		return this.resultSet.getTimestamp(this.END_TIMENdx);
	}

	public Timestamp ACT_START_TIME() throws SQLException {
		return this.resultSet.getTimestamp(this.ACT_START_TIMENdx);
	}

	public Timestamp ACT_END_TIME() throws SQLException {
		return this.resultSet.getTimestamp(this.ACT_END_TIMENdx);
	}

	/**
	 * INTERVAL is fetched as a plain int, and a NULL value here is an error, not 0.
	 */
	public int INTERVAL() throws SQLException {
		return this.resultSet.getIntNoNull(this.INTERVALNdx);
	}

	public Timestamp CONSOLIDATION_TIME() throws SQLException {
		return this.resultSet.getTimestamp(this.CONSOLIDATION_TIMENdx);
	}

	public int SUBTYPE() throws SQLException {
		return this.resultSet.getIntNoNull(this.SUBTYPENdx);
	}

	public String CONSOLIDATE_RTINFO() throws SQLException {
		return this.resultSet.getString(this.CONSOLIDATE_RTINFONdx);
	}

	public String CONSOLIDATE_EPINFO() throws SQLException {
		return this.resultSet.getString(this.CONSOLIDATE_EPINFONdx);
	}

	/**
	 * The accessor name matches the column name CONSOLIDATE_LITERA exactly, and the named binding
	 * in the constructors relies on that.
	 */
	public String CONSOLIDATE_LITERA() throws SQLException {
		return this.resultSet.getString(this.CONSOLIDATE_LITERANdx);
	}

	public String KEEP_STATEMENTS() throws SQLException {
		return this.resultSet.getString(this.KEEP_STATEMENTSNdx);
	}

	public String START_TRACE() throws SQLException {
		return this.resultSet.getString(this.START_TRACENdx);
	}

	/**
	 * WARMUP_TIME is read as an int, not a Timestamp, even though it sits among timestamp columns;
	 * a NULL throws.
	 */
	public int WARMUP_TIME() throws SQLException {
		return this.resultSet.getIntNoNull(this.WARMUP_TIMENdx);
	}

	public String STOP_TRACE() throws SQLException {
		return this.resultSet.getString(this.STOP_TRACENdx);
	}

	/**
	 * LAST_UPDATE_TS returns null when the row has no value.
	 */
	public Timestamp LAST_UPDATE_TS() throws SQLException {
		return this.resultSet.getTimestamp(this.LAST_UPDATE_TSNdx);
	}

	public String STATUS() throws SQLException {
		return this.resultSet.getString(this.STATUSNdx);
	}

	public String WLNAME() throws SQLException {
		return this.resultSet.getString(this.WLNAMENdx);
	}

	/**
	 * SCHEDULED_TASKID, like TASKID, must be non-null in every row read through this accessor.
	 */
	public int SCHEDULED_TASKID() throws SQLException {
		return this.resultSet.getIntNoNull(this.SCHEDULED_TASKIDNdx);
	}

}
