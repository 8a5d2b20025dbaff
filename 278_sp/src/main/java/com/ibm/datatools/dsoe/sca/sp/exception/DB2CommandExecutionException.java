package com.ibm.datatools.dsoe.sca.sp.exception;

/**
 * A DB2 command (or a utility such as RUNSTATS run through a command stored procedure) that
 * failed. The return code is the one the command gave back (for the IFI path the IFI return code),
 * 8 when not known.
 */
public class DB2CommandExecutionException extends DSOESPException
{
	private static final long serialVersionUID = 1L;

	public DB2CommandExecutionException(Throwable cause)
	{
		super(cause, ERROR);
	}

	public DB2CommandExecutionException(Throwable cause, int returnCode)
	{
		super(cause, returnCode);
	}

	public DB2CommandExecutionException(String message)
	{
		super(message, ERROR);
	}

	public DB2CommandExecutionException(String message, int returnCode)
	{
		super(message, returnCode);
	}
}
