package com.ibm.datatools.dsoe.wia.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * <p>
 * This exception represents permission error exceptions to the interface
 * </p>
 */
public class WIANoAuthorizationException extends DSOEException
{
    /**
     * Cause and message pass straight to DSOEException; there is no other constructor.
     */
    public WIANoAuthorizationException(Throwable e, OSCMessage msg)
    {
        super(e, msg);
    }
}
