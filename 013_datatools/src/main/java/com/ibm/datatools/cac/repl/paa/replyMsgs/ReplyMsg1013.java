package com.ibm.datatools.cac.repl.paa.replyMsgs;

import com.ibm.datatools.cac.utils.LogUtils;

import java.io.DataInputStream;
import java.io.IOException;

/*
 * ReplyMsg1013 Purpose - Used to hold the CDC version string
 */

public class ReplyMsg1013 extends ReplyMsgObject {
	private String version = "";

	/**
	 * On a read failure the version stays an empty string rather than null.
	 */
	public ReplyMsg1013(DataInputStream tempDataIn) {
		try {
			version = tempDataIn.readUTF();
		} catch (IOException e) {
			LogUtils.getInstance().writeTrace(e.getMessage(), e);
		}
	} // end of Constructor

	public String getVersion() {
		return version;
	} // end of method getVersion
} // end of class ReplyMsg1013
