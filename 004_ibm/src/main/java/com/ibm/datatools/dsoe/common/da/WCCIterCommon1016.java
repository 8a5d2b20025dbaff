/*
 * Named iterator over ten columns: TASKID, WLID, TYPE, SUBTYPE, STATUS, CREATOR and the four
 * timestamps START_TIME, END_TIME, ACT_START_TIME and ACT_END_TIME. Each constructor resolves all
 * ten names to positions up front, so a result set lacking any one of them fails at construction.
 * The getters then read the current row by the cached positions: four columns come back as
 * primitive ints, two as strings and four as timestamps.
 */
package com.ibm.datatools.dsoe.common.da;

class WCCIterCommon1016 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	public static final boolean holdability = true;

	private int TASKIDNdx;

	private int WLIDNdx;

	private int TYPENdx;

	private int SUBTYPENdx;

	private int STATUSNdx;

	private int CREATORNdx;

	private int START_TIMENdx;

	private int END_TIMENdx;

	private int ACT_START_TIMENdx;

	private int ACT_END_TIMENdx;

	public WCCIterCommon1016(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		TASKIDNdx = findColumn("TASKID");
		WLIDNdx = findColumn("WLID");
		TYPENdx = findColumn("TYPE");
		SUBTYPENdx = findColumn("SUBTYPE");
		STATUSNdx = findColumn("STATUS");
		CREATORNdx = findColumn("CREATOR");
		START_TIMENdx = findColumn("START_TIME");
		END_TIMENdx = findColumn("END_TIME");
		ACT_START_TIMENdx = findColumn("ACT_START_TIME");
		ACT_END_TIMENdx = findColumn("ACT_END_TIME");
	}

	/**
	 * Repeats the one-argument constructor's ten lookups; the only difference is that fetchSize
	 * and maxRows go to the superclass, which uses them for the rows fetched per round trip and
	 * the most rows returned.
	 */
	public WCCIterCommon1016(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);
		TASKIDNdx = findColumn("TASKID");
		WLIDNdx = findColumn("WLID");
		TYPENdx = findColumn("TYPE");
		SUBTYPENdx = findColumn("SUBTYPE");
		STATUSNdx = findColumn("STATUS");
		CREATORNdx = findColumn("CREATOR");
		START_TIMENdx = findColumn("START_TIME");
		END_TIMENdx = findColumn("END_TIME");
		ACT_START_TIMENdx = findColumn("ACT_START_TIME");
		ACT_END_TIMENdx = findColumn("ACT_END_TIME");
	}

	public int TASKID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(TASKIDNdx);
	}

	public int WLID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(WLIDNdx);
	}

	public int TYPE() throws java.sql.SQLException {
		return resultSet.getIntNoNull(TYPENdx);
	}

	public int SUBTYPE() throws java.sql.SQLException {
		return resultSet.getIntNoNull(SUBTYPENdx);
	}

	public String STATUS() throws java.sql.SQLException {
		return resultSet.getString(STATUSNdx);
	}

	public String CREATOR() throws java.sql.SQLException {
		return resultSet.getString(CREATORNdx);
	}

	/**
	 * START_TIME and END_TIME are read from different columns than ACT_START_TIME and
	 * ACT_END_TIME; a SQL NULL timestamp comes back as null.
	 */
	public java.sql.Timestamp START_TIME() throws java.sql.SQLException {
		return resultSet.getTimestamp(START_TIMENdx);
	}

	public java.sql.Timestamp END_TIME() throws java.sql.SQLException {
		return resultSet.getTimestamp(END_TIMENdx);
	}

	public java.sql.Timestamp ACT_START_TIME()
			throws java.sql.SQLException {
		return resultSet.getTimestamp(ACT_START_TIMENdx);
	}

	public java.sql.Timestamp ACT_END_TIME() throws java.sql.SQLException {
		return resultSet.getTimestamp(ACT_END_TIMENdx);
	}
}
