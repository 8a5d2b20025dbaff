package com.ibm.datatools.viz.sqlmodel.internal.util;

import com.ibm.datatools.viz.sqlmodel.internal.SqlModelDebugOptions;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Logs errors of the UML visualisation of SQL models in the plug-in's log, naming the object that
 * met them and the debug option they come under.
 */
public final class Logger {

	private Logger() {
	}

	public static void log(Object source, Throwable t, SqlModelDebugOptions option) {
		String message = (source == null ? "" : source.getClass().getName() + ": ") //$NON-NLS-1$ //$NON-NLS-2$
				+ (t.getMessage() == null ? t.toString() : t.getMessage())
				+ (option == null ? "" : " [" + option.getValue() + "]"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		try {
			Platform.getLog(Logger.class).log(new Status(IStatus.ERROR, SqlModelDebugOptions.PLUGIN, message, t));
		} catch (RuntimeException e) {
			// no platform log outside the workbench
			System.err.println(message);
			t.printStackTrace();
		}
	}
}
