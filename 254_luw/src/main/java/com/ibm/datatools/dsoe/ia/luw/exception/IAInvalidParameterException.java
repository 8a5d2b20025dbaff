package com.ibm.datatools.dsoe.ia.luw.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * 
 * IAInvalidParameterException is to indicate the error when the input parameter is invalid.
 * 
 *
 */
public class IAInvalidParameterException extends DSOEException {

	/**
	 * Callers may pass null as the cause and carry only the message, as CallDB2AdvisSQLs.getSQL
	 * does.
	 */
	public IAInvalidParameterException(Throwable exception, OSCMessage message) {
		super(exception, message);

	}

}
