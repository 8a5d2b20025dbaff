/*
 * Declares boolean checks for a latency threshold: its max, critical, reset, discrete and
 * constrained times as ints, its threshold set name, and the whole object through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.LatencyThreshold}.
 */
public interface LatencyThresholdValidator {
	boolean validate();

	boolean validateMaxTime(int value);
	boolean validateCriticalTime(int value);
	boolean validateResetTime(int value);
	boolean validateDiscreteTime(int value);
	boolean validateConstrainedTime(int value);
	boolean validateThresholdSetName(String value);
}
