/*
 * Writes trace lines for components: each public method passes a type label such as Entry or Error
 * to one private synchronized trace method, which checks the shared LogTraceConfiguration, formats
 * a single line and appends it to that configuration's trace file handler. Nothing is written
 * until tracing is enabled, and nothing reaches a file unless initialize has opened the handler.
 */
package com.ibm.datatools.dsoe.wcc.luw.sp.logging;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.AccessController;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 
 * This is to trace the execution path of any SP component.
 * 
 */
public class Tracer {
	public static final String T_START_SQL_EXECUTE = "Starts to execute the SQL statement:\n";

	public static final String T_SUCESS_SQL_EXECUTE = "Succeeds to execute the SQL statement.";

	public static final String T_FAIL_SQL_EXECUTE = "Fails to execute the SQL statement.";

	public static final String T_LENGTH_PARA_TYPE_NOT_SAME = "Length of input parameters and parameter types are not same";

	public static void entry(int componentId, String className,
			String methodName, String message) {
		trace(componentId, className, methodName, message, "Entry");
	}

	public static void exit(int componentId, String className,
			String methodName, String message) {
		trace(componentId, className, methodName, message, "Exit");
	}

	public static void exception(int componentId, String className,
			String methodName, Throwable t) {
		StringWriter sw = new StringWriter();
		// The full stack trace becomes the message text, so one Exception entry spans several
		// lines in the file.
		t.printStackTrace(new PrintWriter(sw));
		trace(componentId, className, methodName, sw.toString(), "Exception");
	}

	public static void trace(int componentId, String className,
			String methodName, String message) {
		trace(componentId, className, methodName, message, "Trace");
	}

	public static void error(int componentId, String className,
			String methodName, String message) {
		trace(componentId, className, methodName, message, "Error");
	}

	/**
	 * Synchronized so lines from concurrent callers are written whole, one after another.
	 */
	private static synchronized void trace(int componentId, String className,
			String methodName, String message, String type) {
		LogTraceConfiguration conf = LogTraceConfiguration.getUniqueInstance();

		if (!conf.isTraceEnabled())
			return;

		String timestamp = DateFormat.getDateTimeInstance(DateFormat.SHORT,
				DateFormat.FULL, Locale.ENGLISH).format(new Date());

		String componentName = "";
		
		// Any other id indexes COMPONENT_NAMES at id - 1, so EXPLAINER (3) gives "Explainer"; an
		// id below 1 or above 26 throws ArrayIndexOutOfBoundsException.
		if (componentId == ComponentIdentifiers.GUI)
			componentName = ComponentIdentifiers.GUI_NAME; // GUI
		else
			componentName = ComponentIdentifiers.COMPONENT_NAMES[componentId - 1];

		// The line reads [thread] [timestamp] [component] [type] [class] [method] message, ending
		// in the platform line separator.
		StringBuffer buffer = new StringBuffer();
		
		String threadName = Thread.currentThread().getName();
		buffer.append("[" + threadName + "] ");
		
		buffer.append("[" + timestamp + "] [");
		buffer.append(componentName + "]");
		buffer.append(" [");
		buffer.append(type + "]");
		buffer.append(" [");
		buffer.append(className + "] [");
		buffer.append(methodName + "] ");
		buffer.append(message + lineSeparator);

		// Write failures are dropped, so tracing never throws to its caller.
		try {
			if (conf.getTraceFileHandler() != null)
				conf.getTraceFileHandler().write(buffer.toString());
		} catch (IOException e) {
			// ignore
		}
	}

	private static String lineSeparator =
		(String) AccessController.doPrivileged(
			(java.security.PrivilegedAction<String>) () -> System.getProperty("line.separator"));
}
