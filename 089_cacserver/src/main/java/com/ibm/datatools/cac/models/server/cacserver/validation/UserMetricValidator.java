package com.ibm.datatools.cac.models.server.cacserver.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.UserMetric}.
 */
public interface UserMetricValidator {
	/**
	 * Checks the whole object, its user id and the integer task id.
	 */
	boolean validate();

	boolean validateUserID(String value);
	boolean validateTaskiD(int value);
}
