// Stand-in for the data access runtime's logger com.ibm.pdq.runtime.internal.trace.DataLogger (the database maker's,
// not to be used): a java.util.logging logger with the trace calls the runtime's connection management code makes.
package com.ibm.pdq.runtime.internal.trace;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.security.PrivilegedActionException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/** The runtime's trace: entries, exits and the monitoring notes of its classes, at the levels they are given. */
public class DataLogger extends Logger {

	/** The trace files open, by name: the tools tracing to one file share its writer. */
	private static final Map<String, DataPrintWriter> printWriters__ = new HashMap<String, DataPrintWriter>();

	/**
	 * The writer of the trace file, opened (appending or not) where it is not open yet; a file that can not be opened
	 * fails with its IOException as the cause.
	 */
	public static synchronized DataPrintWriter getPrintWriter(String fileName, boolean append) throws PrivilegedActionException {
		DataPrintWriter writer = printWriters__.get(fileName);
		if (writer == null) {
			try {
				writer = new DataPrintWriter(new OutputStreamWriter(new FileOutputStream(fileName, append), StandardCharsets.UTF_8),
						fileName);
			} catch (IOException e) {
				throw new PrivilegedActionException(e);
			}
			printWriters__.put(fileName, writer);
		}
		return writer;
	}

	/** Closes the trace file's writer; the next getPrintWriter of the file opens it anew. */
	public static synchronized void closeAndRemoveDataPrintWriter(DataPrintWriter writer) {
		printWriters__.remove(writer.getFileName());
		writer.close();
	}

	protected DataLogger(String name) {
		super(name, null);
	}

	/** The object's class name without its package, with its identity, as trace names it. */
	public static String getShortName(Object o) {
		if (o == null)
			return "null"; //$NON-NLS-1$
		String name = o instanceof Class ? ((Class<?>) o).getName() : o.getClass().getName();
		return name.substring(name.lastIndexOf('.') + 1) + '@' + Integer.toHexString(System.identityHashCode(o));
	}

	/** A throwable caught where there is no logger of the caller's: written to the global logger, if any. */
	public static void logThrowable(Object source, Throwable t) {
		DataLogger logger = Log.getGlobalLogger();
		if (logger != null && logger.isLoggable(Level.WARNING))
			logger.logp(Level.WARNING, sourceName(source), "logThrowable", t.toString(), t); //$NON-NLS-1$
	}

	private static String sourceName(Object source) {
		return source == null ? "" : source instanceof String ? (String) source : getShortName(source); //$NON-NLS-1$
	}

	public void enter(Object source, String method, Object... params) {
		if (isLoggable(Level.FINER))
			logp(Level.FINER, sourceName(source), method, "ENTRY " + Arrays.deepToString(params)); //$NON-NLS-1$
	}

	public void exit(Object source, String method, Object result) {
		if (isLoggable(Level.FINER))
			logp(Level.FINER, sourceName(source), method, "RETURN " + result); //$NON-NLS-1$
	}

	public void logConnectedComponents(Object source, String method, String message) {
		if (isLoggable(Level.FINE))
			logp(Level.FINE, sourceName(source), method, message);
	}

	public void logMonitorMessage(Object source, String method, String message) {
		if (isLoggable(Level.FINEST))
			logp(Level.FINEST, sourceName(source), method, message);
	}

	/** A message of the monitoring protocol, written with its content. */
	public void logMonitorBuffer(Object source, String method, String message, Object buffer) {
		if (isLoggable(Level.FINEST))
			logp(Level.FINEST, sourceName(source), method, message + buffer);
	}

	public void logTrappedMonitoringException(Object source, String method, Throwable t, String message) {
		if (isLoggable(Level.FINE))
			logp(Level.FINE, sourceName(source), method, message == null ? t.toString() : message, t);
	}

	/** Configuration notes that a user must see: written at INFO. */
	public void logConfigHighVis(Object source, String method, String message) {
		if (isLoggable(Level.INFO))
			logp(Level.INFO, sourceName(source), method, message);
	}

	/** Configuration notes that a user must see; where the flag is false, only at CONFIG. */
	public void logConfigHighVis(Object source, String method, String message, boolean highVisibility) {
		if (highVisibility)
			logConfigHighVis(source, method, message);
		else if (isLoggable(Level.CONFIG))
			logp(Level.CONFIG, sourceName(source), method, message);
	}

	/** Warnings and state changes of monitoring that cost little to write: at CONFIG, with the throwable if any. */
	public void lowImpactLogger(Object source, String method, String message, Throwable t) {
		if (isLoggable(Level.CONFIG))
			logp(Level.CONFIG, sourceName(source), method, message, t);
	}

	/** The controller's properties of a data source. */
	public void logControlDataSource(Object source, String method, Object controlDataSource) {
		if (isLoggable(Level.FINE))
			logp(Level.FINE, sourceName(source), method, String.valueOf(controlDataSource));
	}
}
