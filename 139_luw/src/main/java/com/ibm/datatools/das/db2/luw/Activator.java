package com.ibm.datatools.das.db2.luw;

import java.io.IOException;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * Activator
 */
public class Activator extends Plugin {
	/**
	 * The plugin id for this plugin
	 */
	public static final String PLUGIN_ID = "com.ibm.datatools.das.db2.luw"; //$NON-NLS-1$

	/**
	 * @return Plugin id
	 */
	public static String getId() {
		return PLUGIN_ID;
	}
	/**
	 * Copyright declaration
	 * 
	 * @return IBM Copyright
	 */
	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}

	// The logger used by this class for tracing
	private static Logger traceLog = Logger.getLogger(PLUGIN_ID);
	// Flag used to keep track of whether or not we're currently tracing.
	private static Boolean traceFlag = null;

	//The singleton instance of this class.
	private static Activator plugin;
	/**
	 * The constructor
	 */
	public Activator() {
	}


	/*
	 * (non-Javadoc) 
	 * 
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		// The singleton is published only after the superclass has started, so getDefault()
		// returns null before start and after stop.
		super.start(context);
		// initialize singleton instance variable
		plugin = this;
	}

	/*
	 * (non-Javadoc) 
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Detach the trace handlers
		for (Handler handler : traceLog.getHandlers()) {
			// Handlers are removed and closed so that the trace log file is released when the plugin
			// stops. traceFlag is reset, so tracing is set up again on the next call to isTraceOn().
			traceLog.removeHandler(handler);
			handler.close();
		}
		traceFlag = null;
		plugin = null;
		super.stop(context);
	}

	/**
	 * Gets the singleton instance of this plugin runtime class.
	 * 
	 * @return the plugin instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * Determines if tracing is on. Also does the initial one-time initialization for tracing, if it hasn't been
	 * done yet.
	 * 
	 * @return whether tracing is on for this plugin
	 */
	public static synchronized boolean isTraceOn() {
		// This if block will only be invoked once, the first time we call isTraceOn().
		if (traceFlag == null) {
			// Initialize our trace flag -- if the user has set the trace option to true, we will continue tracing until
			// they turn off the option when they next run the application.
			String debug = Platform.getDebugOption(PLUGIN_ID + "/debug"); //$NON-NLS-1$
			// Tracing is on only when the debug option is exactly "true", ignoring case. A missing
			// option or any other value turns it off.
			if (debug != null && Boolean.parseBoolean(debug)) {
				traceFlag = true;
			} else {
				traceFlag = false;
			}

			// Now initialize the handler that trace data will be written to.
			if (traceFlag) {
				Handler logHandler = null;
				String toFile = Platform.getDebugOption(PLUGIN_ID + "/debug/traceToFile"); //$NON-NLS-1$
				// File tracing needs traceToFile set to true and a path. Without a path, or if the
				// file cannot be opened, trace output goes to the console instead.
				if (toFile != null && Boolean.parseBoolean(toFile)) {
					String filePath = Platform.getDebugOption(PLUGIN_ID + "/debug/traceLogFilePath"); //$NON-NLS-1$
					if (filePath != null) {
						try {
							// The true argument makes the handler append to an existing file
							// rather than overwrite it.
							logHandler = new FileHandler(filePath, true);
						} catch (IOException e) {
							// Fall back to tracing to the console.
							logHandler = new ConsoleHandler();
						}
					} else {
						logHandler = new ConsoleHandler();
					}
				} else {
					logHandler = new ConsoleHandler();
				}
				// Both the handler and the logger are set to ALL. Without this, the default INFO
				// threshold would drop the FINER records that entering, exiting and throwing
				// write.
				logHandler.setLevel(Level.ALL);
				traceLog.addHandler(logHandler);
				traceLog.setLevel(Level.ALL);
				// Prevents duplicate messages being written to the trace file
				traceLog.setUseParentHandlers(false);
			}
		}
		// Once initialized, the flag stays fixed until the plugin stops. A change to the debug
		// options takes effect only after a restart.
		return traceFlag;
	}

	/**
	 * Traces a method entry if this plugin is currently tracing.
	 * 
	 * @param sourceClass
	 *            the class source name
	 * @param sourceMethod
	 *            the method source name
	 * @param params
	 *            the parameters for the trace entry
	 */
	public static void traceEntry(String sourceClass, String sourceMethod, Object... params) {
		if (isTraceOn()) {
			traceLog.entering(sourceClass, sourceMethod, params);
		}
	}

	/**
	 * Traces a method exit if this plugin is currently tracing.
	 * 
	 * @param sourceClass
	 *            the class source name
	 * @param sourceMethod
	 *            the method source name
	 * @param result
	 *            the result of the method call
	 */
	public static void traceExit(String sourceClass, String sourceMethod, Object result) {
		if (isTraceOn()) {
			traceLog.exiting(sourceClass, sourceMethod, result);
		}
	}

	/**
	 * Traces an exception if this plugin is currently tracing.
	 * 
	 * @param sourceClass
	 *            the class source name
	 * @param sourceMethod
	 *            the method source name
	 * @param thrown
	 *            the thrown exception
	 */
	public static void traceThrowing(String sourceClass, String sourceMethod, Throwable thrown) {
		if (isTraceOn()) {
			traceLog.throwing(sourceClass, sourceMethod, thrown);
		}
	}

	/**
	 * Traces an error message if this plugin is currently tracing.
	 * 
	 * @param sourceClass
	 *            the class source name
	 * @param sourceMethod
	 *            the method source name
	 * @param msg
	 *            the msg for the trace entry
	 * @param params
	 *            the parameters for the trace entry
	 */
	public static void traceError(String sourceClass, String sourceMethod, String msg, Object... params) {
		trace(Level.SEVERE, sourceClass, sourceMethod, msg, params);
	}

	/**
	 * Traces data if this plugin is currently tracing.
	 * 
	 * @param sourceClass
	 *            the class source name
	 * @param sourceMethod
	 *            the method source name
	 * @param msg
	 *            the msg for the trace entry
	 * @param params
	 *            the parameters for the trace entry
	 */
	public static void traceData(String sourceClass, String sourceMethod, String msg, Object... params) {
		trace(Level.INFO, sourceClass, sourceMethod, msg, params);
	}

	/**
	 * Traces information if this plugin is currently tracing.
	 * 
	 * @param level
	 *            the trace level
	 * @param sourceClass
	 *            the class source name
	 * @param sourceMethod
	 *            the method source name
	 * @param msg
	 *            the msg for the trace entry
	 * @param params
	 *            the parameters for the trace entry
	 */
	private static void trace(Level level, String sourceClass, String sourceMethod, String msg, Object[] params) {
		if (isTraceOn()) {
			traceLog.logp(level, sourceClass, sourceMethod, msg, params);
		}
	}

}
