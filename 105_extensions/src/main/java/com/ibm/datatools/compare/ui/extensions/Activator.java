package com.ibm.datatools.compare.ui.extensions;

import java.net.URL;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractUIPlugin {

	/**
	 * The plug-in ID
	 */
	public static final String PLUGIN_ID = "com.ibm.datatools.compare.ui.extensions";

	// The shared instance
	private static Activator plugin;

	/**
	 * The constructor
	 */
	public Activator() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext
	 * )
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The shared instance is set only after the superclass has started and cleared in stop(),
		// so getDefault() returns null outside that window.
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext
	 * )
	 */
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * Returns an image descriptor for the image file in the plug-in's icons
	 * folder
	 * 
	 * @param filename
	 *            the image file name
	 * @return the image descriptor, or null if it cannot be created
	 */
	public ImageDescriptor getImageDescriptor(String filename) {
		try {
			// The file name is appended under "icons/" at the bundle root, for example
			// "compare.gif" resolves to the root URL plus "icons/compare.gif". Any failure,
			// including a missing root entry, returns null instead of throwing.
			URL url = new URL(getBundle().getEntry("/").toExternalForm() + "icons/"+ filename);
			return ImageDescriptor.createFromURL(url);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Format a message value.
	 * 
	 * @param id
	 *            - the message to format
	 * @param args
	 *            - strings to bind into the message
	 * @return - the message value
	 */
	public static String formatMessage(String id, String[] args) {

		// The id is used as the message text itself, not as a key. For example "Found {0} in {1}"
		// with {"a","b"} gives "Found a in b".
		String message = NLS.bind(id, args);
		return message;	
	}
	/**
	 * Utility method to make sure the drive letters in paths on windows OS are
	 * normalized to upper case, since that can be a little inconsistent.
	 */
	public static IPath normalizePathName(IPath path) {
		// Only on Windows is a device such as "/c:" changed to "C:". A device without the leading
		// slash or the trailing colon is returned unchanged.
		if (System.getProperty("os.name").startsWith("Win")) {
			String deviceName = path.getDevice();
			if (deviceName != null && deviceName.startsWith("/")
					&& deviceName.endsWith(":")) {
				path = path
						.setDevice(deviceName.substring(1).toUpperCase());
			}
		}
		return path;
	}
	/**
	 * Method to log an exception on the Eclipse error log. This is the internal
	 * general purpose exception logging method in this plugin
	 * 
	 * @param message
	 *            Message describing the exception or the occasion for logging
	 *            the exception.
	 * @param ex
	 *            The exception being logged.
	 */
	public static void logException(String message, Throwable ex) {
		// Logged at ERROR severity under the plug-in ID. This needs the plug-in started, because
		// getDefault() is null otherwise.
		Status status = new Status(IStatus.ERROR,Activator.PLUGIN_ID, message,ex);
		Activator.getDefault().getLog().log(status);
	}
	
	/**
	 * Method to get the plug-in ID for this plug-in
	 * 
	 * @return the plug-in ID of this plug-in
	 */
	public String getPluginID() {
		return Activator.PLUGIN_ID;
	}
}
