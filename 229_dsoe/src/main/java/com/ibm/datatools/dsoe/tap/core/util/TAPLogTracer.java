/*
 * Static wrappers that send entry, exit, message and exception records to the shared Tracer, each
 * doing nothing unless Tracer.isEnabled() reports tracing on. The *LogTrace and *TraceOnly pairs
 * make the same Tracer calls, so choosing between them changes only the record order for
 * exceptions.
 */
package com.ibm.datatools.dsoe.tap.core.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

public class TAPLogTracer {
	/**
	 * Passed as the first argument of every Tracer call here, so all records from this class carry
	 * one id.
	 */
	private static final int EXPLAIN_ID = 3;

	public static final String WARNING = "WARNING: ";

	/**
	 * Writes the exception record before the message; exceptionTraceOnly writes them in the
	 * reverse order.
	 */
	public static final void exceptionLogTrace(Throwable throwable, String className, String methodName, String message)
	{
		if ( TAPLogTracer.isTraceEnabled() )
		{
			Tracer.exception(EXPLAIN_ID, className, methodName, throwable);
			Tracer.trace(EXPLAIN_ID, className, methodName, message);
		}	
	}

	public static final void entryLogTrace(String className, String methodName, String message)
	{
		if ( TAPLogTracer.isTraceEnabled() )
		{
			Tracer.entry(EXPLAIN_ID, className, methodName, message);
		}	
	}


	public static final void exitLogTrace(String className, String methodName, String message)
	{
		if ( TAPLogTracer.isTraceEnabled() )
		{
			Tracer.exit(EXPLAIN_ID, className, methodName, message);
		}	
	}

	/**
	 * The info, warning and error variants all emit a plain Tracer.trace record with no level
	 * marker added, so the message text must carry any severity itself.
	 */
	public static final void infoLogTrace( String className, String methodName, String message)
	{
		if ( TAPLogTracer.isTraceEnabled() )
		{
			Tracer.trace(EXPLAIN_ID, className, methodName, message);
		}		
	}

	public static final void warningLogTrace(String className, String methodName, String message)
	{
		if ( TAPLogTracer.isTraceEnabled() )
		{
			Tracer.trace(EXPLAIN_ID, className, methodName, message);
		}		
	}

	public final void errorLogTrace(String className, String methodName, String message)
	{
		if ( TAPLogTracer.isTraceEnabled() )
		{
			Tracer.trace(EXPLAIN_ID, className, methodName, message);
		}		
	}

	public static void traceOnly(String className, String methodName, String message) {
		if( isTraceEnabled() ){
			Tracer.trace(EXPLAIN_ID, className, methodName, message);
		}
	}

	public static void exceptionTraceOnly(Throwable throwable, String className, String methodName, String message) {
		if( isTraceEnabled() ){
			Tracer.trace(EXPLAIN_ID, className, methodName, message);
			Tracer.exception(EXPLAIN_ID, className, methodName, throwable);
		}
	}

	public static void entryTraceOnly(String className, String methodName, String message) {
		if( isTraceEnabled() ){
			Tracer.entry(EXPLAIN_ID, className, methodName, message);
		}
	}

	public static void exitTraceOnly(String className, String methodName, String message) {
		if( isTraceEnabled() ){
			Tracer.exit(EXPLAIN_ID, className, methodName, message);
		}
	}

	public static boolean isTraceEnabled() {
		return Tracer.isEnabled();
	}

	/**
	 * Returns false regardless of configuration, so any caller gating on it skips logging.
	 */
	public static boolean isLogEnabled() {
		return false;
	}	

}
