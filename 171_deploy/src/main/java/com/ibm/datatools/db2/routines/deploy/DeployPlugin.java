package com.ibm.datatools.db2.routines.deploy;

import java.util.MissingResourceException;
import java.util.logging.Level;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

import com.ibm.datatools.common.ui.trace.TraceManager;

/**
 * The plug-in class of the routine deployment (com.ibm.datatools.db2.routines.deploy): its trace
 * manager, log and texts.
 */
public class DeployPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.db2.routines.deploy"; //$NON-NLS-1$

	private static DeployPlugin plugin;

	private static TraceManager traceManager;

	public DeployPlugin() {
		super();
		plugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		traceManager = new TraceManager(getBundle().getSymbolicName(), getLog());
		if (traceManager.isTraceable("plugin_startup", Level.FINER)) { //$NON-NLS-1$
			traceManager.entering(this.getClass().getName(), "startup()"); //$NON-NLS-1$
		}
	}

	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}

	public static DeployPlugin getDefault() {
		return plugin;
	}

	public static DeployPlugin getPlugin() {
		return plugin;
	}

	/**
	 * The text of key in the deployment messages, or key when there is none.
	 */
	public static String getResourceString(String key) {
		try {
			return DeployPluginMessages.getBundle().getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	/**
	 * The trace manager; outside the platform (headless deploy) one tracing to the trace options
	 * file given to initializeTraceForHeadlessMode, else one that traces nothing.
	 */
	public static TraceManager getTraceManager() {
		if (traceManager == null) {
			traceManager = new TraceManager(PLUGIN_ID, (ILog) null);
		}
		return traceManager;
	}

	/**
	 * Starts the trace manager from a trace options file when the deploy runs headless.
	 */
	public static void initializeTraceForHeadlessMode(String traceFile) {
		traceManager = new TraceManager(PLUGIN_ID, traceFile);
	}

	public void writeLog(int severity, int code, String message, Throwable t) {
		getLog().log(new Status(severity, getBundle().getSymbolicName(), code, message == null ? "" : message, t)); //$NON-NLS-1$
	}
}
