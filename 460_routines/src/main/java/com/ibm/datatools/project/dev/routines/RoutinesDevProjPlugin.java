package com.ibm.datatools.project.dev.routines;

import java.net.URL;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

import com.ibm.datatools.common.ui.trace.TraceManager;

/**
 * The plug-in of the data development project's routines (stored procedures, user-defined functions, triggers and
 * jars in a project): its log, trace and install location.
 */
public class RoutinesDevProjPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.project.dev.routines"; //$NON-NLS-1$

	/**
	 * Debug trace of this plug-in: messages go to the log when the plug-in runs with its debug option on.
	 */
	public static final Trace TRACE = new Trace();

	private static RoutinesDevProjPlugin plugin;

	private static TraceManager traceManager;

	public RoutinesDevProjPlugin() {
		plugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		traceManager = new TraceManager(PLUGIN_ID, getLog());
	}

	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}

	public static RoutinesDevProjPlugin getDefault() {
		return plugin;
	}

	public static TraceManager getTraceManager() {
		if (traceManager == null) {
			traceManager = new TraceManager(PLUGIN_ID, plugin == null ? null : plugin.getLog());
		}
		return traceManager;
	}

	public static URL getInstallURL() {
		return getDefault().getBundle().getEntry("/"); //$NON-NLS-1$
	}

	/**
	 * Whether routines are developed with the new routine tooling (routines kept in the server's catalog rather than
	 * as source folders of the project): the system property com.ibm.datatools.project.dev.routines.newRoutineTooling.
	 */
	public static boolean isNewRoutineToolingEnabled() {
		return Boolean.getBoolean(PLUGIN_ID + ".newRoutineTooling"); //$NON-NLS-1$
	}

	public static void writeLog(int severity, int code, String message, Throwable exception) {
		IStatus status = new Status(severity, PLUGIN_ID, code, message == null ? "" : message, exception); //$NON-NLS-1$
		if (plugin != null) {
			plugin.getLog().log(status);
		} else {
			System.err.println(status);
		}
	}

	/**
	 * The debug trace: writes a message to the log when the plug-in is debugging.
	 */
	public static class Trace {
		public void trace(String message) {
			if (plugin != null && plugin.isDebugging()) {
				writeLog(IStatus.INFO, 0, message, null);
			}
		}
	}
}
