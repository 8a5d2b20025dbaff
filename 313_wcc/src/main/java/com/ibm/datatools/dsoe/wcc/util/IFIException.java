/*
 * Checked exception that keeps the return code, reason code, excess-byte count and message text of
 * an IFI call; the constructor sets them once and the getters read them.
 */
package com.ibm.datatools.dsoe.wcc.util;

/**
 * Represents an exception thrown by the IFI processor
 */
public class IFIException extends Exception
{
	private static final long serialVersionUID = 1L;
	
	// Details returned by the IFI call
	private int IFIReturnCode;
	private int IFIReasonCode;
	private int IFIExcessBytes;
	private String IFIMessageText;

	/**
	 * text fills the IFI message text field, while message becomes the standard exception message.
	 */
	public IFIException(int ret, int reason, int excessBytes, String text,
			String message)
	{
		super(message);
		
		IFIReturnCode = ret;
		IFIReasonCode = reason;
		IFIExcessBytes = excessBytes;
		IFIMessageText = text;
	}

	public int getIFIReturnCode()
	{
		return IFIReturnCode;
	}

	public int getIFIReasonCode()
	{
		return IFIReasonCode;
	}

	public int getIFIExcessBytes()
	{
		return IFIExcessBytes;
	}

	public String getIFIMessageText()
	{
		return IFIMessageText;
	}
}
