/*
 * Holds the in-memory state of one advisor session: its ID, workload name, start time, current
 * SQLID, the phase in progress, the last successful phase and a status. Every setter except
 * setStatus also writes a trace line through WIATraceLogger when tracing is on. clear returns the
 * object to an empty state so it can be filled again.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;
import com.ibm.datatools.dsoe.wia.zos.WIAPhase;
import com.ibm.datatools.dsoe.wia.zos.WIASessionStatus;

import java.sql.Timestamp;

public class WIASessionData 
{
	/**
	 * Holds -1 after clear; getID and setID read and write this field.
	 */
	private int sessionID;
	
	private String workloadName;
	
	private Timestamp startTime;
	
	private String currentSQLID;
	
	private WIAPhase successPhase;
	
	//current phase of the session
	private WIAPhase currentPhase;
	
	private WIASessionStatus status;
	
	private static final String CLASS_NAME = WIASessionData.class.getName();

	public int getID() {
		return this.sessionID;
	}

	public String getWorkloadName() {
		return this.workloadName;
	}

	public Timestamp getStartTime() {
		return this.startTime;
	}

	public String getCurrentSQLID() {
		return this.currentSQLID;
	}
	
	public WIAPhase getSuccessPhase() {
		return this.successPhase;
	}

	public WIAPhase getCurrentPhase() {
		return this.currentPhase;
	}

	public void setCurrentPhase(WIAPhase currentPhase) {
		final String METHOD_NAME = "setCurrentPhase(WIAPhase)";
		this.currentPhase = currentPhase;
		// The null check comes first so toString is never called on a null phase; a null value is
		// still stored, just not traced.
		if (this.currentPhase != null && WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "current phase is set to " + this.currentPhase.toString());
	}

	public void setCurrentSQLID(String currentSQLID) {
		final String METHOD_NAME = "setCurrentSQLID(String)";
		this.currentSQLID = currentSQLID;
		// No null check is needed here, since string concatenation prints a null SQLID as the word
		// null.
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "current SQLID is set to " + this.currentSQLID);
	}

	public void setID(int sessionID) {
		final String METHOD_NAME = "setID(int)";
		this.sessionID = sessionID;
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "session ID is set to " + this.sessionID);
	}

	public void setStartTime(Timestamp startTime) {
		final String METHOD_NAME = "setStartTime(Timestamp)";
		this.startTime = startTime;
		// Skips the trace for a null start time so toString is not called on it.
		if (this.startTime != null && WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "start time is set to " + this.startTime.toString());
	}

	public void setSuccessPhase(WIAPhase successPhase) {
		final String METHOD_NAME = "setSuccessPhase(WIAPhase)";
		this.successPhase = successPhase;
		// Same pattern as setCurrentPhase: a null success phase is stored but produces no trace
		// line.
		if (this.successPhase != null && WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "success phase is set to " + this.successPhase.toString());
	}

	public void setWorkloadName(String workloadName) {
		final String METHOD_NAME = "setWorkloadName(String)";
		this.workloadName = workloadName;
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "workload name is set to " + this.workloadName);
	}
	
	public WIASessionStatus getStatus() {
		return this.status;
	}
	
	/**
	 * Unlike the other setters, a status change writes no trace line.
	 */
	public void setStatus(WIASessionStatus status) {
		this.status = status;
	}

	/**
	 * Resets the ID to -1 and every reference field to null; the getters return those values until
	 * the setters run again.
	 */
	public void clear()
	{
		this.sessionID = -1;
		this.workloadName = null;
		this.startTime = null;
		this.currentSQLID = null;
		this.successPhase = null;
		this.currentPhase = null;
		this.status = null;
	}
}
