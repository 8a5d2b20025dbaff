package com.ibm.datatools.db2.luw.federation.ui;

import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class ServerExplorerUIPlugin extends AbstractUIPlugin {
	
	private static ServerExplorerUIPlugin plugin;
	
	public ServerExplorerUIPlugin() {
		super();
		// The framework creates the single instance, and this line is how getDefault() and
		// getPlugin() get it; both return null before that.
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
	 * 
	 */
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
    }

	/**
	 * Returns the shared instance.
	 * 
	 */
	public static ServerExplorerUIPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns the root entry URL of the plug-in bundle.
	 * 
	 */
	public static URL getInstallURL() {
		// The "/" entry is the bundle's root.
		return getDefault().getBundle().getEntry("/"); //$NON-NLS-1$
	}

	/**
	 * Returns the shared plug-in instance. Just an alias for
	 * getDefault().
	 * 
	 */
	public static ServerExplorerUIPlugin getPlugin() {
		return plugin;
	}

	/**
	 * Print the trace message
	 * @param message
	 */
	public void trace(String message) {
		// return if the debug option is not set
		if (!getPlugin().isDebugging())
			return;
		if (!(Boolean.valueOf(Platform.getDebugOption("com.ibm.datatools.db2.luw.federation.ui/debug")))) //$NON-NLS-1$
			return;
		// Stack element 1 is the caller of trace, so its class name is used both to filter and to
		// prefix the output.
		String classname = new Throwable().getStackTrace()[1].getClassName();
		// The filter option is assumed to be set whenever debug is on; if it is missing, the trim
		// call throws.
		String filter = Platform.getDebugOption("com.ibm.datatools.db2.luw.federation.ui/debug/filter"); //$NON-NLS-1$
		filter = filter.trim();
		// A "*" filter prints everything; otherwise it matches by substring, so a package name
		// lets through every class in that package.
		if (filter.equals("*") || filter.indexOf(classname) != -1) { //$NON-NLS-1$
			System.out.println(classname + ": " + message); //$NON-NLS-1$
		}
	}

	/**
	 * Log the throwable
	 * 
	 * @param message - the error message
	 * @param throwable - the exception or error
	 */
	public void log(String message, Throwable throwable) {
		// A null message falls back to the throwable's own message, which may also be null.
		if (message == null) {
			message = throwable.getLocalizedMessage();
		}
		// Always logged as ERROR, and no dialog is shown.
		log(message, IStatus.ERROR, throwable, false);
	}
	
	/**
	 * Log the throwable and show UI
	 * 
	 * @param message - the error message
	 * @param severity - error, warning or info
	 * @param throwable - the exception or error
	 * @param showUI - show error dialog or not
	 */
	public void log(String message, int severity, Throwable throwable, boolean showUI) {
		IStatus status = new Status(severity, plugin
				.getBundle().getSymbolicName(), 0, message, throwable);
		plugin.getLog().log(status);

		if (showUI) {
			// The null parent and null title and message make the dialog take its text from the
			// status; this must run on the UI thread.
			ErrorDialog.openError(null, null, null, status);
		}
	}
}
