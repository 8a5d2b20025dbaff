/*
 * Holds one session's values in memory: ID, workload name, start time, current SQLID, the last
 * successful phase, the phase in progress and a status. Every setter except setStatus writes a
 * trace line when tracing is on. The phase and start-time setters skip that trace for null, so
 * they accept null without calling toString on it. In this document, WIASessionDataManager.insert
 * reads these fields and writes the new ID back through setID, and selectByID builds an instance
 * and fills only its ID, SQLID and phases.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.ia.zos.WIAPhase;
import com.ibm.datatools.dsoe.wia.WIASessionStatus;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Timestamp;

/**
 * WIASessionData represents a row in the Session table
 */
public class WIASessionData
{
	/**
	 * Session key; -1 after clear, and also -1 when insert gets no row back.
	 */
	private int sessionID;

	private String workloadName;

	private Timestamp startTime;

	private String currentSQLID;

	/**
	 * Last phase that finished successfully; may be null, which insert stores as an empty string.
	 */
	private WIAPhase successPhase;

	/**
	 * Phase in progress, which can differ from successPhase; insert calls toString on it, so it
	 * must be set before insert.
	 */
	private WIAPhase currentPhase;

	private WIASessionStatus status;

	/**
	 * Class tag passed to every trace call in this class.
	 */
	private final static String CLASS_NAME = WIASessionData.class.getName();

	public int getID()
	{
		return sessionID;
	}

	public String getWorkloadName()
	{
		return workloadName;
	}

	public Timestamp getStartTime()
	{
		return startTime;
	}

	public String getCurrentSQLID()
	{
		return currentSQLID;
	}

	/**
	 * Get current success phase
	 * 
	 * @return
	 */
	public WIAPhase getSuccessPhase()
	{
		return successPhase;
	}

	/**
	 * Get current phase, which may not be success
	 * 
	 * @return
	 */
	public WIAPhase getCurrentPhase()
	{
		return currentPhase;
	}

	/**
	 * Set current phase
	 * 
	 * @param currentPhase
	 */
	public void setCurrentPhase(WIAPhase currentPhase)
	{
		final String METHOD_NAME = "setCurrentPhase(WIAPhase)";
		this.currentPhase = currentPhase;
		// The null check keeps toString from being called on null; the field is still assigned
		// either way.
		if (this.currentPhase != null && WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"current phase is set to " + this.currentPhase.toString());
		}
	}

	/**
	 * Set current SQLID
	 * 
	 * @param currentSQLID
	 */
	public void setCurrentSQLID(String currentSQLID)
	{
		final String METHOD_NAME = "setCurrentSQLID(String)";
		this.currentSQLID = currentSQLID;
		// No null check is needed here because string concatenation prints a null SQLID as "null".
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"current SQLID is set to " + this.currentSQLID);
		}
	}

	/**
	 * Set session ID
	 * 
	 * @param sessionID
	 */
	public void setID(int sessionID)
	{
		final String METHOD_NAME = "setID(int)";
		this.sessionID = sessionID;
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "session ID is set to "
					+ this.sessionID);
		}
	}

	/**
	 * Set time when WIA session starts
	 * 
	 * @param startTime
	 */
	public void setStartTime(Timestamp startTime)
	{
		final String METHOD_NAME = "setStartTime(Timestamp)";
		this.startTime = startTime;
		if (this.startTime != null && WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"start time is set to " + this.startTime.toString());
		}
	}

	/**
	 * Set success phase
	 * 
	 * @param successPhase
	 */
	public void setSuccessPhase(WIAPhase successPhase)
	{
		final String METHOD_NAME = "setSuccessPhase(WIAPhase)";
		this.successPhase = successPhase;
		if (this.successPhase != null && WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					"success phase is set to " + this.successPhase.toString());
		}
	}

	/**
	 * Set workload name
	 * 
	 * @param workloadName
	 */
	public void setWorkloadName(String workloadName)
	{
		final String METHOD_NAME = "setWorkloadName(String)";
		this.workloadName = workloadName;
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "workload name is set to "
					+ this.workloadName);
		}
	}

	/**
	 * Insert calls toString on this value, so it must be non-null before a session is inserted.
	 */
	public WIASessionStatus getStatus()
	{
		return status;
	}

	/**
	 * Set status for WIASession
	 * 
	 * @param status
	 */
	public void setStatus(WIASessionStatus status)
	{
		// Unlike the other setters, this one writes no trace line.
		this.status = status;
	}

	public void clear()
	{
		// Reset to -1 rather than 0, matching the value insert leaves when no ID comes back.
		sessionID = -1;
		workloadName = null;
		startTime = null;
		currentSQLID = null;
		successPhase = null;
		currentPhase = null;
		status = null;
	}
}
