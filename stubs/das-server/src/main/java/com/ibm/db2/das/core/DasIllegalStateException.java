// Stands in for the database administration server client library (com.ibm.db2.das.core), which no registry serves:
// a request can't run in its present state (nothing to run, or no administration server answers).
package com.ibm.db2.das.core;

public class DasIllegalStateException extends DasException {

	private static final long serialVersionUID = 1L;

	public DasIllegalStateException(String message) {
		super(message);
	}

	public DasIllegalStateException(String message, Throwable cause) {
		super(message, cause);
	}
}
