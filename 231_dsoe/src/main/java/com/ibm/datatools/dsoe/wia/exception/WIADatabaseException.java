package com.ibm.datatools.dsoe.wia.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * <p>
 * This exception indicates system problems to the caller, when the problem is possibly due to the
 * database.
 * </p>
 * 
 */
public class WIADatabaseException extends DSOEException
{
    /**
     * Constructor WIADatabaseException
     * 
     * Construct the exception with message.
     * 
     * @param e
     *            a reference to another exception
     * @param msg
     *            the OSCMessage object
     */
    public WIADatabaseException(Throwable e, OSCMessage msg)
    {
        // Both the cause and the message go to DSOEException unchanged; this class adds no fields
        // or behaviour of its own.
        super(e, msg);
    }
}
