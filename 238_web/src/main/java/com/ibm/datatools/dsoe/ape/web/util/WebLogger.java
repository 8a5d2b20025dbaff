package com.ibm.datatools.dsoe.ape.web.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

/**
 * Wrapper over Tracer. Every method does nothing unless tracing is enabled, and messages carry an
 * [INFO], [WARNING] or [ERROR] prefix.
 */
public class WebLogger {
	/**
	 * Passed as the first argument to every Tracer call in this class.
	 */
	private static final int COMMON_VE_ID = 34;

	public static boolean isTraceEnabled() {
		return Tracer.isEnabled();
	}

	/**
	 * Trace an exception
	 * 
	 * @param className
	 * @param methodName
	 * @param e
	 */
	public static void exception(String className, String methodName,
			Throwable e) {
		if (isTraceEnabled()) {
			Tracer.exception(COMMON_VE_ID, className, methodName, e);
		}
	}

	/**
	 * Trace an error message followed by an exception
	 * 
	 * @param className
	 * @param methodName
	 * @param e
	 * @param message
	 */
	public static void exception(String className, String methodName,
			Throwable e, String message) {
		if (isTraceEnabled()) {
			// The message is traced before the exception, so the two appear in that order.
			Tracer.trace(COMMON_VE_ID, className, methodName, "[ERROR]"
					+ message);
			Tracer.exception(COMMON_VE_ID, className, methodName, e);
		}
	}

	/**
	 * Trace an information message
	 * 
	 * @param className
	 * @param methodName
	 * @param message
	 */
	public static void info(String className, String methodName, String message) {
		if (isTraceEnabled()) {
			Tracer.trace(COMMON_VE_ID, className, methodName, "[INFO]" + message);
		}
	}

	public static void error(String className, String methodName, String message) {
		if (isTraceEnabled()) {
			Tracer.trace(COMMON_VE_ID, className, methodName, "[ERROR]"
					+ message);
		}
	}

	public static void warn(String className, String methodName, String message) {
		if (isTraceEnabled()) {
			Tracer.trace(COMMON_VE_ID, className, methodName, "[WARNING]"
					+ message);
		}
	}
}
