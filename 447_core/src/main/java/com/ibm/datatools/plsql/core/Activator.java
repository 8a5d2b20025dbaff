package com.ibm.datatools.plsql.core;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The PL/SQL core plug-in; its log takes the PL/SQL utilities' errors.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.plsql.core"; //$NON-NLS-1$

	private static Activator plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * Writes a status of the severity and code with the message and exception to the plug-in's log.
	 */
	public void writeLog(int severity, int code, String message, Throwable exception) {
		getLog().log(new Status(severity, PLUGIN_ID, code, message, exception));
	}
}
