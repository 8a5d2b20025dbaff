package com.ibm.datatools.cac.common;

/**
 * The outcome of one validation rule that failed: its text and its severity (1 warning, 2 error).
 */
public class ValidationMessage {
	public static final int WARNING = 1;
	public static final int ERROR = 2;

	private final String message;
	private final int severity;

	/** An error. */
	public ValidationMessage(String message) {
		this(message, ERROR);
	}

	public ValidationMessage(String message, int severity) {
		this.message = message;
		this.severity = severity;
	}

	public String getMessage() {
		return message;
	}

	public int getSeverity() {
		return severity;
	}

	public String toString() {
		return message;
	}
}
