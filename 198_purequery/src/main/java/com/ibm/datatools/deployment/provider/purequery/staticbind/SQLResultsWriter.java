package com.ibm.datatools.deployment.provider.purequery.staticbind;

import java.io.Writer;

import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;

/**
 * Takes the binder's output and shows each of its lines as a status message of the operation in
 * the SQL Results view.
 */
public class SQLResultsWriter extends Writer {
	private final OperationCommand command;
	private final StringBuilder line = new StringBuilder();

	public SQLResultsWriter(OperationCommand command) {
		this.command = command;
	}

	public void write(char[] cbuf, int off, int len) {
		for (int i = off; i < off + len; i++) {
			char c = cbuf[i];
			if (c == '\n') {
				emit();
			} else if (c != '\r') {
				line.append(c);
			}
		}
	}

	private void emit() {
		ResultsViewAPI.getInstance().appendStatusMessage(command, line.toString());
		line.setLength(0);
	}

	public void flush() {
	}

	public void close() {
		if (line.length() > 0) {
			emit();
		}
	}
}
