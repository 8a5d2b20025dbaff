package com.ibm.datatools.routines.dbservices.java;

import com.ibm.datatools.common.ui.trace.TraceManager;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class DbServicesJavaPlugin extends Plugin {
	//The shared instance.
	private static DbServicesJavaPlugin plugin;
	//Resource bundle.
	private ResourceBundle resourceBundle;
	
	private static TraceManager traceManager;

	/**
	 * The constructor.
	 */
	public DbServicesJavaPlugin() {
		super();
		// The shared instance is set in the constructor, so the static getters return null until
		// the platform creates the plugin.
		plugin = this;
		try {
			resourceBundle = ResourceBundle.getBundle("com.ibm.datatools.routines.dbservices.java.JavaPluginResources");
		} catch (MissingResourceException x) {
			// A missing bundle is tolerated; getResourceString then returns the key itself.
			resourceBundle = null;
		}
	}

	/**
	 * This method is called upon plug-in activation
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The trace manager exists only after start runs, so getTraceManager returns null before
		// activation.
		traceManager = new TraceManager(getBundle().getSymbolicName(), getLog());
	}

	/**
	 * This method is called when the plug-in is stopped
	 */
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 */
	public static DbServicesJavaPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns the string from the plugin's resource bundle,
	 * or 'key' if not found.
	 */
	public static String getResourceString(String key) {
		ResourceBundle bundle = DbServicesJavaPlugin.getDefault().getResourceBundle();
		try {
			// A null bundle or a missing key both fall back to returning the key unchanged.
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
	 * Returns the trace manager
	 */
	public static TraceManager getTraceManager() {
		return traceManager;
	}

	/**
	 * Returns the shared instance.
	 */
	public static DbServicesJavaPlugin getPlugin() {
		return plugin;
	}
	
	public void writeLog (int msgType, int code, String msg, Throwable t) {
		// A null message, as from an exception without one, becomes an empty string before the
		// status is built.
		if (msg == null)
			msg = "";
		getLog().log(new Status (msgType, getBundle().getSymbolicName(), code, msg, t));
	}
	
	public void writeLog (Status s) {
		getLog().log(s);
	}
}
