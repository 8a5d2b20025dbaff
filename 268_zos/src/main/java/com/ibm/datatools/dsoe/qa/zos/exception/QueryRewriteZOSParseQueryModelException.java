package com.ibm.datatools.dsoe.qa.zos.exception;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * 
 * Exception raised when parsing the query model fails
 * <p>
 * 
 */
public class QueryRewriteZOSParseQueryModelException extends QueryRewriteZOSException {
	
	/**
	 * Constructs a QueryRewriteZOSParseQueryModelException from an Throwable and OSCMessage passed as its parameters
	 * <p>
	 * 
	 * @param exception the root cause exception
	 * @param message OSCMessage object
	 */
	public QueryRewriteZOSParseQueryModelException(Throwable exception, OSCMessage message) {
		// Only this two-argument form exists, so a message must always be given with the cause.
		super(exception, message);
	}
}
