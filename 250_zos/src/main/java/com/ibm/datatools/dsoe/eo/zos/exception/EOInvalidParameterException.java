/*
 * Signals bad caller input as a DSOEException; both constructors pass the cause, and one also
 * passes an OSCMessage, straight to the parent.
 */
package com.ibm.datatools.dsoe.eo.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * 
 * Invalid user input parameters, e.g., connection, schema name
 * 
 */
public class EOInvalidParameterException extends DSOEException
{
	private static final long serialVersionUID = 1L;

	public EOInvalidParameterException(Throwable exception, OSCMessage message)
	{
		super(exception, message);
	}

	public EOInvalidParameterException(Throwable exception)
	{
		super(exception);
	}
}
