/*
 * Static trace helpers that forward each call to Tracer under component ID 10, the query
 * annotation component. logInfo, logWarning, logError and traceInfo all call Tracer.trace the same
 * way, so severity is not kept apart at the Tracer level. The exception variants trace the message
 * first and then pass the throwable to Tracer.exception.
 */
package com.ibm.datatools.dsoe.annotation.zos.common.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;

public class QATraceLogger {
	/**
	 * Component ID passed with every call so trace output from these helpers is tagged as one
	 * component.
	 */
	public static final int QUERY_ANNOTATION_ID = 10;
	/**
	 * Same Tracer call as traceEntry; the log and trace variants differ only by name.
	 */
	public static final void logEntry(String className, String methodName, String msg) {
		Tracer.entry(QUERY_ANNOTATION_ID, className, methodName, msg);
	}
	public static final void logExit(String className, String methodName, String msg) {
		Tracer.exit(QUERY_ANNOTATION_ID, className, methodName, msg);
	}
	public static final void logInfo(String className, String methodName, String msg) {
		Tracer.trace(QUERY_ANNOTATION_ID, className, methodName, msg);
	}
	public static final void logWarning(String className, String methodName, String msg) {
		Tracer.trace(QUERY_ANNOTATION_ID, className, methodName, msg);
	}
	public static final void logError(String className, String methodName, String msg) {
		Tracer.trace(QUERY_ANNOTATION_ID, className, methodName, msg);
	}

	// Log exception
	public static final void logException(Throwable ex, String className, String methodName, String msg) {
		Tracer.trace(QUERY_ANNOTATION_ID, className, methodName, msg);
		Tracer.exception(QUERY_ANNOTATION_ID, className, methodName, ex);
	}

	public static final void traceInfo(String className, String methodName, String msg) {
		Tracer.trace(QUERY_ANNOTATION_ID, className, methodName, msg);
	}

	public static final void traceEntry(String className, String methodName, String msg) {
		Tracer.entry(QUERY_ANNOTATION_ID, className, methodName, msg);
	}

	public static final void traceExit(String className, String methodName, String msg) {
		Tracer.exit(QUERY_ANNOTATION_ID, className, methodName, msg);
	}

	public static final void traceException(Throwable ex, String className, String methodName,
			String msg) {
		Tracer.trace(QUERY_ANNOTATION_ID, className, methodName, msg);
		Tracer.exception(QUERY_ANNOTATION_ID, className, methodName, ex);
	}
}
