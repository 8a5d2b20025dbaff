package com.ibm.datatools.dsoe.parse.luw.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

/**
 * Thin wrapper that tags every trace call with one fixed component id; callers check
 * isTraceEnabled first so message strings are not built when tracing is off.
 */
public class ParseTracer {
	/** The trace id for sql formatter module: {@value} */
	public static final int SQL_FORMATTER_ID = 2;

	/**
	 * custom information is logged to the trace
	 * 
	 * @param className
	 *            the class where the trace happens
	 * @param methodName
	 *            the method where the trace happens
	 * @param msg
	 *            specifies the message to be logged on the trace.
	 */
	public final static void traceInfo(String className, String methodName,
			String msg) {
		Tracer.trace(SQL_FORMATTER_ID, className, methodName, msg);
	}

	/**
	 * the entry of a method is write into trace
	 * 
	 * @param className
	 *            the class where the trace happens
	 * @param methodName
	 *            the method where the trace happens
	 * @param msg
	 *            the message to be left in trace
	 */
	public final static void traceEntry(String className, String methodName,
			String msg) {
		Tracer.entry(SQL_FORMATTER_ID, className, methodName, msg);
	}

	/**
	 * the entry of a method is write into trace
	 * 
	 * @param className
	 *            the class where the trace happens
	 * @param methodName
	 *            the method where the trace happens
	 */
	public final static void traceEntry(String className, String methodName) {
		// Passes an empty message so the entry record has the same shape as the overload that
		// takes a message.
		Tracer.entry(SQL_FORMATTER_ID, className, methodName, "");
	}

	/**
	 * the exit of a method is write into trace
	 * 
	 * @param className
	 *            the class where the trace happens
	 * @param methodName
	 *            the method where the trace happens
	 * @param msg
	 *            the message to be left in trace
	 */
	public final static void traceExit(String className, String methodName,
			String msg) {
		Tracer.exit(SQL_FORMATTER_ID, className, methodName, msg);
	}

	/**
	 * the exit of a method is write into trace
	 * 
	 * @param className
	 *            the class where the trace happens
	 * @param methodName
	 *            the method where the trace happens
	 */
	public final static void traceExit(String className, String methodName) {
		Tracer.exit(SQL_FORMATTER_ID, className, methodName, "");
	}

	/**
	 * the error happens in a method is write into trace
	 * 
	 * @param className
	 *            the class where the trace happens
	 * @param methodName
	 *            the method where the trace happens
	 * @param msg
	 *            the message to be left in trace
	 */
	public final static void traceError(String className, String methodName,
			String msg) {
		// Written through the same call as traceInfo, so errors and info messages look alike in
		// the trace.
		Tracer.trace(SQL_FORMATTER_ID, className, methodName, msg);
	}

	/**
	 * the exception happens in a method is write into trace
	 * 
	 * @param ex
	 *            the exception is write into the trace
	 * @param className
	 *            the class where the trace happens
	 * @param methodName
	 *            the method where the trace happens
	 * @param msg
	 *            the message to be left in trace
	 */
	public final static void traceException(Throwable ex, String className,
			String methodName, String msg) {
		// Message is written first so it precedes the exception record in the trace.
		Tracer.trace(SQL_FORMATTER_ID, className, methodName, msg);
		Tracer.exception(SQL_FORMATTER_ID, className, methodName, ex);
	}

	public static boolean isTraceEnabled() {
		return Tracer.isEnabled();
	}

}
