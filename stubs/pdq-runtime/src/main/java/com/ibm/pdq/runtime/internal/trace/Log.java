// Stand-in for the data access runtime's logger factory com.ibm.pdq.runtime.internal.trace.Log (the database maker's,
// not to be used): the runtime's global logger and the loggers of single objects, at the level the pdq.traceLevel
// property names (off where it names none).
package com.ibm.pdq.runtime.internal.trace;

import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import com.ibm.pdq.runtime.internal.DataProperties;

public class Log {

	private static final String GLOBAL = "com.ibm.pdq"; //$NON-NLS-1$

	/** The runtime's logger, made once and registered with the log manager. */
	public static synchronized DataLogger getGlobalLogger() {
		return createInstanceLogger(GLOBAL);
	}

	/** The logger of the given name; a new one is set to the runtime's trace level and hands on to the global one. */
	public static synchronized DataLogger createInstanceLogger(String name) {
		Logger existing = LogManager.getLogManager().getLogger(name);
		if (existing instanceof DataLogger)
			return (DataLogger) existing;
		DataLogger logger = new DataLogger(name);
		if (GLOBAL.equals(name)) {
			String level = DataProperties.getProperty("pdq.traceLevel"); //$NON-NLS-1$
			logger.setLevel(level == null ? Level.OFF : getLevelFromPropertyValue(level));
		}
		LogManager.getLogManager().addLogger(logger);
		if (!GLOBAL.equals(name))
			logger.setParent(getGlobalLogger());
		return logger;
	}

	/** The level a trace level setting names (OFF, SEVERE ... FINEST, ALL, in any case, or a number); null for none. */
	public static Level getLevelFromPropertyValue(String value) {
		return value == null ? null : Level.parse(value.trim().toUpperCase());
	}
}
