package com.ibm.datatools.visualexplain.data;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of Visual Explain's data access: explain tables, the explain stored procedures and
 * the JDBC driver classes they load.
 */
public class ExplainDataPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.visualexplain.data"; //$NON-NLS-1$

	private static ExplainDataPlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static ExplainDataPlugin getDefault() {
		return plugin;
	}

	/**
	 * Writes a status of the given severity and code to the plug-in's log, once the plug-in has started.
	 */
	public static void writeLog(int severity, int code, String message, Throwable exception) {
		if (plugin == null) {
			return; // not started: outside the platform there is no log
		}
		plugin.getLog().log(new Status(severity, PLUGIN_ID, code, message == null ? "" : message, exception)); //$NON-NLS-1$
	}
}
