/*
 * Routes trace and log calls to Tracer, tagging each with INDEX_ADVISOR_ID. Entry and exit map to
 * Tracer.entry and Tracer.exit; info, warning and error all map to the same Tracer.trace call, so
 * Tracer receives no level. Each log* method that has a trace* counterpart makes the same call as
 * it. The exception variants trace the message, then hand the throwable to Tracer.exception.
 */
package com.ibm.datatools.dsoe.ia.luw.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

public class IATraceLogger { 

	/**
	 * Component id passed as the first argument of every Tracer call below.
	 */
	public static final int INDEX_ADVISOR_ID = 8;

	/***************************
	 ** trace/log method *
	 ***************************/
	
	public static final void logEntry(String className, String methodName, String msg) {
		Tracer.entry(INDEX_ADVISOR_ID, className, methodName, msg);
	}

	public static final void logExit(String className, String methodName, String msg) {
		Tracer.exit(INDEX_ADVISOR_ID, className, methodName, msg);
	}

	public static final void logInfo(String className, String methodName, String msg) {
		Tracer.trace(INDEX_ADVISOR_ID, className, methodName, msg);
	}

	public static final void logWarning(String className, String methodName, String msg) {
		Tracer.trace(INDEX_ADVISOR_ID, className, methodName, msg);
	}
	
	public static final void logError(String className, String methodName, String msg) {
		Tracer.trace(INDEX_ADVISOR_ID, className, methodName, msg);
	}
	
	public static final void logException(Throwable ex, String className, String methodName, String msg) {
		// The message is written before the throwable is passed on.
		Tracer.trace(INDEX_ADVISOR_ID, className, methodName, msg);
		Tracer.exception(INDEX_ADVISOR_ID, className, methodName, ex);
	}


	public static final void traceInfo(String className, String methodName, String msg) {
		Tracer.trace(INDEX_ADVISOR_ID, className, methodName, msg);
	}

	public static final void traceEntry(String className, String methodName, String msg) {
		Tracer.entry(INDEX_ADVISOR_ID, className, methodName, msg);
	}

	public static final void traceExit(String className, String methodName, String msg) {
		Tracer.exit(INDEX_ADVISOR_ID, className, methodName, msg);
	}

	public static final void traceException(Throwable ex, String className, String methodName, String msg) {
		Tracer.trace(INDEX_ADVISOR_ID, className, methodName, msg);
		Tracer.exception(INDEX_ADVISOR_ID, className, methodName, ex);
	}

	/***********************************
	 ** whether the trace/log is on *
	 ***********************************/
	
	public static boolean isTraceEnabled() {
		// Tracer.isEnabled takes no component id, so this reports Tracer's general state.
		return Tracer.isEnabled();
	}

	public static boolean isLogEnabled() {
		// Always false whatever Tracer's state; the log* methods still trace when called directly.
		return false;
	}

}
