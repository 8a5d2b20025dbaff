/*
 * Holds the running plug-in instance in a static field from start to stop, and writes log entries
 * under the plug-in's id.
 */
package com.ibm.datatools.deployment.provider.purequery;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The static bind deploy provider plug-in.
 */
public class Activator extends Plugin {
	public static final String PLUGIN_ID = "com.ibm.datatools.deployment.provider.purequery"; //$NON-NLS-1$

	private static Activator plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Set after super.start, so getDefault returns null before start and again after stop.
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

	public void writeLog(int severity, int code, String message, Throwable exception) {
		// A null message becomes an empty string before the status is built.
		getLog().log(new Status(severity, PLUGIN_ID, code, message == null ? "" : message, exception)); //$NON-NLS-1$
	}
}
