package com.ibm.datatools.dsoe.wia.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * <p>
 * This exception is used to represent the error with parse information inside workload.
 * </p>
 * 
 */
public class WIAParseInfoMissingException extends DSOEException
{
    /**
     * The only constructor, so both a cause and an OSCMessage must be supplied.
     */
    public WIAParseInfoMissingException(Throwable cause, OSCMessage msg)
    {
        super(cause, msg);
    }
}
