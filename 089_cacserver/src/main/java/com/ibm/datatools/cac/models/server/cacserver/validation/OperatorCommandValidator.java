package com.ibm.datatools.cac.models.server.cacserver.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.OperatorCommand}.
 */
public interface OperatorCommandValidator {
	/**
	 * Checks the command result as a whole; the error code is a String, not a number.
	 */
	boolean validate();

	boolean validateErrorCode(String value);
	boolean validateErrorMsg(String value);
}
