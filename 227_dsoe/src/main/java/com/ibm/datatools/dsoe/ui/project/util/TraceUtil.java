/*
 * Sends trace output through Tracer under one component id, GUI_ID (0), which ProjectUtil also
 * passes directly.
 */
package com.ibm.datatools.dsoe.ui.project.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

/**
 * The trace utility for QueryTuner.
 * 
 */
public class TraceUtil
{
	public static final int GUI_ID = 0;

	/**
	 * Records the exception first, then the message. Unlike ProjectUtil.copyReport, nothing here
	 * checks Tracer.isEnabled() before the calls.
	 */
	public static void exceptionTraceOnly(Throwable ex, String className, String methodName,
			String msg)
	{
		Tracer.exception(GUI_ID, className, methodName, ex);
		Tracer.trace(GUI_ID, className, methodName, msg);
	}

	public static void errorLogTrace(String className, String methodName, String msg)
	{
		Tracer.trace(GUI_ID, className, methodName, msg);
	}

	/**
	 * Makes the same Tracer call as errorLogTrace; the two differ only in name.
	 */
	public static void infoLogTrace(String className, String methodName, String msg)
	{
		Tracer.trace(GUI_ID, className, methodName, msg);
	}
}
