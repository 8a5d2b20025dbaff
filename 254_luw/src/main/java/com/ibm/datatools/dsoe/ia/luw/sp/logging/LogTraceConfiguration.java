/*
 * Holds process-wide logging and tracing settings in one eagerly created instance shared by Logger
 * and Tracer. initialize reads enable flags, file names and size limits from Properties and opens
 * one FileHandler for the log and a two-file rotating one for the trace. Until initialize runs the
 * handlers are null, so Logger and Tracer drop their output without writing.
 */
package com.ibm.datatools.dsoe.ia.luw.sp.logging;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

public class LogTraceConfiguration {

	/**
	 * Default directory for both files when no name is configured.
	 */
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
	private static LogTraceConfiguration instance = new LogTraceConfiguration();
	
	private LogTraceConfiguration(){
	}
	
	
	/**
	 * Defaults: logging on, tracing off, log.txt and trace.txt in the temp directory, limits of 5
	 * and 20 megabytes.
	 */
	public void initialize(Properties properties) {

		String value = properties.getProperty(LOG_ENABLED);
		if (value != null) {
			// Any value other than "true", ignoring case, turns logging off.
			logEnabled = Boolean.valueOf(value);
		} else {
			logEnabled = true;
		}
		value = properties.getProperty(TRACE_ENABLED);
		if (value != null) {
			traceEnabled = Boolean.valueOf(value);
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

		long logFileSize = 5;
		long traceFileSize = 20;
		// A malformed limit leaves that limit at its default; the other limit is still read.
		try {
			value = properties.getProperty(LOG_FILE_LIMIT);
			if (value != null) {
				// Limits are given in megabytes: "10" becomes 10 * 1048576 = 10485760 bytes below.
				logFileSize = Integer.parseInt(value.trim());
			}
		} catch (RuntimeException ex) {

		}
		try {
			value = properties.getProperty(TRACE_FILE_LIMIT);
			if (value != null) {
				traceFileSize = Integer.parseInt(value.trim());
			}
		} catch (RuntimeException ex) {

		}
		logFileSize *= 1024 * 1024;
		traceFileSize *= 1024 * 1024;

		
		// If a file cannot be opened the handler stays null and writes are silently skipped; each
		// handler is opened on its own.
		try {
			// With count 1, reaching the limit truncates the single log file rather than keeping
			// an older copy.
			logFileHandler = new FileHandler(logFileName, logFileSize);
		} catch (IOException e) {
			
		}
		try {
			traceFileHandler = new FileHandler(traceFileName, traceFileSize, 2); 
		} catch (IOException e) {
			
		}
	}
	
	
	public static LogTraceConfiguration getUniqueInstance(){
		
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

	/**
	 * Package-private so only the logging classes can reach the handlers; either may be null.
	 */
	FileHandler getLogFileHandler() {
		return logFileHandler;
	}

	FileHandler getTraceFileHandler() {
		return traceFileHandler;
	}

	/**
	 * Handlers stay assigned after close but their writers are gone, so later writes do nothing
	 * until a clear reopens a file.
	 */
	public void close() {
		
		if (logFileHandler != null) {
			try {
				logFileHandler.close();
			} catch (IOException e) {
				
			}
		}
		if (traceFileHandler != null) {
			try {
				traceFileHandler.close();
			} catch (IOException e) {
			
			}
		}
	}

	public void clearLog() {

		if (logFileHandler != null) {
			try {
				logFileHandler.clear();
			} catch (IOException e) {
				
			}
		}
	}

	public void clearTrace() {

		if (traceFileHandler != null) {
			try {
				traceFileHandler.clear();
			} catch (IOException e) {
				
			}
		}
	}
		
		
}
