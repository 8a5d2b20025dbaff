/*
 * Wraps the shared Tracer with helpers that stamp every record with EXPLAIN_ID and do nothing
 * unless isTraceEnabled reports tracing on. Each helper maps to one Tracer call: entry, exit, a
 * plain trace line, or an exception together with a message. The LogTrace and TraceOnly helpers
 * behave alike, except that the two exception helpers write their parts in opposite orders.
 */
package com.ibm.datatools.dsoe.explain.common.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

/**
 * 
 * Trace helper for the explain component; all output goes to the trace.
 * 
 */
public class EPLogTracer {
	/**
	 * Component id passed as the first argument to every Tracer call in this class.
	 */
	private static final int EXPLAIN_ID = 3;
	/**
	 * Public prefix; no method here adds it to msg.
	 */
	public static final String WARNING = "WARNING: ";

	/**
	 * Writes the exception first and then msg as a plain trace line.
	 */
	public final static void exceptionLogTrace(Throwable ex, String className, String methodName, String msg)
	{
		if (isTraceEnabled())
		{
			Tracer.exception(EXPLAIN_ID, className, methodName, ex);
			Tracer.trace(EXPLAIN_ID, className, methodName, msg);
		}
	}

	public final static void entryLogTrace(String className, String methodName, String msg)
	{
		if (isTraceEnabled())
		{
			Tracer.entry(EXPLAIN_ID, className, methodName, msg);
		}

	}

	public final static void exitLogTrace(String className, String methodName, String msg)
	{
		if (isTraceEnabled())
		{
			Tracer.exit(EXPLAIN_ID, className, methodName, msg);
		}

	}
	
	
	public final static void infoLogTrace(String className, String methodName, String msg)
	{
		if (isTraceEnabled())
		{
			Tracer.trace(EXPLAIN_ID, className, methodName, msg);
		}
	}
	
	/**
	 * Produces the same output as infoLogTrace; the level shows only through the method a caller
	 * picks.
	 */
	public final static void warningLogTrace(String className, String methodName, String msg)
	{
		if (isTraceEnabled())
		{
			Tracer.trace(EXPLAIN_ID, className, methodName, msg);
		}
	}
	
	/**
	 * Unlike the other helpers, this is an instance method, so calling it needs an EPLogTracer
	 * object.
	 */
	public final void errorLogTrace(String className, String methodName, String msg)
	{
		if (isTraceEnabled())
		{
			Tracer.trace(EXPLAIN_ID, className, methodName, msg);
		}
	}


	/*
	 * Logging is not enabled.
	 */
	public static boolean isLogEnabled()
	{
		// Always returns false, and no method here reads it.
		return false;
	}
	
	public static void traceOnly(String className, String methodName, String msg) {
		if (EPLogTracer.isTraceEnabled()) {
			Tracer.trace(EXPLAIN_ID, className, methodName, msg);
		}
	}
	
	/**
	 * Writes msg before the exception, the reverse of exceptionLogTrace.
	 */
	public static void exceptionTraceOnly(Throwable ex, String className, String methodName, String msg)
	{
		if (EPLogTracer.isTraceEnabled())
		{
			Tracer.trace(EXPLAIN_ID, className, methodName, msg);
			Tracer.exception(EXPLAIN_ID, className, methodName, ex);
		}
	}

	public static void entryTraceOnly(String className, String methodName, String msg)
	{
		if (EPLogTracer.isTraceEnabled())
		{
			Tracer.entry(EXPLAIN_ID, className, methodName, msg);
		}
	}

	public static void exitTraceOnly(String className, String methodName, String msg)
	{
		if (EPLogTracer.isTraceEnabled())
		{
			Tracer.exit(EXPLAIN_ID, className, methodName, msg);
		}
	}

	
	/**
	 * Checked anew on every helper call rather than cached, so a change to Tracer.isEnabled
	 * applies from the next call.
	 */
	public static boolean isTraceEnabled()
	{
		return Tracer.isEnabled();
	}
}
