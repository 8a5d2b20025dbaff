/*
 * Declares int checks, one for each SSub metric location: capture cache; bytes, rows, commits,
 * inserts, updates and deletes in both directions; cache block and resume thresholds; last
 * applied; flow control state; and pacing blocks and resumes sent. The whole object is checked
 * through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.SSubMetricLocations}.
 */
public interface SSubMetricLocationsValidator {
	boolean validate();

	boolean validateCaptureCacheLoc(int value);
	boolean validateBytesInLoc(int value);
	boolean validateRowsInLoc(int value);
	boolean validateCommitsInLoc(int value);
	boolean validateInsertsInLoc(int value);
	boolean validateUpdatesInLoc(int value);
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
	boolean validateFlowControlStateLoc(int value);
	boolean validatePacingBlocksSentLoc(int value);
	boolean validatePacingResumesSentLoc(int value);
}
