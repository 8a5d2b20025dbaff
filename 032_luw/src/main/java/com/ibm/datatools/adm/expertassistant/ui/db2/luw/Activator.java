package com.ibm.datatools.adm.expertassistant.ui.db2.luw;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the DB2 LUW task assistant pages: its shared instance, image registry and log.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.adm.expertassistant.ui.db2.luw"; //$NON-NLS-1$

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

	/** Logs a message of that severity and code, with its exception, to the platform's log. */
	public void log(int severity, int code, String message, Throwable exception) {
		getLog().log(new Status(severity, PLUGIN_ID, code, message == null ? "" : message, exception)); //$NON-NLS-1$
	}

	public static void log(Throwable exception) {
		if (plugin != null) {
			plugin.log(IStatus.ERROR, 0, exception.getMessage(), exception);
		}
	}
}
