package com.ibm.datatools.adm.expertassistant.db2.luw;

import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The DB2 LUW expert assistant plug-in: the task assistants' command model helpers and script
 * builders; its log and its image registry.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.adm.expertassistant.db2.luw"; //$NON-NLS-1$

	private static Activator plugin;

	public Activator() {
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

	public static Activator getDefault() {
		return plugin;
	}

	/** Writes the message to this plug-in's log. */
	public void log(int severity, int code, String message, Throwable exception) {
		getLog().log(new Status(severity, PLUGIN_ID, code, message == null ? "" : message, exception)); //$NON-NLS-1$
	}

	/** Writes the message to this plug-in's log. */
	public void writeLog(int severity, int code, String message, Throwable exception) {
		log(severity, code, message, exception);
	}
}
