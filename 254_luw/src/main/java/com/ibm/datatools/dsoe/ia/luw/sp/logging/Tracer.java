/*
 * Writes trace lines to the shared trace file when tracing is enabled, labelled Entry, Exit,
 * Exception or Trace. Each line adds class and method names to the log format, as in "[main]
 * [time] [Index Advisor SP] [Entry] [cls] [load] text". Exceptions are traced as their full
 * printed stack trace.
 */
package com.ibm.datatools.dsoe.ia.luw.sp.logging;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.AccessController;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;


public class Tracer {

	public static void entry(int componentId, String className, String methodName, String message) {
		trace(componentId, className, methodName, message, "Entry");
	}

	public static void exit(int componentId, String className, String methodName, String message) {
		trace(componentId, className, methodName, message, "Exit");
	}

	public static void exception(int componentId, String className, String methodName, Throwable t) {

		StringWriter sw = new StringWriter();
		// Printing into a StringWriter turns the whole stack trace, causes included, into the
		// message text.
		t.printStackTrace(new PrintWriter(sw));
		trace(componentId, className, methodName, sw.toString(), "Exception");
	}

	public static void trace(int componentId, String className, String methodName, String message) {
		trace(componentId, className, methodName, message, "Trace");
	}

	/**
	 * Static synchronized on Tracer, a separate lock from Logger's, which is enough because each
	 * writes only its own file.
	 */
	private static synchronized void trace(int componentId, String className, String methodName,
			String message, String type) {

		LogTraceConfiguration conf = LogTraceConfiguration.getUniqueInstance();
		if (!conf.isTraceEnabled()) {
			return;
		}

		String timestamp = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.FULL,
				Locale.ENGLISH).format(new Date());

		String componentName = "";
		if (componentId == ComponentIdentifiers.GUI) {
			componentName = ComponentIdentifiers.GUI_NAME;
		} else {
			// As in Logger, codes outside 1 through 25 other than 99 throw
			// ArrayIndexOutOfBoundsException.
			componentName = ComponentIdentifiers.COMPONENT_NAMES[componentId - 1];
		}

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

		try {
			if (conf.getTraceFileHandler() != null) {
				conf.getTraceFileHandler().write(buffer.toString());
			}
		} catch (IOException e) {
			
		}

	}

	private static String lineSeparator = (String) AccessController
			.doPrivileged((java.security.PrivilegedAction<String>) () -> System.getProperty("line.separator"));

}
