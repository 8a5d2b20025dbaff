/*
 * A DSOEException subclass that adds no state: both constructors pass the cause, and optionally an
 * OSCMessage, unchanged to the superclass.
 */
package com.ibm.datatools.dsoe.tuningreport.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class TableAccessReportException extends DSOEException
{

	/**
	 * @param exception Throwable
	 * @param message OSCMessage
	 */
	public TableAccessReportException(Throwable exception, OSCMessage message)
	{
		super(exception, message);

	}

	/**
	 * @param exception Throwable
	 */
	public TableAccessReportException(Throwable exception)
	{
		super(exception);

	}


}
