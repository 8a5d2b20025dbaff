/*
 * Declares a DSOEException subtype with a fixed serialVersionUID; its single constructor passes
 * the cause Throwable and OSCMessage straight to the superclass.
 */
package com.ibm.datatools.dsoe.parse.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class ExplainInfoNotCompleteException extends DSOEException
{
	private static final long serialVersionUID = -3774212805672415704L;

	public ExplainInfoNotCompleteException(Throwable t, OSCMessage m)
	{
		super(t, m);
	}
}
