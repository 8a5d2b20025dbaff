/*
 * Static helpers that forward every trace call to Tracer under one fixed component id. The
 * LogTrace and TraceOnly variants make the same Tracer calls. Info, warning, error and traceOnly
 * all map to Tracer.trace, so no severity is passed through.
 */
package com.ibm.datatools.dsoe.vph.common.ui.api;

import com.ibm.datatools.dsoe.common.trace.Tracer;

public class UITracer {

	/**
	 * Component id passed as the first argument of every Tracer call in this class.
	 */
	private static final int VPH_ID = 0;

	public final static void exceptionLogTrace(Throwable ex,
			String className, String methodName, String msg) {
		
		// Records the exception first and the message second; exceptionTraceOnly uses the reverse
		// order.
		Tracer.exception(VPH_ID, className, methodName, ex);
		Tracer.trace(VPH_ID, className, methodName, msg);
	}

	public final static void entryLogTrace(String className, String methodName,
			String msg) {
		Tracer.entry(VPH_ID, className, methodName, msg);
	}

	public final static void exitLogTrace(String className, String methodName,
			String msg) {
		Tracer.exit(VPH_ID, className, methodName, msg);
	}

	public final static void infoLogTrace(String className, String methodName,
			String msg) {
		Tracer.trace(VPH_ID, className, methodName, msg);
	}

	public final static void warningLogTrace(String className,
			String methodName, String msg) {
		Tracer.trace(VPH_ID, className, methodName, msg);
	}

	public final static void errorLogTrace(String className, String methodName,
			String msg) {
		Tracer.trace(VPH_ID, className, methodName, msg);
	}

	public final static void traceOnly(String className, String methodName,
			String msg) {
		Tracer.trace(VPH_ID, className, methodName, msg);
	}

	public final static void exceptionTraceOnly(Throwable ex,
			String className, String methodName, String msg) {
		
		Tracer.trace(VPH_ID, className, methodName, msg);
		Tracer.exception(VPH_ID, className, methodName, ex);
	}

	public final static void entryTraceOnly(String className,
			String methodName, String msg) {
		Tracer.entry(VPH_ID, className, methodName, msg);
	}

	public final static void exitTraceOnly(String className, String methodName,
			String msg) {
		Tracer.exit(VPH_ID, className, methodName, msg);
	}
	
	public static boolean isTraceEnabled() {
		return Tracer.isEnabled();
	}
	
	/**
	 * Returns false whatever the tracer state, so callers that guard on it never take the logging
	 * branch.
	 */
	public static boolean isLogEnabled() {
		return false;
	}
}
