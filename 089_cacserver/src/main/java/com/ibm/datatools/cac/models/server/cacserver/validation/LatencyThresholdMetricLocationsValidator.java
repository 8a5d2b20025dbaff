/*
 * Declares int checks, one for each metric location: set name and state; Max, Critical, Constrnd,
 * Reset and Discrete latency; mean and heartbeat time; and, for those same five kinds, the event
 * count, last-set and time locations. The whole object is checked through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetricLocations}.
 */
public interface LatencyThresholdMetricLocationsValidator {
	boolean validate();

	/**
	 * Every location check below takes an int, while the matching checks in
	 * LatencyThresholdMetricsValidator take String, int or Long depending on the metric.
	 */
	boolean validateSetNameLoc(int value);
	boolean validateSetStateLoc(int value);
	boolean validateMaxLatencyLoc(int value);
	boolean validateCriticalLatencyLoc(int value);
	boolean validateConstrndLatencyLoc(int value);
	boolean validateResetLatencyLoc(int value);
	boolean validateDiscreteLatencyLoc(int value);
	boolean validateMeanTimeLoc(int value);
	boolean validateHeartBeatTimeLoc(int value);
	boolean validateMaxEventCountLoc(int value);
	boolean validateCriticalEventCountLoc(int value);
	boolean validateConstrndEventCountLoc(int value);
	boolean validateResetEventCountLoc(int value);
	boolean validateDiscreteEventCountLoc(int value);
	boolean validateMaxLatencyLastSetLoc(int value);
	boolean validateCriticalLatencyLastSetLoc(int value);
	boolean validateConstrndLatencyLastSetLoc(int value);
	boolean validateResetLatencyLastSetLoc(int value);
	boolean validateDiscreteLatencyLastSetLoc(int value);
	boolean validateMaxLatencyTimeLoc(int value);
	boolean validateCriticalLatencyTimeLoc(int value);
	boolean validateConstrndLatencyTimeLoc(int value);
	boolean validateResetLatencyTimeLoc(int value);
	boolean validateDiscreteLatencyTimeLoc(int value);
}
