package com.ibm.datatools.db2.luw.serverdiscovery.ui;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class for the Server Discovery UI plug-in.
 */
public class UiPlugin extends AbstractUIPlugin {

	// The shared instance.
	private static UiPlugin plugin;

	/**
	 * The constructor.
	 */
	public UiPlugin() {
		// The framework calls this constructor. Until it has run, getDefault() returns null.
		plugin = this;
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
	public static UiPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns install URL
	 */
	public static URL getInstallURL() {
		return getDefault().getBundle().getEntry("/"); //$NON-NLS-1$
	}

	/**
	 * Traces a message; see {@link #trace(String, Throwable)}.
	 */
	public void trace(String message) {
		trace(message, null);
	}

	/**
	 * Prints the message and the stack trace of the given throwable when debug tracing is
	 * enabled and the calling class matches the debug filter.
	 */
	public void trace(String message, Throwable t) {
		if (!plugin.isDebugging())
			return;
		// A missing debug option becomes false, which turns tracing off.
		if (!Boolean.valueOf(Platform.getDebugOption("com.ibm.datatools.db2.luw.serverdiscovery.ui/debug")).booleanValue())
			return;
		String className;
		// Index 2 is the class that called trace(String), because that overload is one frame above
		// this one. With a throwable, index 1 is the frame above where it was created.
		if (t == null)
			className = (new Throwable()).getStackTrace()[2].getClassName();
		else
			className = t.getStackTrace()[1].getClassName();
		// The filter is a list of class names, or "*" for every class. A class matches when its
		// name appears anywhere in the filter string.
		String filterString = Platform.getDebugOption("com.ibm.datatools.db2.luw.serverdiscovery.ui/debug/filter");
		if (filterString == null)
			return;
		filterString = filterString.trim();
		if (filterString.equals("*") || filterString.indexOf(className) != -1) {
			if (message != null)
				System.out.println(message);
			if (t != null)
				t.printStackTrace();
		}
	}

	/**
	 * Logs a message or throwable.
	 */
	public void log(String message, Throwable t) {
		// With no message, t must not be null.
		if (message == null) {
			message = t.getMessage();
		}
		log(message, IStatus.ERROR, t, false);
	}

	/**
	 * Logs a message with the given severity to the plug-in log.
	 */
	public void log(String message, int severity, Throwable t, boolean showDialog) {
		IStatus status = new Status(severity, "com.ibm.datatools.db2.luw.serverdiscovery.ui", IStatus.OK, message, t);
		try {
			plugin.getLog().log(status);
		} catch (Exception ex) {
			// There is the chance of a null pointer exception here if the
			// plug-in does not get initialized properly.
		}
	}

	/**
	 * Returns an image descriptor for the image file at the given path
	 * relative to the plug-in's icons folder.
	 * 
	 * @param path
	 *            the path
	 * @return the image descriptor
	 */
	public ImageDescriptor getImageDescriptor(String path) {
		// The path is relative to the icons folder, so "x.gif" is looked up as icons/x.gif.
		IPath p = new Path("icons/" + path); //$NON-NLS-1$
		URL url = FileLocator.find(getDefault().getBundle(), p, null);
		return ImageDescriptor.createFromURL(url);
	}

	/**
	 * Gets an image associated with the given path.
	 */
	public Image getImage(String path) {
		ImageRegistry imageRegistry = getImageRegistry();
		// Images are cached by path in the plug-in's registry, which owns them. Callers must not
		// dispose of them.
		Image image = imageRegistry.get(path);
		if (image == null) {
			imageRegistry.put(path, getImageDescriptor(path));
			image = imageRegistry.get(path);
		}
		return image;
	}
}
