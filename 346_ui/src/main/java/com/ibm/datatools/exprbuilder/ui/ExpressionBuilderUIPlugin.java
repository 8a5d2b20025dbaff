/*
 * Acts as the plugin's activator and singleton. It gives the rest of the UI shared access to
 * cached icons, a lazily created color manager, debug tracing and error logging through the
 * platform log. The constructor publishes the instance that getDefault and the static image
 * methods depend on. stop disposes the color manager before the bundle shuts down.
 */
package com.ibm.datatools.exprbuilder.ui;

import com.ibm.datatools.exprbuilder.ui.sourceviewer.ColorManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class ExpressionBuilderUIPlugin extends AbstractUIPlugin {

	private static ExpressionBuilderUIPlugin plugin;

	private ColorManager colorManager;

	public ExpressionBuilderUIPlugin() {
		plugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	public void stop(BundleContext context) throws Exception {
		if (colorManager != null)
			colorManager.dispose();
		super.stop(context);
	}

	public static ExpressionBuilderUIPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns the registry's cached image. On the first request for a name, it registers a
	 * descriptor for the bundle's icons entry and returns the image the registry creates from it.
	 */
	public static Image getImage(String imageName) {
        ImageRegistry imageRegistry = plugin.getImageRegistry();
        Image image = imageRegistry.get(imageName);
        if (image != null) {
            return image;
        }
        
        imageRegistry.put(imageName, getImageDescriptor(imageName));
        return imageRegistry.get(imageName);
    }

	public static ImageDescriptor getImageDescriptor(String imageName) {
        // The name is resolved under the bundle's /icons/ folder, so x.gif becomes /icons/x.gif.
        return ImageDescriptor.createFromURL(ExpressionBuilderUIPlugin
                .getDefault().getBundle().getEntry(
                        "/icons/" + imageName)); //$NON-NLS-1$
    }

	public ColorManager getColorManager() {
		if (colorManager == null)
			colorManager = new ColorManager();
		return colorManager;
	}

	/**
	 * Prints only when the plugin runs in debug mode, the debug option is true and a filter option
	 * is set. The filter must either be * or contain the caller's fully qualified class name,
	 * which is taken from the stack frame one above this method.
	 */
	public void trace(String message) {
		//tracing cannot be enabled unless the plug-in is running in debug mode
		if (!ExpressionBuilderUIPlugin.getDefault().isDebugging())
			return;
		if (!Boolean
				.valueOf(
						Platform
								.getDebugOption("com.ibm.datatools.exprbuilder.ui/debug")).booleanValue()) //$NON-NLS-1$
			return;

		String classname = new Throwable().getStackTrace()[1].getClassName();
		String filter = Platform.getDebugOption(
				"com.ibm.datatools.exprbuilder.ui/debug/filter"); //$NON-NLS-1$
		if (filter == null)
			return;
		filter = filter.trim();
		if (filter.equals("*") || filter.indexOf(classname) != -1) //$NON-NLS-1$
			System.out.println(classname + ": " + message); //$NON-NLS-1$
	}

	/**
	 * Falls back to the throwable's localized message and then to empty text, and logs at ERROR
	 * without showing a dialog.
	 */
	public void log(String message, Throwable throwable) {
		if (message == null)
			message = throwable.getLocalizedMessage();
		if (message == null)
			message = ""; //$NON-NLS-1$
		log(message, IStatus.ERROR, throwable, false);
	}

	/**
	 * The status carries the bundle's symbolic name as its plugin id and IStatus.OK as its code;
	 * the error dialog opens only when showErrorDialog is true.
	 */
	public void log(String message, int severity, Throwable throwable,
			boolean showErrorDialog) {
		IStatus status = new Status(severity, getDefault().getBundle()
				.getSymbolicName(), IStatus.OK, message, throwable);
		getDefault().getLog().log(status);
		if (showErrorDialog)
			ErrorDialog.openError(null, null, null, status); // prompt user using
															// ERROR dialog
	}

}
