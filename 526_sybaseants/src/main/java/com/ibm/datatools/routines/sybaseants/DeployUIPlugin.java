package com.ibm.datatools.routines.sybaseants;

import com.ibm.datatools.common.ui.trace.TraceManager;

import java.net.URL;
import java.util.MissingResourceException;
import java.util.logging.Level;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The plugin container class. Used for logging and working with resources.
 * 
 */
public class DeployUIPlugin extends AbstractUIPlugin {

	/**
	 * Icons are looked up under this folder inside the bundle; see getImageDescriptor.
	 */
	public static final IPath ICONS_PATH = new Path("icons");
	private static DeployUIPlugin plugin;

	// logging and tracing instance.
	private static TraceManager traceManager;

	/**
	 * Constructor
	 */
	public DeployUIPlugin() {
		// The platform creates the single instance. Until then getDefault returns null, which
		// getResourceString handles by returning the key.
		plugin = this;
	}

	/**
	 * Start the plugin
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);

		// traceManager is only assigned here, so getTraceManager returns null before start, and
		// stop expects start to have run.
		traceManager = new TraceManager(getDefault().getBundle()
				.getSymbolicName(), getLog());
		if (traceManager.isTraceable("plugin_startup", Level.FINER)) {
			traceManager.entering(this.getClass().getName(), "startup()");
		}

		if (traceManager.isTraceable("plugin_startup", Level.FINER)) {
			traceManager.exiting(this.getClass().getName(), "startup()");
		}

	}

	/**
	 * Stop the plugin (shutdown).
	 */
	public void stop(BundleContext context) throws Exception {
		if (traceManager.isTraceable("plugin_shutdown", Level.FINER)) {
			traceManager.entering(this.getClass().getName(), "shutdown()");
		}

		if (traceManager.isTraceable("plugin_shutdown", Level.FINER)) {
			traceManager.exiting(this.getClass().getName(), "shutdown()");
		}

		// Superclass stop runs last so the exit trace is written while the plugin is still active.
		super.stop(context);
	}

	/**
	 * Returns the single instance of this plugin runtime class.
	 */
	public static DeployUIPlugin getDefault() {
		return plugin;
	}

	/**
	 * Gets a message in the resource bundle.
	 * 
	 * @param key
	 *            identifier of the message to get
	 * @return the message from the resource bundle
	 */
	public static String getResourceString(String key) {
		try {

			// Falls back to the key itself when the plugin is not running, has no bundle, or the
			// key is missing from the bundle.
			if (getDefault() == null) {
				return key;
			} else {
				Bundle bundle = getDefault().getBundle();

				if (bundle != null) {
					return Platform.getResourceString(bundle, key);
				} else {
					return key;
				}
			}
		} catch (MissingResourceException exception) {
			return key;
		}
	}

	/**
	 * Get the image object based on an individual description
	 * 
	 * @see ImageDescriptor
	 */
	public Image getImage(String key) {
		ImageRegistry imageRegistry = getImageRegistry();
		Image image = imageRegistry.get(key);
		// The first request for a key registers its descriptor. Later calls reuse the image the
		// registry already holds.
		if (image == null) {
			imageRegistry.put(key, getImageDescriptor(key));
			image = imageRegistry.get(key);
		}
		return image;
	}

	/**
	 * Get the image descriptor for the given key from the icons folder
	 * 
	 * @see ImageDescriptor
	 */
	public ImageDescriptor getImageDescriptor(String key) {
		// The key is a file name without extension, e.g. "NewConnectionWiz" resolves to
		// icons/NewConnectionWiz.gif.
		IPath path = ICONS_PATH.append(key + ".gif");
		// find returns null when the icon is not in this bundle.
		URL imageURL = FileLocator.find(getBundle(), path, null);
		return ImageDescriptor.createFromURL(imageURL);
	}

	/**
	 * Write out a log entry for the plugin.
	 * 
	 * @param severity
	 *            (@see org.eclipse.core.runtime.IStatus)
	 * @param code
	 *            non-zero for a new plugin, each message will require a new
	 *            code
	 * @param message
	 *            text to write out
	 * @param exception
	 *            exception to write out
	 */
	public void writeLog(int severity, int code, String message,
			Throwable exception) {
		// A null message is replaced by an empty string before the Status is built.
		if (message == null)
			message = "";
		getLog().log(
				new Status(severity, getBundle().getSymbolicName(), code,
						message, exception));
	}

	/**
	 * Returns the TraceManager instance for this plugin
	 * 
	 * @return trace manager for this plugin
	 */
	public static TraceManager getTraceManager() {
		return traceManager;
	}

}
