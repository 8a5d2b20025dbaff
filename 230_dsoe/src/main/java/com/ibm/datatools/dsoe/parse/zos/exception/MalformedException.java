/*
 * Declares a DSOEException subtype whose single constructor forwards the cause Throwable and the
 * OSCMessage, unchanged, to the superclass constructor.
 */
package com.ibm.datatools.dsoe.parse.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class MalformedException extends DSOEException
{
	private static final long serialVersionUID = 4630438259183807602L;

	public MalformedException(Throwable t, OSCMessage m)
	{
		super(t, m);
	}

}
