/*
 * Declares a DSOEException subtype with a fixed serialVersionUID; its single constructor passes
 * the cause Throwable and OSCMessage straight to the superclass.
 */
package com.ibm.datatools.dsoe.parse.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class ExplainInfoNotFoundException extends DSOEException
{
	private static final long serialVersionUID = 1180690522523478770L;

	public ExplainInfoNotFoundException(Throwable t, OSCMessage m)
	{
		super(t, m);
	}
}
