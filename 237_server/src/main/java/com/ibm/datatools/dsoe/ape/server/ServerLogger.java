package com.ibm.datatools.dsoe.ape.server;

import com.ibm.datatools.dsoe.common.trace.Tracer;

/**
 * Thin wrapper over Tracer that tags every entry with COMMON_VE_ID and a level prefix. Every
 * method does nothing while trace is off.
 */
public class ServerLogger {

	/**
	 * Component id passed with every Tracer call from this class.
	 */
	private static final int COMMON_VE_ID = 34;

	/**
	 * Whether the trace has been switched on
	 * 
	 * @return true if the trace has been switched on
	 */
	public static boolean isTraceEnabled() {
		// Callers also check this before building messages, which avoids string concatenation
		// while trace is off.
		return Tracer.isEnabled();
	}

	/**
	 * Trace a Throwable The failure detail will be traced in this method
	 * 
	 * @param classname
	 *            The class from where the throwable happened.
	 * @param methodname
	 *            The method from where the throwable happened.
	 * @param th
	 *            The throwable should be traced.
	 */
	public static void exception(String classname, String methodname,
			Throwable th) {
		if (isTraceEnabled()) {
			Tracer.exception(COMMON_VE_ID, classname, methodname, th);
		}
	}

	/**
	 * Trace a Throwable and some information The failure detail will be traced
	 * in this method
	 * 
	 * @param classname
	 *            The class from where the throwable happened.
	 * @param methodname
	 *            The method from where the throwable happened.
	 * @param th
	 *            The throwable should be traced.
	 * @param message
	 *            The message to trace
	 */
	public static void exception(String classname, String methodname,
			Throwable th, String message) {
		// Writes two entries: first an [ERROR] line with the message, then the throwable itself.
		if (isTraceEnabled()) {
			Tracer.trace(COMMON_VE_ID, classname, methodname,
					"[ERROR]" + message);
			Tracer.exception(COMMON_VE_ID, classname, methodname, th);
		}
	}

	/**
	 * Information trace. The trace level will be "info".
	 * 
	 * @param classname
	 *            The class where the message come.
	 * @param methodname
	 *            The method where the message come.
	 * @param message
	 *            The information to trace.
	 */
	public static void info(String classname, String methodename, String message) {
		if (isTraceEnabled()) {
			Tracer.trace(COMMON_VE_ID, classname, methodename, "[INFO]"
					+ message);
		}
	}

	/**
	 * Information trace. The trace level will be "error".
	 * 
	 * @param classname
	 *            The class where the message come.
	 * @param methodname
	 *            The method where the message come.
	 * @param message
	 *            The information to trace.
	 */
	public static void error(String classname, String methodename, String message) {
		if (isTraceEnabled()) {
			Tracer.trace(COMMON_VE_ID, classname, methodename, "[ERROR]"
					+ message);
		}
	}

	/**
	 * Same as info and error, but the message is prefixed with [WARNING].
	 */
	public static void warn(String classname, String methodename, String message) {
		if (isTraceEnabled()) {
			Tracer.trace(COMMON_VE_ID, classname, methodename, "[WARNING]"
					+ message);
		}
	}
}
