package com.ibm.datatools.routines.dbservices.iseries.v5r4;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;

/**
 * The plug-in of the DB2 for IBM i V5R4 routine builders: its shared instance and its log.
 */
public class V5r4Plugin extends Plugin {

	private static V5r4Plugin plugin;

	public V5r4Plugin() {
		plugin = this;
	}

	public static V5r4Plugin getDefault() {
		return plugin;
	}

	public static V5r4Plugin getPlugin() {
		return plugin;
	}

	/** Writes a message to the platform log, with the plug-in's symbolic name. */
	public void writeLog(int severity, int errorCode, String message, Throwable thrown) {
		getLog().log(new Status(severity, getBundle().getSymbolicName(), errorCode, message == null ? "" : message, thrown)); //$NON-NLS-1$
	}
}
