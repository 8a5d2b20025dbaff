package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.utils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Resolve Acknowledgement
 * This is sent by the event publisher in response to a ReqResolveMsg message.
 *
 */
public class ReplyMsg3903 extends ReplyMsgObject {
	private int subID = 0;

	//Success code for ReqResolveMsg
	//Success = 0
	//Failure = 1
	private int success = 1;

	//If the ReqResolveMsg message failed, this will hold error info on failure. If ReqResolveMsg was successful, this will be blank.
	private String reasonFailed = "";

	/**
	 * The layout is subscription ID, success code, then reason text. If the stream fails before
	 * the success code is read, the defaults remain and success stays 1 (failure).
	 */
	public ReplyMsg3903(DataInputStream tempDataIn) {
		try {
			subID = tempDataIn.readInt();
			success = tempDataIn.readInt();
			reasonFailed = tempDataIn.readUTF();
		} catch (IOException e) {
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}
	}

	public int getSubID() {
		return subID;
	}

	public int getSuccess() {
		return success;
	}
	
	/**
	 * Any nonzero code is reported as a failure.
	 */
	public boolean isSuccessful () {
		if (success==0) {
			return true;
		}
		return false;
	}
	/**
	 * Returns error info on failure. If ReqResolveMsg was successful, this will be blank.
	 * @return
	 */
	public String getReasonFailed() {
		return reasonFailed;
	}
	
	/**
	 * Extracts up to 8 characters of a "CEC"-prefixed reason, for example "CEC0001W detail" gives
	 * "CEC0001W". Otherwise it returns "".
	 */
	public String getFailureCode () {
		if (reasonFailed.startsWith("CEC")) {
			return reasonFailed.substring(0, Math.min(8, reasonFailed.length()));
		} else {
			return "";
		}
	}

}
