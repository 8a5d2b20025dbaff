/*
 * Plug-in class of the routine web services. It holds the running instance for getDefault between
 * start and stop, and writes statuses to the plug-in's log.
 */
package com.ibm.datatools.routines.webservices;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The plug-in class of the routine web services (com.ibm.datatools.routines.webservices): its log.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.routines.webservices"; //$NON-NLS-1$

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
	 * A null message is logged as an empty string, under this plug-in's ID with the code given.
	 */
	public void writeLog(int severity, int code, String message, Throwable t) {
		getLog().log(new Status(severity, PLUGIN_ID, code, message == null ? "" : message, t)); //$NON-NLS-1$
	}
}
