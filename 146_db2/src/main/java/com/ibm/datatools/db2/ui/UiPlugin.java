/*
 * Keeps the running plug-in in a static field that the constructor and start set and stop clears,
 * so getDefault answers null outside that span. log goes through the same field to reach the
 * plug-in log.
 */
package com.ibm.datatools.db2.ui;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the DB2 UI core (com.ibm.datatools.db2.ui).
 */
public class UiPlugin extends AbstractUIPlugin {
	public static final String PLUGIN_ID = "com.ibm.datatools.db2.ui"; //$NON-NLS-1$

	private static UiPlugin plugin;

	public UiPlugin() {
		plugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static UiPlugin getDefault() {
		return plugin;
	}

	/**
	 * Writes the throwable to the plug-in's log.
	 */
	public static void log(Throwable e) {
		// The message is the exception's message, or "null" when it has none; ERROR serves as both
		// the severity and the code.
		IStatus status = new Status(IStatus.ERROR, PLUGIN_ID, IStatus.ERROR, String.valueOf(e.getMessage()), e);
		if (plugin != null) {
			plugin.getLog().log(status);
		} else {
			// Without a live plug-in, for example in plain unit tests, the stack trace goes to
			// standard error.
			e.printStackTrace();
		}
	}
}
