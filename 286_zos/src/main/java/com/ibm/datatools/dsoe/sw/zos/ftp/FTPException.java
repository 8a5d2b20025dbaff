package com.ibm.datatools.dsoe.sw.zos.ftp;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Exception class for FTP component
 * 
 * 
 */
public class FTPException extends DSOEException
{
	private int replyCode;

	/**
	 * 
	 * Constructor for FTPException with parameters
	 *
	 * 
	 */
	public FTPException(Throwable t, OSCMessage m)
	{
		super(t, m);
		// A value of -1 marks the reply code as unknown when no FTP reply is available.
		replyCode = -1;
	}

	public FTPException(String msg, String replyCode, OSCMessage oscMsg)
	{
		super(null, oscMsg);
		//we initial ftp reply code to -1, the reply code from FTP message must be non negative integer.
		this.replyCode = -1;
		try
		{
			// A reply code that is null or not numeric leaves -1 in place rather than failing the
			// constructor.
			this.replyCode = Integer.parseInt(replyCode);
		}
		catch (NumberFormatException e)
		{

		}
	}

	/**
	 * @return the replyCode
	 */
	public int getReplyCode()
	{
		return replyCode;
	}

}
