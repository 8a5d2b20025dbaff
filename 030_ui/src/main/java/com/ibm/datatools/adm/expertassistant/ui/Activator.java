package com.ibm.datatools.adm.expertassistant.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * DB2 LUW ExpertAssistant UI plug-in Activator
 *
 */

// Need to extend AbstractUIPlugin in order to do a LOG
public class Activator extends AbstractUIPlugin {

	// <p>Bundle symbolic name / plug-in ID</p>
	public static final String 			PLUGIN_ID = "com.ibm.datatools.adm.expertassistant.ui"; //$NON-NLS-1$
	
	// <p>Always rely on WIDGET_KEY to identify widgets</p>
	public static final String			WIDGET_KEY = "org.eclipse.swtbot.widget.key"; //$NON-NLS-1$
	
	// Singleton plugin instance
	private static Activator 			plugin;
	
	// Data for tracefiles
	private static Logger 				logger;
	
	/**
	 * Tri-state cache: null until isTraceOn first reads the debug options. After that the answer
	 * stays fixed, so debug options changed later are not picked up.
	 */
	private static Boolean 				traceOn = null;
	
	// Tracing mode (console or log)
	private static boolean 				performanceOn;

	// OSGi BundleActivator methods
    /**
     * Constructor.
     */
    public Activator(){}
	/**
	 * Called whenever the plug-in is loaded.
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set only after super.start succeeds, so getDefault returns null until then.
		plugin = this;
	}
	/**
	 * Called whenever the plug-in is stopped.
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared before super.stop, so getDefault returns null while and after the bundle stops.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared plug-in instance.
	 * @return  plugin object
	 */
	public static Activator getDefault() {
		return plugin;
	}
    /**
     * Writes the message specified to the Eclipse log.
     */
    public void writeLog(final int severity, // NOPMD
                         final int code,
                         final String message,
                         final Throwable exception) {
        final String safeMessage = message == null
                        ? ""
                        : message;
        getLog().log(new Status(severity, getUniqueIdentifier(), code, safeMessage, exception));
    }
	  /**
     * Returns the plug-in's unique identifier
     */
    public static String getUniqueIdentifier() { // NOPMD
        // Precondition: the plug-in must be started, because getDefault is null before start and
        // after stop.
        return getDefault().getBundle().getSymbolicName();
    }

    /**
     * Logs the message and exception & the severity & code specified to the Eclipse log,
     * or to the trace when tracing is on.
     * @param severity the severity of the log entry
     * @param code
     * @param message
     * @param excep exception
     */
    public static void log(final int severity, final int code, final String message, final Throwable excep) { // NOPMD
        // With tracing on, nothing reaches the Eclipse log. Code and exception are dropped, and
        // every severity other than ERROR is traced as INFO.
        if (!isTraceOn()) {
            final IStatus status =new Status(
                                             severity,
                                             getUniqueIdentifier(),
                                             code,
                                             message,
                                             excep);
            log(status);
        } else {
            if (severity == Status.ERROR) {
                log(TRACE.ERROR, message);
            } else {
                log(TRACE.INFO, message);
            }
        }
    }

    /**
     * Logs the status to the resources plug-in log.
     * @param status status object created based on exception & severity & code
     */
    public static void log(final IStatus status) { // NOPMD
         // Writes to the resources plug-in's log, not this bundle's log as writeLog does.
         ResourcesPlugin.getPlugin().getLog().log(status);
     }

    /**
     * Tracing entry point
     * @return traceOn true - if tracing option set to ON; false - if tracing set to Off
     */
    public static synchronized boolean isTraceOn() { // NOPMD
    	if (null != traceOn) {
    		return traceOn.booleanValue();
    	}
    	
    	String targetId = "com.ibm.datatools.adm.expertassistant.ui/debug"; //$NON-NLS-1$
        final String debug = Platform.getDebugOption(targetId);
        Handler logHandler;
    	// Only a value equal to "true", ignoring case, turns tracing on. An absent option or any
    	// other value means off.
    	traceOn = Boolean.valueOf(debug == null ? false : Boolean.parseBoolean(debug));
        if (traceOn.booleanValue()) {
            logger =  Logger.getLogger(PLUGIN_ID);
            // The console is the default sink. It is replaced only when toFile is true and the
            // FileHandler opens.
            logHandler = new ConsoleHandler();

            // Want to log to a file ?
            targetId = PLUGIN_ID + "/debug/toFile";  //$NON-NLS-1$
            String toFile = Platform.getDebugOption(targetId);
            if (toFile != null && Boolean.parseBoolean(toFile)) {
                // get the logging file path
                targetId = PLUGIN_ID +"/debug/filePath";  //$NON-NLS-1$
                String logFile = Platform.getDebugOption(targetId);
                try {
               		//Note: Second argument set to true indicates we want to append to logFile
                    logHandler = new FileHandler(logFile, true);
                } catch (Exception exception) {
                    // The console handler chosen above is kept, so tracing still works without the
                    // file.
                    System.err.println(
                            "Using console output while failing to enable debug to file <" //$NON-NLS-1$
                            + logFile
                            + "> due to exception: " + exception); //$NON-NLS-1$
                }
            }
            // Read only when tracing is on, so performanceOn stays false otherwise.
            targetId = PLUGIN_ID + "/debug/performance"; //$NON-NLS-1$
            String performance = Platform.getDebugOption(targetId);
            // Performance tracing goes to the console
            performanceOn = performance == null ? false : Boolean.parseBoolean(performance);
            // Handler and logger at ALL so FINER entry/exit records are not filtered out. Parent
            // handlers are off so records are not printed a second time by the root logger.
            logHandler.setLevel(Level.ALL);
            logHandler.setFormatter(new SimpleFormatter());
            logger.addHandler(logHandler);
            logger.setLevel(Level.ALL);
            logger.setUseParentHandlers(false);
        } //end-if-trace-option-is-on
        return traceOn.booleanValue();
	}

