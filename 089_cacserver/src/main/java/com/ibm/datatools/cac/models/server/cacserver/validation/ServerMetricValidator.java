package com.ibm.datatools.cac.models.server.cacserver.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.ServerMetric}.
 */
public interface ServerMetricValidator {
	/**
	 * Checks the whole object and its job name.
	 */
	boolean validate();

	boolean validateJobName(String value);
}
