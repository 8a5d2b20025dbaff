package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.utils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Adapter Messages
 *
 */
public class ReplyMsg3955 extends ReplyMsgObject {

	/**
	 * These constants match the success field, but isSuccessful tests the literal 0 rather than
	 * SUCCESS.
	 */
	public final static int SUCCESS = 0;
	public final static int FAILURE = 1;

	private int subID = 0;

	//Each resource has a defined ID.
	private int ROID = 0;

	//Every resource mapping has an assigned mapping ID. 
	private int RMID = 0;

	//Success code for ReqAddMsg. 0 is success. Any other number means failure.
	private int success = FAILURE;

	//If the ReqAddMsg message failed, this will hold error info on failure. If ReqAddMsg was successful, this will be blank.
	private String reasonFailed = "";

	/**
	 * The layout is subID, ROID, RMID, success code, then reason text. A truncated stream leaves
	 * the defaults in place, which include success FAILURE.
	 */
	public ReplyMsg3955(DataInputStream tempDataIn) {
		try {
			subID = tempDataIn.readInt();
			ROID = tempDataIn.readInt();
			RMID = tempDataIn.readInt();
			success = tempDataIn.readInt();
			reasonFailed = tempDataIn.readUTF();
		} catch (IOException e) {
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}
	}
	/**
	 * Subscription ID
	 * @return
	 */
	public int getSubID() {
		return subID;
	}

	public int getROID() {
		return ROID;
	}

	public int getRMID() {
		return RMID;
	}
	
	public int getSuccess() {
		return success;
	}
	
	/**
	 * Only 0 is success. Any other code, not just FAILURE, is reported as a failure.
	 */
	public boolean isSuccessful () {
		if (success==0) {
			return true;
		}
		return false;
	}
	/**
	 * Returns error info on failure. If ReqAddMsg was successful, this will be blank.
	 * @return
	 */
	public String getReasonFailed() {
		return reasonFailed;
	}
	
	/**
	 * Returns a "CEC" code truncated to 8 characters, for example "CEC9999E bad" gives "CEC9999E".
	 * A shorter "CEC" string is returned whole, and a non-CEC text gives "".
	 */
	public String getFailureCode () {
		if (reasonFailed.startsWith("CEC")) {
			return reasonFailed.substring(0, Math.min(8, reasonFailed.length()));
		} else {
			return "";
		}
	}
}
