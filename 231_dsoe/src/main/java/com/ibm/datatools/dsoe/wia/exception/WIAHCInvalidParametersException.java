package com.ibm.datatools.dsoe.wia.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * <p>
 * This exception indicates user has input an invalid parametersfor the heuristic algorithm, such as
 * an invalid table, invalid query, invalid indexes, invalid bufferpool, etc.
 * </p>
 * 
 */
public class WIAHCInvalidParametersException extends DSOEException
{

    /**
     * This is the only constructor, so every throw site must build an OSCMessage.
     */
    public WIAHCInvalidParametersException(Throwable cause, OSCMessage msg)
    {
        super(cause, msg);
    }

}
