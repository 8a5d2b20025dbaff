// Stand-in for the data access runtime's log formatter com.ibm.pdq.runtime.internal.trace.GeneratorLogFormatter (the
// database maker's, not to be used): the tools' log lines.
package com.ibm.pdq.runtime.internal.trace;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/** One line a record: its level and message, then the stack of its throwable, if any. */
public class GeneratorLogFormatter extends Formatter {

	@Override
	public String format(LogRecord record) {
		StringBuilder sb = new StringBuilder();
		sb.append(record.getLevel().getName()).append(": ").append(formatMessage(record)).append(System.lineSeparator()); //$NON-NLS-1$
		if (record.getThrown() != null) {
			StringWriter stack = new StringWriter();
			record.getThrown().printStackTrace(new PrintWriter(stack));
			sb.append(stack);
		}
		return sb.toString();
	}
}
