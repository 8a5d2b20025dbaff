/*
 * Wraps a cause, with an optional OSCMessage, in a DSOEException subtype that wsa callers can
 * catch apart from other DSOE failures.
 */
package com.ibm.datatools.dsoe.wsa.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Carries an optional OSCMessage; the one-argument constructor leaves it null.
 */
public class AddInfoFailureException extends DSOEException {

	private static final long serialVersionUID = -8721750052287961793L;

	public AddInfoFailureException(Throwable cause) {
		// Both constructors end in the same superclass call.
		this(cause, null);
	}

	public AddInfoFailureException(Throwable cause, OSCMessage message) {
		super(cause, message);
	}

}
