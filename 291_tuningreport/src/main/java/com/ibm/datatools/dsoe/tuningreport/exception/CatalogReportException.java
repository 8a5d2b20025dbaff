package com.ibm.datatools.dsoe.tuningreport.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Raised when the catalog part of the report cannot be built.
 */
public class CatalogReportException extends DSOEException
{

	/**
	 * Method CatalogReportException.
	 */
	public CatalogReportException()
	{
		// No cause and no message are passed to the base exception.
		super(null, null);

	}

	/**
	 * Method CatalogReportException.
	 * @param exception Throwable
	 */
	public CatalogReportException(Throwable exception)
	{
		super(exception);

	}

	/**
	 * Method CatalogReportException.
	 * @param exception Throwable
	 * @param message OSCMessage
	 */
	public CatalogReportException(Throwable exception, OSCMessage message)
	{
		super(exception, message);

	}

}
