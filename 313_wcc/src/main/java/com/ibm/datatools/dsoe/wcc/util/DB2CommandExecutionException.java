package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Executing a DB2 command generates an exception.
 * The original exception is stored in the class.
 */
public class DB2CommandExecutionException extends DSOEException {
	
	public DB2CommandExecutionException(Throwable exception, OSCMessage message) {
		super(exception, message);
	}
	
	/**
	 * getReturnCode reports this value; the two-argument constructor leaves it at 0.
	 */
	public DB2CommandExecutionException(Throwable exception, OSCMessage message, int code) {
		super(exception, message);		
		this.code = code;
	}
	
	public int getReturnCode() {
		return code;
	}
	private int code;

}
