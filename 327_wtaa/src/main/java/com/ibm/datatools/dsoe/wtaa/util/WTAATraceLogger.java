/*
 * Routes wtaa trace and log calls to the shared Tracer, stamping each call with advisor id 39. The
 * log and trace families map onto the same three Tracer calls: entry, exit and trace. Info,
 * warning and error all reach trace, so any severity is carried only in the message text.
 */
package com.ibm.datatools.dsoe.wtaa.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

/**
 * A wrapper of WTAA's trace and log
 */
public class WTAATraceLogger {

	/**
	 * Matches the 39 prefix of the codes in WTAAMessageID.
	 */
	public final static int WTAA_ADVISOR_ID = 39;

	public final static void logEntry(String className, String methodName,
			String msg) {
		Tracer.entry(WTAA_ADVISOR_ID, className, methodName, msg);
	}

	public final static void logExit(String className, String methodName,
			String msg) {
		Tracer.exit(WTAA_ADVISOR_ID, className, methodName, msg);
	}

	public final static void logInfo(String className, String methodName,
			String msg) {
		Tracer.trace(WTAA_ADVISOR_ID, className, methodName, msg);
	}

	public final static void logWarning(String className, String methodName,
			String msg) {
		Tracer.trace(WTAA_ADVISOR_ID, className, methodName, msg);
	}

	public final static void logError(String className, String methodName,
			String msg) {
		Tracer.trace(WTAA_ADVISOR_ID, className, methodName, msg);
	}

	public final static void logException(Throwable ex, String className,
			String methodName, String msg) {
		// The message is traced before the exception, so the text record comes ahead of the
		// exception record.
		Tracer.trace(WTAA_ADVISOR_ID, className, methodName, msg);
		Tracer.exception(WTAA_ADVISOR_ID, className, methodName, ex);
	}

	public final static void traceInfo(String className, String methodName,
			String msg) {
		Tracer.trace(WTAA_ADVISOR_ID, className, methodName, msg);
	}

	public final static void traceError(String className, String methodName,
			String msg) {
		Tracer.trace(WTAA_ADVISOR_ID, className, methodName, msg);
	}

	public final static void traceEntry(String className, String methodName,
			String msg) {
		Tracer.entry(WTAA_ADVISOR_ID, className, methodName, msg);
	}

	public final static void traceEntry(String className, String methodName) {
		// Overloads without a message pass an empty string to Tracer.
		Tracer.entry(WTAA_ADVISOR_ID, className, methodName, "");
	}

	public final static void traceExit(String className, String methodName,
			String msg) {
		Tracer.exit(WTAA_ADVISOR_ID, className, methodName, msg);
	}

	public final static void traceExit(String className, String methodName) {
		Tracer.exit(WTAA_ADVISOR_ID, className, methodName, "");
	}

	public final static void traceException(Throwable ex, String className,
			String methodName, String msg) {
		Tracer.trace(WTAA_ADVISOR_ID, className, methodName, msg);
		Tracer.exception(WTAA_ADVISOR_ID, className, methodName, ex);
	}

	public static boolean isTraceEnabled() {
		return Tracer.isEnabled();
	}

	public static boolean isLogEnabled() {
		// Always returns false without consulting Tracer, unlike isTraceEnabled, which asks
		// Tracer.
		return false;
	}

}
