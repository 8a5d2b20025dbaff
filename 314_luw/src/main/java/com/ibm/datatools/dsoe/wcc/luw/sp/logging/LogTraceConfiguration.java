package com.ibm.datatools.dsoe.wcc.luw.sp.logging;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import com.ibm.datatools.dsoe.ia.luw.sp.logging.FileHandler;

/**
 * Represents the log & trace configuration for SP. Stores some variables that
 * are used to control/initialize logging and tracing.
 * 
 * 
 */
public class LogTraceConfiguration {
	public static final String LOG_PATH = System.getProperty("java.io.tmpdir");

	public static final String LOG_ENABLED = "LOG_ENABLED";

	public static final String LOG_FILE_LIMIT = "LOG_FILE_LIMIT";

	public static final String TRACE_ENABLED = "TRACE_ENABLED";

	public static final String TRACE_FILE_LIMIT = "TRACE_FILE_LIMIT";

	public static final String LOG_FILE_NAME = "LOG_FILE_NAME";

	public static final String TRACE_FILE_NAME = "TRACE_FILE_NAME";

	private boolean logEnabled;

	private boolean traceEnabled;

	private FileHandler logFileHandler;

	private FileHandler traceFileHandler;

	/**
	 * Created eagerly; every caller of getUniqueInstance shares this one instance.
	 */
	private static LogTraceConfiguration instance = new LogTraceConfiguration();

	private LogTraceConfiguration() {
	}

	/**
	 * Initializes the log and trace configurations according to the input
	 * properties.
	 * 
	 * @param properties
	 *            The input properties to assist initiation; file limits
	 *            are given in megabytes.
	 */
	
	public void initialize(Properties properties) {
		String value = properties.getProperty(LOG_ENABLED);
		if (value != null) {
			// Boolean.valueOf is true only for "true" in any case, so any other text turns logging
			// off. An absent key keeps logging on.
			logEnabled = Boolean.valueOf(value).booleanValue();
		} else {
			logEnabled = true;
		}

		value = properties.getProperty(TRACE_ENABLED);
		if (value != null) {
			// Tracing stays off unless the key is "true" in any case.
			traceEnabled = Boolean.valueOf(value).booleanValue();
		} else {
			traceEnabled = false;
		}
	
		String logFileName = properties.getProperty(LOG_FILE_NAME);
		if (logFileName == null) {
			logFileName = LOG_PATH + File.separator + "log.txt";
		}

		String traceFileName = properties.getProperty(TRACE_FILE_NAME);
		if (traceFileName == null) {
			traceFileName = LOG_PATH + File.separator + "trace.txt";
		}

		// Limits are in megabytes. The default 5 becomes 5 * 1024 * 1024 = 5242880 bytes for the
		// log, and 20 becomes 20971520 bytes for the trace.
		long logFileSize = 5;
		long traceFileSize = 20;

		// A value that is not an integer leaves that limit at its default; the other limit is
		// still read.
		try {
			value = properties.getProperty(LOG_FILE_LIMIT);
			if (value != null) {
				logFileSize = Integer.parseInt(value.trim());
			}
		} catch (RuntimeException e) {
			// ignore
		}
		try {
			value = properties.getProperty(TRACE_FILE_LIMIT);
			if (value != null) {
				traceFileSize = Integer.parseInt(value.trim());
			}
		} catch (RuntimeException e) {
			// ignore
		}
		// The sizes are long, so the byte products do not overflow int for limits above 2047.
		logFileSize = logFileSize * 1024 * 1024;
		traceFileSize = traceFileSize * 1024 * 1024;

		// Each handler is opened on its own, so a failure for one leaves the other assigned.
		try {
			logFileHandler = new FileHandler(logFileName, logFileSize);
		} catch (IOException e) {
			// ignore
		}
		try {
			traceFileHandler = new FileHandler(traceFileName, traceFileSize, 2);
		} catch (IOException e) {
			// ignore
		}
	}

	public static LogTraceConfiguration getUniqueInstance() {
		return instance;
	}

	public void enableTracing() {
		traceEnabled = true;
	}

	public void disableTracing() {
		traceEnabled = false;
	}

	public void enableLogging() {
		logEnabled = true;
	}

	public void disableLogging() {
		logEnabled = false;
	}

	public boolean isTraceEnabled() {
		return traceEnabled;
	}

	public boolean isLogEnabled() {
		return logEnabled;
	}

	FileHandler getLogFileHandler() {
		return logFileHandler;
	}

	FileHandler getTraceFileHandler() {
		return traceFileHandler;
	}

	public void close() {
		if (logFileHandler != null) {
			try {
				logFileHandler.close();
			} catch (IOException e) {
				// ignore
			}
		}

		if (traceFileHandler != null) {
			try {
				traceFileHandler.close();
			} catch (IOException e) {
				// ignore
			}
		}
	}

	public void clearLog() {
		if (logFileHandler != null) {
			try {
				logFileHandler.clear();
			} catch (IOException e) {
				// ignore
			}
		}

	}

	public void clearTrace() {
		if (traceFileHandler != null) {
			try {
				traceFileHandler.clear();
			} catch (IOException e) {
				// ignore
			}
		}
	}
}
