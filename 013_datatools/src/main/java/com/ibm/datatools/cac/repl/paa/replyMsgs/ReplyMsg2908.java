/*
 * Decodes a reply of three integer IDs, an integer status and a reason text, read in that fixed
 * order from a DataInputStream. An IOException is logged, so any fields not yet read keep their
 * defaults.
 */
package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.repl.paa.ReplPAAPlugin;

import java.io.DataInputStream;
import java.io.IOException;

import org.eclipse.core.runtime.IStatus;

public class ReplyMsg2908 extends ReplyMsgObject
{
	private int subID = 0;
	private int ROID = 0;
	private int RMID = 0;
	/**
	 * Any status other than 0, including this default of 1, makes isSuccessful return false.
	 */
	private int success = 1;
	private String reasonFailed = "";
	
	public ReplyMsg2908(DataInputStream tempDataIn)
	{
		try
		{
			subID = tempDataIn.readInt();
			ROID = tempDataIn.readInt();
			RMID = tempDataIn.readInt();
			success = tempDataIn.readInt();
			reasonFailed = tempDataIn.readUTF();
		}
		catch (IOException e)
		{
			ReplPAAPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}
	}

	public int getSubID()
	{
		return subID;
	}

	public int getROID()
	{
		return ROID;
	}

	public int getRMID()
	{
		return RMID;
	}

	public int getSuccess()
	{
		return success;
	}
	
	public boolean isSuccessful()
	{
		if (success == 0)
		{
			return true;
		}
		return false;
	}

	public String getReasonFailed()
	{
		return reasonFailed;
	}
	
	public String getFailureCode()
	{
		// The length check of 8 also covers both substring calls, so short text cannot make them
		// throw.
		if (reasonFailed.length() >= 8 && reasonFailed.substring(0, 3).equals("CEC"))
		{
			return reasonFailed.substring(0, 8);
		}
		return "";
	}
}
