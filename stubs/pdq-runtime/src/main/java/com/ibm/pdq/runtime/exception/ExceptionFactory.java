// Stand-in for the data access runtime's com.ibm.pdq.runtime.exception.ExceptionFactory (the database maker's, not
// to be used): the SQL errors its lexer raises, the runtime errors of its connection management and options, the licence error.
package com.ibm.pdq.runtime.exception;

/** Makes the runtime's exceptions. */
public class ExceptionFactory {

	public static DataSQLException createDataSQLExceptionForRuntimeOnly(String exceptionMessage,
			Throwable exceptionCause, int exceptionLocation) {
		return new DataSQLException(exceptionMessage, exceptionCause, exceptionLocation);
	}

	/** The runtime's error; the data object is where the runtime would log it (no log here). */
	public static DataRuntimeException createDataRuntimeExceptionForRuntimeOnly(com.ibm.pdq.runtime.Data data,
			String exceptionMessage, Throwable exceptionCause, int exceptionLocation) {
		return new DataRuntimeException(exceptionMessage, exceptionCause, exceptionLocation, "2.25.75"); //$NON-NLS-1$
	}

	/** The tools' error (an option declared wrongly). */
	public static DataRuntimeException createDataRuntimeExceptionForToolsOnly(String exceptionMessage,
			Throwable exceptionCause, int exceptionLocation) {
		return new DataRuntimeException(exceptionMessage, exceptionCause, exceptionLocation, "2.25.75"); //$NON-NLS-1$
	}

	/** A function the licence does not cover was asked for. */
	public static LicenseException createLicenseExceptionForRuntimeOrTools(String exceptionMessage,
			Throwable exceptionCause, int exceptionLocation) {
		return new LicenseException(exceptionMessage, exceptionCause, exceptionLocation, "2.25.75"); //$NON-NLS-1$
	}
}
