/*
 * Forwards each trace event to two tracers, Tracer and VETracer, tagging every call with the same
 * component identifier. Every public method makes the matching call on Tracer first and then on
 * VETracer, so both streams receive events in the same order.
 */
package com.ibm.datatools.dsoe.explain.zos.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ve.trace.VETracer;

public class EPLogTracer {
	/**
	 * Passed as the first argument to each Tracer and VETracer call, so changing it moves all of
	 * this class's output to another component in both tracers.
	 */
	private final static int EXPLAIN_ID = 3;

	public static final void exceptionLogTrace(Throwable e, final String sourceClass, final String sourceMethod,
			final String msg) {
		// Records the exception before the message here, whereas exceptionTraceOnly writes the
		// message first.
		Tracer.exception(EXPLAIN_ID, sourceClass, sourceMethod, e);
		Tracer.trace(EXPLAIN_ID, sourceClass, sourceMethod, msg);
		VETracer.exception(EXPLAIN_ID, sourceClass, sourceMethod, e);
		VETracer.trace(EXPLAIN_ID, sourceClass, sourceMethod, msg);
	}

	public static final void entryLogTrace(final String sourceClass, final String sourceMethod, final String msg) {
		Tracer.entry(EXPLAIN_ID, sourceClass, sourceMethod, msg);
		VETracer.entry(EXPLAIN_ID, sourceClass, sourceMethod, msg);
	}

	public static final void exitLogTrace(final String sourceClass, final String sourceMethod, final String msg) {
		Tracer.exit(EXPLAIN_ID, sourceClass, sourceMethod, msg);
		VETracer.exit(EXPLAIN_ID, sourceClass, sourceMethod, msg);
	}

	public static final void infoLogTrace(final String sourceClass, final String sourceMethod, final String msg) {
		Tracer.trace(EXPLAIN_ID, sourceClass, sourceMethod, msg);
		VETracer.trace(EXPLAIN_ID, sourceClass, sourceMethod, msg);
	}

	/**
	 * Uses the plain trace call, as infoLogTrace does, so a warning reaches the tracers with no
	 * separate severity marker.
	 */
	public static final void warningLogTrace(final String sourceClass, final String sourceMethod, final String msg) {
		Tracer.trace(EXPLAIN_ID, sourceClass, sourceMethod, msg);
		VETracer.trace(EXPLAIN_ID, sourceClass, sourceMethod, msg);
	}

	/**
	 * Not static, so callers need an instance of this class, unlike the other helpers.
	 */
	public final void errorLogTrace(final String sourceClass, final String sourceMethod, final String msg) {
		Tracer.trace(EXPLAIN_ID, sourceClass, sourceMethod, msg);
		VETracer.trace(EXPLAIN_ID, sourceClass, sourceMethod, msg);
	}
	
	public static void traceOnly(final String sourceClass, final String sourceMethod, final String msg){
		Tracer.trace(EXPLAIN_ID, sourceClass, sourceMethod, msg);
		VETracer.trace(EXPLAIN_ID, sourceClass, sourceMethod, msg);
	}
	
	public static void exceptionTraceOnly(Throwable e, final String sourceClass, final String sourceMethod, final String msg){
		Tracer.trace(EXPLAIN_ID, sourceClass, sourceMethod,msg);
		Tracer.exception(EXPLAIN_ID, sourceClass, sourceMethod, e);
		VETracer.trace(EXPLAIN_ID, sourceClass, sourceMethod, msg);
		VETracer.exception(EXPLAIN_ID, sourceClass, sourceMethod, e);
	}
	
	public static void entryTraceOnly(final String sourceClass, final String sourceMethod, final String msg){
		Tracer.entry(EXPLAIN_ID, sourceClass, sourceMethod, msg);
		VETracer.entry(EXPLAIN_ID, sourceClass, sourceMethod, msg);
	}
	
	public static void exitTraceOnly(final String sourceClass, final String sourceMethod, final String msg){
		Tracer.exit(EXPLAIN_ID, sourceClass, sourceMethod, msg);
		VETracer.exit(EXPLAIN_ID, sourceClass, sourceMethod, msg);
	}
	
	/**
	 * True if either tracer is on: with Tracer off and VETracer on it still returns true, so
	 * guarded message building runs for either tracer.
	 */
	public static boolean isTraceEnabled(){
		if (Tracer.isEnabled()||VETracer.isEnabled())
			return true;
		else
			return false;
	}
	
	/**
	 * Returns false on every call, whatever the state of either tracer.
	 */
	public static boolean isLogEnabled(){
		return false;
	}
	
}
