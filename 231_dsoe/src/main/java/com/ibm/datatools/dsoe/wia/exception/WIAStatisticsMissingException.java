package com.ibm.datatools.dsoe.wia.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * <p>
 * This exception represents data missing exceptions to the interface
 * </p>
 * 
 */
public class WIAStatisticsMissingException extends DSOEException
{
    /**
     * Requires both cause and message; both go unchanged to DSOEException.
     */
    public WIAStatisticsMissingException(Throwable cause, OSCMessage msg)
    {
        super(cause, msg);
    }
}
