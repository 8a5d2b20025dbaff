// Stand-in for the data access runtime's com.ibm.pdq.runtime.exception.PureQueryWarning (the database maker's, not
// to be used): a warning of a generation, with the place in the interface's source.
package com.ibm.pdq.runtime.exception;

/** A generation warning at a place of the interface's source (line and column from 1, character offset from 0). */
public class PureQueryWarning {

	private final String message;
	private final int lineNumber;
	private final int startPosition;
	private final int columnNumber;

	public PureQueryWarning(String message, int lineNumber, int startPosition, int columnNumber) {
		this.message = message;
		this.lineNumber = lineNumber;
		this.startPosition = startPosition;
		this.columnNumber = columnNumber;
	}

	public String getMessage() {
		return message;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public int getStartPosition() {
		return startPosition;
	}

	public int getColumnNumber() {
		return columnNumber;
	}
}
