package com.ibm.datatools.dsoe.tap.core.internal.exception;

/**
 * Raised when the access plan table definitions or an expression in them cannot be parsed or
 * evaluated; the property, method and syntax failures are kinds of it.
 */
public class ParserException extends Exception {

	private static final long serialVersionUID = 1L;

	public ParserException() {
		super();
	}

	public ParserException(String message) {
		super(message);
	}
}
