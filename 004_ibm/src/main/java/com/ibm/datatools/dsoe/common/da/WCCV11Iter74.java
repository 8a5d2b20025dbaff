/*
 * Named SQLJ iterator over rows of twenty-two columns, from TASKID to SCHEDULED_TASKID, each read
 * from the current row by an index that is resolved once during construction. Integer columns go
 * through getIntNoNull and come back as primitives, so an SQL NULL in them is reported as an
 * exception. Timestamp and String columns return null for SQL NULL. Call next() to position a row
 * before calling any accessor.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV11Iter74 extends ResultSetIterImpl implements NamedIterator {
	public static final boolean holdability = true;

	public WCCV11Iter74(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		// Only TASKIDNdx uses a field initializer, which runs after super() and before this line.
		// The remaining twenty-one indices are resolved here, in declaration order.
		SRCNAMENdx = findColumn("SRCNAME");
		TYPENdx = findColumn("TYPE");
		CREATORNdx = findColumn("CREATOR");
		START_TIMENdx = findColumn("START_TIME");
		END_TIMENdx = findColumn("END_TIME");
		ACT_START_TIMENdx = findColumn("ACT_START_TIME");
		ACT_END_TIMENdx = findColumn("ACT_END_TIME");
		INTERVALNdx = findColumn("INTERVAL");
		CONSOLIDATION_TIMENdx = findColumn("CONSOLIDATION_TIME");
		SUBTYPENdx = findColumn("SUBTYPE");
		CONSOLIDATE_RTINFONdx = findColumn("CONSOLIDATE_RTINFO");
		CONSOLIDATE_EPINFONdx = findColumn("CONSOLIDATE_EPINFO");
		CONSOLIDATE_LITERANdx = findColumn("CONSOLIDATE_LITERA");
		KEEP_STATEMENTSNdx = findColumn("KEEP_STATEMENTS");
		START_TRACENdx = findColumn("START_TRACE");
		WARMUP_TIMENdx = findColumn("WARMUP_TIME");
		STOP_TRACENdx = findColumn("STOP_TRACE");
		LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
		STATUSNdx = findColumn("STATUS");
		WLNAMENdx = findColumn("WLNAME");
		SCHEDULED_TASKIDNdx = findColumn("SCHEDULED_TASKID");

	}

	/**
	 * Repeats exactly the twenty-one lookups of the one-argument constructor. Adding a column
	 * means adding its lookup to both constructors; otherwise its index keeps the int default of
	 * 0, which is not a valid JDBC column index.
	 */
	public WCCV11Iter74(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		SRCNAMENdx = findColumn("SRCNAME");
		TYPENdx = findColumn("TYPE");
		CREATORNdx = findColumn("CREATOR");
		START_TIMENdx = findColumn("START_TIME");
		END_TIMENdx = findColumn("END_TIME");
		ACT_START_TIMENdx = findColumn("ACT_START_TIME");
		ACT_END_TIMENdx = findColumn("ACT_END_TIME");
		INTERVALNdx = findColumn("INTERVAL");
		CONSOLIDATION_TIMENdx = findColumn("CONSOLIDATION_TIME");
		SUBTYPENdx = findColumn("SUBTYPE");
		CONSOLIDATE_RTINFONdx = findColumn("CONSOLIDATE_RTINFO");
		CONSOLIDATE_EPINFONdx = findColumn("CONSOLIDATE_EPINFO");
		CONSOLIDATE_LITERANdx = findColumn("CONSOLIDATE_LITERA");
		KEEP_STATEMENTSNdx = findColumn("KEEP_STATEMENTS");
		START_TRACENdx = findColumn("START_TRACE");
		WARMUP_TIMENdx = findColumn("WARMUP_TIME");
		STOP_TRACENdx = findColumn("STOP_TRACE");
		LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
		STATUSNdx = findColumn("STATUS");
		WLNAMENdx = findColumn("WLNAME");
		SCHEDULED_TASKIDNdx = findColumn("SCHEDULED_TASKID");

	}

	private int TASKIDNdx = findColumn("TASKID");

	/**
	 * TASKID, TYPE, INTERVAL, SUBTYPE, WARMUP_TIME and SCHEDULED_TASKID are read as primitive
	 * ints, so none of them can return SQL NULL.
	 */
	public int TASKID() throws SQLException {
		return resultSet.getIntNoNull(TASKIDNdx);
	}

	private int SRCNAMENdx;

	public String SRCNAME() throws SQLException {
		return resultSet.getString(SRCNAMENdx);
	}

	private int TYPENdx;

	/**
	 * TYPE is an int here, whereas WCCV11Iter65 reads a TYPE column as a String.
	 */
	public int TYPE() throws SQLException {
		return resultSet.getIntNoNull(TYPENdx);
	}

	private int CREATORNdx;

	public String CREATOR() throws SQLException {
		return resultSet.getString(CREATORNdx);
	}

	private int START_TIMENdx;

	/**
	 * The five timestamps here and in CONSOLIDATION_TIME and LAST_UPDATE_TS are returned as
	 * java.sql.Timestamp, or as null for SQL NULL.
	 */
	public java.sql.Timestamp START_TIME() throws SQLException {
		return resultSet.getTimestamp(START_TIMENdx);
	}

	private int END_TIMENdx;

	public java.sql.Timestamp END_TIME() throws SQLException {
		return resultSet.getTimestamp(END_TIMENdx);
	}

	private int ACT_START_TIMENdx;

	public java.sql.Timestamp ACT_START_TIME() throws SQLException {
		return resultSet.getTimestamp(ACT_START_TIMENdx);
	}

	private int ACT_END_TIMENdx;

	public java.sql.Timestamp ACT_END_TIME() throws SQLException {
		return resultSet.getTimestamp(ACT_END_TIMENdx);
	}

	private int INTERVALNdx;

	public int INTERVAL() throws SQLException {
		return resultSet.getIntNoNull(INTERVALNdx);
	}

	private int CONSOLIDATION_TIMENdx;

	public java.sql.Timestamp CONSOLIDATION_TIME() throws SQLException {
		return resultSet.getTimestamp(CONSOLIDATION_TIMENdx);
	}

	private int SUBTYPENdx;

	public int SUBTYPE() throws SQLException {
		return resultSet.getIntNoNull(SUBTYPENdx);
	}

	private int CONSOLIDATE_RTINFONdx;

	/**
	 * The consolidation, KEEP_STATEMENTS and trace columns are returned as raw strings; this class
	 * gives them no further meaning.
	 */
	public String CONSOLIDATE_RTINFO() throws SQLException {
		return resultSet.getString(CONSOLIDATE_RTINFONdx);
	}

	private int CONSOLIDATE_EPINFONdx;

	public String CONSOLIDATE_EPINFO() throws SQLException {
		return resultSet.getString(CONSOLIDATE_EPINFONdx);
	}

	private int CONSOLIDATE_LITERANdx;

	/**
	 * The accessor name matches the column label CONSOLIDATE_LITERA exactly, as findColumn was
	 * given it.
	 */
	public String CONSOLIDATE_LITERA() throws SQLException {
		return resultSet.getString(CONSOLIDATE_LITERANdx);
	}

	private int KEEP_STATEMENTSNdx;

	public String KEEP_STATEMENTS() throws SQLException {
		return resultSet.getString(KEEP_STATEMENTSNdx);
	}

	private int START_TRACENdx;

	public String START_TRACE() throws SQLException {
		return resultSet.getString(START_TRACENdx);
	}

	private int WARMUP_TIMENdx;

	public int WARMUP_TIME() throws SQLException {
		return resultSet.getIntNoNull(WARMUP_TIMENdx);
	}

	private int STOP_TRACENdx;

	public String STOP_TRACE() throws SQLException {
		return resultSet.getString(STOP_TRACENdx);
	}

	private int LAST_UPDATE_TSNdx;

	public java.sql.Timestamp LAST_UPDATE_TS() throws SQLException {
		return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
	}

	private int STATUSNdx;

	/**
	 * STATUS is a String here, while TYPE and SUBTYPE are ints.
	 */
	public String STATUS() throws SQLException {
		return resultSet.getString(STATUSNdx);
	}

	private int WLNAMENdx;

	public String WLNAME() throws SQLException {
		return resultSet.getString(WLNAMENdx);
	}

	private int SCHEDULED_TASKIDNdx;

	/**
	 * Like the other int getters, this throws on SQL NULL instead of returning 0.
	 */
	public int SCHEDULED_TASKID() throws SQLException {
		return resultSet.getIntNoNull(SCHEDULED_TASKIDNdx);
	}
}
