package com.ibm.datatools.core.internal.ui.util.exceptions;

/**
 * Thrown when an action finds no selection of the type it needs.
 */
public class NullSelectionException extends Exception {

	private static final long serialVersionUID = 1L;

	public NullSelectionException() {
		super();
	}

	public NullSelectionException(String message) {
		super(message);
	}
}
