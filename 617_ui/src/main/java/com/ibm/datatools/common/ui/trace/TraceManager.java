package com.ibm.datatools.common.ui.trace;

import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * The tracing of one plug-in, set by its debug options: "&lt;plug-in id&gt;/debug" turns it on,
 * "&lt;plug-in id&gt;/debug/level" sets the finest level traced (a java.util.logging level, FINER
 * where unset), and "&lt;plug-in id&gt;/debug/&lt;filter&gt;" set to "false" turns off one
 * filter. Traces go to the plug-in's java.util.logging logger; information also to its log.
 */
public class TraceManager {

	private final String pluginId;
	private final ILog log;
	private final Logger logger;

	public TraceManager(String pluginId, ILog log) {
		this.pluginId = pluginId;
		this.log = log;
		this.logger = Logger.getLogger(pluginId);
		if (isOn()) {
			logger.setLevel(level());
		}
	}

	/** Headless tracing: the traces also go to the file (appended), with no plug-in log. */
	public TraceManager(String pluginId, String traceFile) {
		this(pluginId, (ILog) null);
		if (traceFile == null) {
			return; // no trace file named (a headless deploy's states before its options are read)
		}
		try {
			FileHandler handler = new FileHandler(traceFile, true);
			handler.setFormatter(new SimpleFormatter());
			logger.addHandler(handler);
		} catch (IOException e) {
			// no trace file: the traces stay with the logger's handlers
		}
	}

	private String option(String suffix) {
		return Platform.isRunning() ? Platform.getDebugOption(pluginId + suffix) : null;
	}

	private boolean isOn() {
		return "true".equalsIgnoreCase(option("/debug")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private Level level() {
		String l = option("/debug/level"); //$NON-NLS-1$
		try {
			return l == null ? Level.FINER : Level.parse(l.trim());
		} catch (IllegalArgumentException e) {
			return Level.FINER;
		}
	}

	/** Whether traces of the filter are written. */
	public boolean isTraceable(String filter) {
		return isOn() && !"false".equalsIgnoreCase(option("/debug/" + filter)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** Whether traces of the filter at the level are written. */
	public boolean isTraceable(String filter, Level level) {
		return isTraceable(filter) && level.intValue() >= level().intValue();
	}

	public void entering(String sourceClass, String sourceMethod) {
		logger.entering(sourceClass, sourceMethod);
	}

	public void exiting(String sourceClass, String sourceMethod) {
		logger.exiting(sourceClass, sourceMethod);
	}

	public void logp(Level level, String sourceClass, String sourceMethod, String message) {
		logger.logp(level, sourceClass, sourceMethod, message);
	}

	public void entering(String sourceClass, String sourceMethod, Object[] params) {
		logger.entering(sourceClass, sourceMethod, params);
	}

	public void entering(String sourceClass, String sourceMethod, Object param) {
		logger.entering(sourceClass, sourceMethod, param);
	}

	public void exiting(String sourceClass, String sourceMethod, Object result) {
		logger.exiting(sourceClass, sourceMethod, result);
	}

	public void logp(Level level, String sourceClass, String sourceMethod, String message, Object param) {
		logger.logp(level, sourceClass, sourceMethod, message, param);
	}

	public void logp(Level level, String sourceClass, String sourceMethod, String message, Object[] params) {
		logger.logp(level, sourceClass, sourceMethod, message, params);
	}

	public void info(String message) {
		logger.info(message);
		if (log != null && isOn()) {
			log.log(new Status(IStatus.INFO, pluginId, message));
		}
	}

	/** A trace at the FINE level. */
	public void fine(String message) {
		logger.fine(message);
	}

	/** A trace of an exception a method throws (or caught). */
	public void throwing(String sourceClass, String sourceMethod, Throwable thrown) {
		logger.throwing(sourceClass, sourceMethod, thrown);
	}
}
