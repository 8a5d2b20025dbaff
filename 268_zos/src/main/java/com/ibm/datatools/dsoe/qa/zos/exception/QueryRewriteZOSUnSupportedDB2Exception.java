package com.ibm.datatools.dsoe.qa.zos.exception;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * 
 * Exception raised when the DB2 version is not supported
 * <p>
 * 
 */
public class QueryRewriteZOSUnSupportedDB2Exception extends QueryRewriteZOSException{

	/**
	 * Constructs a QueryRewriteZOSUnSupportedDB2Exception from an Throwable and OSCMessage passed as its parameters
	 * <p>
	 * 
	 * @param exception the root cause exception
	 * @param message OSCMessage object
	 */
	public QueryRewriteZOSUnSupportedDB2Exception(Throwable exception, OSCMessage message) {
		super(exception, message);
	}

	/**
	 * Returns the message field inherited from the base class, which may be unset if the
	 * cause-only path built it.
	 */
	public OSCMessage getOSCMessage() {
		return super.getOSCMessage();
	}

}
