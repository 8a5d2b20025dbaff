package com.ibm.datatools.dsoe.explain.common.exception;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Extends ExplainException rather than DSOEException, so handlers for ExplainException also
 * receive this one.
 */
public class GenerateAPGXMLException extends ExplainException {

	/**
	 * Constructor
	 */
	public GenerateAPGXMLException() {
		// Passes a null cause and a null message up through ExplainException.
		this(null, null);
	}

	/**
	 * Inject the exception.
	 * 
	 * @param exception
	 */
	public GenerateAPGXMLException(Throwable exception) {
		super(exception);
	}

	/**
	 * Inject the exception, and the error message.
	 * 
	 * @param exception
	 *            , the exception when explaining
	 * @param message
	 *            , user defined message
	 */
	public GenerateAPGXMLException(Throwable exception, OSCMessage message) {
		super(exception, message);
	}

}
