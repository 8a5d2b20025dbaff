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
 * The activator class controls the plug-in life cycle
 */
public class Activator extends Plugin
{

	public static final String PLUGIN_ID = "com.ibm.datatools.cmdexec"; //$NON-NLS-1$

	/**
	 * This logger has no handler until isTraceOn() finds tracing enabled and attaches one.
	 */
	private static Logger traceLog = Logger.getLogger( PLUGIN_ID);
	
	/**
	 * Null means the debug options have not been read yet. isTraceOn() resolves the flag once and
	 * caches it, so option changes after the first call are ignored.
	 */
	private static Boolean traceFlag = null;
	
	// The shared instance
	private static Activator plugin;
	/**
	 * The constructor for the Activator class
	 */
	public Activator()
	{
		super();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start( BundleContext bundleContext) throws Exception
	{
		super.start( bundleContext);
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop( BundleContext bundleContext) throws Exception
	{
		plugin = null;
		super.stop( bundleContext);
	}

	/**
	 * Returns the shared instance of this plugin
	 * 
	 * @return the shared instance of this plugin
	 */
	public static Activator getDefault()
	{
		return plugin;
	}

	/**
	 * Log an error message.
	 * 
	 * @param message
	 */
	public static void log( String message)
	{
		log( new Status( IStatus.ERROR, getId(), IStatus.ERROR, message, null));
	}
	
	/**
	 * Log a message in the Eclipse log
	 * 
	 * @param status
	 */
	public static void log( IStatus status)
	{
		// This writes to the resources plug-in's log, not this bundle's log as log(Throwable)
		// does.
		ResourcesPlugin.getPlugin().getLog().log( status);
	}

	
	/**
	 * Unwraps one level of InvocationTargetException so the logged status carries the real cause.
	 * A CoreException keeps its own status, and anything else becomes an ERROR status with code 0.
	 */
	public static void log( Throwable t)
	{
		String message = t.getMessage();
		Throwable th1 = t;
		Throwable nex = t;
		IStatus status = null;

		if( t instanceof InvocationTargetException)
		{
			nex = ((InvocationTargetException)t).getTargetException();
			if( nex == null)
			{
				// A wrapper without a target is logged as itself.
				nex = th1;
			}
			else
			{
				// The wrapper's message is kept when the target has none.
				if( nex.getMessage() != null)
				{
					message = nex.getMessage();
				}
			}
		}

		if( nex instanceof CoreException)
		{
			// The message computed above is discarded; the CoreException's status is logged
			// unchanged.
			status = ((CoreException)nex).getStatus();
		}	
		else
		{
			if( message == null)
			{
				// An empty string stands in for a missing message so the status always carries
				// text.
				message = ""; //$NON-NLS-1$
			}

			status = new Status( IStatus.ERROR, Activator.getId(), 0, message, nex);
		}

		// getDefault() is null outside start()/stop(), so calling this then throws a
		// NullPointerException.
		Activator.getDefault().getLog().log( status);
	}
	/**
	 * Returns the identifier of this plug-in.
	 * 
	 * @return The unique identifier string for the plugin.
	 */
	public static String getId()
	{
		return Activator.PLUGIN_ID;
	}

	/**
	 * 	This method checks if trace is on in this plug-in bundle, 
	 *  and if so, it activates the log for the bundle. 
	 *   
	 *  When the trace option is activated, the log can be sent to the console
	 *  or a file
	 *  
	 * The trace is on if the Boolean value of the debug option of the plug-in is true. 
	 * 
	 * To turn on the logging to file the debug options must contain:
	 * com.ibm.datatools.cmdexec/debug=true
	 * com.ibm.datatools.cmdexec/debug/traceToFile=true
	 * com.ibm.datatools.cmdexec/debug/traceLogFilePath=<full logging file path>
	 */
	public static synchronized boolean isTraceOn() {
		// This block runs only on the first call, and later calls return the cached flag.
		if (traceFlag == null) {
			String option = Platform.getDebugOption(PLUGIN_ID+"/debug"); //$NON-NLS-1$
			// parseBoolean accepts "true" in any case. Any other value, or a missing option, turns
			// tracing off.
			if (option != null && Boolean.parseBoolean(option)) {
					traceFlag = Boolean.TRUE;
			} else {
				traceFlag = Boolean.FALSE;
			}
			
			// Turn on the trace logging action.

			if (traceFlag) {
				Handler uncaughtExceptionHandler = null;
				option = Platform.getDebugOption(PLUGIN_ID+"/debug/traceToFile"); //$NON-NLS-1$
				if (option != null && Boolean.parseBoolean(option)) {
					String path = Platform.getDebugOption(PLUGIN_ID+"/debug/traceLogFilePath"); //$NON-NLS-1$
					if (path != null) {
						try {
							// Append mode, so an existing trace file keeps its earlier content.
							uncaughtExceptionHandler = new FileHandler(path,
									true);
						} catch (IOException e) {
							// fall back to the console
							uncaughtExceptionHandler =new ConsoleHandler();
						}
					} else {
						// traceToFile without a path falls back to the console.
						uncaughtExceptionHandler = new ConsoleHandler();								
					}
				} else {
					uncaughtExceptionHandler = new ConsoleHandler();
				}
				// Level.ALL on both the handler and the logger is needed because
				// entering/exiting/throwing log at FINER and would otherwise be dropped.
				uncaughtExceptionHandler.setLevel(Level.ALL);
				traceLog.addHandler(uncaughtExceptionHandler);
				traceLog.setLevel(Level.ALL);
				// This stops trace records from also reaching the root logger's handlers.
				traceLog.setUseParentHandlers(false);
			}
		}
		return traceFlag.booleanValue();
	}
	
	/**
	 * A method to log entry with parameters in the trace.
	 * 
	 * @param sourceClass The name of a Java class
	 * @param sourceMethod The name of a method within the class
	 * @param params An array of objects used as parameters in the method.
	 */
	public static void traceEntry( String sourceClass, String sourceMethod, Object... params) {
		if (isTraceOn())
			traceLog.entering(sourceClass, sourceMethod, params);
	}
	
	/**
	 * A method to log the end of method execution in the trace.
	 * @param sourceClass The name of a Java class
	 * @param sourceMethod The name of a method within the class
	 * @param result The object returned by the method.
	 */
	public static void traceExit( String sourceClass, String sourceMethod, Object result) {
		if (isTraceOn())		
			traceLog.exiting(sourceClass, sourceMethod, result);
	}
	
	public static void traceThrowing( String sourceClass, String sourceMethod, Throwable thrown) {
		if (isTraceOn())
			traceLog.throwing(sourceClass, sourceMethod, thrown);
	}
 
 	/**
 	 * Logged at SEVERE, and only when tracing is on.
 	 */
 	public static void traceError( String sourceClass, String sourceMethod, String msg, Object... params) {
 	    trace(Level.SEVERE, sourceClass, sourceMethod, msg , params);
 	}
 	
	/**
	 * Logged at INFO, and only when tracing is on.
	 */
	public static void traceData( String sourceClass, String sourceMethod, String msg, Object... params) {
 	    trace(Level.INFO, sourceClass, sourceMethod, msg, params);
	}

	/**
	 * params become the message's {0}, {1}, … substitution values.
	 */
	private static void trace(Level level, String sourceClass, String sourceMethod, String msg, Object[] params) {
		if (isTraceOn())
			traceLog.logp(level, sourceClass, sourceMethod, msg, params);
	}

	  /**
		 * Define the copyright for the class.
		 * 
		 * @return the copyright for the class.
		 */
		public static String copyright() {
			return Copyright.IBM_COPYRIGHT;
		}
  
	  
}
