package com.ibm.dbtools.changecmd;

/**
 * A change command could not be made.
 */
public class ChangeCommandException extends Exception {

	private static final long serialVersionUID = 1L;

	public ChangeCommandException(String message) {
		super(message);
	}

	public ChangeCommandException(String message, Throwable cause) {
		super(message, cause);
	}
}
