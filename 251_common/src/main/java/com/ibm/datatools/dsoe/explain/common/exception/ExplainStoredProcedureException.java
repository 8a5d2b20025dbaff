package com.ibm.datatools.dsoe.explain.common.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * ExplainStoredProcedureException class
 */
public class ExplainStoredProcedureException extends DSOEException {
	/**
	 * Constructor
	 */
	public ExplainStoredProcedureException() {
		// Delegates with no cause and no message, so both reach DSOEException as null.
		this(null, null);
	}

	/**
	 * Inject the exception.
	 * 
	 * @param exception
	 */
	public ExplainStoredProcedureException(Throwable exception) {
		// Keeps the cause only; no OSCMessage is attached to the exception.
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
	public ExplainStoredProcedureException(Throwable exception, OSCMessage message) {
		super(exception, message);
	}
}
