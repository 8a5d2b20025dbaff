package com.ibm.datatools.core.internal.ui.util.exceptions;

/**
 * Thrown when no explorer adapter is attached to a resource or object.
 */
public class EObjectAdapterNotFound extends Exception {

	private static final long serialVersionUID = 1L;

	public EObjectAdapterNotFound() {
		super();
	}

	public EObjectAdapterNotFound(String message) {
		super(message);
	}
}
