package com.ibm.datatools.xtools.compare.ui.internal;

import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the compare and merge of data models with their diagrams: its shared instance and
 * its log.
 */
public class DatatoolsCompareSupportPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.xtools.compare.ui"; //$NON-NLS-1$

	private static DatatoolsCompareSupportPlugin plugin;

	public DatatoolsCompareSupportPlugin() {
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static DatatoolsCompareSupportPlugin getDefault() {
		return plugin;
	}

	/**
	 * Writes a message of the severity (an IStatus severity) with its code and exception, if any,
	 * to the plug-in's log.
	 */
	public void writeLog(int severity, int code, String message, Throwable exception) {
		getLog().log(new Status(severity, PLUGIN_ID, code, message, exception));
	}
}
