package com.ibm.datatools.adm.explorer.ui.model;

/**
 * A failure to reach or verify a database instance (its host, its instances, its login).
 */
public class InstanceException extends Exception {
	private static final long serialVersionUID = 1L;

	public InstanceException(String message) {
		super(message);
	}

	public InstanceException(Throwable cause) {
		super(cause.getLocalizedMessage(), cause);
	}
}
