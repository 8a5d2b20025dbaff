/*
 * Models a session status as one of four shared constants, each identified by a one-letter code
 * that toString returns and valueOf maps back, so callers can compare statuses with ==.
 */
package com.ibm.datatools.dsoe.wia.zos;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

/**
 * 
 * WIA session status class
 *
 */

public class WIASessionStatus {

	public static final WIASessionStatus RUNNING = new WIASessionStatus("R");
	public static final WIASessionStatus PAUSED = new WIASessionStatus("P");
	public static final WIASessionStatus INTERRUPTED = new WIASessionStatus("I");
	public static final WIASessionStatus FINISHED = new WIASessionStatus("F");
	private String status; 
	private static final String CLASS_NAME = WIASessionStatus.class.getName();

	
	private WIASessionStatus(String stat)
	{
		this.status = stat; 
	}

	public String toString()
	{
		return this.status;
	}

	public static WIASessionStatus valueOf(String stat)
	{
		String METHOD_NAME = "valueOf(String)";
		// Matching is exact and untrimmed, so "R " or "r" gives null; a null argument throws
		// NullPointerException.
		if (stat.equals(RUNNING.toString()))	
			return RUNNING; 
		else if (stat.equals(PAUSED.toString()))
			return PAUSED;
		else if (stat.equals(INTERRUPTED.toString()))
			return INTERRUPTED;
		else if (stat.equals(FINISHED.toString()))
			return FINISHED;
		else
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "invalid session status: "+stat);
			return null;
		}		
	}
	

}
