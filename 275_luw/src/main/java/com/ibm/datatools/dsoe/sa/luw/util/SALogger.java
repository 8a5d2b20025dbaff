package com.ibm.datatools.dsoe.sa.luw.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

/**
 * Log helper of the LUW statistics advisor: writes a message and the failure that caused it, if
 * any, to the trace of the given component.
 */
public final class SALogger {

	private static final String CLASS_NAME = SALogger.class.getName();

	private SALogger() {
	}

	/**
	 * @param level the severity the caller gives (kept in the trace line)
	 * @param componentID the component whose trace is written (ComponentIdentifiers)
	 * @param message the text to log, null for none
	 * @param exception the failure to log, null for none
	 */
	public static void writeLog(int level, int componentID, String message, Throwable exception) {
		if (!Tracer.isEnabled())
			return;
		if (message != null)
			Tracer.trace(componentID, CLASS_NAME, "writeLog", "[" + level + "] " + message);
		if (exception != null)
			Tracer.exception(componentID, CLASS_NAME, "writeLog", exception);
	}
}
