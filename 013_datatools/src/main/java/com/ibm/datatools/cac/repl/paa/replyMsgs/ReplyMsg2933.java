package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.utils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Resolve Request Acknowledgement
 * This is sent by the event publisher in response to a request message.
 *
 */
public class ReplyMsg2933 extends ReplyMsgObject {
	private int ROID = 0;

	//Success code for the request
	//Success = 0
	//Failure = 1
	private int success = 0;

	//If the request failed, this will hold error info on failure. If the request was successful, this will be blank.
	private String reasonFailed = "";

	/**
	 * The layout is ROID, success code, then reason text. On an IOException success is set to 1,
	 * so the reply reads as failed.
	 */
	public ReplyMsg2933(DataInputStream tempDataIn) {
		try {
			ROID = tempDataIn.readInt();
			success = tempDataIn.readInt();
			reasonFailed = tempDataIn.readUTF();
		} catch (IOException e) {
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
			success = 1;
		}
	}

	public int getROID() {
		return ROID;
	}

	public int getSuccess() {
		return success;
	}

	/**
	 * Only 0 counts as success. Any other value, not just 1, is treated as failure.
	 */
	public boolean isSuccessful () {
		if (success==0) {
			return true;
		}
		return false;
	}
	/**
	 * Returns error info on failure. If the request was successful, this will be blank.
	 * @return
	 */
	public String getReasonFailed() {
		return reasonFailed;
	}
	
	/**
	 * Returns at most the first 8 characters of a reason that starts with "CEC". For example,
	 * "CEC1234E text" gives "CEC1234E" and "CEC12" gives "CEC12". Any other reason gives "".
	 */
	public String getFailureCode () {
		if (reasonFailed.startsWith("CEC")) {
			return reasonFailed.substring(0, Math.min(8, reasonFailed.length()));
		} else {
			return "";
		}
	}
}
