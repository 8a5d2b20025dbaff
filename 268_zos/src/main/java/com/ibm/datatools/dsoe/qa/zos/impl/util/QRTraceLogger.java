/*
 * Sends Query Advisor trace output to the common Tracer under component id QUERY_ADVISOR_ID. Each
 * method checks isTraceEnabled first, so nothing is sent while tracing is off. Warnings and errors
 * get a text prefix, while info, entry and exit pass the message unchanged.
 */
package com.ibm.datatools.dsoe.qa.zos.impl.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

public class QRTraceLogger
{
	/**
	 * Passed as the first argument of every Tracer call in this class.
	 */
	public static final int QUERY_ADVISOR_ID = 9;

	/**
	 * The prefix ends in a colon with no space, so msg follows it directly.
	 */
	public static final void traceWarning(String className, String methodName, String msg)
	{
		if (QRTraceLogger.isTraceEnabled())
			Tracer.trace(QUERY_ADVISOR_ID, className, methodName, "Query Advisor Warning:" + msg);
	}

	public static final void traceError(String className, String methodName, String msg)
	{

		if (QRTraceLogger.isTraceEnabled())
			Tracer.trace(QUERY_ADVISOR_ID, className, methodName, "Query Advisor Error:" + msg);
	}

	public static final void traceInfo(String className, String methodName, String msg)
	{
		if (QRTraceLogger.isTraceEnabled())
			Tracer.trace(QUERY_ADVISOR_ID, className, methodName, msg);
	}

	public static final void traceEntry(String className, String methodName, String msg)
	{
		if (QRTraceLogger.isTraceEnabled())
			Tracer.entry(QUERY_ADVISOR_ID, className, methodName, msg);
	}

	public static final void traceExit(String className, String methodName, String msg)
	{
		if (QRTraceLogger.isTraceEnabled())
			Tracer.exit(QUERY_ADVISOR_ID, className, methodName, msg);
	}

	public static final void traceException(Throwable ex, String className, String methodName, String msg)
	{
		if (QRTraceLogger.isTraceEnabled())
		{
			// The message is traced before the exception, so the context line comes first in the
			// output.
			Tracer.trace(QUERY_ADVISOR_ID, className, methodName, msg);
			Tracer.exception(QUERY_ADVISOR_ID, className, methodName, ex);
		}
	}
	
	public static boolean isTraceEnabled()
	{
		// Each call asks Tracer again, so turning tracing on or off at runtime takes effect on the
		// next call.
		return Tracer.isEnabled();
	}
}
