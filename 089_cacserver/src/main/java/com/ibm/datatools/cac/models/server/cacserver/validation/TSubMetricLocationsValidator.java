/*
 * Declares boolean checks for twenty-four int values, each paired by name with a metric in
 * TSubMetricsValidator, plus a no-argument validate(). Every single-value method takes an int and
 * returns a boolean; none of them relates one value to another.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.TSubMetricLocations}.
 */
public interface TSubMetricLocationsValidator {
	boolean validate();

	/**
	 * int covers -2147483648..2147483647, so any value passed must fit that range before the call.
	 */
	boolean validateEnd2endLatencyLoc(int value);
	boolean validateLrsToNetLatencyLoc(int value);
	boolean validateCaptureLatencyLoc(int value);
	boolean validateNetworkLatencyLoc(int value);
	boolean validateApplyLatencyLoc(int value);
	boolean validateApplyCacheLoc(int value);
	boolean validateBytesInLoc(int value);
	boolean validateRowsInLoc(int value);
	boolean validateCommitsInLoc(int value);
	boolean validateInsertsInLoc(int value);
	boolean validateUpdatesInLoc(int value);
	/**
	 * Each in and out counter has its own location check, so in and out are validated separately.
	 */
	boolean validateDeletesInLoc(int value);
	boolean validateBytesOutLoc(int value);
	boolean validateRowsOutLoc(int value);
	boolean validateCommitsOutLoc(int value);
	boolean validateInsertsOutLoc(int value);
	boolean validateUpdatesOutLoc(int value);
	boolean validateDeletesOuLoc(int value);
	boolean validateCacheBlockThrshldLoc(int value);
	boolean validateCacheResumeThrshldLoc(int value);
	boolean validateLastAppliedLoc(int value);
	/**
	 * The flow-control and pacing locations are ints even though TSubMetricsValidator takes
	 * flow-control state as a String.
	 */
	boolean validateFlowControlStateLoc(int value);
	boolean validatePacingBlocksSentLoc(int value);
	boolean validatePacingResumesSentLoc(int value);
}
