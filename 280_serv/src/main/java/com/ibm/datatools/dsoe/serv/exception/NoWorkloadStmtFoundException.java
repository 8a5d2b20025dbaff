/*
 * Marker DSOEException subtype that only forwards its cause and optional OSCMessage upward, giving
 * callers a separate type to catch.
 */
package com.ibm.datatools.dsoe.serv.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class NoWorkloadStmtFoundException extends DSOEException 
{

    /**
     * A fixed value keeps serialized instances compatible across recompiles.
     */
    private static final long serialVersionUID = 202692193075501322L;

    public NoWorkloadStmtFoundException(Throwable cause) {
        super(cause);
    }

    public NoWorkloadStmtFoundException(Throwable cause, OSCMessage msg) {
        super(cause, msg);
    }
}
