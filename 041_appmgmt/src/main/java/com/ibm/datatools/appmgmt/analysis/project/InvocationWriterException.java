package com.ibm.datatools.appmgmt.analysis.project;

/**
 * The invocations found in a project could not be written.
 */
public class InvocationWriterException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvocationWriterException(String message) {
		super(message);
	}

	public InvocationWriterException(String message, Throwable cause) {
		super(message, cause);
	}

	public InvocationWriterException(Throwable cause) {
		super(cause);
	}
}
