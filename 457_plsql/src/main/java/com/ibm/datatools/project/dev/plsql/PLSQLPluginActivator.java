package com.ibm.datatools.project.dev.plsql;

import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the data development project's PL/SQL packages and routines: its log and its
 * files (icons).
 */
public class PLSQLPluginActivator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.project.dev.plsql"; //$NON-NLS-1$

	private static PLSQLPluginActivator plugin;

	public PLSQLPluginActivator() {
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

	public static PLSQLPluginActivator getDefault() {
		return plugin;
	}

	/** Writes a status of the given severity and code to the plug-in's log; outside the running platform nothing is written. */
	public static void writeLog(int severity, int code, String message, Throwable exception) {
		if (plugin != null) {
			plugin.getLog().log(new Status(severity, PLUGIN_ID, code, message == null ? "" : message, exception)); //$NON-NLS-1$
		}
	}
}
