/*
 * Exception for a failure to add annotation information; both constructors pass the cause, and
 * optionally an OSCMessage, straight to DSOEException.
 */
package com.ibm.datatools.dsoe.annotation.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class AddAnnotateInfoFailureException extends DSOEException {

	private static final long serialVersionUID = -4253917503727745931L;

	public AddAnnotateInfoFailureException(Throwable exception) {
		super(exception);
	}

	public AddAnnotateInfoFailureException(Throwable exception,
			OSCMessage message) {
		super(exception, message);
	}

}
