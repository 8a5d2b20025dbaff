// Stand-in for the data access runtime's com.ibm.pdq.runtime.exception.DataRuntimeException (the database maker's, not
// to be used; 612_ibm's copy rests on the runtime's capture layer, StaticProfileConstants and its capture helper, which
// no part holds).
package com.ibm.pdq.runtime.exception;

/** An error of the data access runtime: its message as "[pdq][location][version] message", with its cause. */
public class DataRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	protected DataRuntimeException(String message, Throwable cause, int exceptionLocation, String productVersion) {
		super("[pdq][" + exceptionLocation + "][" + productVersion + "] " + message, cause); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
