package com.ibm.datatools.db2.routines.export;

import com.ibm.datatools.common.ui.trace.TraceManager;

import java.net.URL;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 * 
 */
public class ExportPlugin extends AbstractUIPlugin {
	
	/**
	 * Bundle identifier of this plug-in; it is declared separately from the symbolic name that
	 * start() and writeLog() read from the running bundle.
	 */
	public static final String PLUGIN_ID = "com.ibm.datatools.db2.routines.export";
	
	public static final String DEFAULT_SQL_EXTENSION = "sql"; //$NON-NLS-1$
	
	//The shared instance.
	private static ExportPlugin plugin;
	
	//Resource bundle.
	private ResourceBundle resourceBundle;
	
	// tracemanager per package
	private static TraceManager traceManager;
	
	/**
	 * The constructor.
	 */
	public ExportPlugin() {
		super();
		// Set before anything else so getPlugin() returns this instance even if loading the bundle
		// below fails.
		plugin = this;
		try {
			resourceBundle= ResourceBundle.getBundle("com.ibm.datatools.db2.routines.export.ExportPluginResources");
		} catch (MissingResourceException x) {
			// A missing bundle is tolerated; getResourceString then returns each key unchanged
			// instead of failing.
			resourceBundle = null;
		}
	}

	/**
	 * If no plugin is around, create one.
	 * @return The URL of the plugin's installation directory.
	 */
	public static URL getInstallURL() {
		// Outside a running platform no instance may exist yet, so one is created on demand;
		// getBundle() on such an instance may still not be usable.
		if ( plugin == null ) {
			plugin = new ExportPlugin();
		}

		return plugin.getBundle().getEntry("/"); //$NON-NLS-1$
	}
	
	/**
	 * This method is called upon plug-in activation
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		
		// The trace manager is static and only created here, so getTraceManager() returns null
		// until the plug-in has started, and stop() relies on start() having run.
		traceManager = new TraceManager(getPlugin().getBundle().getSymbolicName(), getLog());
		
		if (traceManager.isTraceable("plugin_startup", Level.FINER))
			// entry point for trace statement
			traceManager.entering(getClass().getName(), "startup()");
		
		if (traceManager.isTraceable("plugin_startup", Level.FINER))
			// exit point for trace statement
			traceManager.exiting(getClass().getName(), "startup()");
	}
	
	/**
	 * This method is called when the plug-in is stopped
	 */
	public void stop(BundleContext context) throws Exception {
		// The "plugin_shutdown" trace option is checked separately from "plugin_startup", so each
		// phase can be traced on its own.
		if (traceManager.isTraceable("plugin_shutdown", Level.FINER))
			// entry point for trace statement
			traceManager.entering(getClass().getName(), "shutdown()");
		
		
		if (traceManager.isTraceable("plugin_shutdown", Level.FINER))
			// exit point for trace statement
			traceManager.exiting(getClass().getName(), "shutdown()");
		
		// call super.stop() at the end of your method if you override it
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 */
	public static ExportPlugin getPlugin() {
		return plugin;
	}

	/**
	 * Returns the string from the plugin's resource bundle, or 'key' if not found.
	 */
	public static String getResourceString(String key) {
		// Fails with a NullPointerException if no plug-in instance has been created yet.
		ResourceBundle bundle = getPlugin().getResourceBundle();
		try {
			// A missing key returns the key itself, e.g. "EXPORT_TITLE", so the lookup never
			// yields null.
			return (bundle != null) ? bundle.getString(key) : key;
		} catch (MissingResourceException x) {
			return key;
		}
	}
	
	/**
	 * Returns the plugin's resource bundle
	 */
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}
	
	/**
	 * Returns a formatted string from the resource bundle, MessageFormat.format((String)getResourceString(key), (Object[])args) is returned.
	 * @param key the key for the desired string
	 * @param arguments the arguments used with the MessageFormat method. 
	 */ 
	public static String getString(String key, Object[] arguments) {
		String pattern = getResourceString(key);
		// Any MessageFormat pattern rules apply to the stored text: single quotes must be doubled
		// and placeholders like {0} take the matching entries of arguments.
		return MessageFormat.format(pattern, arguments);
	}
	
	/**
	 * Returns the image with the given key from the image registry
	 */
	public Image getImage(String key) {
		ImageRegistry imageRegistry = getImageRegistry();
		Image image = imageRegistry.get(key);
		// The registry caches images, so the descriptor is resolved only on the first request for
		// a key.
		if (image == null) {
			// If the icon cannot be located the descriptor is null and the registry stores nothing
			// usable, so the returned image may still be null.
			imageRegistry.put(key, getImageDescriptor(key));
			image = imageRegistry.get(key);
		}
		return image;
	}
	
	public ImageDescriptor getImageDescriptor(String key) {
		try {
			// Icons resolve relative to the bundle root, e.g. key "export" becomes
			// icons/export.gif.
			return ImageDescriptor.createFromURL(new URL(getBundle().getEntry("/"),
					"icons/" + key + ".gif")); //$NON-NLS-2$ //$NON-NLS-1$
		} catch (Exception e) {
			// Any failure building the URL yields null rather than an exception.
			return null;
		} 
	}
	
	public void writeLog(int nSeverity, int nCode, String szMessage, Throwable t) {
		// A null message is replaced with an empty string so the status always carries text.
		if (szMessage==null) szMessage="";  //$NON-NLS-1$
		getLog().log(new Status(nSeverity, getBundle().getSymbolicName(), nCode, szMessage, t));
	}

    public static TraceManager getTraceManager() {
        return traceManager;
    }

  
}
