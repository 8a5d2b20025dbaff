/*
 * Declares boolean checks for a latency-threshold metric: validate() for the whole object and one
 * method per attribute, each given the candidate value.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetric}.
 */
public interface LatencyThresholdMetricValidator {
	boolean validate();

	/**
	 * Name and state are checked as strings, while the latency, timing and event-count checks
	 * below take plain int values.
	 */
	boolean validateSetName(String value);
	boolean validateSetState(String value);
	boolean validateMaxLatency(int value);
	boolean validateCriticalLatency(int value);
	boolean validateConstrndLatency(int value);
	boolean validateResetLatency(int value);
	boolean validateDiscreteLatency(int value);
	boolean validateMeanTime(int value);
	boolean validateHeartBeatTime(int value);
	boolean validateMaxEventCount(int value);
	boolean validateCriticalEventCount(int value);
	boolean validateConstrndEventCount(int value);
	boolean validateResetEventCount(int value);
	boolean validateDiscreteEventCount(int value);
	/**
	 * The last-set features are checked as strings, not as numbers like their counterparts above.
	 */
	boolean validateMaxLatencyLastSet(String value);
	boolean validateCriticalLatencyLastSet(String value);
	boolean validateConstrndLatencyLastSet(String value);
	boolean validateResetLatencyLastSet(String value);
	boolean validateDiscreteLatencyLastSet(String value);
}
