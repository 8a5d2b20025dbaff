/*
 * DSOEException subtype whose two constructors forward the cause and, when given, an OSCMessage,
 * letting handlers catch this case by type.
 */
package com.ibm.datatools.dsoe.serv.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class RetrieveTuningResultsException extends DSOEException 
{

    /**
     * A fixed value keeps serialized instances compatible across recompiles.
     */
    private static final long serialVersionUID = 4544261614234646384L;

    public RetrieveTuningResultsException(Throwable cause) {
        super(cause);
    }

    public RetrieveTuningResultsException(Throwable cause, OSCMessage msg) {
        super(cause, msg);
    }
}
