/*
 * Reads each row of a query result through typed accessors, one per named column: timestamps, int
 * values and text values. Either constructor hands the runtime result set to ResultSetIterImpl and
 * then looks up every column position once by label. The accessors read the current row at those
 * cached positions, so callers move the iterator with the inherited next() and call accessors only
 * while it sits on a row. Timestamp and String columns use ordinary reads, and the int columns use
 * getIntNoNull.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCV8Iter42 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	/**
	 * Set to true so the SQLJ runtime treats this iterator's cursor as holdable, letting it stay
	 * open across a commit.
	 */
	public static final boolean holdability = true;

	public WCCV8Iter42(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		// Each label is resolved once here. If the result set lacks one, findColumn throws
		// SQLException and construction fails, so a renamed column in the query fails here rather
		// than at read time.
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

	public WCCV8Iter42(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		// fetchSize and maxRows go straight to the superclass, which uses them for row batching
		// and a cap on rows returned. The lookups below must stay the same as in the first
		// constructor.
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

	/**
	 * Column position found by findColumn; like every Ndx field it is fixed after construction and
	 * read only by its own accessor.
	 */
	private int START_TIMENdx;

	public java.sql.Timestamp START_TIME() throws java.sql.SQLException {
		return resultSet.getTimestamp(START_TIMENdx);
	}

	private int END_TIMENdx;

	public java.sql.Timestamp END_TIME() throws java.sql.SQLException {
		return resultSet.getTimestamp(END_TIMENdx);
	}

	private int INTERVALNdx;

	public int INTERVAL() throws java.sql.SQLException {
		// getIntNoNull is used because an int return cannot carry SQL NULL, so this column is
		// expected to hold a value on every row.
		return resultSet.getIntNoNull(INTERVALNdx);
	}

	private int STATUSNdx;

	public String STATUS() throws java.sql.SQLException {
		return resultSet.getString(STATUSNdx);
	}

	private int CONSOLIDATE_RTINFONdx;

	public String CONSOLIDATE_RTINFO() throws java.sql.SQLException {
		return resultSet.getString(CONSOLIDATE_RTINFONdx);
	}

	private int CONSOLIDATE_EPINFONdx;

	public int CONSOLIDATE_EPINFO() throws java.sql.SQLException {
		return resultSet.getIntNoNull(CONSOLIDATE_EPINFONdx);
	}

	private int CONSOLIDATE_LITERANdx;

	public String CONSOLIDATE_LITERA() throws java.sql.SQLException {
		return resultSet.getString(CONSOLIDATE_LITERANdx);
	}

	private int KEEP_STATEMENTSNdx;

	public String KEEP_STATEMENTS() throws java.sql.SQLException {
		return resultSet.getString(KEEP_STATEMENTSNdx);
	}

	private int CONSOLIDATION_TIMENdx;

	public java.sql.Timestamp CONSOLIDATION_TIME() throws java.sql.SQLException {
		return resultSet.getTimestamp(CONSOLIDATION_TIMENdx);
	}

	private int START_TRACENdx;

	public String START_TRACE() throws java.sql.SQLException {
		return resultSet.getString(START_TRACENdx);
	}

	private int STOP_TRACENdx;

	public String STOP_TRACE() throws java.sql.SQLException {
		return resultSet.getString(STOP_TRACENdx);
	}

	private int WARMUP_TIMENdx;

	public int WARMUP_TIME() throws java.sql.SQLException {
		return resultSet.getIntNoNull(WARMUP_TIMENdx);
	}

	private int LAST_UPDATE_TSNdx;

	public java.sql.Timestamp LAST_UPDATE_TS() throws java.sql.SQLException {
		return resultSet.getTimestamp(LAST_UPDATE_TSNdx);
	}

	private int SCHEDULED_TASKIDNdx;

	public int SCHEDULED_TASKID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SCHEDULED_TASKIDNdx);
	}
}
