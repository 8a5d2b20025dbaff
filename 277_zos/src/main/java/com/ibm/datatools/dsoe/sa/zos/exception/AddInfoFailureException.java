/*
 * Wraps any Throwable raised while adding information in a DSOEException, with an optional
 * OSCMessage passed up to the parent.
 */
package com.ibm.datatools.dsoe.sa.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Exception to wrap the exception happened during add information
 */
public class AddInfoFailureException extends DSOEException {

	private static final long serialVersionUID = -8721750052287961793L;

	public AddInfoFailureException(Throwable exception)
	{
		// Chains to the two-argument constructor with a null message.
		this(exception, null);
    }

	public AddInfoFailureException(Throwable exception, OSCMessage message)
	{
        super(exception, message);
    }
}
