/*
 * Routes the selectivity override analysis's trace calls to the common Tracer, each tagged with
 * one component id. Entry and exit calls go to their own tracer methods. Info and plain trace
 * calls write the same record. Errors get an "Error: " prefix, and an exception is traced as the
 * message followed by the exception itself.
 */
package com.ibm.datatools.dsoe.eo.zos.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

/** The trace of the selectivity override (filter factor estimation) analysis, on the common tracer. */
public class EOTraceLogger {

	/**
	 * The id passed as the first argument on every tracer call made from this class.
	 */
	private static final int EO_ID = 28;

	/**
	 * Takes no id, so the answer comes from the common tracer and not from this component alone.
	 */
	public static boolean isTraceEnabled() {
		return Tracer.isEnabled();
	}

	public static void entryTraceOnly(String className, String methodName, String msg) {
		Tracer.entry(EO_ID, className, methodName, msg);
	}

	public static void exitTraceOnly(String className, String methodName, String msg) {
		Tracer.exit(EO_ID, className, methodName, msg);
	}

	public static void traceOnly(String className, String methodName, String msg) {
		Tracer.trace(EO_ID, className, methodName, msg);
	}

	public static void infoLogTrace(String className, String methodName, String msg) {
		Tracer.trace(EO_ID, className, methodName, msg);
	}

	public static void errorLogTrace(String className, String methodName, String msg) {
		Tracer.trace(EO_ID, className, methodName, "Error: " + msg);
	}

	public static void exceptionTraceOnly(Throwable ex, String className, String methodName, String msg) {
		Tracer.trace(EO_ID, className, methodName, msg);
		Tracer.exception(EO_ID, className, methodName, ex);
	}
}
