/*
 * A checked exception with an optional message and cause; each constructor passes its arguments
 * straight to Exception and adds nothing of its own.
 */
package com.ibm.datatools.metadata.ec.metadataAdapters;

public class ODBCConfigurationLoadingException extends Exception
{

	private static final long serialVersionUID = 1L;

	public ODBCConfigurationLoadingException()
	{
		super();
	}

	/**
	 * @param message
	 */
	public ODBCConfigurationLoadingException(String message)
	{
		super(message);
	}

	/**
	 * @param cause
	 */
	public ODBCConfigurationLoadingException(Throwable cause)
	{
		super(cause);
	}

	/**
	 * @param message
	 * @param cause
	 */
	public ODBCConfigurationLoadingException(String message, Throwable cause)
	{
		super(message, cause);
	}

}
