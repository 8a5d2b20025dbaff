/*
 * Forwards the design advisor's trace calls to Tracer, passing every call the same id. Entry and
 * exit calls go to Tracer.entry and Tracer.exit, and the two-argument forms pass an empty message.
 * Error and info calls both go to Tracer.trace. The exception methods trace the message before
 * recording the throwable. Each log method has a trace twin with the same behavior, and both
 * enabled checks ask Tracer.isEnabled without passing the id.
 */
package com.ibm.datatools.dsoe.wda.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

/**
 * The workload design advisor's trace and log: every call goes through Tracer under the
 * advisor's component id.
 */
public class WDATraceLogger {

	/**
	 * The id every method here passes to Tracer; changing it moves all of this class's output
	 * under another id.
	 */
	public static final int DESIGN_ADVISOR_ID = 37;

	public static final void logEntry(String className, String methodName, String msg) {
		Tracer.entry(DESIGN_ADVISOR_ID, className, methodName, msg);
	}

	public static final void logExit(String className, String methodName, String msg) {
		Tracer.exit(DESIGN_ADVISOR_ID, className, methodName, msg);
	}

	public static final void logError(String className, String methodName, String msg) {
		Tracer.trace(DESIGN_ADVISOR_ID, className, methodName, msg);
	}

	public static final void logException(Throwable ex, String className, String methodName, String msg) {
		Tracer.trace(DESIGN_ADVISOR_ID, className, methodName, msg);
		Tracer.exception(DESIGN_ADVISOR_ID, className, methodName, ex);
	}

	public static final void traceInfo(String className, String methodName, String msg) {
		Tracer.trace(DESIGN_ADVISOR_ID, className, methodName, msg);
	}

	public static final void traceEntry(String className, String methodName, String msg) {
		Tracer.entry(DESIGN_ADVISOR_ID, className, methodName, msg);
	}

	public static final void traceEntry(String className, String methodName) {
		Tracer.entry(DESIGN_ADVISOR_ID, className, methodName, "");
	}

	public static final void traceExit(String className, String methodName, String msg) {
		Tracer.exit(DESIGN_ADVISOR_ID, className, methodName, msg);
	}

	public static final void traceExit(String className, String methodName) {
		Tracer.exit(DESIGN_ADVISOR_ID, className, methodName, "");
	}

	public static final void traceException(Throwable ex, String className, String methodName, String msg) {
		Tracer.trace(DESIGN_ADVISOR_ID, className, methodName, msg);
		Tracer.exception(DESIGN_ADVISOR_ID, className, methodName, ex);
	}

	public static boolean isTraceEnabled() {
		return Tracer.isEnabled();
	}

	public static boolean isLogEnabled() {
		return Tracer.isEnabled();
	}
}
