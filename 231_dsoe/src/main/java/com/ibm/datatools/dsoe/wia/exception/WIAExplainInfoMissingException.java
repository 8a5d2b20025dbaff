/*
 * Carries a cause to DSOEException, with or without an OSCMessage, through two constructors.
 */
package com.ibm.datatools.dsoe.wia.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class WIAExplainInfoMissingException extends DSOEException
{

    public WIAExplainInfoMissingException(Throwable cause, OSCMessage msg)
    {
        super(cause, msg);
    }

    /**
     * Without an OSCMessage, only the cause reaches the superclass.
     */
    public WIAExplainInfoMissingException(Throwable cause)
    {
        super(cause);
    }

}
