/*
 * Wraps a failed DB2 command with the integer return code given at construction. An ifiMessage can
 * be attached later and stays null until setIfiMessage is called.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class DB2CommandExecutionException extends DSOEException {

	public final static String FAIL_EXECUTE_DB2_COMMAND = "17020201";

	private String ifiMessage;

	private int code;

	public DB2CommandExecutionException(Throwable exception, OSCMessage message, int code) {
		super(exception, message);
		this.code = code;
	}

	public int getReturnCode() {
		return code;
	}

	public String getIfiMessage() {
		return ifiMessage;
	}

	public void setIfiMessage(String ifiMessage) {
		this.ifiMessage = ifiMessage;
	}
}
