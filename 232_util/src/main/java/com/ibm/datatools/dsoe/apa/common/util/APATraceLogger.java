/*
 * Static helpers that forward trace, entry, exit and exception records to Tracer, tagging each
 * with one fixed component id, and report whether tracing or logging is on.
 */
package com.ibm.datatools.dsoe.apa.common.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

/**
 * This is the APA trace logger class .
 * 
 *
 */
public class APATraceLogger
{
	/**
	 * Passed as the first argument of every Tracer call here, so all records from these helpers
	 * carry this id.
	 */
	public static final int ACCESS_PATH_ANALYSIS_ID = 11;

	public static final void traceInfo(String className, String methodName, String msg)
	{
		Tracer.trace(ACCESS_PATH_ANALYSIS_ID, className, methodName, msg);
	}

	public static final void traceEntry(String className, String methodName, String msg)
	{
		Tracer.entry(ACCESS_PATH_ANALYSIS_ID, className, methodName, msg);
	}

	public static final void traceExit(String className, String methodName, String msg)
	{
		Tracer.exit(ACCESS_PATH_ANALYSIS_ID, className, methodName, msg);
	}

	public static final void traceException(Throwable ex, String className, String methodName,
			String msg)
	{
		// The message is traced before the exception, so it appears ahead of the exception record.
		Tracer.trace(ACCESS_PATH_ANALYSIS_ID, className, methodName, msg);
		Tracer.exception(ACCESS_PATH_ANALYSIS_ID, className, methodName, ex);
	}

	public static boolean isTraceEnabled()
	{
		return Tracer.isEnabled();
	}

	public static boolean isLogEnabled()
	{
		// Returns false whatever Tracer's state.
		return false;
	}

}
