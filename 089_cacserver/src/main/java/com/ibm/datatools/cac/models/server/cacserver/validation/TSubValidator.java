/*
 * Declares boolean checks for a target subscription: an int ID, a String source system ID, short
 * warning and problem levels, three LatencyThresholdMetrics, apply settings and links to
 * CACServer, SSub, Sub and a list. Each method takes one value and returns a boolean, and
 * validate() takes none.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.LatencyThresholdMetrics;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.Sub;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.TSub}.
 */
public interface TSubValidator {
	boolean validate();

	boolean validateID(int value);
	boolean validateSrcSysID(String value);
	/**
	 * The short type limits warning and problem levels to -32768..32767; a narrowing cast from int
	 * wraps, so 40000 becomes -25536.
	 */
	boolean validateLatencyWarning(short value);
	boolean validateLatencyProblem(short value);
	/**
	 * Takes LatencyThresholdMetrics, whereas SSubValidator checks the matching thresholds as
	 * LatencyThreshold.
	 */
	boolean validateActiveStandbyLatencyThresholdMetrics(LatencyThresholdMetrics value);
	boolean validateActiveQueryLatencyThreshold1Metrics(LatencyThresholdMetrics value);
	boolean validateActiveQueryLatencyThreshold2Metrics(LatencyThresholdMetrics value);
	boolean validateParallelApply(int value);
	boolean validatePsbName(String value);
	boolean validateApplyCache(int value);
	boolean validateApplyCacheWarning(short value);
	boolean validateApplyCacheProblem(short value);
	boolean validateServer(CACServer value);
	/**
	 * Raw EList, so element types are not enforced by this signature.
	 */
	boolean validateTRMs(EList value);
	boolean validateSSub(SSub value);
	boolean validateSub(Sub value);
}
