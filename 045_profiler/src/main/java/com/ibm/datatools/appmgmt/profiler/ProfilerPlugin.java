package com.ibm.datatools.appmgmt.profiler;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The profiler plug-in: writes the profiler's errors to the platform log (to the standard error stream where the
 * plug-in is not started, as in the profiled application).
 */
public class ProfilerPlugin extends Plugin
{
	public static final String PLUGIN_ID = "com.ibm.datatools.appmgmt.profiler"; //$NON-NLS-1$

	private static ProfilerPlugin instance;

	public ProfilerPlugin()
	{
		instance = this;
	}

	public static ProfilerPlugin getInstance()
	{
		return instance;
	}

	@Override
	public void stop(BundleContext context) throws Exception
	{
		instance = null;
		super.stop(context);
	}

	public static void writeLog(Throwable e)
	{
		writeLog(IStatus.ERROR, 0, e.getMessage(), e);
	}

	public static void writeLog(int severity, int errorCode, String logMsg, Throwable e)
	{
		ProfilerPlugin plugin = instance;
		if (plugin != null && plugin.getBundle() != null)
		{
			plugin.getLog().log(new Status(severity, PLUGIN_ID, errorCode, logMsg == null ? "" : logMsg, e)); //$NON-NLS-1$
		}
		else
		{
			System.err.println(logMsg);
			if (e != null)
			{
				e.printStackTrace();
			}
		}
	}
}
