/*
 * Exception for a session that cannot be resumed; it hands the underlying cause and the OSCMessage
 * straight to DSOEException.
 */
package com.ibm.datatools.dsoe.wqa.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * OSC-QA-Workload Query Advisor Component
 */
public class FailToResumeSessionException extends DSOEException
{

    public FailToResumeSessionException(Throwable exception, OSCMessage message) {
        super(exception, message);
    }

}
