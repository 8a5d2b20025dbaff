package com.ibm.datatools.perf.repository;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The repository API's tracer of a class, on the platform's logging: the logger named by the class, its levels mapped
 * to the trace levels (FATAL and ERROR severe, WARN warning, INFO info, DEBUG fine, DEBUGEXTENDED finer, TRACE finest).
 */
public class RsApiTracer implements IRsApiTracer
{
	private final Logger logger;
	private final String className;

	private RsApiTracer(Class<?> tracedClass)
	{
		this.className = tracedClass.getName();
		this.logger = Logger.getLogger(this.className);
	}

	public static RsApiTracer getTracer(Class<?> tracedClass)
	{
		return new RsApiTracer(tracedClass);
	}

	private static Level toLevel(TraceLevel level)
	{
		switch (level)
		{
			case FATAL:
			case ERROR:
				return Level.SEVERE;
			case WARN:
				return Level.WARNING;
			case INFO:
				return Level.INFO;
			case DEBUG:
				return Level.FINE;
			case DEBUGEXTENDED:
				return Level.FINER;
			case TRACE:
				return Level.FINEST;
			default:
				return Level.OFF;
		}
	}

	public boolean levelmatches(TraceLevel level)
	{
		return level != TraceLevel.OFF && this.logger.isLoggable(toLevel(level));
	}

	public void trace(TraceLevel level, String message)
	{
		trace(level, message, null);
	}

	public void trace(TraceLevel level, String message, Throwable throwable)
	{
		if (levelmatches(level))
		{
			this.logger.logp(toLevel(level), this.className, null, message, throwable);
		}
	}
}
