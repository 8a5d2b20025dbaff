package com.ibm.datatools.dsoe.tap.core.internal.exception;

/**
 * Raised when an expression of the access plan table definitions is not well formed.
 */
public class SyntaxErrorException extends ParserException {

	private static final long serialVersionUID = 1L;

	public SyntaxErrorException() {
		super();
	}

	public SyntaxErrorException(String message) {
		super(message);
	}
}
