/*
 * Forwards trace, exception, entry and exit records to the shared Tracer under one fixed component
 * id. Each method first checks whether tracing is enabled.
 */
package com.ibm.datatools.dsoe.tam.common.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

public class TAMTracer {
	/**
	 * Sent as the first argument of every Tracer call in this class.
	 */
	private static final int EXPLAIN_ID = 22;
	
	public static final String WARNING = "WARNING: ";
	
	public static void traceOnly(String className, String methodName, String msg){
		if(isTraceEnabled()){
			Tracer.trace(EXPLAIN_ID, className, methodName, msg);
		}
	}

	public static void exceptionTraceOnly(Throwable ex, String className, String methodName, String msg) {
		if(isTraceEnabled()){
			// The message is traced before the exception, so it comes first in the trace.
			Tracer.trace(EXPLAIN_ID, className, methodName, msg);
			Tracer.exception(EXPLAIN_ID, className, methodName, ex);
		}
	}
	public static void entryTraceOnly(String className, String methodName,
			String msg) {
		if(isTraceEnabled()){
			Tracer.entry(EXPLAIN_ID, className, methodName, msg);
		}
	}
	
	public static void exitTraceOnly(String className, String methodName,
			String msg) {
		if(isTraceEnabled()){
			Tracer.exit(EXPLAIN_ID, className, methodName, msg);
		}
	}
	
	/**
	 * Callers such as splitToData also check this before building costly messages.
	 */
	public static boolean isTraceEnabled(){
		return Tracer.isEnabled();
	}

}
