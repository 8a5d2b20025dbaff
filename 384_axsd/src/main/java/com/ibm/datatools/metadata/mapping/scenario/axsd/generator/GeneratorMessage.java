/*
 * Holds one message reported by the generator: its text, an identifier and a severity code, all
 * set by the constructor and only read afterwards.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.generator;

public class GeneratorMessage {

    /**
     * Severity codes for the messageType argument; the constructor does not check that a value is
     * one of these.
     */
    public static final int  MESSAGE_TYPE_ERROR      = 1;
    public static final int  MESSAGE_TYPE_WARNING    = 2;
    public static final int  MESSAGE_TYPE_INFO       = 3;

    private String fMessage;
    private String fMessageId;
    private int fMessageType;

    public GeneratorMessage(String message, String messageId, int messageType) {
        fMessage = message;
        fMessageId = messageId;
        fMessageType = messageType;
    }

    public String getMessage() {
        return fMessage;
    }

    public String getMessageId() {
        return fMessageId;
    }

    public int getMessageType() {
        return fMessageType;
    }
}
