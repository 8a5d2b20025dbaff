/*
 * Static facade that forwards entry, exit, message and exception tracing to Tracer, tagging every
 * call with one fixed component id. The log* and trace* variants reach the same Tracer methods, so
 * info, warning and error messages are not told apart by level; the only state is the constant.
 */
package com.ibm.datatools.dsoe.wsva.luw.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

public class WSVATraceLogger {
	/**
	 * Passed as the first argument of every Tracer call in this class.
	 */
	public static final int STATSVIEW_ADVISOR_ID = 24;

	public static final void logEntry(String className, String methodName, String msg) {
		Tracer.entry(STATSVIEW_ADVISOR_ID, className, methodName, msg);
	}

	public static final void logExit(String className, String methodName, String msg) {
		Tracer.exit(STATSVIEW_ADVISOR_ID, className, methodName, msg);
	}

	public static final void logInfo(String className, String methodName, String msg) {
		Tracer.trace(STATSVIEW_ADVISOR_ID, className, methodName, msg);
	}

	public static final void logWarning(String className, String methodName, String msg) {
		Tracer.trace(STATSVIEW_ADVISOR_ID, className, methodName, msg);
	}

	public static final void logError(String className, String methodName, String msg) {
		Tracer.trace(STATSVIEW_ADVISOR_ID, className, methodName, msg);
	}

	/**
	 * Traces the message before the throwable, so the context line comes ahead of the exception
	 * record.
	 */
	public static final void logException(Throwable e, String className, String methodName,
			String msg) {
		Tracer.trace(STATSVIEW_ADVISOR_ID, className, methodName, msg);
		Tracer.exception(STATSVIEW_ADVISOR_ID, className, methodName, e);
	}

	public static final void traceInfo(String className, String methodName, String msg) {
		Tracer.trace(STATSVIEW_ADVISOR_ID, className, methodName, msg);
	}

	public static final void traceError(String className, String methodName, String msg) {
		Tracer.trace(STATSVIEW_ADVISOR_ID, className, methodName, msg);
	}

	public static final void traceEntry(String className, String methodName, String msg) {
		Tracer.entry(STATSVIEW_ADVISOR_ID, className, methodName, msg);
	}

	/**
	 * These two-argument overloads pass an empty message rather than null.
	 */
	public static final void traceEntry(String className, String methodName) {
		Tracer.entry(STATSVIEW_ADVISOR_ID, className, methodName, "");
	}

	public static final void traceExit(String className, String methodName, String msg) {
		Tracer.exit(STATSVIEW_ADVISOR_ID, className, methodName, msg);
	}

	public static final void traceExit(String className, String methodName) {
		Tracer.exit(STATSVIEW_ADVISOR_ID, className, methodName, "");
	}

	public static final void traceException(Throwable e, String className, String methodName,
			String msg) {
		Tracer.trace(STATSVIEW_ADVISOR_ID, className, methodName, msg);
		Tracer.exception(STATSVIEW_ADVISOR_ID, className, methodName, e);
	}

	/**
	 * Defers to Tracer.isEnabled without the component id; callers can check it before building
	 * costly message strings.
	 */
	public static boolean isTraceEnabled() {
		return Tracer.isEnabled();
	}

	/**
	 * Returns false whatever the Tracer state, so code guarded by this check never runs.
	 */
	public static boolean isLogEnabled() {
		return false;
	}
}
