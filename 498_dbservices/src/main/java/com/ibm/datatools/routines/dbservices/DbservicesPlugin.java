package com.ibm.datatools.routines.dbservices;

import com.ibm.datatools.common.ui.trace.TraceManager;

import java.io.IOException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

public class DbservicesPlugin extends Plugin {

	
	//The shared instance.
	private static DbservicesPlugin plugin;
	//Resource bundle.
	private ResourceBundle resourceBundle;
	protected static String rootDir;
	private static TraceManager traceManager;
	
	/**
	 * The constructor.
	 */
	public DbservicesPlugin() {
		super();
		plugin = this;
		try {
			resourceBundle = ResourceBundle.getBundle("com.ibm.datatools.routines.dbservices.DbservicesPluginResources");
		} catch (MissingResourceException x) {
			resourceBundle = null;
		}
	}

	/**
	 * This method is called upon plug-in activation
	 * @param context Context from the workbench
	 * @throws Exception
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);

		// initialize the trace manager
		traceManager = new TraceManager(getBundle().getSymbolicName(), getLog());
		if (traceManager.isTraceable("plugin_startup", Level.FINER)) {
			traceManager.entering(this.getClass().getName(), "startup()");
		}
		if (traceManager.isTraceable("plugin_startup", Level.FINER)) {
			traceManager.exiting(this.getClass().getName(), "startup()");
		}
		
	}

	/**
	 * This method is called when the plug-in is stopped
	 * @param context Context from the workbench
	 * @throws Exception
	 */
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 */
	public static DbservicesPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns the string from the plugin's resource bundle,
	 * or 'key' if not found.
	 */
	public static String getResourceString(String key) {
		ResourceBundle bundle = DbservicesPlugin.getDefault().getResourceBundle();
		try {
			return (bundle != null) ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/**
	 * Returns the plugin's resource bundle,
	 */
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	/**
	 * Returns the rootDir.
	 * @return String
	 */
	public static String getRootDir() {
		try {
			rootDir = Platform.resolve(getDefault().getBundle().getEntry("/")).getPath().toString();
		} catch (IOException e) {
			// Do nothing
		}
		return rootDir;
	}

	public static TraceManager getTraceManager() {
	    return traceManager;
	}
	
	
	public static DbservicesPlugin getPlugin() { return plugin; }

	
	public void writeLog(int severity, int code, String message, Throwable t) {
		    String msg = null;
		    if (message == null) {
		    		msg = "";
		    	} else {
		    		msg = message;
		    	}
			getLog().log(new Status(severity,getBundle().getSymbolicName(),code,msg,t));
	}
	
		public void writeLog(Status status ) {
				getLog().log(status);
		}

		/**
		 * Writes a text to the plug-in's log, as information.
		 */
		public static void logText(String text) {
			if (plugin != null) {
				plugin.writeLog(IStatus.INFO, 0, text, null);
			}
		}
		
		/**
		 * Initialize the trace manager if we are in headless mode.
		 * @param traceFile is the name of the trace file
		 */
		public static void initializeTraceForHeadlessMode(String traceFile){
			// initialize the trace manager
			 traceManager = new TraceManager("com.ibm.datatools.routines.dbservices", traceFile);
		}

}
