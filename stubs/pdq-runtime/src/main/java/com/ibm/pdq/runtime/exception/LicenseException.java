// Stand-in for the data access runtime's com.ibm.pdq.runtime.exception.LicenseException (the database maker's, not to
// be used): a function the runtime's licence does not cover was asked for.
package com.ibm.pdq.runtime.exception;

/** Thrown where the runtime's licence does not cover what was asked. */
public class LicenseException extends DataRuntimeException {

	private static final long serialVersionUID = 1L;

	protected LicenseException(String message, Throwable cause, int exceptionLocation, String productVersion) {
		super(message, cause, exceptionLocation, productVersion);
	}
}
