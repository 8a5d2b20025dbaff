package com.ibm.datatools.routines.visitors;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the routine source visitors (routine models read from DB2 routine source);
 * problems are written to its log.
 */
public class RoutineVisitorsPlugin extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.routines.visitors"; //$NON-NLS-1$

	private static RoutineVisitorsPlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static RoutineVisitorsPlugin getDefault() {
		return plugin;
	}

	/** Writes an exception to the plug-in's log; outside the running platform nothing is written. */
	public static void log(Throwable e) {
		if (plugin != null) {
			plugin.getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, IStatus.ERROR, String.valueOf(e.getMessage()), e));
		}
	}
}
