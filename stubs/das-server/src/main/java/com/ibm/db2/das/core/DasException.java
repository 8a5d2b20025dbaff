// Stands in for the database administration server client library (com.ibm.db2.das.core), which no registry serves:
// a request to the administration server could not be made.
package com.ibm.db2.das.core;

public class DasException extends Exception {

	private static final long serialVersionUID = 1L;

	public DasException(String message) {
		super(message);
	}

	public DasException(String message, Throwable cause) {
		super(message, cause);
	}
}
