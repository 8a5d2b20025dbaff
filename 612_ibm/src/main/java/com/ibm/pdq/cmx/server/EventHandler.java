package com.ibm.pdq.cmx.server;

/**
 * Receives the periodic statistics a monitored client sends to the monitor server: the client's
 * process id and data source URL, the protocol level negotiated with it and its statistics.
 */
public interface EventHandler {
    public void handleEvent(String procId, String url, int clientProtocol, Object[] statistics);
}
