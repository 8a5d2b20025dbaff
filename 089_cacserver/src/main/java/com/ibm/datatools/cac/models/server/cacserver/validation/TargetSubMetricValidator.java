package com.ibm.datatools.cac.models.server.cacserver.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.TargetSubMetric}.
 */
public interface TargetSubMetricValidator {
	/**
	 * Checks the whole object and its source system id.
	 */
	boolean validate();

	boolean validateSrcSysID(String value);
}
