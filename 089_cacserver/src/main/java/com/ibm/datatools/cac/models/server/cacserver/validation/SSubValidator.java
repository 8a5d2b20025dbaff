/*
 * Declares a set of boolean checks that an implementing class supplies: one no-argument validate()
 * and one validateX method per value; nothing here fixes what passes or fails. Each single-value
 * method receives one candidate value and reports the outcome as a boolean. Candidates may be
 * primitives, Strings, enumeration types such as PersistType or SubStateType, or related model
 * objects such as CACServer, TSub and Sub. The interface holds no state and requires no call
 * order.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.LatencyThreshold;
import com.ibm.datatools.cac.models.server.cacserver.PersistType;
import com.ibm.datatools.cac.models.server.cacserver.Sub;
import com.ibm.datatools.cac.models.server.cacserver.SubStateType;
import com.ibm.datatools.cac.models.server.cacserver.SubStatusType;
import com.ibm.datatools.cac.models.server.cacserver.TSub;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.SSub}.
 */
public interface SSubValidator {
	/**
	 * Takes no argument, so whatever it checks must already be reachable from the implementing
	 * object itself.
	 */
	boolean validate();

	boolean validateID(int value);
	boolean validateSrcSysID(String value);
	boolean validateTargetURL(String value);
	boolean validateTargetURLIP(String value);
	boolean validatePersistency(PersistType value);
	boolean validateDescription(String value);
	boolean validateCaptureCache(int value);
	/**
	 * The short parameter limits input to -32768..32767; a caller holding an int must cast, and a
	 * narrowing cast wraps, so 40000 arrives as -25536.
	 */
	boolean validateCaptureCacheWarning(short value);
	boolean validateCaptureCacheProblem(short value);
	boolean validatePendingSrcSysID(String value);
	boolean validatePendingSrcSysDescr(String value);
	boolean validateState(SubStateType value);
	boolean validateStatus(SubStatusType value);
	boolean validateErrorCode(String value);
	boolean validateSubType(int value);
	boolean validateMeanTime(int value);
	boolean validateHeartBeatTime(int value);
	boolean validateActiveStandbyLatencyThreshold(LatencyThreshold value);
	boolean validateActiveQueryLatencyThreshold1(LatencyThreshold value);
	boolean validateActiveQueryLatencyThreshold2(LatencyThreshold value);
	boolean validateServer(CACServer value);
	/**
	 * EList is used raw, so the element type is not checked at compile time and elements read from
	 * it come back as Object.
	 */
	boolean validateSRMs(EList value);
	boolean validateTSub(TSub value);
	boolean validateSub(Sub value);
}
