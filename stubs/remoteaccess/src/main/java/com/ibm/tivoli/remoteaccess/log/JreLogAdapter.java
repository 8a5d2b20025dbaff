// Stand-in for com.ibm.tivoli.remoteaccess.log.JreLogAdapter of the remote access library (no registry serves it).
package com.ibm.tivoli.remoteaccess.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Hands the library's log records to a java.util.logging logger.
 */
public class JreLogAdapter {

    private final Logger logger;

    private JreLogAdapter(Logger logger) {
        this.logger = logger;
    }

    public static JreLogAdapter getLogger(String name) {
        return new JreLogAdapter(Logger.getLogger(name));
    }

    public void log(Level level, String message, Object... params) {
        logger.log(level, message, params);
    }
}
