/*
 * Declares a DSOEException subtype with a fixed serialVersionUID; its single constructor passes
 * the cause Throwable and OSCMessage straight to the superclass.
 */
package com.ibm.datatools.dsoe.parse.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class UnsupportStatementException extends DSOEException
{
	private static final long serialVersionUID = -2654322335237320268L;

	public UnsupportStatementException(Throwable t, OSCMessage m)
	{
		super(t, m);
	}

}
