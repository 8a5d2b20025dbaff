package com.ibm.datatools.dsoe.common.exception;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Signals that a statement holds no completed explain information for an advisor or report to work on.
 */
public class ExplainInfoNotFoundException extends DSOEException
{
	private static final long serialVersionUID = 1L;

	public ExplainInfoNotFoundException(Throwable t, OSCMessage m)
	{
		super(t, m);
	}
}
