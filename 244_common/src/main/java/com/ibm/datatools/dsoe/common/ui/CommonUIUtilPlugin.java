package com.ibm.datatools.dsoe.common.ui;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the tuning UI's common part: its images and texts, and its log.
 */
public class CommonUIUtilPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.dsoe.common.ui"; //$NON-NLS-1$

	private static CommonUIUtilPlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static CommonUIUtilPlugin getDefault() {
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

	/** Logs the exception as an error. */
	public static void writeLog(Throwable exception) {
		writeLog(IStatus.ERROR, 0, exception.getMessage(), exception);
	}
}