    /**
     * Preparing tracefile entry
     *
     * @param type  one of the TRACE values: ENTRY, ERROR, EXIT, INFO
     * @param strMsgs the message parts of the trace message
     */
    public static void log(final TRACE type, // NOPMD
                           final String... strMsgs) { // NOPMD
    	// A no-op when tracing is off or the varargs array is null.
    	if(!isTraceOn() || strMsgs == null) {
    		return;
    	}
    	String message = null;

    	// Parts are joined with no separator, so ("a", "b") gives "ab". With zero parts the
    	// message stays null.
    	if (strMsgs.length != 1) {
    		// Concatenate all message parts
    		StringBuffer msgBuff = new StringBuffer();
    		for(int i = 0; i < strMsgs.length; i++) {
    			msgBuff.append( strMsgs[i]);
    			message  = msgBuff.toString();
    		}
    	}
    	else {
    		message = strMsgs[0];
    	}
    	// Route to Console tracing or Log file tracing
    	if(performanceOn) {
    		consoleTrace(type, message);
    	}
    	else {
    		logMessage(type, message);
    	}
    }

	/**
	 * Writing to console entry
	 *
	 * @param type  one of the TRACE values: ENTRY, ERROR, EXIT, INFO
	 * @param message entry/trace message
	 *
	 */
	private static void consoleTrace(final TRACE type, final String message) {
        String marker = null;
        switch (type) {
            case ENTRY:
                marker = "  <  "; //$NON-NLS-1$
                break;
            case ERROR:
                marker = " ERR ... "; //$NON-NLS-1$
                break;
            case EXIT:
                marker = "  >  "; //$NON-NLS-1$
                break;
            default:
            	// INFO trace case
                marker = "     ... "; //$NON-NLS-1$
        }
        // Prepend the timestamp, thread name and marker and print to the console
        StringBuffer traceMsg = new StringBuffer(new SimpleDateFormat("HH:mm:ss.SSS").format(new Date())); //$NON-NLS-1$
        // Resulting line, e.g. "12:03:45.678 - main  <  message".
        traceMsg.append(" - ");  //$NON-NLS-1$
        traceMsg.append(Thread.currentThread().getName());
        traceMsg.append(marker);
        traceMsg.append(message);
        System.out.println(traceMsg.toString());
        // Flushed so each trace line appears immediately, in call order.
        System.out.flush();
	}

	/**
	 *
	 * @param type trace message type
	 * @param message trace message
	 */
	private static void logMessage(final TRACE type, final String message) {
		// The same markers as consoleTrace but with no timestamp, since SimpleFormatter adds its
		// own. ENTRY and EXIT log at FINER, ERROR at SEVERE, INFO at INFO.
		StringBuffer logMsg = new StringBuffer(Thread.currentThread().getName());
        switch (type) {
	        case ENTRY:
	            logMsg.append("  <  "); //$NON-NLS-1$
	            logMsg.append(message);
	            logger.log(Level.FINER, logMsg.toString());
	            break;
	       case ERROR:
	            logMsg.append(" ERR ... ");   //$NON-NLS-1$
	            logMsg.append(message);
	            logger.log(Level.SEVERE, logMsg.toString());
	            break;
	       case EXIT:
	            logMsg.append("  >  ");  //$NON-NLS-1$
	            logMsg.append(message);
	            logger.log(Level.FINER, logMsg.toString());
	            break;
	       default:
	    	   // INFO trace case
	            logMsg.append("     ... ");  //$NON-NLS-1$
	            logMsg.append(message);
	            logger.log(Level.INFO, logMsg.toString());
        }
	}

	/**
	 * Provides a copyright statement.
	 * @return copyright statement
	 */
	public static String copyright() {
		return com.ibm.datatools.adm.expertassistant.ui.Copyright.IBM_COPYRIGHT;
	}

	public enum TRACE {
		ENTRY,
		INFO,
		ERROR,
		EXIT
	};

}
