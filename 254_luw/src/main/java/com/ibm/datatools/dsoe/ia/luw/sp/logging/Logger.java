/*
 * Writes timestamped log lines to the shared log file when logging is enabled. info, error and
 * warning differ only in the severity label. Each line reads like "[main] [time] [Index Advisor
 * SP] [Error] text".
 */
package com.ibm.datatools.dsoe.ia.luw.sp.logging;

import java.io.IOException;
import java.security.AccessController;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;


public class Logger {
	

	public static void info(int componentId, String message) {
		log(componentId, message, "Info");
	}

	public static void error(int componentId, String message) {
		log(componentId, message, "Error");
	}

	public static void warning(int componentId, String message) {
		log(componentId, message, "Warning");
	}

	/**
	 * Static synchronized on Logger, so concurrent callers never interleave lines in the log file.
	 */
	private static synchronized void log(int componentId, String message, String type) {

		LogTraceConfiguration conf = LogTraceConfiguration.getUniqueInstance();
		if (!conf.isLogEnabled()) {
			return;
		}

		// Short date and full time in English, independent of the default locale.
		String timestamp = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.FULL, Locale.ENGLISH).format(new Date());

		
		String componentName = "";
		if (componentId == ComponentIdentifiers.GUI) {
			componentName = ComponentIdentifiers.GUI_NAME;
		} else {
			// Codes other than 99 must be 1 through 25; anything else throws
			// ArrayIndexOutOfBoundsException to the caller.
			componentName = ComponentIdentifiers.COMPONENT_NAMES[componentId - 1];
		}

		StringBuffer buffer = new StringBuffer();
		
		String threadName = Thread.currentThread().getName();
		buffer.append("[" + threadName + "] ");	
		
		buffer.append("[" + timestamp + "] [");
		buffer.append(componentName + "]");
		buffer.append(" [");
		buffer.append(type + "] ");
		buffer.append(message);
		buffer.append(lineSeparator);

		// Write failures are swallowed so logging can never break the caller.
		try {
			if (conf.getLogFileHandler() != null) {
				conf.getLogFileHandler().write(buffer.toString());
			}
		} catch (IOException e) {
			
		}
	}

	private static String lineSeparator = (String) AccessController
			.doPrivileged((java.security.PrivilegedAction<String>) () -> System.getProperty("line.separator"));

}
