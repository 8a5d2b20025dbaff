/*
 * Sends the EIA component's logging and tracing to the shared Tracer, and every call is tagged
 * with one fixed component id so its entries can be told apart. The log-style methods and the
 * trace-only methods reach the same Tracer calls. Callers in this package check isTraceEnabled
 * first, so their message strings are only built when tracing is on.
 */
package com.ibm.datatools.dsoe.eia.zos.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

public class EIALogTracer {

	/**
	 * This value is passed as the first argument of every Tracer call in this class.
	 */
	private static final int EIA_ID = 23;

	/**
	 * The exception is recorded before the message, whereas exceptionTraceOnly records them in the
	 * reverse order.
	 */
	public final static void exceptionLogTrace(Throwable ex, String className, String methodName,
			String msg) {
		Tracer.exception(EIA_ID, className, methodName, ex);
		Tracer.trace(EIA_ID, className, methodName, msg);
	}

	public final static void entryLogTrace(String className, String methodName, String msg) {
		Tracer.entry(EIA_ID, className, methodName, msg);
	}

	public final static void exitLogTrace(String className, String methodName, String msg) {
		Tracer.exit(EIA_ID, className, methodName, msg);
	}

	public final static void infoLogTrace(String className, String methodName, String msg) {
		Tracer.trace(EIA_ID, className, methodName, msg);
	}

	/**
	 * Warnings use the same plain Tracer.trace call as info and error messages, so no separate
	 * severity level reaches the Tracer.
	 */
	public final static void warningLogTrace(String className, String methodName, String msg) {
		Tracer.trace(EIA_ID, className, methodName, msg);
	}

	public final void errorLogTrace(String className, String methodName, String msg) {
		Tracer.trace(EIA_ID, className, methodName, msg);
	}

	public static void traceOnly(String className, String methodName, String msg) {
		Tracer.trace(EIA_ID, className, methodName, msg);
	}

	public static void exceptionTraceOnly(Throwable ex, String className, String methodName,
			String msg) {
		Tracer.trace(EIA_ID, className, methodName, msg);
		Tracer.exception(EIA_ID, className, methodName, ex);
	}

	public static void entryTraceOnly(String className, String methodName, String msg) {
		Tracer.entry(EIA_ID, className, methodName, msg);
	}

	public static void exitTraceOnly(String className, String methodName, String msg) {
		Tracer.exit(EIA_ID, className, methodName, msg);
	}

	/**
	 * 
	 * check trace is enabled or not
	 * 
	 * @return
	 */
	public static boolean isTraceEnabled() {
		return Tracer.isEnabled();
	}

	/**
	 * 
	 * check log is enabled or not
	 * 
	 * @return
	 */
	public static boolean isLogEnabled() {
		// This always returns false, whatever the Tracer state is, so any call guarded by it never
		// runs.
		return false;
	}

}
