/*
 * Eclipse plugin activator that stores its single instance in a static field when constructed and
 * loads an optional localized string bundle. Lookups return the key itself when the bundle or the
 * key is missing, and writeLog records statuses in the plugin log.
 */
package com.ibm.datatools.routines.dbservices.zseries.v9;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * V9Plugin is the plugin class for the V9 specific plugin.
 */

public class V9Plugin  extends Plugin {
	
	/**
	 * Set by the constructor; getDefault and getPlugin both return it.
	 */
	private static V9Plugin plugin;

	private ResourceBundle resourceBundle;	

	public V9Plugin() {
		super();
		plugin = this;
		try {
			resourceBundle = ResourceBundle.getBundle("com.ibm.datatools.routines.dbservices.zseries.v9.V9PluginResources"); //$NON-NLS-1$
		} catch (MissingResourceException x) {
			// A missing bundle is tolerated, so lookups return keys unchanged.
			resourceBundle = null;
		}
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}

	public static V9Plugin getDefault() {
		return plugin;
	}
	
	public static String getResourceString(String key) {
		// Requires the plugin to have been constructed first.
		ResourceBundle bundle = V9Plugin.getDefault().getResourceBundle();
		try {
			return (bundle != null) ? bundle.getString(key) : key;
		} catch (MissingResourceException e) {
			return key;
		}
	}	
	
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	/**
	 * Returns the shared instance.
	 */
	public static V9Plugin getPlugin() {
		return plugin;
	}

	public void writeLog(int severity, int code, String message, Throwable t) {
		if (message == null)
			message = ""; //$NON-NLS-1$
		// The bundle's symbolic name identifies this plugin in the logged status.
		getLog().log(new Status(severity, getBundle().getSymbolicName() , code, message, t));		
	}
}
