/*
 * Adapts SPLogger.ISPLogger to Tracer: both the log and the trace calls go to Tracer under
 * component 19, and every call is dropped while WSAConst.isTraceEnabled is false. Entry methods
 * render the parameter array with Arrays.toString. Exit methods append the return value to an
 * empty string, so a null return is written as "null". Warnings and info go out as plain trace
 * lines.
 */
package com.ibm.datatools.dsoe.wsa.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sca.sp.logging.SPLogger;

import java.util.Arrays;

public class WSASCALogger implements SPLogger.ISPLogger
{
	@Override
	public void entryLog(String sourceClass, String sourceMethod, Object[] parameters)
	{
		// The parameters array is traced by its elements; a null array is traced as "null".
		if(WSAConst.isTraceEnabled())
			Tracer.entry(19, sourceClass, sourceMethod, Arrays.toString(parameters));
	}

	@Override
	public void exitLog(String sourceClass, String sourceMethod, Object returnValue)
	{
		if(WSAConst.isTraceEnabled())
			Tracer.exit(19, sourceClass, sourceMethod, "" + returnValue);
	}

	@Override
	public void warningLog(String sourceClass, String sourceMethod, String warning)
	{
		if(WSAConst.isTraceEnabled())
			Tracer.trace(19, sourceClass, sourceMethod, warning);
	}

	@Override
	public void infoLog(String sourceClass, String sourceMethod, String info)
	{
		if(WSAConst.isTraceEnabled())
			Tracer.trace(19, sourceClass, sourceMethod, info);
	}

	/**
	 * Passes the Throwable itself to Tracer.exception rather than its message, leaving its
	 * formatting to Tracer.
	 */
	@Override
	public void exceptionLog(String className, String sourceMethod, Throwable e)
	{
		if(WSAConst.isTraceEnabled())
			Tracer.exception(19, className, sourceMethod, e);
	}

	@Override
	public void entryTrace(String sourceClass, String sourceMethod, Object[] parameters)
	{
		if(WSAConst.isTraceEnabled())
			Tracer.entry(19, sourceClass, sourceMethod, Arrays.toString(parameters));
	}

	@Override
	public void exitTrace(String sourceClass, String sourceMethod, Object returnValue)
	{
		if(WSAConst.isTraceEnabled())
			Tracer.exit(19, sourceClass, sourceMethod, "" + returnValue);
	}

	@Override
	public void infoTrace(String sourceClass, String sourceMethod, String info)
	{
		if(WSAConst.isTraceEnabled())
			Tracer.trace(19, sourceClass, sourceMethod, info);
	}

}
