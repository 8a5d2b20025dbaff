/*
 * Static helpers that forward annotation trace output to Tracer, all tagged with component id 10.
 * Each log method and its trace twin make the same Tracer call. Info, warning and error all go
 * through Tracer.trace, so the output does not record their level.
 */
package com.ibm.datatools.dsoe.annotation.zos.common;

import com.ibm.datatools.dsoe.common.trace.Tracer;

public class QATraceLogger {
	/**
	 * Passed as the first argument to every Tracer call here. It marks these records as coming
	 * from query annotation.
	 */
	public static final int QUERY_ANNOTATION_ID = 10;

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

	/**
	 * Writes the message first, then the exception, as two separate trace records under the same
	 * class and method.
	 */
	public static final void logException(Throwable ex, String className, String methodName,
			String msg) {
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
