// Stand-in for the data access runtime's com.ibm.pdq.runtime.exception.GenerationException (the database maker's, not
// to be used): a failed generation of a data interface's implementation, with the place in the interface's source.
package com.ibm.pdq.runtime.exception;

/** A generation error at a place of the interface's source (line and column from 1, character offset from 0). */
public class GenerationException extends Exception {

	private static final long serialVersionUID = 1L;

	private final int lineNumber;
	private final int startPosition;
	private final int columnNumber;

	public GenerationException(String message, int lineNumber, int startPosition, int columnNumber) {
		super(message);
		this.lineNumber = lineNumber;
		this.startPosition = startPosition;
		this.columnNumber = columnNumber;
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
