package com.ibm.datatools.dsoe.wsva.luw.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * This exception should be thrown when checking if TAM is valid or not.
 */
public class WSVATAMInfoMissingException extends DSOEException {
	/**
	 * @param exception
	 *            Throwable
	 * @param message
	 *            OSCMessage
	 */
	public WSVATAMInfoMissingException(Throwable exception, OSCMessage message) {
		// Both the cause and the message reach DSOEException unchanged.
		super(exception, message);
	}

	/**
	 * @param exception
	 *            Throwable
	 */
	public WSVATAMInfoMissingException(Throwable exception) {
		super(exception);
	}
}
