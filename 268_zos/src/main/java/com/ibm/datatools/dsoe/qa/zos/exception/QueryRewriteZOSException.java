package com.ibm.datatools.dsoe.qa.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * 
 * Exception class serving as a base class for other query rewrite exceptions
 * <p>
 * 
 */
public class QueryRewriteZOSException extends DSOEException {
	/**
	 * Constructs a QueryRewriteZOSException from an Throwable passed as its parameter
	 * <p>
	 * 
	 * @param exception
	 *            the root cause exception
	 */
	public QueryRewriteZOSException(Throwable exception) {
		// Keeps only the cause; subclasses pass the message through the two-argument form.
		super(exception);
	}

	/**
	 * Constructs a QueryRewriteZOSException from an Throwable and the OSCMessage passed as its parameters
	 * <p>
	 * 
	 * @param exception
	 *            the root cause exception
	 * @param message
	 *            OSCMessage object
	 */
	public QueryRewriteZOSException(Throwable exception, OSCMessage message) {
		// Used when a user-facing OSCMessage should travel with the cause, as the subclasses do.
		super(exception, message);
	}
}
