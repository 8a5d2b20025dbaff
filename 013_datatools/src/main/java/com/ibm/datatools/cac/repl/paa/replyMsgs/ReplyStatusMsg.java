package com.ibm.datatools.cac.repl.paa.replyMsgs;

import java.util.ArrayList;

public class ReplyStatusMsg {
	public static final int DM_AGENT_SUCCESS = 0; // no error or warning
	public static final int DM_AGENT_ERROR = 1; // error to report to user
	public static final int DM_AGENT_UNRECOGNIZED_MESSAGE = 2;
	/**
	 * The status values are powers of two, but status is compared only by equality here.
	 */
	public static final int DM_AGENT_CONFIRMATION = 4; // optional confirmation
														// of most commands
	public static final int DM_AGENT_NOTHANDLED = 8;

	/**
	 * The list is returned directly by getReplyMsgObjects, so callers share and can change it.
	 */
	private ArrayList<ReplyMsgObject> replyMsgObjects = new ArrayList<ReplyMsgObject>();

	private int msgType = 0;

	//status set to success or error
	private int status = 0;
	//status text accompanying the status
	private String statusInfo = "";
	
	private int msgFormat = 0;

	public ReplyStatusMsg(int msg, int iStat, String sStat) {
		msgType = msg;
		
		status = iStat;
		statusInfo = sStat;
		
		//For message type -1001 the reported status is the message format and the status is inverted
		// 1. If status = DM_AGENT_SUCCESS it is reported as DM_AGENT_ERROR
		// 2. Otherwise it is reported as DM_AGENT_SUCCESS
		if (msgType == -1001)
		{
			msgFormat = status;
			if (status==DM_AGENT_SUCCESS)
				status = DM_AGENT_ERROR; 
			else status = DM_AGENT_SUCCESS;
		}
	}

	public void addObject(ReplyMsgObject obj) {
		replyMsgObjects.add(obj);
	}
	
	public void clearObjects () {
		replyMsgObjects.clear();
	}

	public ArrayList<ReplyMsgObject> getReplyMsgObjects() {
		return replyMsgObjects;
	}

	public int getMsgType() {
		return msgType;
	}

	public int getStatus() {
		return status;
	}
	/**
	 * This uses the status after any -1001 inversion, not the raw value passed in.
	 */
	public boolean isSuccessful () {
		if (status==DM_AGENT_SUCCESS) {
			return true;
		}
		return false;
	}

	public String getStatusInfo() {
		return statusInfo;
	}
	/**
	 * The same CEC rule as the reply messages: up to 8 leading characters when statusInfo starts
	 * with "CEC", otherwise "". A null sStat would throw here.
	 */
	public String getStatusCode () {
		if (statusInfo.startsWith("CEC")) {
			return statusInfo.substring(0, Math.min(8, statusInfo.length()));
		} else {
			return "";
		}
	}
}
