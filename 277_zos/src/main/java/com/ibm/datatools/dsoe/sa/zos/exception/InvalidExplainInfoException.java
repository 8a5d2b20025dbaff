/*
 * Wraps any Throwable raised while extracting explain information in a DSOEException, with an
 * optional OSCMessage handed to the parent constructor.
 */
package com.ibm.datatools.dsoe.sa.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Exception to receive the error occurring when extracting explain information
 */
public class InvalidExplainInfoException extends DSOEException
{

	private static final long serialVersionUID = -3761497286514275241L;

	public InvalidExplainInfoException(Throwable exception)
	{
		// Chains to the two-argument constructor with a null message.
		this(exception, null);
    }

	public InvalidExplainInfoException(Throwable exception, OSCMessage message)
	{
        super(exception, message);
    }
}
