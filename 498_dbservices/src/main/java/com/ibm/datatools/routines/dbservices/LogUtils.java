package com.ibm.datatools.routines.dbservices;

import com.ibm.datatools.core.DataToolsPlugin;

/**
 * Performance traces of the database services: written to the plug-in's log when the data
 * tools' performance tracking option is on.
 */
public class LogUtils {

	public static PerformanceTimer startPerformanceTrace(String message) {
		if (DataToolsPlugin.isPerformanceTrackingOption()) {
			DbservicesPlugin.logText(message);
		}
		return new PerformanceTimer();
	}

	public static void stopPerformanceTrace(PerformanceTimer timer, String message) {
		if (DataToolsPlugin.isPerformanceTrackingOption()) {
			DbservicesPlugin.logText(message + " (" + timer.getElapsedTime() + " ms)"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
