package com.ibm.datatools.adm.expertassistant;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The expert assistant plug-in: its log, and its trace when the debug option
 * <code>com.ibm.datatools.adm.expertassistant/debug</code> is on.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.adm.expertassistant"; //$NON-NLS-1$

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

	/** Writes the message to this plug-in's log. */
	public void writeLog(int severity, int code, String message, Throwable exception) {
		getLog().log(new Status(severity, PLUGIN_ID, code, message == null ? "" : message, exception)); //$NON-NLS-1$
	}

	/** Writes the text, with the class and line it comes from, to the console when tracing is on. */
	public void trace(String className, int line, String text) {
		if (isDebugging() || "true".equalsIgnoreCase(Platform.getDebugOption(PLUGIN_ID + "/debug"))) { //$NON-NLS-1$ //$NON-NLS-2$
			System.out.println(className + ":" + line + " " + text); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
