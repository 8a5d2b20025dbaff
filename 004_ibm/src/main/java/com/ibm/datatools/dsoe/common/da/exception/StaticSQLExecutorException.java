/*
 * Exception for failures while running static SQL, passing an optional cause and message to the
 * DSOEException base.
 */
package com.ibm.datatools.dsoe.common.da.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * An exception occurs when executing static SQL 
 */
public class StaticSQLExecutorException extends DSOEException
{
	public StaticSQLExecutorException()
	{
		// Delegates with a null cause and a null message.
		this(null, null);
	}

	public StaticSQLExecutorException(Throwable exception)
	{
		super(exception);
	}

	public StaticSQLExecutorException(Throwable exception, OSCMessage message)
	{
		super(exception, message);
	}

}
