/*
 * Routes the report code's trace calls to Tracer, tagging each with a component id so that
 * query-report and workload-report entries stay apart. Callers check isTraceEnabled first, then
 * make entry, exit, info or exception calls; every method is static and keeps no state, so the
 * class adds only the mapping onto Tracer's calls.
 */
package com.ibm.datatools.dsoe.report.common.utils;

import com.ibm.datatools.dsoe.common.trace.ComponentIdentifiers;
import com.ibm.datatools.dsoe.common.trace.Tracer;

/**
 * Trace of the query and workload reports: each call names the report's component (QR_ID for the
 * query report, WL_ID for the workload report) and goes to that component's trace.
 */
public class ReportTraceLogger {

	public static final int QR_ID = ComponentIdentifiers.QUERY_REPORT;

	public static final int WL_ID = ComponentIdentifiers.WORKLOAD_REPORT;

	public static boolean isTraceEnabled() {
		return Tracer.isEnabled();
	}

	/**
	 * The forms without a message pass null as Tracer's message.
	 */
	public static void entryTrace(int componentId, String className, String methodName) {
		Tracer.entry(componentId, className, methodName, null);
	}

	public static void entryTrace(int componentId, String className, String methodName, String msg) {
		Tracer.entry(componentId, className, methodName, msg);
	}

	public static void exitTrace(int componentId, String className, String methodName) {
		Tracer.exit(componentId, className, methodName, null);
	}

	public static void exitTrace(int componentId, String className, String methodName, String msg) {
		Tracer.exit(componentId, className, methodName, msg);
	}

	/**
	 * infoTrace, infoLogTrace and errorLogTrace all pass the same arguments to Tracer.trace, so
	 * they differ only in the name the caller uses.
	 */
	public static void infoTrace(int componentId, String className, String methodName, String msg) {
		Tracer.trace(componentId, className, methodName, msg);
	}

	public static void infoLogTrace(int componentId, String className, String methodName, String msg) {
		Tracer.trace(componentId, className, methodName, msg);
	}

	public static void errorLogTrace(int componentId, String className, String methodName, String msg) {
		Tracer.trace(componentId, className, methodName, msg);
	}

	public static void exceptionLogTrace(int componentId, String className, String methodName, Throwable e) {
		Tracer.exception(componentId, className, methodName, e);
	}
}
