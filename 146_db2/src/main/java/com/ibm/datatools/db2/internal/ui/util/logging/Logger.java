package com.ibm.datatools.db2.internal.ui.util.logging;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

import com.ibm.datatools.db2.ui.UiPlugin;

/**
 * Logs the exceptions that the DB2 user interface catches. An exception is written to the
 * plug-in's log when the debug option that the caller names is on ("true"); the entry names the
 * class of the object that caught it.
 */
public class Logger {

	private Logger() {
	}

	public static boolean isOptionOn(DB2UIDebugOptions option) {
		return Platform.isRunning() && "true".equalsIgnoreCase(Platform.getDebugOption(option.getValue())); //$NON-NLS-1$
	}

	public static void log(Object source, Throwable e, DB2UIDebugOptions option) {
		if (!isOptionOn(option)) {
			return;
		}
		String where = source == null ? "" : (source instanceof Class ? ((Class) source).getName() : source.getClass().getName()); //$NON-NLS-1$
		String message = where + ": " + (e == null ? "" : String.valueOf(e.getMessage())); //$NON-NLS-1$ //$NON-NLS-2$
		UiPlugin plugin = UiPlugin.getDefault();
		if (plugin != null) {
			plugin.getLog().log(new Status(IStatus.ERROR, UiPlugin.PLUGIN_ID, 0, message, e));
		} else {
			System.err.println(message);
		}
	}
}
