package com.ibm.datatools.dsoe.tuningreport;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The activator of the tuning report bundle: the shared instance, and the report's log entries in
 * the platform log (printed when the bundle is not started, as in tests).
 */
public class TuningReportPlugin extends Plugin
{
	public static final String PLUGIN_ID = "com.ibm.datatools.dsoe.tuningreport"; //$NON-NLS-1$

	private static TuningReportPlugin plugin;

	public TuningReportPlugin()
	{
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception
	{
		plugin = null;
		super.stop(context);
	}

	public static TuningReportPlugin getDefault()
	{
		return plugin;
	}

	/**
	 * Logs a message of the given severity (IStatus.INFO, WARNING, ERROR ...) with its code and cause.
	 */
	public static void writeLog(int severity, int code, String message, Throwable throwable)
	{
		IStatus status = new Status(severity, PLUGIN_ID, code, message == null ? "" : message, throwable); //$NON-NLS-1$
		if (plugin != null && plugin.getBundle() != null)
			plugin.getLog().log(status);
		else
			System.err.println(status);
	}

	public static void writeLog(Throwable throwable)
	{
		writeLog(IStatus.ERROR, 0, throwable.toString(), throwable);
	}
}
