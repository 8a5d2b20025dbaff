package com.ibm.datatools.perf.repository;

/**
 * Trace of the repository API: a message at a level, written when the tracer's level lets it through.
 */
public interface IRsApiTracer
{
	/**
	 * The trace levels, from none to all.
	 */
	enum TraceLevel
	{
		OFF, FATAL, ERROR, WARN, INFO, DEBUG, DEBUGEXTENDED, TRACE
	}

	/**
	 * Whether a message of the level would be written.
	 */
	boolean levelmatches(TraceLevel level);

	void trace(TraceLevel level, String message);

	void trace(TraceLevel level, String message, Throwable throwable);
}
