package com.ibm.datatools.cac.models.server.cacserver.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.ServiceMetric}.
 */
public interface ServiceMetricValidator {
	/**
	 * Checks the whole object, its name and its service class.
	 */
	boolean validate();

	boolean validateName(String value);
	boolean validateServiceClass(String value);
}
