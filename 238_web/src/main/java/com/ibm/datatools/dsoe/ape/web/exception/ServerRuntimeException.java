package com.ibm.datatools.dsoe.ape.web.exception;

/**
 * The failure of a request to the access plan explorer's web services, with the message its caller
 * is shown or the failure it comes from.
 */
public class ServerRuntimeException extends RuntimeException
{
	private static final long serialVersionUID = 1L;

	public ServerRuntimeException(String message)
	{
		super(message);
	}

	public ServerRuntimeException(Throwable cause)
	{
		super(cause);
	}
}
