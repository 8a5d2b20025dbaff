/*
 * Decodes a reply from a DataInputStream into a subscription ID, an integer status and a reason
 * text. The constructor reads them in that stream order and logs any IOException instead of
 * throwing it.
 */
package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.repl.paa.ReplPAAPlugin;

import java.io.DataInputStream;
import java.io.IOException;

import org.eclipse.core.runtime.IStatus;

public class ReplyMsg2903 extends ReplyMsgObject
{
	private int subID = 0;
	/**
	 * Defaults to 1, so if reading stops before this field, isSuccessful reports failure.
	 */
	private int success = 1;
	private String reasonFailed = "";
	
	public ReplyMsg2903(DataInputStream tempDataIn) 
	{
		try
		{
			subID = tempDataIn.readInt();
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
		// For example, "CEC12345 bad" yields "CEC12345"; shorter text or any other prefix yields
		// an empty string.
		if (reasonFailed.length() >= 8 && reasonFailed.substring(0, 3).equals("CEC"))
		{
			return reasonFailed.substring(0, 8);
		}
		return "";
	}
}
