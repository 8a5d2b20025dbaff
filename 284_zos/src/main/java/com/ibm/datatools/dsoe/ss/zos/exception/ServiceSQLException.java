package com.ibm.datatools.dsoe.ss.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Raised when the service SQL of a statement (the DDL and catalog statistics of the objects it uses, to rebuild them elsewhere) cannot be made; carries the cause and a message.
 */
public class ServiceSQLException extends DSOEException {

	public ServiceSQLException(Throwable cause) {
		super(cause);
	}

	public ServiceSQLException(Throwable cause, OSCMessage message) {
		super(cause, message);
	}
}
