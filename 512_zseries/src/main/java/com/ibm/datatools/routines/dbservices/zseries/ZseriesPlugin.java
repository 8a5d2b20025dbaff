package com.ibm.datatools.routines.dbservices.zseries;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * 	<p>
 *  ZSeries plugin class.
 *  <p>
 *  @noextend This class is not intended to be subclassed by clients.  
 */
public class ZseriesPlugin extends Plugin {

	/**
	 * The single instance of this plug-in runtime class.
	 */
	private static ZseriesPlugin plugin;
	
	/**
	 * The resource bundle containing externalized strings for this plug-in.
	 */
	private ResourceBundle resourceBundle;

	/**
	 * The constructor.
	 */
	public ZseriesPlugin() {
		// The shared instance is set in the constructor, so getDefault returns null until the
		// framework has created the plug-in.
		super();
		plugin = this;
		try {
			// A missing resource bundle is tolerated and leaves the bundle null, so lookups fall
			// back to returning the key.
			resourceBundle = ResourceBundle.getBundle("com.ibm.datatools.routines.dbservices.zseries.ZseriesPluginResources");
		} catch (MissingResourceException x) {
			resourceBundle = null;
		}
	}

	/**
	 * Called by the Eclipse framework in order to start a plugin following activation.
	 * @param context  the Bundle context
	 * @exception       Exception 
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	/**
	 * Called by the Eclipse framework in order to stop a plugin prior to deactivation.
	 * @param context  the Bundle context
	 * @exception       Exception 
	 */
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 */
	public static ZseriesPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns the string from the plugin's resource bundle,
	 * or 'key' if not found.
	 */
	public static String getResourceString(String key) {
		// Fails with a NullPointerException if the plug-in has not been created yet.
		ResourceBundle bundle = ZseriesPlugin.getDefault().getResourceBundle();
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
	* Writes a message to the Eclipse workspace log.
	*	@param severity the severity of the log entry (e.g. error, warning,
	*		information, success, or cancel value)
	*	@param code the plugin-specific code which qualifies the severity
	*	@param message the message to write
	*	@param e exception associated with the log entry
	*/
	public void writeLog(int severity, int code, String message, Throwable e)
	{
		// Status needs a message, so null is replaced with an empty string.
		if (message == null) message = "";
		getLog().log(new Status(severity, getBundle().getSymbolicName(), code, message, e));
	}
}
