package com.ibm.datatools.dsoe.explain.common.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Base of the explain exceptions; GenerateAPGXMLException extends it, so catching this type also
 * catches that one.
 */
public class ExplainException extends DSOEException {

	/**
	 * Constructor
	 */
	public ExplainException() {
		// Passes a null cause and a null message to the two-argument constructor.
		this(null, null);
	}

	/**
	 * Inject the exception.
	 * 
	 * @param exception
	 */
	public ExplainException(Throwable exception) {
		// Keeps the cause only; no OSCMessage is attached.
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
	public ExplainException(Throwable exception, OSCMessage message) {
		super(exception, message);
	}
}
