/*
 * One shared wrapper that passes info, warning and severe messages to a single java.util.logging
 * logger, so the handlers and levels set on that logger govern them all.
 */
package com.ibm.datatools.oslc.core.client.util;

import java.util.logging.Logger;

/**
 * The OSLC client's log (java.util.logging, logger com.ibm.datatools.oslc).
 */
public class OSLCLogger {

	private static final OSLCLogger INSTANCE = new OSLCLogger();

	private final Logger logger = Logger.getLogger("com.ibm.datatools.oslc");

	public static OSLCLogger getInstance() {
		return INSTANCE;
	}

	public void info(String message) {
		logger.info(message);
	}

	public void warning(String message) {
		logger.warning(message);
	}

	public void severe(String message) {
		logger.severe(message);
	}
}
