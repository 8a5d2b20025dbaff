/*
 * Static helpers that forward to Tracer under component id MODELHELPER_ID, which is 3. Each helper
 * does nothing unless Tracer.isEnabled() is true, so callers need no check of their own. The entry
 * overload without a message passes an empty string, while the exit overload without one passes
 * the method name as the message.
 */
package com.ibm.datatools.dsoe.modelhelper.luw.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

/**
 * Trace logging for the ModelHelper component
 */
public class ModelHelperTraceLogger {

	public static final int MODELHELPER_ID = 3;

	public static final void traceInfo(String className, String methodName, String msg)

	{
		if (Tracer.isEnabled()) {
			Tracer.trace(MODELHELPER_ID, className, methodName, msg);

		}

	}

	public static final void traceEntry(String className, String methodName, String msg)

	{
		if (Tracer.isEnabled()) {
			Tracer.entry(MODELHELPER_ID, className, methodName, msg);

		}

	}

	public static final void traceEntry(String className, String methodName)

	{
		if (Tracer.isEnabled()) {
			Tracer.entry(MODELHELPER_ID, className, methodName, "");

		}

	}

	public static final void traceExit(String className, String methodName, String msg)

	{
		if (Tracer.isEnabled()) {
			Tracer.exit(MODELHELPER_ID, className, methodName, msg);

		}

	}

	public static final void traceExit(String className, String methodName)

	{
		if (Tracer.isEnabled()) {
			Tracer.exit(MODELHELPER_ID, className, methodName, "" + methodName);

		}

	}

	/**
	 * The message is written as an ordinary trace line before the exception itself is logged, so
	 * both appear together or not at all.
	 */
	public static final void traceException(Throwable ex, String className, String methodName,
			String msg)

	{
		if (Tracer.isEnabled()) {
			Tracer.trace(MODELHELPER_ID, className, methodName, msg);

			Tracer.exception(MODELHELPER_ID, className, methodName, ex);
		}

	}

	/**
	 * Uses Tracer.trace exactly as traceInfo does, so error lines are not marked by a separate
	 * trace call.
	 */
	public static final void traceError(String className, String methodName, String msg)

	{
		if (Tracer.isEnabled()) {
			Tracer.trace(MODELHELPER_ID, className, methodName, msg);

		}

	}

}
