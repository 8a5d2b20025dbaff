package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.utils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;

/*
 * ReplyMsg2906 Purpose - Used to return ROID or the reason failed from a
 * create relationship
 */

public class ReplyMsg2906 extends ReplyMsgObject 
{
	private int roid = 0;
	private int success = 1;
	private String reasonFailed = "";

	public ReplyMsg2906(DataInputStream tempDataIn) 
	{
		try 
		{
			// read ROID
			roid = tempDataIn.readInt();

			// read if success or not
			success = tempDataIn.readInt();

			// read the reason failed
			reasonFailed = tempDataIn.readUTF();
		} // end of try
		catch (IOException e) 
		{
			LogUtils.getInstance().writeTrace(e.getMessage(),e);
		} // end of catch
	} // end of Constructor

	public int getROID() 
	{
		return roid;
	} // end of method getROID

	public int getSuccess() 
	{
		return success;
	} // end of method getSuccess

	/**
	 * A success value of zero means success, and any nonzero value means failure.
	 */
	public boolean isSuccessful() 
	{
		if (success == 0)
			return true;
		else
			return false;
	} // end of method isSuccessful

	public String getReasonFailed() 
	{
		return reasonFailed;
	} // end of method getReasonFailed
	
	/**
	 * The reason must be at least 8 characters long when it starts with "CEC", or
	 * substring throws. The result is only the first 8 characters, so "CECN0011E ..." gives
	 * "CECN0011", not "CECN0011E".
	 */
	public String getFailureCode()
	{
		if (reasonFailed.startsWith("CEC"))
			return reasonFailed.substring(0, 8);
		return "";
	}
} // end of class ReplyMsg2906
