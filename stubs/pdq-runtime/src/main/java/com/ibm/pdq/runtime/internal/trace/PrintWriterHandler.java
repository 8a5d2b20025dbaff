// Stand-in for the data access runtime's log handler com.ibm.pdq.runtime.internal.trace.PrintWriterHandler (the
// database maker's, not to be used): log records written, formatted, to a print writer.
package com.ibm.pdq.runtime.internal.trace;

import java.io.PrintWriter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/** Writes the log records of its level and above to the print writer (a trace file's, shared with the drivers). */
public class PrintWriterHandler extends Handler {

	private final PrintWriter writer_;

	public PrintWriterHandler(PrintWriter writer, Level level) {
		writer_ = writer;
		setLevel(level);
	}

	@Override
	public synchronized void publish(LogRecord record) {
		if (!isLoggable(record))
			return;
		writer_.print(getFormatter() == null ? record.getMessage() + System.lineSeparator() : getFormatter().format(record));
		writer_.flush();
	}

	@Override
	public void flush() {
		writer_.flush();
	}

	/** The writer is its users' to close (DataLogger.closeAndRemoveDataPrintWriter). */
	@Override
	public void close() {
		flush();
	}
}
