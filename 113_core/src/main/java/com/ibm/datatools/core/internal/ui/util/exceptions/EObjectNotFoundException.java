package com.ibm.datatools.core.internal.ui.util.exceptions;

/**
 * Thrown when an object to edit is not shown in the explorer.
 */
public class EObjectNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public EObjectNotFoundException() {
		super();
	}

	public EObjectNotFoundException(String message) {
		super(message);
	}
}
