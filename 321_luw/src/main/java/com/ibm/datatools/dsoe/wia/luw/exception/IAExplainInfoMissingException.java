/*
 * Exception that wraps a throwable, optionally with an OSCMessage, by passing both to the
 * DSOEException constructors.
 */
package com.ibm.datatools.dsoe.wia.luw.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class IAExplainInfoMissingException extends DSOEException
{

	public IAExplainInfoMissingException(final Throwable exception, final OSCMessage osc_msg)
	{
		super(exception, osc_msg);

	}

	public IAExplainInfoMissingException(final Throwable e)
	{
		super(e);
	}

}
