package com.ibm.datatools.cac.messaging;

/**
 * Why a request to the server failed, as a model change event carries it.
 */
public class RequestFailure {
	private final String message;

	public RequestFailure(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public String toString() {
		return message;
	}
}
