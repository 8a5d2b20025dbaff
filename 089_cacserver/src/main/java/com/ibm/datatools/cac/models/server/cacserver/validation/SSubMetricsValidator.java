/*
 * Declares boolean checks for one snapshot of SSub metrics: timestamp and local time strings,
 * milliseconds since the last poll, capture cache, in and out totals for bytes, rows, commits,
 * inserts, updates and deletes with their per-second rates, cache thresholds, flow control state,
 * pacing counts received, and its Sub reference, plus validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.Sub;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.SSubMetrics}.
 */
public interface SSubMetricsValidator {
	boolean validate();

	boolean validateMetricTimestamp(String value);
	boolean validateMsSinceLastPoll(long value);
	boolean validateLocalTime(String value);
	boolean validateCaptureCache(int value);
	/**
	 * Totals and per-second rates are both long and are checked by separate calls, so the
	 * signatures impose no relation between a total and its rate.
	 */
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
	/**
	 * The four cache thresholds and the two pacing counts are int, unlike the long totals and
	 * rates above, so an implementation checks them within the int range.
	 */
	boolean validateCacheBlockThrshld(int value);
	boolean validateCacheResumeThrshld(int value);
	boolean validateMCacheBlockThrshld(int value);
	boolean validateMCacheMinThrshld(int value);
	boolean validateFlowControlState(String value);
	boolean validatePacingBlocksReceived(int value);
	boolean validatePacingResumesReceived(int value);
	boolean validateSub(Sub value);
}
