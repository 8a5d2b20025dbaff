/*
 * Wraps an internal failure of the tool as a DSOEException, carrying the cause and, through the
 * second constructor, an OSCMessage as well.
 */
package com.ibm.datatools.dsoe.eo.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * 
 * Internal code logic error
 * 
 */
public class EOCoreException extends DSOEException
{
	private static final long serialVersionUID = 4586468646859909040L;

	public EOCoreException(Throwable exception)
	{
		super(exception);
	}

	public EOCoreException(Throwable exception, OSCMessage message)
	{
		super(exception, message);
	}
}
