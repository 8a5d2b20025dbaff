/*
 * Adds no behavior to DSOEException; the type itself tells handlers which failure occurred, while
 * superclass constructors keep cause and message.
 */
package com.ibm.datatools.dsoe.serv.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class NullWorkloadException extends DSOEException 
{

    /**
     * Fixed serialization ID, so stored instances stay readable.
     */
    private static final long serialVersionUID = -3673989418424081963L;

    public NullWorkloadException(Throwable cause) {
        super(cause);
    }

    public NullWorkloadException(Throwable cause, OSCMessage msg) {
        super(cause, msg);
    }
}
