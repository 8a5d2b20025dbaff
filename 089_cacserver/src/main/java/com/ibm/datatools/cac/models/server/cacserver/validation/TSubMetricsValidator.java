/*
 * Declares boolean checks for one target-side metrics sample: String timestamps and states, long
 * latencies and counters, per-second rates, int cache and pacing values and the owning Sub. Each
 * latency appears as a raw value, a millisecond value, an average and a highest value, each
 * checked in its own call. validate() takes no argument, so it works on state the implementer
 * holds. No method relates one value to another, so a rule such as an average not exceeding the
 * highest value cannot rest on a single call's argument.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.Sub;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.TSubMetrics}.
 */
public interface TSubMetricsValidator {
	boolean validate();

	/**
	 * Timestamps arrive as Strings, so any format check falls to the implementer rather than to a
	 * date type.
	 */
	boolean validateMetricTimestamp(String value);
	boolean validateLocalTime(String value);
	/**
	 * long covers up to 9223372036854775807, far beyond the int range used for the cache and
	 * pacing values.
	 */
	boolean validateMsSinceLastPoll(long value);
	boolean validateEnd2endLatency(long value);
	boolean validateEnd2endLatencyMS(long value);
	boolean validateEnd2endAvgLatencyMS(long value);
	boolean validateEnd2endHighestLatencyMS(long value);
	boolean validateLrsToNetLatency(long value);
	boolean validateLrsToNetLatencyMS(long value);
	boolean validateCaptureLatency(long value);
	boolean validateCaptureLatencyMS(long value);
	boolean validateCaptureAvgLatencyMS(long value);
	boolean validateCaptureHighestLatencyMS(long value);
	boolean validateNetworkLatency(long value);
	boolean validateNetworkLatencyMS(long value);
	boolean validateNetworkAvgLatencyMS(long value);
	boolean validateNetworkHighestLatencyMS(long value);
	boolean validateApplyLatency(long value);
	boolean validateApplyLatencyMS(long value);
	boolean validateApplyAvgLatencyMS(long value);
	boolean validateApplyHighestLatencyMS(long value);
	/**
	 * Takes an int, while the byte and row counters below take long.
	 */
	boolean validateApplyCache(int value);
	boolean validateBytesIn(long value);
	boolean validateRowsIn(long value);
	boolean validateCommitsIn(long value);
	boolean validateInsertsIn(long value);
	boolean validateUpdatesIn(long value);
	boolean validateDeletesIn(long value);
	boolean validateBytesOut(long value);
	boolean validateRowsOut(long value);
	boolean validateCommitsOut(long value);
	boolean validateInsertsOut(long value);
	boolean validateUpdatesOut(long value);
	boolean validateDeletesOut(long value);
	/**
	 * The per-second rates are longs like the totals, so whole numbers are all these signatures
	 * admit.
	 */
	boolean validateBytesInSec(long value);
	boolean validateRowsInSec(long value);
	boolean validateCommitsInSec(long value);
	boolean validateInsertsInSec(long value);
	boolean validateUpdatesInSec(long value);
	boolean validateDeletesInSec(long value);
	boolean validateBytesOutSec(long value);
	boolean validateRowsOutSec(long value);
	boolean validateCommitsOutSec(long value);
	boolean validateInsertsOutSec(long value);
	boolean validateUpdatesOutSec(long value);
	boolean validateDeletesOutSec(long value);
	boolean validateCacheBlockThrshld(int value);
	boolean validateCacheResumeThrshld(int value);
	/**
	 * Last-applied and flow-control state arrive as Strings.
	 */
	boolean validateLastApplied(String value);
	boolean validateFlowControlState(String value);
	boolean validatePacingBlocksSent(int value);
	boolean validatePacingResumesSent(int value);
	/**
	 * The owning Sub is checked as an object in its own call.
	 */
	boolean validateSub(Sub value);
}
