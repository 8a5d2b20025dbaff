package com.ibm.datatools.dsoe.wia.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * The database is not set up for the index advisor (its tables or procedures are missing).
 */
public class WIAEnablementException extends DSOEException
{
    public WIAEnablementException(Throwable e, OSCMessage msg)
    {
        super(e, msg);
    }
}
