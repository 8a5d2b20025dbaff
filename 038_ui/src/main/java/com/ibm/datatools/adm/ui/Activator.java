package com.ibm.datatools.adm.ui;

import java.io.IOException;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The administration UI plug-in: its log, and its trace when the debug option
 * <code>com.ibm.datatools.adm.ui/debug</code> is on (to the console, or to the file of
 * <code>/debug/filePath</code> with <code>/debug/toFile</code>).
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.adm.ui"; //$NON-NLS-1$

	/** Help context of the DDL section of the task assistant. */
	public static final String CONTEXT_ID_DDL = PLUGIN_ID + ".ddl_section"; //$NON-NLS-1$

	private static Activator plugin;

	private static Logger logger;

	/** Null until the debug options are first read. */
	private static Boolean traceOn = null;

	public enum TRACE {
		ENTRY,
		INFO,
		ERROR,
		EXIT
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static Activator getDefault() {
		return plugin;
	}

	/** Writes the message to this plug-in's log. */
	public void writeLog(int severity, int code, String message, Throwable exception) {
		getLog().log(new Status(severity, PLUGIN_ID, code, message == null ? "" : message, exception)); //$NON-NLS-1$
	}

	/**
	 * Logs the message to the plug-in's log, or to the trace when tracing is on (errors as ERROR,
	 * the rest as INFO).
	 */
	public static void log(int severity, int code, String message, Throwable exception) {
		if (isTraceOn()) {
			log(severity == IStatus.ERROR ? TRACE.ERROR : TRACE.INFO, message);
		} else if (plugin != null) {
			plugin.writeLog(severity, code, message, exception);
		}
	}

	/** Traces the parts of the message, joined, when tracing is on. */
	public static void log(TRACE type, String... parts) {
		if (!isTraceOn() || parts == null) {
			return;
		}
		StringBuffer message = new StringBuffer(Thread.currentThread().getName());
		switch (type) {
		case ENTRY:
			message.append("  <  "); //$NON-NLS-1$
			break;
		case ERROR:
			message.append(" ERR ... "); //$NON-NLS-1$
			break;
		case EXIT:
			message.append("  >  "); //$NON-NLS-1$
			break;
		default:
			message.append("     ... "); //$NON-NLS-1$
		}
		for (String part : parts) {
			message.append(part);
		}
		Level level = type == TRACE.ERROR ? Level.SEVERE : type == TRACE.INFO ? Level.INFO : Level.FINER;
		logger.log(level, message.toString());
	}

	public static synchronized boolean isTraceOn() {
		if (traceOn != null) {
			return traceOn.booleanValue();
		}
		String debug = Platform.getDebugOption(PLUGIN_ID + "/debug"); //$NON-NLS-1$
		traceOn = Boolean.valueOf(debug != null && Boolean.parseBoolean(debug));
		if (traceOn.booleanValue()) {
			logger = Logger.getLogger(PLUGIN_ID);
			Handler handler = new ConsoleHandler();
			if (Boolean.parseBoolean(Platform.getDebugOption(PLUGIN_ID + "/debug/toFile"))) { //$NON-NLS-1$
				String logFile = Platform.getDebugOption(PLUGIN_ID + "/debug/filePath"); //$NON-NLS-1$
				try {
					handler = new FileHandler(logFile, true);
				} catch (IOException e) {
					System.err.println("Tracing to the console, as the trace file " + logFile + " cannot be opened: " + e); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			handler.setLevel(Level.ALL);
			handler.setFormatter(new SimpleFormatter());
			logger.addHandler(handler);
			logger.setLevel(Level.ALL);
			logger.setUseParentHandlers(false);
		}
		return traceOn.booleanValue();
	}
}
