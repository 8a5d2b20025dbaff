/*
 * Wraps a cause, with an optional OSCMessage, in a DSOEException subtype so XML content failures
 * can be caught on their own.
 */
package com.ibm.datatools.dsoe.wsa.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Carries an optional OSCMessage; the one-argument constructor leaves it null.
 */
public class InvalidWSAXMLContentException extends DSOEException {

	private static final long serialVersionUID = -3001655519321810709L;

	public InvalidWSAXMLContentException(Throwable cause) {
		// Both constructors end in the same superclass call.
		this(cause, null);
	}

	public InvalidWSAXMLContentException(Throwable cause, OSCMessage message) {
		super(cause, message);
	}
}
