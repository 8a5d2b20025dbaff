// Stand-in for the data access runtime's com.ibm.pdq.runtime.exception.DataSQLException (the database maker's, not
// to be used; 612_ibm's copy rests on the runtime's capture file layer, which no part holds).
package com.ibm.pdq.runtime.exception;

import java.sql.SQLException;

/** An SQL error of the data access runtime: its message as "[pdq][location] message", with its cause. */
public class DataSQLException extends SQLException {

	private static final long serialVersionUID = 1L;

	protected DataSQLException(String exceptionMessage, Throwable exceptionCause, int exceptionLocation) {
		super("[pdq][" + exceptionLocation + "] " + exceptionMessage, exceptionCause); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
