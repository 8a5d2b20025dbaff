/*
 * Reads a reply from a data stream into three int IDs, a status code and a failure reason, and
 * exposes them through getters. A short failure code is taken from the reason text.
 */
package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.repl.paa.ReplPAAPlugin;
import org.eclipse.core.runtime.IStatus;

import java.io.DataInputStream;
import java.io.IOException;

public class ReplyMsg2955 extends ReplyMsgObject {

	private int subID = 0;
	private int ROID = 0;
	private int RMID = 0;
	/**
	 * With FAILURE as the default, a reply whose status int was never read reports isSuccessful as
	 * false.
	 */
	private int success = FAILURE;
	private String reasonFailed = "";

	public static final int SUCCESS = 0;
	public static final int FAILURE = 1;

	public ReplyMsg2955(DataInputStream tempDataIn) {

		try {
	
			subID = tempDataIn.readInt();
			ROID = tempDataIn.readInt();
			RMID = tempDataIn.readInt();
			success = tempDataIn.readInt();
			// The four ints and the modified-UTF string are read in this fixed order. If the
			// stream fails partway, the fields not yet read keep their defaults.
			reasonFailed = tempDataIn.readUTF();

		} catch (IOException e) {
			ReplPAAPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}
	}

	/**
	 * @return Returns the subID.
	 */
	public int getSubID() {
		return subID;
	}

	/**
	 * @return Returns the ROID.
	 */
	public int getROID() {
		return ROID;
	}

	/**
	 * @return Returns the RMID.
	 */
	public int getRMID() {
		return RMID;
	}

	/**
	 * @return Returns the success.
	 */
	public int getSuccess() {
		return success;
	}

	/**
	 * @return <code>true</code> if the request succeeded
	 */
	public boolean isSuccessful() {
		// Only exactly 0 counts as success, so any other int returns false, not just FAILURE.
		if (success == SUCCESS)
			return true;
		else
			return false;
	}

	/**
	 * @return Returns the reasonFailed.
	 */
	public String getReasonFailed() {
		return reasonFailed;
	}

	/**
	 * @return Returns the failcode.
	 */
	public String getFailureCode() {
		// "CEC12345 disk" yields "CEC12345", while "CEC1" or "ERR12345" yield "".
		if (reasonFailed.length() >= 8 && reasonFailed.substring(0, 3).equals("CEC")) {
			return reasonFailed.substring(0, 8);
		} else {
			return "";
		}
	}


}
