/*
 * Named SQLJ iterator over a wide row of twenty-two columns: six ints, six timestamps and ten
 * strings. The superclass is constructed first. Then the TASKIDNdx initializer and the instance
 * block resolve every column name to its index in source order. Each accessor reads one column of
 * the current row by its cached index. Int columns go through getIntNoNull, while strings and
 * timestamps come back null for SQL NULL. STATUS is read as a string here, unlike the int STATUS
 * in WCCV8Iter68.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV8Iter74 extends ResultSetIterImpl implements NamedIterator {
	public WCCV8Iter74(RTResultSet resultSet) throws SQLException {
		super(resultSet);
	}

	public WCCV8Iter74(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
	}

	/**
	 * This is one of the six int accessors. Each reads through getIntNoNull, so a SQL NULL raises
	 * an exception instead of producing a number.
	 */
	public int TASKID() throws SQLException {
		return this.resultSet.getIntNoNull(this.TASKIDNdx);
	}

	public String SRCNAME() throws SQLException {
		return this.resultSet.getString(this.SRCNAMENdx);
	}

	public int TYPE() throws SQLException {
		return this.resultSet.getIntNoNull(this.TYPENdx);
	}

	public String CREATOR() throws SQLException {
		return this.resultSet.getString(this.CREATORNdx);
	}

	/**
	 * The timestamp accessors return null when the column is SQL NULL, following JDBC
	 * getTimestamp.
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
	 * INTERVAL and WARMUP_TIME come back as raw ints, and no unit conversion is applied here.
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
	 * The accessor name and the findColumn string below are both spelled CONSOLIDATE_LITERA, and
	 * both must stay identical to the result column label.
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

	public int WARMUP_TIME() throws SQLException {
		return this.resultSet.getIntNoNull(this.WARMUP_TIMENdx);
	}

	public String STOP_TRACE() throws SQLException {
		return this.resultSet.getString(this.STOP_TRACENdx);
	}

	public Timestamp LAST_UPDATE_TS() throws SQLException {
		return this.resultSet.getTimestamp(this.LAST_UPDATE_TSNdx);
	}

	/**
	 * Read with getString, so in this row shape the status is text and may be null.
	 */
	public String STATUS() throws SQLException {
		return this.resultSet.getString(this.STATUSNdx);
	}

	public String WLNAME() throws SQLException {
		return this.resultSet.getString(this.WLNAMENdx);
	}

	public int SCHEDULED_TASKID() throws SQLException {
		return this.resultSet.getIntNoNull(this.SCHEDULED_TASKIDNdx);
	}

	public static final boolean holdability = true;
	/**
	 * Resolved in the field initializer, before the instance block assigns the other twenty-one
	 * indexes.
	 */
	private int TASKIDNdx = findColumn("TASKID");
	private int SRCNAMENdx;
	private int TYPENdx;
	private int CREATORNdx;
	private int START_TIMENdx;
	private int END_TIMENdx;
	private int ACT_START_TIMENdx;
	private int ACT_END_TIMENdx;
	private int INTERVALNdx;
	private int CONSOLIDATION_TIMENdx;
	private int SUBTYPENdx;
	private int CONSOLIDATE_RTINFONdx;
	private int CONSOLIDATE_EPINFONdx;
	private int CONSOLIDATE_LITERANdx;
	private int KEEP_STATEMENTSNdx;
	private int START_TRACENdx;
	private int WARMUP_TIMENdx;
	private int STOP_TRACENdx;
	private int LAST_UPDATE_TSNdx;
	private int STATUSNdx;
	private int WLNAMENdx;
	private int SCHEDULED_TASKIDNdx;

	{
		// Runs after the field initializers, in textual order, and before either constructor body,
		// so every index is fixed before the first row is read.
		this.SRCNAMENdx = this.findColumn("SRCNAME");
		this.TYPENdx = this.findColumn("TYPE");
		this.CREATORNdx = this.findColumn("CREATOR");
		this.START_TIMENdx = this.findColumn("START_TIME");
		this.END_TIMENdx = this.findColumn("END_TIME");
		this.ACT_START_TIMENdx = this.findColumn("ACT_START_TIME");
		this.ACT_END_TIMENdx = this.findColumn("ACT_END_TIME");
		this.INTERVALNdx = this.findColumn("INTERVAL");
		this.CONSOLIDATION_TIMENdx = this.findColumn("CONSOLIDATION_TIME");
		this.SUBTYPENdx = this.findColumn("SUBTYPE");
		this.CONSOLIDATE_RTINFONdx = this.findColumn("CONSOLIDATE_RTINFO");
		this.CONSOLIDATE_EPINFONdx = this.findColumn("CONSOLIDATE_EPINFO");
		this.CONSOLIDATE_LITERANdx = this.findColumn("CONSOLIDATE_LITERA");
		this.KEEP_STATEMENTSNdx = this.findColumn("KEEP_STATEMENTS");
		this.START_TRACENdx = this.findColumn("START_TRACE");
		this.WARMUP_TIMENdx = this.findColumn("WARMUP_TIME");
		this.STOP_TRACENdx = this.findColumn("STOP_TRACE");
		this.LAST_UPDATE_TSNdx = this.findColumn("LAST_UPDATE_TS");
		this.STATUSNdx = this.findColumn("STATUS");
		this.WLNAMENdx = this.findColumn("WLNAME");
		// This is the last lookup. Adding a column takes three changes: a new field, a line here,
		// and an accessor that uses the stored index.
		this.SCHEDULED_TASKIDNdx = this.findColumn("SCHEDULED_TASKID");
	}
}
