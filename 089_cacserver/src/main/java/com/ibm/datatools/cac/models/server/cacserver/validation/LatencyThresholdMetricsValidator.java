/*
 * Declares boolean checks for one set of latency-threshold metrics: set name and state strings;
 * int latency, mean-time and heartbeat values; Long event counts; and string last-set and time
 * values for the Max, Critical, Constrnd, Reset and Discrete kinds. The whole object is checked
 * through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetrics}.
 */
public interface LatencyThresholdMetricsValidator {
	boolean validate();

	boolean validateSetName(String value);
	boolean validateSetState(String value);
	boolean validateMaxLatency(int value);
	boolean validateCriticalLatency(int value);
	boolean validateConstrndLatency(int value);
	boolean validateResetLatency(int value);
	boolean validateDiscreteLatency(int value);
	boolean validateMeanTime(int value);
	boolean validateHeartBeatTime(int value);
	/**
	 * The event counts use the boxed Long type, so these five checks can receive null, unlike the
	 * primitive int checks above.
	 */
	boolean validateMaxEventCount(Long value);
	boolean validateCriticalEventCount(Long value);
	boolean validateConstrndEventCount(Long value);
	boolean validateResetEventCount(Long value);
	boolean validateDiscreteEventCount(Long value);
	boolean validateMaxLatencyLastSet(String value);
	boolean validateCriticalLatencyLastSet(String value);
	boolean validateConstrndLatencyLastSet(String value);
	boolean validateResetLatencyLastSet(String value);
	boolean validateDiscreteLatencyLastSet(String value);
	boolean validateMaxLatencyTime(String value);
	boolean validateCriticalLatencyTime(String value);
	boolean validateConstrndLatencyTime(String value);
	boolean validateResetLatencyTime(String value);
	boolean validateDiscreteLatencyTime(String value);
}
