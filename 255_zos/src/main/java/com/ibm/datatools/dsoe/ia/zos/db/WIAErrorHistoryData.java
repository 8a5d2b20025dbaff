/*
 * Carries one error history entry (session, phase, message ID and message tokens text) for
 * WIAErrorHistoryDataManager to insert.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.ia.zos.WIAPhase;

public class WIAErrorHistoryData 
{
	private int sessionID;
	/**
	 * Must be non-null for insertion, since the manager calls toString on it.
	 */
	private WIAPhase phase;
	private String errorMsgID;
	private String errorMsgTokens;
	
	public String getErrorMsgID()
	{
		return errorMsgID;
	}
	
	public void setErrorMsgID(String errorMsgID)
	{
		this.errorMsgID = errorMsgID;
	}
	
	public String getErrorMsgTokens()
	{
		return errorMsgTokens;
	}
	
	public void setErrorMsgTokens(String errorMsgTokens)
	{
		this.errorMsgTokens = errorMsgTokens;
	}


	public WIAPhase getPhase()
	{
		return phase;
	}

	public void setPhase(WIAPhase phase)
	{
		this.phase = phase;
	}

	public int getSessionID()
	{
		return sessionID;
	}

	public void setSessionID(int sessionID)
	{
		this.sessionID = sessionID;
	}


}
