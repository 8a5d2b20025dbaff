package com.ibm.db.parsers.util.plsql;

/** A message (warning or error) to mark a routine's source with: its text, line (from 1) and severity (an IMarker severity). */
public class MessageInfo {

	private final String message;
	private final int line;
	private final int severity;

	public MessageInfo(String message, int line, int severity) {
		this.message = message;
		this.line = line;
		this.severity = severity;
	}

	public String getMessage() {
		return message;
	}

	public int getLine() {
		return line;
	}

	public int getSeverity() {
		return severity;
	}
}
