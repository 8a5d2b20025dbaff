/*
 * Unchecked exception for a script that failed to parse, with a message and, optionally, the
 * underlying cause.
 */
package com.ibm.dbtools.cme.sql.internal.exception;

/**
 * A script could not be parsed.
 */
public class ParserRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ParserRuntimeException(String message) {
		super(message);
	}

	public ParserRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
