package com.ibm.datatools.dsoe.sca.sp.exception;

/**
 * An error or warning of the statistics advisor stored procedure. The return code says how bad it
 * is: 4 is a warning, 8 a failure (the caller's message list renders them as W and F). The short
 * message is the text alone, without the cause; the message adds the cause's text when there is
 * one.
 */
public class DSOESPException extends Exception
{
	private static final long serialVersionUID = 1L;

	public static final int WARNING = 4;
	public static final int ERROR = 8;

	private int returnCode = ERROR;
	private String shortMessage;

	public DSOESPException(Throwable cause)
	{
		this(cause, ERROR);
	}

	public DSOESPException(Throwable cause, int returnCode)
	{
		super(cause == null ? null : cause.getMessage(), cause);
		this.returnCode = returnCode;
	}

	public DSOESPException(String message)
	{
		this(message, ERROR);
	}

	public DSOESPException(String message, int returnCode)
	{
		super(message);
		this.shortMessage = message;
		this.returnCode = returnCode;
	}

	public DSOESPException(String message, Throwable cause, int returnCode)
	{
		super(message, cause);
		this.shortMessage = message;
		this.returnCode = returnCode;
	}

	public int getReturnCode()
	{
		return returnCode;
	}

	public void setReturnCode(int returnCode)
	{
		this.returnCode = returnCode;
	}

	/** the text this exception was made with, or null when it was made from a cause only */
	public String getShortMessage()
	{
		return shortMessage;
	}

	public String getMessage()
	{
		String msg = super.getMessage();
		Throwable cause = getCause();
		if (shortMessage != null && cause != null && cause.getMessage() != null && !cause.getMessage().equals(msg))
			return msg + " (" + cause.getMessage() + ")";
		return msg;
	}

	public String toString()
	{
		return getClass().getName() + " [RC=" + returnCode + "]: " + getMessage();
	}
}
