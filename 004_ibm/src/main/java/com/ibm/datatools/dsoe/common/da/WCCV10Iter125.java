/*
 * Maps one wide result-set row to typed accessors for status, task ids, a Blob config, timing,
 * creator and trace fields. Each column index is resolved by name once, in declaration order,
 * after super() binds the result set, so every listed column must be present in the query. Every
 * getter then reads the current row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Blob;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV10Iter125 extends ResultSetIterImpl implements NamedIterator {
	
	
	public WCCV10Iter125(RTResultSet sqljRS) throws SQLException {
		
		super(sqljRS);
		
	}

	
	public WCCV10Iter125(RTResultSet sqljRS, int fetchSize,
		int maxRows) throws SQLException {
		
		super (sqljRS, fetchSize, maxRows);
		
	}
	
	
	private int STATUSIndex = findColumn("STATUS");
	
	public String STATUS() throws SQLException {
		
		return resultSet.getString(STATUSIndex);
		
	}
	
	private int TASKIDIndex = findColumn("TASKID");
	
	/**
	 * TASKID, INTERVAL and SCHEDULED_TASKID use getIntNoNull, so a NULL in any of them raises an
	 * error instead of reading as 0.
	 */
	public int TASKID() throws SQLException {
		
		return resultSet.getIntNoNull(TASKIDIndex);
		
	}
	
	private int CONFIGIndex = findColumn("CONFIG");
	
	public Blob CONFIG() throws SQLException {
		
		// The Blob is returned directly and is null when CONFIG is NULL.
		return resultSet.getBlob(CONFIGIndex);
		
	}
	
	private int START_TIMEIndex = findColumn("START_TIME");
	
	public Timestamp START_TIME() throws SQLException {
		
		// START_TIME, LAST_UPDATE_TS and END_TIME return null for NULL columns, unlike the int
		// fields.
		return resultSet.getTimestamp(START_TIMEIndex);
		
	}
	
	private int INTERVALIndex = findColumn("INTERVAL");
	
	public int INTERVAL() throws SQLException {
		
		return resultSet.getIntNoNull(INTERVALIndex);
		
	}
	
	private int CREATORIndex = findColumn("CREATOR");
	
	public String CREATOR() throws SQLException {
		
		return resultSet.getString(CREATORIndex);
		
	}
	
	private int LAST_UPDATE_TSIndex = findColumn("LAST_UPDATE_TS");
	
	public Timestamp LAST_UPDATE_TS() throws SQLException {
		
		return resultSet.getTimestamp(LAST_UPDATE_TSIndex);
		
	}
	
	private int START_TRACEIndex = findColumn("START_TRACE");
	
	public String START_TRACE() throws SQLException {
		
		return resultSet.getString(START_TRACEIndex);
		
	}
	
	private int STOP_TRACEIndex = findColumn("STOP_TRACE");
	
	public String STOP_TRACE() throws SQLException {
		
		return resultSet.getString(STOP_TRACEIndex);
		
	}
	
	private int END_TIMEIndex = findColumn("END_TIME");
	
	public Timestamp END_TIME() throws SQLException {
		
		return resultSet.getTimestamp(END_TIMEIndex);
		
	}
	
	private int SCHEDULED_TASKIDIndex = findColumn("SCHEDULED_TASKID");
	
	/**
	 * If SCHEDULED_TASKID can be NULL, reading it throws; callers should fetch it only when a
	 * value is expected.
	 */
	public int SCHEDULED_TASKID() throws SQLException {
		
		return resultSet.getIntNoNull(SCHEDULED_TASKIDIndex);
		
	}
	
	
	/**
	 * True asks the SQLJ runtime to keep this cursor open across commits.
	 */
	public static final boolean holdability = true;
	
}
