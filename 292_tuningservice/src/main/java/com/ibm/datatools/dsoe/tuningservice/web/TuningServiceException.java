package com.ibm.datatools.dsoe.tuningservice.web;

/**
 * A failure of the tuning service's platform: a connection profile that can not be made, connected
 * or deleted, or a command that failed.
 */
public class TuningServiceException extends Exception {

	private static final long serialVersionUID = 4046409734531853563L;

	public TuningServiceException(String message) {
		super(message);
	}

	public TuningServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
