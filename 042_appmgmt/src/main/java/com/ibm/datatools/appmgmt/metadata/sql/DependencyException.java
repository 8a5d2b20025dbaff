package com.ibm.datatools.appmgmt.metadata.sql;

/**
 * The dependencies of a statement could not be written to the repository.
 */
public class DependencyException extends Exception {

	private static final long serialVersionUID = 1L;

	public DependencyException(String message, Throwable cause) {
		super(message, cause);
	}

	public DependencyException(Throwable cause) {
		super(cause);
	}
}
