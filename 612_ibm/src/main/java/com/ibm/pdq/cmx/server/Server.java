/*
 * Declares a server's start, shutdown, activity check, active client URLs and logger.
 */
package com.ibm.pdq.cmx.server;

import java.util.logging.Logger;

public interface Server {
    public void start();
    public void shutdown();
    public boolean isActive();
    public String[] getActiveClientURLs();
    public Logger getLogger();
}
