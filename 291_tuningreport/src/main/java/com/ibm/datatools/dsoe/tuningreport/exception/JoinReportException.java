package com.ibm.datatools.dsoe.tuningreport.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Raised when the join part of the report cannot be built.
 */
public class JoinReportException extends DSOEException
{

	/**
	 * Constructor.
	 * @param exception Throwable
	 * @param message OSCMessage
	 */
	public JoinReportException(Throwable exception, OSCMessage message)
	{
		super(exception, message);

	}

	/**
	 * Constructor.
	 * @param exception Throwable
	 */
	public JoinReportException(Throwable exception)
	{
		super(exception);

	}


}
