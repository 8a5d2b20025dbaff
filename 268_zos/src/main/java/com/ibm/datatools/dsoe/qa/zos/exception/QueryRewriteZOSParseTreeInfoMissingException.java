package com.ibm.datatools.dsoe.qa.zos.exception;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * 
 * Exception raised when parse tree info is missing
 * <p>
 * 
 */
public class QueryRewriteZOSParseTreeInfoMissingException extends QueryRewriteZOSException {
	
	/**
	 * Constructs a QueryRewriteZOSParseTreeInfoMissingException from an Throwable and OSCMessage passed as its parameters
	 * <p>
	 * 
	 * @param exception the root cause exception
	 * @param message OSCMessage object
	 */
	public QueryRewriteZOSParseTreeInfoMissingException(Throwable exception, OSCMessage message) {
		// Both arguments are handed straight to the base class; this type only tells callers that
		// parse tree info was missing.
		super(exception, message);
	}

	/**
	 * Constructs a QueryRewriteZOSParseTreeInfoMissingException from an Throwable passed as its parameters
	 * <p>
	 * 
	 * @param exception the root cause exception
	 */
	public QueryRewriteZOSParseTreeInfoMissingException(Throwable exception) {
		// Cause-only form; no OSCMessage is attached here.
		super(exception);
	}
}
