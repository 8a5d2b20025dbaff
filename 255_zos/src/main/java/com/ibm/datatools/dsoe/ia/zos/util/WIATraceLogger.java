/*
 * Forwards entry, exit, message and exception output to Tracer, tagging every call with one
 * component number. The log and trace methods of the same kind call the same Tracer method, and
 * info, warning and error messages all go through Tracer.trace with no level of their own. Whether
 * tracing is on is decided by Tracer alone.
 */
package com.ibm.datatools.dsoe.ia.zos.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

/**
 * Logger wrapper for Index Advisor WIA
 * 
 */
public class WIATraceLogger {
	/**
	 * Passed as the first argument of every Tracer call in this class.
	 */
	public final static int INDEX_ADVISOR_ID = 8;

	public final static void logEntry(final String className, final String methodName, final String msg) {
		Tracer.entry(INDEX_ADVISOR_ID, className, methodName, msg);
	}

	public final static void logExit(final String className, final String methodName, final String msg) {
		Tracer.exit(INDEX_ADVISOR_ID, className, methodName, msg);
	}

	public final static void logInfo(final String className, final String methodName, final String msg) {
		Tracer.trace(INDEX_ADVISOR_ID, className, methodName, msg);
	}

	public final static void logWarning(final String className, final String methodName, final String msg) {
		Tracer.trace(INDEX_ADVISOR_ID, className, methodName, msg);
	}

	public final static void logError(final String className, final String methodName, final String msg) {
		Tracer.trace(INDEX_ADVISOR_ID, className, methodName, msg);
	}

	/**
	 * The message is written before the exception, so it comes first in the trace output.
	 */
	public final static void logException(Throwable ex, final String className, final String methodName, final String msg) {
		Tracer.trace(INDEX_ADVISOR_ID, className, methodName, msg);
		Tracer.exception(INDEX_ADVISOR_ID, className, methodName, ex);
	}

	public final static void traceInfo(final String className, final String methodName, final String msg) {
		Tracer.trace(INDEX_ADVISOR_ID, className, methodName, msg);
	}

	public final static void traceEntry(final String className, final String methodName, final String msg) {
		Tracer.entry(INDEX_ADVISOR_ID, className, methodName, msg);
	}

	public final static void traceExit(final String className, final String methodName, final String msg) {
		Tracer.exit(INDEX_ADVISOR_ID, className, methodName, msg);
	}

	public final static void traceException(Throwable ex, final String className, final String methodName, final String msg) {
		Tracer.trace(INDEX_ADVISOR_ID, className, methodName, msg);
		Tracer.exception(INDEX_ADVISOR_ID, className, methodName, ex);
	}

	/**
	 * Other utilities in this package check this before building their trace strings, which skips
	 * string concatenation when tracing is off.
	 */
	public static boolean isTraceEnabled() {
		return Tracer.isEnabled();
	}

	/**
	 * Returns false no matter what Tracer's state is.
	 */
	public static boolean isLogEnabled() {
		return false;
	}
}
