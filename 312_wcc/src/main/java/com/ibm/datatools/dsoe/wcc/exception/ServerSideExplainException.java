/*
 * Checked exception type that passes an underlying cause and an OSCMessage straight to the
 * DSOEException constructor.
 */
package com.ibm.datatools.dsoe.wcc.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class ServerSideExplainException extends DSOEException
{
    public ServerSideExplainException(Throwable exception, OSCMessage message)
    {
        super(exception, message);
    }
}
