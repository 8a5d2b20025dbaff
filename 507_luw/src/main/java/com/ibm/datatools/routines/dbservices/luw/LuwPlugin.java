package com.ibm.datatools.routines.dbservices.luw;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * Main entry point to the Db2 luw core plugin.
 */
public class LuwPlugin extends Plugin {

	//The shared instance.
	private static LuwPlugin plugin;
	//Resource bundle.
	private ResourceBundle resourceBundle;
	
	/**
	 * The constructor.
	 */
	public LuwPlugin() {
		super();
		// The shared instance is set on construction, so getDefault returns null until the
		// framework has created this plugin.
		plugin = this;
		try {
			resourceBundle = ResourceBundle.getBundle("com.ibm.datatools.routines.dbservices.luw.LuwPluginResources");
		} catch (MissingResourceException x) {
			// A missing bundle is kept as null; getResourceString then returns each key unchanged.
			resourceBundle = null;
		}
	}

	/**
	 * This method is called upon plug-in activation
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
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
	public static LuwPlugin getDefault() {
		return plugin;
	}
	
	public static String getResourceString(String key) {
		ResourceBundle bundle = getDefault().getResourceBundle();
		try {
			// Falls back to the key itself when there is no bundle or the key is not in it, so
			// callers never get null from a missing entry.
			return (bundle != null) ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}
	
    public ResourceBundle getResourceBundle() {
        return resourceBundle;
    }
	
	public void writeLog(int severity, int code, String message, Throwable t) {
		// Status is given an empty string in place of a null message.
		if (message == null) message = "";
		IStatus status = new Status(severity, getBundle().getSymbolicName(), code, message, t);
		getLog().log(status);
	}
}
