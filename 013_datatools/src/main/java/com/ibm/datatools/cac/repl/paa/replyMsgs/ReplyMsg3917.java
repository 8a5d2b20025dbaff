package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.models.server.cacserver.DBMSType;
import com.ibm.datatools.cac.utils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Resolve Reply
 * This is sent by the event publisher in response to a ReqResolveMsg message.
 *
 */
public class ReplyMsg3917 extends ReplyMsgObject {
	//Each resource has a defined ID.
	private int ROID = 0;

	//Object type. This field corresponds to the ResObjType field in the ReqAdd message
	private int objType = 0;

	//DBMS
	private int DBMS = 0;

	//resource description
	private String desc = "";

	//DBDname or IMSobj, only sent for DBMS 2 or 4
	private String name = "";

	/**
	 * desc is always read. name is present on the wire only when DBMS is 2 or 4. For other values
	 * it must not be read, or the next message would be consumed.
	 */
	public ReplyMsg3917(DataInputStream tempDataIn) {
		try {
			ROID = tempDataIn.readInt();
			objType = tempDataIn.readInt();
			DBMS = tempDataIn.readInt();
			desc = tempDataIn.readUTF();
			if ((DBMS == 2 || DBMS == 4)) {
				name = tempDataIn.readUTF();
			}
		} catch (IOException e) {
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}
	}

	public int getROID() {
		return ROID;
	}

	public int getObjType() {
		return objType;
	}

	public int getDBMS() {
		return DBMS;
	}
	/**
	 * The raw DBMS value is passed through to DBMSType.get unchanged.
	 */
	public DBMSType getDBMSType () {
		return DBMSType.get(DBMS);
	}

	public String getDesc() {
		return desc;
	}

	/**
	 * getDbdName and getName return the same field. Both return "" when DBMS was neither 2 nor 4.
	 */
	public String getDbdName() {
		return name;
	}
	public String getName() {
		return name;
	}

}
