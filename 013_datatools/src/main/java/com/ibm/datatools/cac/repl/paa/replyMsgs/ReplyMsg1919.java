/*
 * Parses a reply whose layout depends on the object type the caller passes in. Type OBJ_TYPE_DBD
 * reads a name, a logical group, a validity value and a parallel flag; type 2 reads only a data
 * set name; any other type reads nothing. Any field that is not read keeps its initial value, and
 * dbdName starts as the bundle text for the key ReplyMsg1919.0.
 */
package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.utils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;

/*
 * ReplyMsg1919 Purpose - Used to hold either db2 valid object info or IMS
 * dbdnames
 */

public class ReplyMsg1919 extends ReplyMsgObject {
	public static int OBJ_TYPE_DBD = 0;
	public static int VALID = 1;
	public static int NOT_VALID = 0;
	public static int UNKNOWN = 2;
	private int objType = 0;
	private String dbdName = Messages.getString("ReplyMsg1919.0");
	private String dsnName = "";
	private int logicalGroup = 0;
	private int valid = NOT_VALID;
	private int parallelAllowed = NOT_VALID;

	/**
	 * The stream must hold the fields for the given type in the order read below. An IOException
	 * stops reading and leaves the later fields at their defaults.
	 */
	public ReplyMsg1919(DataInputStream tempDataIn, int type) {
		objType = type;
		if (objType == OBJ_TYPE_DBD) {
			try {
				dbdName = tempDataIn.readUTF();
				logicalGroup = tempDataIn.readInt();
				valid = tempDataIn.readInt();
				parallelAllowed = tempDataIn.readInt();
			} catch (IOException e) {
				LogUtils.getInstance().writeTrace(e.getMessage(), e);
			}
		} else if (objType == 2) {
			try {
				dsnName = tempDataIn.readUTF();
			} catch (IOException e) {
				LogUtils.getInstance().writeTrace(e.getMessage(), e);
			}
		}
	} // end of Constructor

	public int getObjType() {
		return objType;
	}

	public String getDbdName() {
		return dbdName;
	}

	public String getDsnName() {
		return dsnName;
	}

	public int getLogicalGroup() {
		return logicalGroup;
	}

	/**
	 * Any nonzero group counts as membership, not just 1.
	 */
	public boolean isInLogicalGroup() {
		if (logicalGroup != 0)
			return true;
		return false;
	}

	public int getValid() {
		return valid;
	}

	public boolean isValid() {
		if (valid == 1)
			return true;
		return false;
	}

	public boolean isInvalid() {
		if (valid == 0)
			return true;
		return false;
	}
	
	public boolean isUnknown() {
		if (valid == 2)
			return true;
		return false;
	}

	/**
	 * Only 1 counts as allowed, so any other value, including the initial NOT_VALID, gives false.
	 */
	public boolean isParallelAllowed() {
		if (parallelAllowed == 1)
			return true;
		return false;
	}
} // end of class ReplyMsg1919
