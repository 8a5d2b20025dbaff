package com.ibm.datatools.cmdexec;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * DTP Remote Command Execution plug-in main activator class
 */
public class Activator extends Plugin {

    ////////////////////////////////////////////////////////////////////
    // Public Constants
    ////////////////////////////////////////////////////////////////////
    public static final String PLUGIN_ID = "com.ibm.datatools.cmdexec"; //$NON-NLS-1$

    ////////////////////////////////////////////////////////////////////
    // Class Variables
    ////////////////////////////////////////////////////////////////////
    /**
     * The shared instance.
     */
    private static Activator plugin;
    
    /**
     * The Logger used for tracing
     */
    private static Logger traceLog = Logger.getLogger(PLUGIN_ID);
    
    /**
     * Flag indicating if debug tracing of the plugin is on/off
     */
    private static Boolean traceFlag = null;

    ////////////////////////////////////////////////////////////////////
    // Object Methods
    ////////////////////////////////////////////////////////////////////

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext context) throws Exception {
        // The shared instance is published only after the superclass has started, so getDefault
        // returns null until start completes.
        super.start(context);
        plugin = this;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        // The shared instance is cleared before the superclass stops, so callers of getDefault see
        // null while the bundle shuts down.
        plugin = null;
        super.stop(context);
    }

    ////////////////////////////////////////////////////////////////////
    // Class Methods
    ////////////////////////////////////////////////////////////////////
    /**
     * Returns the shared instance.
     */
    public static Activator getDefault() {
        return plugin;
    }

    /**
     * Log a message.
     * 
     * @param aMessage
     *            The message to log.
     */
    public static void log(String aMessage) {
        // Plain messages are always logged at ERROR severity with the plug-in ID as source.
        log(new Status(IStatus.ERROR, getId(), IStatus.ERROR, aMessage,
                (Throwable) null));
    }

    /**
     * Log an error status.
     * 
     * @param anStatus
     *            The status object to log.
     */
    public static void log(IStatus anStatus) {
        // Writes to the resources plug-in log rather than this plug-in's own log, so it still
        // works when this plug-in has not been started.
        ResourcesPlugin.getPlugin().getLog().log(anStatus);
    }

    /**
     * Log an error. If 'exc' is a <code>CoreException</code>, the nested
     * status is logged. Otherwise, a status is created and logged.
     * 
     * @param exc
     *            The exception to log.
     */
    public static void log(Throwable exc) {
        // The message defaults to the outer exception's text and is replaced by the target's text
        // only when an InvocationTargetException wraps a target with a non-null message.
        String message = exc.getMessage();
        Throwable e = exc;
        Throwable exception = exc;
        IStatus s = null;

        if (exc instanceof InvocationTargetException) {
            exception = ((InvocationTargetException) exc).getTargetException();
            // An InvocationTargetException with no target is logged as itself.
            if (exception == null)
                exception = e;
            else if (exception.getMessage() != null)
                message = exception.getMessage();
        }

        // A CoreException already carries a status, so that status is logged as is and the message
        // gathered above is not used.
        if (exception instanceof CoreException) {
            s = (((CoreException) exception)).getStatus();
        } else {
            // A null message is replaced by an empty string before the status is built.
            if (message == null)
                message = ""; //$NON-NLS-1$
            s = new Status(IStatus.ERROR, getId(), IStatus.OK, message, exception);
        }

        // Unlike the other log overloads, this one uses the started plug-in instance and throws
        // NullPointerException if called before start or after stop.
        getDefault().getLog().log(s);
    }

    /**
     * Return the plugin ID.
     * 
     * @return The plugin ID.
     */
    public static String getId() {
        return PLUGIN_ID;
    }
    
    /**
     * Get the Value of the Trace Flag for the Plugin
     * @return true=on, false=off
     */
    public static synchronized boolean isTraceOn() {
        // The trace flag and handler are set up once, on first call; later changes to the debug
        // options are not seen.
        if (traceFlag == null) {
            String traceString = Platform.getDebugOption("com.ibm.datatools.cmdexec/debug"); //$NON-NLS-1$
            // Any option value other than a case-insensitive "true", including a missing option,
            // turns tracing off.
            if (traceString != null && Boolean.parseBoolean(traceString))
                traceFlag = Boolean.TRUE;
            else
                traceFlag = Boolean.FALSE;
            
            if (traceFlag) {
                Handler tracehandler = null;
                String toFile = Platform.getDebugOption("com.ibm.datatools.cmdexec/debug/traceToFile"); //$NON-NLS-1$
                if (toFile != null && Boolean.parseBoolean(toFile)) {
                    String filePath = Platform.getDebugOption("com.ibm.datatools.cmdexec/debug/traceLogFilePath"); //$NON-NLS-1$
                    // With file tracing on but no file path, or when the file cannot be opened,
                    // trace output falls back to the console.
                    if (filePath != null) {
                        // Create the log file in append mode
                        try {
                            // The second argument opens the file in append mode, so earlier trace
                            // output is kept.
                            tracehandler = new FileHandler(filePath, true);
                        } catch (IOException e) {
                            tracehandler = new ConsoleHandler();
                        }
                    } else {
                        tracehandler = new ConsoleHandler();
                    }
                } else {
                    tracehandler = new ConsoleHandler();
                }
                // Both the handler and the logger must be at Level.ALL, or entering and exiting
                // records, which log at FINER, would be dropped.
                tracehandler.setLevel(Level.ALL);
                traceLog.addHandler(tracehandler);
                traceLog.setLevel(Level.ALL);
                // Detaching parent handlers keeps trace records out of the root logger's output,
                // so each record is written once.
                traceLog.setUseParentHandlers(false);
            }
        }
        return traceFlag;
    }
    
    /**
     * A convenience method for tracing a method entry with the parameters to the method
     * @param baseTraceClassName
     * @param baseTraceMethodName
     * @param params
     */
    public static void traceEntry(String baseTraceClassName, String baseTraceMethodName, Object... params) {
        // The tracing check is done here so nothing is logged unless the debug option is on.
        if (isTraceOn())
            traceLog.entering(baseTraceClassName, baseTraceMethodName, params);
    }

    /**
     * A convenience method for tracing a method exit
     * @param baseTraceClassName
     * @param baseTraceMethodName
     * @param param	Parameter to use when logging to identify the return value, if any
     */
    public static void traceExit(String baseTraceClassName, String baseTraceMethodName, Object param) {
        if (isTraceOn())
            traceLog.exiting(baseTraceClassName, baseTraceMethodName, param);
    }

    /**
     * A convenience method for tracing an exception 
     * @param baseTraceClassName
     * @param baseTraceMethodName
     * @param it	The exception to be traced
     */
    public static void traceThrowing(String baseTraceClassName, String baseTraceMethodName, Throwable it) {
        if (isTraceOn())
            traceLog.throwing(baseTraceClassName, baseTraceMethodName, it);
    }
    
    /**
     * A convenience method for tracing an error  (uses logging Level.SEVERE)
     * @param baseTraceClassName
     * @param baseTraceMethodName
     * @param msgTxt
     * @param params
     */
    public static void traceError(String baseTraceClassName, String baseTraceMethodName, String msgTxt, Object... params) {
        trace(Level.SEVERE, baseTraceClassName, baseTraceMethodName, msgTxt, params);
    }
    
    /**
     * A convenience method for tracing data (uses logging Level.INFO)
     * @param baseTraceClassName
     * @param baseTraceMethodName
     * @param msgTxt
     * @param params
     */
    public static void traceData(String baseTraceClassName, String baseTraceMethodName, String msgTxt, Object... params) {
        trace(Level.INFO, baseTraceClassName, baseTraceMethodName, msgTxt, params);
    }
    
    /**
     * Shared by traceError and traceData; msgTxt uses java.text.MessageFormat placeholders such as
     * {0}, filled from args.
     */
    private static void trace(Level level, String baseTraceClassName, String baseTraceMethodName, String msgTxt, Object[] args) {
        if (isTraceOn()) {
            traceLog.logp(level, baseTraceClassName, baseTraceMethodName, msgTxt, args);
        }
    }
    
    ////////////////////////////////////////////////////////////////////
    // Copyright
    ////////////////////////////////////////////////////////////////////
    /**
     * @return copyright notice
     */
    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \u00ef\u00bf\u00bd " + //$NON-NLS-1$
                "Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government " + //$NON-NLS-1$
                "Users Restricted Rights - Use, duplication or disclosure restricted " + //$NON-NLS-1$
                "by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
    }

}
