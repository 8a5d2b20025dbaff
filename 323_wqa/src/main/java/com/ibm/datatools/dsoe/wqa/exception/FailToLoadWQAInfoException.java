/*
 * Exception for a failed load of WQA info; it passes the cause and its OSCMessage unchanged to the
 * DSOEException constructor.
 */
package com.ibm.datatools.dsoe.wqa.exception;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * OSC-QA-Workload Query Advisor Component
 */
public class FailToLoadWQAInfoException extends DSOEException
{

    public FailToLoadWQAInfoException(Throwable exception, OSCMessage message) {
        super(exception, message);
    }

}
