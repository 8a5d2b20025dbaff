/*
 * Wraps a cause, with an optional OSCMessage, in a DSOEException subtype so explain-related
 * failures can be caught on their own.
 */
package com.ibm.datatools.dsoe.wsa.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Carries an optional OSCMessage; the one-argument constructor leaves it null.
 */
public class InvalidExplainInfoException extends DSOEException {

	private static final long serialVersionUID = -3761497286514275241L;

	public InvalidExplainInfoException(Throwable cause) {
		// Both constructors end in the same superclass call.
		this(cause, null);
	}

	public InvalidExplainInfoException(Throwable cause, OSCMessage message) {
		super(cause, message);
	}
}
