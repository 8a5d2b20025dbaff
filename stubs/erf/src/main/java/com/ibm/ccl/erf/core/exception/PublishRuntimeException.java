// Stands in for com.ibm.ccl.erf.core.exception.PublishRuntimeException of another product's report framework
// (not served): the failure of a publish, carrying its cause.
package com.ibm.ccl.erf.core.exception;

public class PublishRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public PublishRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

	/** Throws e as it is when it is a PublishRuntimeException, else wrapped in one. */
	public static void throwWrappedException(Exception e) throws PublishRuntimeException {
		if (e instanceof PublishRuntimeException)
			throw (PublishRuntimeException) e;
		throw new PublishRuntimeException(e.getMessage(), e);
	}
}
