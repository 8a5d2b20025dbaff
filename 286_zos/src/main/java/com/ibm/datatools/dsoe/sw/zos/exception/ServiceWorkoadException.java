package com.ibm.datatools.dsoe.sw.zos.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * Exception class for SW components
 * 
 */
public class ServiceWorkoadException extends DSOEException
{

    /**
     * 
     * Constructor for SWException with no parameter
     * 
     * 
     */
    public ServiceWorkoadException()
    {
        // Neither a cause nor a message is attached, so any reporting of this exception has
        // nothing to show.
        super(null, null);
    }

    /**
     * 
     * Constructor for SWException with a single parameter
     * 
     * 
     */
    public ServiceWorkoadException(Throwable t)
    {
        super(t);
    }

    /**
     * 
     * Constructor for SWException with two parameters
     * 
     * 
     */
    public ServiceWorkoadException(Throwable t, OSCMessage m)
    {
        // The message carries the code and tokens that describe the failure to the user.
        super(t, m);
    }

}
