package com.ibm.dbtools.changecmd;

/**
 * The outcome of running a change command: a return code (0 success, 1 warning, 2 error, higher
 * codes for commands not run) and a result of one of the result types.
 */
public interface ChangeCommandResult {

	/** The result is the exception the command failed with. */
	int RESULT_TYPE_EXCEPTION = 1;
	/** The result is the text the command put out. */
	int RESULT_TYPE_STRING = 2;
	/** The result is some other object. */
	int RESULT_TYPE_OBJECT = 3;
	/** The result is a JDBC result set. */
	int RESULT_TYPE_RESULTSET = 4;

	int getReturnCode();

	Object getResult();

	/** @return one of the RESULT_TYPE_ constants, telling what {@link #getResult()} is */
	int getResultType();
}
