// Stand-in for com.ibm.db2pm.end2end.exceptions.E2EModelUpdateException of the product maker's performance monitor libraries: the end-to-end workload model could not be read or written.
package com.ibm.db2pm.end2end.exceptions;

public class E2EModelUpdateException extends Exception {

	private static final long serialVersionUID = 1L;

	public E2EModelUpdateException(String message) {
		super(message);
	}

	public E2EModelUpdateException(String message, Throwable cause) {
		super(message, cause);
	}
}
