package com.ibm.datatools.routines.ui.util;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

import com.ibm.datatools.routines.ui.RoutinesUIPlugin;

/**
 * The error log of the routines UI: errors and notes go to the plug-in's log (the workbench's
 * Error Log), under the plug-in ID given or the routines UI's own.
 */
public class RoutinesUILog {

	public static void error(String message, Throwable exception) {
		log(IStatus.ERROR, null, message, exception);
	}

	public static void error(String pluginId, String message, Throwable exception) {
		log(IStatus.ERROR, pluginId, message, exception);
	}

	public static void info(String pluginId, String message) {
		log(IStatus.INFO, pluginId, message, null);
	}

	private static void log(int severity, String pluginId, String message, Throwable exception) {
		if (message == null) {
			message = exception != null && exception.getMessage() != null ? exception.getMessage() : ""; //$NON-NLS-1$
		}
		IStatus status = new Status(severity, pluginId != null ? pluginId : RoutinesUIPlugin.PLUGIN_ID, 0, message, exception);
		if (RoutinesUIPlugin.getDefault() != null) {
			RoutinesUIPlugin.getDefault().getLog().log(status);
		} else if (exception != null) {
			exception.printStackTrace();
		}
	}
}
