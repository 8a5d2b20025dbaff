/*
 * Exception for the visual plan hint core that wraps a cause, optionally with a message, and hands
 * both to DSOEException.
 */
package com.ibm.datatools.dsoe.vph.core.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class VPHCoreException extends DSOEException
{

	private static final long serialVersionUID = 8262072796705382275L;

	public VPHCoreException(Throwable exp)
	{
		super(exp);
	}
	
	public VPHCoreException(Throwable exp, OSCMessage msg)
	{
		super(exp, msg);
	}
}
