/*
 * Declares a DSOEException subtype with a fixed serialVersionUID; its single constructor passes
 * the cause Throwable and OSCMessage straight to the superclass.
 */
package com.ibm.datatools.dsoe.parse.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class AddFormatInfoFailureException extends DSOEException
{
	private static final long serialVersionUID = 725597057427416653L;

	public AddFormatInfoFailureException(Throwable t, OSCMessage m)
	{
		super(t, m);
	}
}
