package com.ibm.datatools.cac.console.ui.util.logging;

import org.eclipse.core.runtime.IStatus;

import com.ibm.datatools.cac.console.ui.util.ServerUIDebugOptions;

import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;

/**
 * Logs an exception of a console explorer class to the plug-in's log, with the debug option it
 * belongs to.
 */
public final class Logger {

	private Logger() {
	}

	public static void log(Object source, Throwable exception, ServerUIDebugOptions debugOption) {
		String where = source == null ? "" : source.getClass().getName() + ": "; //$NON-NLS-1$ //$NON-NLS-2$
		if (ConsoleUIPlugin.getDefault() != null)
			ConsoleUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, where + exception.getMessage() + " (" + debugOption.getValue() + ")", exception); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
