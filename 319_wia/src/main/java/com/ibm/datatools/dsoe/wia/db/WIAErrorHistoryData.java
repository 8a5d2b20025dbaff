/*
 * Holds one error history record for a session: the WIAPhase it belongs to, a message id, and the
 * message tokens as a single string, with only getters and setters.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.wia.zos.WIAPhase;

public class WIAErrorHistoryData {

	//database column
	private int sessionID;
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
