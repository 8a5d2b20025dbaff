package com.ibm.datatools.cac.models.server.cacserver.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.SourceSubMetric}.
 */
public interface SourceSubMetricValidator {
	/**
	 * Checks the whole object and its name.
	 */
	boolean validate();

	boolean validateName(String value);
}
