// Stand-in for com.ibm.tivoli.remoteaccess.BaseProtocol of the remote access library (no registry serves it).
package com.ibm.tivoli.remoteaccess;

import java.util.Locale;
import java.util.logging.Level;

import com.ibm.tivoli.remoteaccess.log.JreLogAdapter;

/**
 * What every protocol shares: the target's credentials, and the library-wide log.
 */
public abstract class BaseProtocol extends RemoteAccess {

    /** Marks an exception that says a protocol does not apply to a target, so callers look past it. */
    protected static final String NOT_APPLICABLE = "CTGRI0044E"; //$NON-NLS-1$

    private static JreLogAdapter logger = null;
    private static boolean logging = false;
    private static boolean tracing = false;

    protected final Credentials credentials;

    protected BaseProtocol(Credentials credentials) {
        super(credentials.getUser());
        this.credentials = credentials;
    }

    /**
     * Sets the locale of the library's messages (this replacement writes English only: it is not kept).
     */
    public static void setLocale(Locale aLocale) {
    }

    public static void setLogger(JreLogAdapter aLogger) {
        logger = aLogger;
    }

    /**
     * Starts or stops logging of the commands run and their results to the logger set by
     * {@link #setLogger(JreLogAdapter)}.
     * 
     * @param log true to log
     * @param trace true to log the output of each command too
     * @param level unused: the logger's own level applies
     * @param targetLogFile log file of a Windows target's service; no Windows service is used here
     */
    public static void startLogging(boolean log, boolean trace, int level, String targetLogFile) {
        logging = log;
        tracing = log && trace;
    }

    protected static void log(String message, Object... params) {
        if (logging && logger != null) {
            logger.log(Level.INFO, message, params);
        }
    }

    protected static boolean isTracing() {
        return tracing && logger != null;
    }
}
