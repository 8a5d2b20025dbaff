/*
 * Static helpers that send trace output to the shared Tracer, tagging every call with the
 * component id 11. The log and trace methods come in pairs that forward to the same Tracer calls,
 * so the two families differ only in name. Exception helpers write the message and then the
 * throwable.
 */
package com.ibm.datatools.dsoe.apa.zos.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

public class APAZOSTraceLogger {
	/**
	 * Passed as the first argument to every Tracer call, so all output from these helpers carries
	 * this component id.
	 */
	public static final int ACCESS_PATH_ANALYSIS_ID = 11;
	
	
	public static final void logEntry(String className, String methodName, String msg) {
		Tracer.entry(ACCESS_PATH_ANALYSIS_ID, className, methodName, msg);
	}

	public static final void logExit(String className, String methodName, String msg) {
		Tracer.exit(ACCESS_PATH_ANALYSIS_ID, className, methodName, msg);
	}
	
	public static final void logInfo(String className, String methodName, String msg) {
		Tracer.trace(ACCESS_PATH_ANALYSIS_ID, className, methodName, msg);
	}

	/**
	 * Info, warning and error all forward to the same Tracer.trace call, so the severity is not
	 * recorded apart from whatever the message text says.
	 */
	public static final void logWarning(String className, String methodName, String msg) {
		Tracer.trace(ACCESS_PATH_ANALYSIS_ID, className, methodName, msg);
	}

	public static final void logError(String className, String methodName, String msg) {
		Tracer.trace(ACCESS_PATH_ANALYSIS_ID, className, methodName, msg);
	}

	public static final void logException(Throwable ex, String className, String methodName, String msg) {
		// The message is traced before the throwable, so it comes first in the output.
		Tracer.trace(ACCESS_PATH_ANALYSIS_ID, className, methodName, msg);
		Tracer.exception(ACCESS_PATH_ANALYSIS_ID, className, methodName, ex);
	}
	
	
	public static final void traceInfo(String className, String methodName, String msg) {
		Tracer.trace(ACCESS_PATH_ANALYSIS_ID, className, methodName, msg);
	}
	
	public static final void traceEntry(String className, String methodName, String msg) {
		Tracer.entry(ACCESS_PATH_ANALYSIS_ID, className, methodName, msg);
	}
	
	public static final void traceExit(String className, String methodName, String msg) {
		Tracer.exit(ACCESS_PATH_ANALYSIS_ID, className, methodName, msg);
	}
	
	public static final void traceException(Throwable ex, String className, String methodName, String msg) {
		Tracer.trace(ACCESS_PATH_ANALYSIS_ID, className, methodName, msg);
		Tracer.exception(ACCESS_PATH_ANALYSIS_ID, className, methodName, ex);
	}

	public static boolean isTraceEnabled() {
		// Reads the Tracer's own switch and takes no component id, so the result is the same for
		// every caller.
		return Tracer.isEnabled();
	}
	
	public static boolean isLogEnabled() {
		// Always false, so any caller that checks this before logging skips that work.
		return false;
	}
}
