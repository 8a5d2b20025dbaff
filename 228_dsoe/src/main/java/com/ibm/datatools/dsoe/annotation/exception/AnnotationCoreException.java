/*
 * Exception for annotation core failures; both constructors pass the cause, and optionally an
 * OSCMessage, straight to DSOEException.
 */
package com.ibm.datatools.dsoe.annotation.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class AnnotationCoreException extends DSOEException {

	private static final long serialVersionUID = -5091840171328453980L;

	public AnnotationCoreException(Throwable exception) {
		super(exception);
	}

	public AnnotationCoreException(Throwable exception,
			OSCMessage message) {
		super(exception, message);
	}

}
