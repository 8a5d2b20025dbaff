package com.ibm.datatools.dsoe.modelhelper.luw.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Wraps the cause of a failure while parsing a name, optionally with a message.
 */
public class ParseNameException extends DSOEException {

	/**
	 * Constructor for ParseNameException.
	 */
	public ParseNameException() {
		// Builds the exception with neither a cause nor a message.
		this(null, null);
	}

	/**
	 * Constructor for ParseNameException.
	 * 
	 * @param exception
	 */
	public ParseNameException(Throwable exception) {
		super(exception);
	}

	/**
	 * Constructor for ParseNameException.
	 * 
	 * @param exception
	 * @param message
	 */
	public ParseNameException(Throwable exception, OSCMessage message) {
		super(exception, message);
	}

}
