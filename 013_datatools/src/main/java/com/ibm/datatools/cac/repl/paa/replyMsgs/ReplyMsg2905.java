/*
 * Decodes a reply holding an integer ID and a reason text, read in that order from a
 * DataInputStream; a logged read error leaves the unread fields at their defaults.
 */
package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.repl.paa.ReplPAAPlugin;

import java.io.DataInputStream;
import java.io.IOException;

import org.eclipse.core.runtime.IStatus;

public class ReplyMsg2905 extends ReplyMsgObject
{
	private int ROID = 0;
	private String reasonFailed = "";

	public ReplyMsg2905(DataInputStream tempDataIn)
	{
		try
		{
			ROID = tempDataIn.readInt();
			reasonFailed = tempDataIn.readUTF();
		}
		catch (IOException e)
		{
			ReplPAAPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}
	}

	public int getROID()
	{
		return ROID;
	}

	public String getReasonFailed()
	{
		return reasonFailed;
	}

	public String getFailureCode()
	{
		// Returns the first eight characters only when the text is at least that long and begins
		// with "CEC".
		if (reasonFailed.length() >= 8 && reasonFailed.substring(0, 3).equals("CEC"))
		{
			return reasonFailed.substring(0, 8);
		}
		return "";
	}
}
