package com.ibm.datatools.dsoe.qa.zos.exception;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * 
 * Exception raised when explain info is missing
 * <p>
 * 
 */
public class QueryRewriteZOSExplainInfoMissingException extends QueryRewriteZOSException {
	
	/**
	 * Constructs a QueryRewriteZOSExplainInfoMissingException from an Throwable and OSCMessage passed as its parameters
	 * <p>
	 * 
	 * @param exception the root cause exception
	 * @param message OSCMessage object
	 */
	public QueryRewriteZOSExplainInfoMissingException(Throwable exception, OSCMessage message) {
		// Both arguments are handed straight to the base class; this type only tells callers that
		// explain info was missing.
		super(exception, message);
	}

	/**
	 * Constructs a QueryRewriteZOSExplainInfoMissingException from an Throwable passed as its parameters
	 * <p>
	 * 
	 * @param exception the root cause exception
	 */
	public QueryRewriteZOSExplainInfoMissingException(Throwable exception) {
		// Cause-only form; no OSCMessage is attached here.
		super(exception);
		
	}
}
