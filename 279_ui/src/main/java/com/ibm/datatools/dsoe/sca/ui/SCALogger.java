/*
 * Forwards each SP logger callback to the shared Tracer at level 0 and does nothing while tracing
 * is off. Log and trace variants of the same kind map to the same Tracer call. Entries and exits
 * go to entry and exit, warnings and info messages go to trace, and exceptions go to exception.
 */
package com.ibm.datatools.dsoe.sca.ui;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sca.sp.logging.SPLogger;

import java.util.Arrays;

/**
 * Connector between the SP engine, running on the client side, of SCA and the
 * OSC engine's tracing engine
 */
public class SCALogger implements SPLogger.ISPLogger
{

	@Override
	public void entryLog(String className, String sourceMethod, Object[] parameters)
	{
		if (Tracer.isEnabled())
		{
			// Arrays.toString renders the parameters as "[a, b]", or as "null" when the array
			// itself is null.
			Tracer.entry(0, className, sourceMethod, Arrays.toString(parameters));
		}
	}

	@Override
	public void exitLog(String className, String sourceMethod, Object returnValue)
	{
		if (Tracer.isEnabled())
		{
			// Concatenating with "" turns a null return value into the text "null" instead of
			// throwing.
			Tracer.exit(0, className, sourceMethod, "" + returnValue);
		}
	}

	@Override
	public void warningLog(String className, String sourceMethod, String warningMsg)
	{
		if (Tracer.isEnabled())
		{
			// Warnings use the same trace call as info messages, so the trace output does not set
			// them apart.
			Tracer.trace(0, className, sourceMethod, warningMsg);
		}

	}

	@Override
	public void infoLog(String className, String sourceMethod, String infoMsg)
	{
		if (Tracer.isEnabled())
		{
			Tracer.trace(0, className, sourceMethod, infoMsg);
		}
	}

	@Override
	public void exceptionLog(String className, String sourceMethod, Throwable exception)
	{
		if (Tracer.isEnabled())
		{
			Tracer.exception(0, className, sourceMethod, exception);
		}
	}

	@Override
	public void entryTrace(String className, String sourceMethod, Object[] parameters)
	{
		if (Tracer.isEnabled())
		{
			Tracer.entry(0, className, sourceMethod, Arrays.toString(parameters));
		}
	}

	@Override
	public void exitTrace(String className, String sourceMethod, Object returnValue)
	{
		if (Tracer.isEnabled())
		{
			Tracer.exit(0, className, sourceMethod, "" + returnValue);
		}

	}

	@Override
	public void infoTrace(String className, String sourceMethod, String infoMsg)
	{
		if (Tracer.isEnabled())
		{
			Tracer.trace(0, className, sourceMethod, infoMsg);
		}
	}

}
