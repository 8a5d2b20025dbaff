/*
 * Forwards trace calls to the shared Tracer, tagging each with WTSA_ADVISOR_ID. The log* and
 * trace* families make the same calls. Info, warning and error messages all go through
 * Tracer.trace, so their severity is not passed on.
 */
package com.ibm.datatools.dsoe.wtsa.luw.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

/**
 * 
 * Provides method for tracing
 *
 */
public class WTSATraceLogger {
	/**
	 * Passed as the first argument of every Tracer call below.
	 */
	public static final int WTSA_ADVISOR_ID = 36;

	public static final void logEntry(String className, String methodName, String msg) {
		Tracer.entry(WTSA_ADVISOR_ID, className, methodName, msg);
	}

	public static final void logExit(String className, String methodName, String msg) {
		Tracer.exit(WTSA_ADVISOR_ID, className, methodName, msg);
	}

	public static final void logInfo(String className, String methodName, String msg) {
		Tracer.trace(WTSA_ADVISOR_ID, className, methodName, msg);
	}

	public static final void logWarning(String className, String methodName, String msg) {
		Tracer.trace(WTSA_ADVISOR_ID, className, methodName, msg);
	}

	public static final void logError(String className, String methodName, String msg) {
		Tracer.trace(WTSA_ADVISOR_ID, className, methodName, msg);
	}

	/**
	 * Writes the message as a trace line before recording the exception itself.
	 */
	public static final void logException(Throwable ex, String className, String methodName, String msg) {
		Tracer.trace(WTSA_ADVISOR_ID, className, methodName, msg);
		Tracer.exception(WTSA_ADVISOR_ID, className, methodName, ex);
	}

	public static final void traceInfo(String className, String methodName, String msg) {
		Tracer.trace(WTSA_ADVISOR_ID, className, methodName, msg);
	}

	public static final void traceError(String className, String methodName, String msg) {
		Tracer.trace(WTSA_ADVISOR_ID, className, methodName, msg);
	}

	public static final void traceEntry(String className, String methodName, String msg) {
		Tracer.entry(WTSA_ADVISOR_ID, className, methodName, msg);
	}

	/**
	 * Passes an empty message for callers with nothing to add.
	 */
	public static final void traceEntry(String className, String methodName) {
		Tracer.entry(WTSA_ADVISOR_ID, className, methodName, "");
	}

	public static final void traceExit(String className, String methodName, String msg) {
		Tracer.exit(WTSA_ADVISOR_ID, className, methodName, msg);
	}

	public static final void traceExit(String className, String methodName) {
		Tracer.exit(WTSA_ADVISOR_ID, className, methodName, "");
	}

	public static final void traceException(Throwable ex, String className, String methodName, String msg) {
		Tracer.trace(WTSA_ADVISOR_ID, className, methodName, msg);
		Tracer.exception(WTSA_ADVISOR_ID, className, methodName, ex);
	}

	public static boolean isTraceEnabled() {
		return Tracer.isEnabled();
	}

	
	/**
	 * Always false, independent of Tracer; only isTraceEnabled reflects whether tracing is on.
	 */
	public static boolean isLogEnabled() {
		return false;
	}
}
