/*
 * Carries an error code, an optional type, a message text or a warning string, depending on which
 * constructor built it, and hands them back through the getters.
 */
package com.ibm.cac.cacapi;

/**
 * class CXException
 *
 * Base Exception message class
 */
public class CXException extends Exception
{
	int 	err			= 0;
	int		type		= 0;
	String  szWarn		= null;
	String  sMessage	= null;

	final static char CXA_WARN  = 'W';

	public CXException()
	{
	}

	public CXException(int err)
	{
		this.type = 0;
		this.err  = err;
	}

	public CXException(int err, String sMessage)
	{
		this.type = 0;
		this.err  = err;
		this.sMessage = sMessage;
	}

	public CXException(int type, int err)
	{
		this.type = type;
		this.err  = err;
	}

	public CXException(String szWarn)
	{
		this.szWarn = szWarn;
	}

	public int getErrorCode()
	{
		return err;
	}

	public int getType()
	{
		return type;
	}


	/**
	 * Without a warning string, the stored code is returned. Otherwise characters 1 to 4 are
	 * checked for 'W', the last match is stored in err and returned, so "xWxWx" yields CXA_WARN3.
	 * The string must then be at least 5 characters long.
	 */
	public int getWarning()
	{
		if (szWarn == null)
			return err;

		if (szWarn.charAt(1) == 'W')
			err = CXErr.CXA_WARN1;
		if (szWarn.charAt(2) == 'W')
			err = CXErr.CXA_WARN2;
		if (szWarn.charAt(3) == 'W')
			err = CXErr.CXA_WARN3;
		if (szWarn.charAt(4) == 'W')
			err = CXErr.CXA_WARN4;

		return err;
	}


	/**
	 * Returns only the text given to the (int, String) constructor, and null otherwise.
	 */
	public String getMessage()
	{
		return sMessage;
	}
}
