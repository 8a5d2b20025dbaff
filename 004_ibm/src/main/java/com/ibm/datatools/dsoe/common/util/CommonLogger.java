/*
 * Logs messages for a named class by sending them to Tracer and to standard output. Every level
 * except the one-argument debug ends up in info(message, throwable), so the levels differ only in
 * name.
 */
package com.ibm.datatools.dsoe.common.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

public class CommonLogger {
	private String className;

	/**
	 * Get a logger instance
	 * @param classType
	 * @return
	 */
	public static CommonLogger getLogger(Class<?> classType) {
		return new CommonLogger(classType);
	}

	/**
	 * A null class falls back to this logger's own class name, so className is never null.
	 */
	public CommonLogger(Class<?> classType) {
		if (classType == null) {
			className = CommonLogger.class.getName();
		} else {
			className = classType.getName();
		}
	}

	public void info(Object message) {
		info(message, null);
	}

	
	/**
	 * Tracer.exception is called even when throwable is null, and a null message is appended as
	 * the text null.
	 */
	public void info(Object message, Throwable throwable) {
		Tracer.exception(0, className, "", throwable);
		Tracer.trace(0, className, "", message + "");
		System.out.println(message);
		if (throwable != null) {
			throwable.printStackTrace();
		}
	}

	public void error(Object message) {

		info(message);
	}

	public void error(Object message, Throwable throwable) {

		info(message, throwable);
	}

	/**
	 * Prints only to standard output and never reaches Tracer.
	 */
	public void debug(Object message) {
		System.out.println(message);
	}

	public void debug(Object message, Throwable throwable) {
		info(message, throwable);
	}

	public void trace(Object message) {
		info(message);
	}

	public void trace(Object message, Throwable throwable) {

		info(message, throwable);
	}

	public void fatal(Object message) {
		info(message);
	}

	public void fatal(Object message, Throwable throwable) {

		info(message, throwable);
	}

	public void warn(Object message) {
		info(message);
	}

	public void warn(Object message, Throwable throwable) {
		info(message, throwable);
	}
}
