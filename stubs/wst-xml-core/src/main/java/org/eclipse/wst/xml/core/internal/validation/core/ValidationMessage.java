// Stands in for the web tools XML core's ValidationMessage (org.eclipse.wst.xml.core): one error or warning of
// a file, with its line.
package org.eclipse.wst.xml.core.internal.validation.core;

public class ValidationMessage {
	public static final int SEV_HIGH = 0;
	public static final int SEV_NORMAL = 1;

	private final String message;
	private final int lineNumber;
	private int severity = SEV_NORMAL;

	public ValidationMessage(String message, int lineNumber) {
		this.message = message;
		this.lineNumber = lineNumber;
	}

	public String getMessage() {
		return message;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public int getSeverity() {
		return severity;
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}
}
