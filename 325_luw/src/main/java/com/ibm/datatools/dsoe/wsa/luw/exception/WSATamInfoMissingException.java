/*
 * Exception type in the DSOE exception hierarchy that wraps an underlying cause, with or without
 * an OSCMessage, and passes both unchanged to the matching DSOEException constructor.
 */
package com.ibm.datatools.dsoe.wsa.luw.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

public class WSATamInfoMissingException extends DSOEException {
    private static final long serialVersionUID = 4060457994183942173L;

    public WSATamInfoMissingException(Throwable exception, OSCMessage message) {
        super(exception, message);
    }

    public WSATamInfoMissingException(Throwable exception) {
        super(exception);
    }
}
