package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.utils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;

/*
 * ReplyMsg2907 Purpose - Used to return ROID or the reason failed from a
 * add object
 */

public class ReplyMsg2907 extends ReplyMsgObject 
{
	private int subID = 0;
	private int ROID = 0;
	private int RMID = 0;
	private String reasonFailed = "";

	public ReplyMsg2907(DataInputStream tempDataIn) 
	{
		try 
		{
			// read subID
			subID = tempDataIn.readInt();

			// read ROID
			ROID = tempDataIn.readInt();

			// read RMID
			RMID = tempDataIn.readInt();

			// read the reason failed
			reasonFailed = tempDataIn.readUTF();
		} // end of try
		catch (IOException e) 
		{
			LogUtils.getInstance().writeTrace(e.getMessage(),e);
		} // end of catch
	} // end of Constructor

	public int getSubID() 
	{
		return subID;
	} // end of method getSubID

	public int getROID() 
	{
		return ROID;
	} // end of method getROID

	public int getRMID() 
	{
		return RMID;
	} // end of method getRMID

	/** The reason the mapping failed; null when the agent sent none (an empty reason: the mapping was added). */
	public String getReasonFailed() 
	{
		return reasonFailed.length() == 0 ? null : reasonFailed;
	} // end of method getReasonFailed
	
	/**
	 * Same rule as the reply to create relationship: the reason must be at least 3 characters
	 * long, and 8 if it starts with "CEC", or substring throws. Only the first 8 characters are
	 * returned.
	 */
	public String getFailureCode()
	{
		if (reasonFailed.substring(0, 3).equals("CEC"))
			return reasonFailed.substring(0, 8);
		return "";
	}
} // end of class ReplyMsg2907
