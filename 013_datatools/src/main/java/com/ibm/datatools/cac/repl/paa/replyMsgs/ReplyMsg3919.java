package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.utils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Resolve Async Reply
 * This is sent by the event publisher when resolve information becomes available.
 * This message is sent because of a ReqResolveMsg request for asynchronous information.
 *
 */
public class ReplyMsg3919 extends ReplyMsgObject {
	//Subscription ID
	private int subID = 0;

	//Each resource has a defined ID.
	private int ROID = 0;

	//Every resource mapping has an assigned mapping ID.
	private int RMID = 0;

	//object type
	private int objType = 0;

	//Apply Image. Only sent for objtype 0 or 2
	private int applyType = 0;

	/**
	 * The four ints subID, ROID, RMID and objType are always present. The apply image int follows
	 * only for objType 0 or 2.
	 */
	public ReplyMsg3919(DataInputStream tempDataIn) {
		try {
			subID = tempDataIn.readInt();
			ROID = tempDataIn.readInt();
			RMID = tempDataIn.readInt();
			objType = tempDataIn.readInt();
			// For other object types nothing more is read, and applyType stays 0. getApplyType
			// then maps 0, which is not a value that was actually sent.
			if (objType == 0 || objType == 2) {
				applyType = tempDataIn.readInt();
			}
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
	
	public int getObjType() {
		return objType;
	}
	
	public int getApplyImage() {
		return applyType;
	}
	
	public ApplyType getApplyType () {
		return ApplyType.get(applyType);
	}
}
