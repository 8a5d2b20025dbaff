package com.ibm.datatools.dsoe.parse.luw.util;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the DB2 LUW statement parser and annotator; problems are written to its log.
 */
public class ParseLUWUtilPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.dsoe.parse.luw"; //$NON-NLS-1$

	private static ParseLUWUtilPlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static ParseLUWUtilPlugin getDefault() {
		return plugin;
	}

	/**
	 * Writes a status of the given severity and code to the plug-in's log; outside the running
	 * platform nothing is written.
	 */
	public static void writeLog(int severity, int code, String message, Throwable exception) {
		if (plugin != null)
			plugin.getLog().log(new Status(severity, PLUGIN_ID, code, message == null ? "" : message, exception)); //$NON-NLS-1$
	}
}
