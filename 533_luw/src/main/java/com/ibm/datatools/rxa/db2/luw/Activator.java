/*
 * Manages the plug-in's lifecycle, error logging and optional tracing. start and stop set and
 * clear the shared instance that log(Throwable) writes through, and stop also detaches and closes
 * the trace handlers. Tracing is decided lazily: the first isTraceOn call reads the debug options,
 * caches the flags and attaches a single handler to the shared logger. Every trace helper checks
 * isTraceOn first, so they do nothing when the debug option is off.
 */
package com.ibm.datatools.rxa.db2.luw;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends Plugin {

    public static final String PLUGIN_ID = "com.ibm.datatools.rxa.db2.luw"; //$NON-NLS-1$

    public static String copyright() {
        return "Licensed Materials - Property of Acme Labs 5724-X85 \u00ef\u00bf\u00bd Copyright Acme Labs 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Labs"; //$NON-NLS-1$
    }

    // trace logger
    private static Logger traceLog = Logger.getLogger(PLUGIN_ID);
    /**
     * Null means the debug options have not been read yet; isTraceOn fills both flags on its first
     * call, and traceRXA stays null when general tracing is off.
     */
    private static Boolean traceFlag = null;
    private static Boolean traceRXA = null;

    // The shared instance
    private static Activator plugin;

    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);

        // Set after super.start, so getDefault, which log(Throwable) depends on, returns null
        // until the bundle has started.
        plugin = this;
    }

    @Override
    public void stop(BundleContext context) throws Exception {

        // explicitly remove all traceLog handlers to close any trace files
        // opened
        Handler[] traceHandlers = traceLog.getHandlers();
        // Each handler is closed after removal so any open FileHandler releases its file.
        for (Handler handler : traceHandlers) {
            traceLog.removeHandler(handler);
            handler.close();
        }

        plugin = null;

        super.stop(context);
    }

    /**
     * Returns the shared instance
     * 
     * @return the shared plugin instance
     */
    public static Activator getDefault() {
        return plugin;
    }

    public static void log(String message) {
        // Reports the message at error severity with no exception attached, and it goes to the
        // resources plug-in's log rather than this plug-in's own log.
        log(new Status(IStatus.ERROR, getId(), IStatus.ERROR, message, null));
    }

    public static void log(IStatus status) {
        ResourcesPlugin.getPlugin().getLog().log(status);
    }

    /**
     * An InvocationTargetException is unwrapped to its cause, and the cause's message is preferred
     * when it has one; if the cause is null, the wrapper itself is logged. A CoreException keeps
     * its own status; anything else becomes an error status with the exception attached, and a
     * null message becomes empty. This path needs the plug-in started, since it logs through
     * getDefault.
     */
    public static void log(Throwable e) {
        String message = e.getMessage();
        Throwable old = e;
        Throwable error = e;
        IStatus status = null;

        if (e instanceof InvocationTargetException) {
            error = ((InvocationTargetException) e).getTargetException();

            if (error == null) {
                error = old;
            } else if (error.getMessage() != null)
                message = error.getMessage();
        }

        if (error instanceof CoreException) {
            status = ((CoreException) error).getStatus();
        } else {
            if (message == null)
                message = ""; //$NON-NLS-1$

            status = new Status(IStatus.ERROR, getId(), 0, message, error);
        }

        getDefault().getLog().log(status);
    }

    public static String getId() {
        return Activator.PLUGIN_ID;
    }

    /**
     * @return true if tracing is enabled by checking .options file
     */
    public static synchronized boolean isTraceOn() {
        // Lazy check is synchronized so that only one first caller adds a handler.
        if (traceFlag == null) {

            // checking .options file
            String debug = Platform.getDebugOption(PLUGIN_ID + "/debug"); //$NON-NLS-1$
            // Any value other than a case-insensitive true, including an absent option, turns
            // tracing off.
            if (debug != null && Boolean.parseBoolean(debug))
                traceFlag = Boolean.TRUE;
            else
                traceFlag = Boolean.FALSE;

            // lazy initialize trace log handler only when tracing is enabled
            if (traceFlag == Boolean.TRUE) {

                // lazy initialize the log handler
                Handler logHandler = null;

                // The RXA sub-option is only read when tracing is on; traceFlag holds one of the
                // Boolean constants, so the identity comparison above matches its value.
                debug = Platform.getDebugOption(PLUGIN_ID + "/debug/traceRXA"); //$NON-NLS-1$
                if ((debug != null) && Boolean.parseBoolean(debug))
                    traceRXA = Boolean.TRUE;
                else
                    traceRXA = Boolean.FALSE;

                debug = Platform
                        .getDebugOption(PLUGIN_ID + "/debug/traceToFile"); //$NON-NLS-1$
                // A file handler is used only when traceToFile is true, a path is given and the
                // file opens, and it appends to an existing file; every other case falls back to
                // the console.
                if (debug != null && Boolean.parseBoolean(debug)) {
                    debug = Platform
                            .getDebugOption(PLUGIN_ID + "/debug/traceLogFilePath"); //$NON-NLS-1$
                    if (debug != null) {
                        try {
                            logHandler = new FileHandler(debug, true);
                        } catch (IOException e) {
                            logHandler = new ConsoleHandler();
                        }
                    } else
                        logHandler = new ConsoleHandler();
                } else
                    logHandler = new ConsoleHandler();

                // Both the handler and the logger accept all levels, so entry, exit and INFO
                // records are not filtered out.
                logHandler.setLevel(Level.ALL);
                logHandler.setFormatter(new SimpleFormatter());
                traceLog.addHandler(logHandler);
                traceLog.setLevel(Level.ALL);
                // Keeps records from also reaching the parent logger's handlers, which would
                // otherwise receive and print them as well.
                traceLog.setUseParentHandlers(false);
            }
        }
        return traceFlag;
    }

    /**
     * @return true if remote exec tracing option is enabled in .options file.
     */
    public static boolean isTraceRXAOn() {
        // Calls isTraceOn first so that traceRXA has been read; with tracing off it returns false
        // whatever the sub-option says.
        if (isTraceOn() && (traceRXA != null) && (traceRXA == Boolean.TRUE))
            return true;
        else
            return false;
    }

    public static void traceEntry(String sourceClass, String sourceMethod,
            Object... params) {
        // Entry, exit and throwing records are logged at FINER, which only gets through because
        // isTraceOn set the logger's level to ALL.
        if (isTraceOn())
            traceLog.entering(sourceClass, sourceMethod, params);
    }

    public static void traceExit(String sourceClass, String sourceMethod,
            Object result) {
        if (isTraceOn())
            traceLog.exiting(sourceClass, sourceMethod, result);
    }

    public static void traceThrowing(String sourceClass, String sourceMethod,
            Throwable thrown) {
        if (isTraceOn())
            traceLog.throwing(sourceClass, sourceMethod, thrown);
    }

    public static void traceError(String sourceClass, String sourceMethod,
            String msg, Object... params) {
        trace(Level.SEVERE, sourceClass, sourceMethod, msg, params);
    }

    public static void traceData(String sourceClass, String sourceMethod,
            String msg, Object... params) {
        trace(Level.INFO, sourceClass, sourceMethod, msg, params);
    }

    /**
     * Shared body of traceError and traceData; params fill the {0}-style placeholders in msg when
     * SimpleFormatter formats the record.
     */
    private static void trace(Level level, String sourceClass,
            String sourceMethod, String msg, Object[] params) {
        if (isTraceOn())
            traceLog.logp(level, sourceClass, sourceMethod, msg, params);
    }
}
