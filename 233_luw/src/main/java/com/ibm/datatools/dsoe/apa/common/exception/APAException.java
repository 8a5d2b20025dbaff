package com.ibm.datatools.dsoe.apa.common.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * A failure of access path analysis, carrying the message that says what went wrong.
 */
public class APAException extends DSOEException
{
    private static final long serialVersionUID = 1L;

    public APAException(Throwable exception, OSCMessage message)
    {
        super(exception, message);
    }

    public APAException(Throwable exception)
    {
        super(exception);
    }
}
