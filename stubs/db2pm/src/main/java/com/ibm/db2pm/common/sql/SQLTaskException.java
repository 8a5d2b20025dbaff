// Stand-in for com.ibm.db2pm.common.sql.SQLTaskException of the product maker's performance monitor libraries: a task
// on a monitored database could not be run, with the reason as a number.
package com.ibm.db2pm.common.sql;

public class SQLTaskException extends Exception {

	private static final long serialVersionUID = 1L;

	/** Why a task could not be run. */
	public enum numberEnum {
		NO_VALID_ACTIVITY_ID_IS_GIVEN_TO_CANCEL, NO_VALID_APPLICATION_HANDLE_IS_GIVEN_TO_FORCE, NO_SQL_STATEMENT_IS_GIVEN
	}

	private final numberEnum errorCode;

	public SQLTaskException(numberEnum errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public numberEnum getErrorCode() {
		return errorCode;
	}
}
