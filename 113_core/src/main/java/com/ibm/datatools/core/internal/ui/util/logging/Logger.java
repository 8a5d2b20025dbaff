package com.ibm.datatools.core.internal.ui.util.logging;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

/**
 * Logs the exceptions that the data tools' user interface catches. An exception is written to the
 * plug-in's log when the debug option that the caller names is on ("true"); the entry names the
 * class of the object that caught it.
 */
public class Logger {

	private Logger() {
	}

	public static boolean isOptionOn(CoreUIDebugOptions option) {
		return Platform.isRunning() && "true".equalsIgnoreCase(Platform.getDebugOption(option.getValue())); //$NON-NLS-1$
	}

	public static void log(Object source, Throwable e, CoreUIDebugOptions option) {
		if (!isOptionOn(option)) {
			return;
		}
		String where = source == null ? "" : (source instanceof Class ? ((Class) source).getName() : source.getClass().getName()); //$NON-NLS-1$
		String message = where + ": " + (e == null ? "" : String.valueOf(e.getMessage())); //$NON-NLS-1$ //$NON-NLS-2$
		DMPlugin plugin = DMPlugin.getDefault();
		if (plugin != null) {
			plugin.writeLog(IStatus.ERROR, 0, message, e);
		} else {
			System.err.println(message);
		}
	}
}
