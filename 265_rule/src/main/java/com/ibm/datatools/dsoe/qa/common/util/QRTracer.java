/*
 * Static wrappers around the common Tracer that tag every record with component ID 9. Each call is
 * skipped when tracing is off. Warnings and errors are written as ordinary trace records with a
 * text prefix. An exception is written as a message record followed by an exception record.
 */
package com.ibm.datatools.dsoe.qa.common.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

/** The trace of the query rewrite (query advisor) analysis, on the common tracer. */
public class QRTracer
{
	/**
	 * This is the component ID passed to every Tracer call in this class.
	 */
	public static final int QUERY_ADVISOR_ID = 9;

	/**
	 * This checks the common tracer's global switch, not a switch for this component.
	 */
	public static boolean isTraceEnabled()
	{
		return Tracer.isEnabled();
	}

	/**
	 * Entry and exit calls without a message pass an empty string.
	 */
	public static void traceEntry(String className, String methodName)
	{
		if (isTraceEnabled())
			Tracer.entry(QUERY_ADVISOR_ID, className, methodName, "");
	}

	public static void traceEntry(String className, String methodName, String msg)
	{
		if (isTraceEnabled())
			Tracer.entry(QUERY_ADVISOR_ID, className, methodName, msg);
	}

	public static void traceExit(String className, String methodName)
	{
		if (isTraceEnabled())
			Tracer.exit(QUERY_ADVISOR_ID, className, methodName, "");
	}

	public static void traceExit(String className, String methodName, String msg)
	{
		if (isTraceEnabled())
			Tracer.exit(QUERY_ADVISOR_ID, className, methodName, msg);
	}

	public static void traceInfo(String className, String methodName, String msg)
	{
		if (isTraceEnabled())
			Tracer.trace(QUERY_ADVISOR_ID, className, methodName, msg);
	}

	/**
	 * The prefix is the only thing that tells a warning record apart from an info record.
	 */
	public static void traceWarning(String className, String methodName, String msg)
	{
		if (isTraceEnabled())
			Tracer.trace(QUERY_ADVISOR_ID, className, methodName, "Query Advisor Warning:" + msg);
	}

	public static void traceError(String className, String methodName, String msg)
	{
		if (isTraceEnabled())
			Tracer.trace(QUERY_ADVISOR_ID, className, methodName, "Query Advisor Error:" + msg);
	}

	/**
	 * Both records are written only when tracing is enabled, the message first and the exception
	 * second.
	 */
	public static void traceException(Throwable ex, String className, String methodName, String msg)
	{
		if (isTraceEnabled())
		{
			Tracer.trace(QUERY_ADVISOR_ID, className, methodName, msg);
			Tracer.exception(QUERY_ADVISOR_ID, className, methodName, ex);
		}
	}
}
