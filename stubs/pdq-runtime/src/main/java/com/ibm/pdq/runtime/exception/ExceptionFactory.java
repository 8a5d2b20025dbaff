// Stand-in for the data access runtime's com.ibm.pdq.runtime.exception.ExceptionFactory (the database maker's, not
// to be used): the SQL errors its lexer raises.
package com.ibm.pdq.runtime.exception;

/** Makes the runtime's exceptions. */
public class ExceptionFactory {

	public static DataSQLException createDataSQLExceptionForRuntimeOnly(String exceptionMessage,
			Throwable exceptionCause, int exceptionLocation) {
		return new DataSQLException(exceptionMessage, exceptionCause, exceptionLocation);
	}
}
