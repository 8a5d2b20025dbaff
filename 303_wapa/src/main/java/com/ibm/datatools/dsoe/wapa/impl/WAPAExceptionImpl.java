/*
 * Copies the statement id and the exception's message code and text when it is built; afterwards
 * all three fields are read-only and the exception itself is not kept.
 */
package com.ibm.datatools.dsoe.wapa.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.wapa.WAPAException;

/**
 * The failure of the access path analysis of one statement of the workload.
 */
public class WAPAExceptionImpl implements WAPAException {
    private final int statementId;
    private final String messageCode;
    private final String messageText;

    public WAPAExceptionImpl(int statementId, DSOEException e) {
        this.statementId = statementId;
        // The code is null when the exception carries no OSC message.
        this.messageCode = e.getOSCMessage() == null ? null : e.getOSCMessage().getResourceID();
        this.messageText = e.getMessages();
    }

    public int getStatementId() {
        return statementId;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public String getMessageText() {
        return messageText;
    }
}
