/*
 * Declares boolean checks for a temporary subscription's source and target settings: int IDs and
 * cache sizes, Strings, a PersistType, short warning and problem levels and a raw EList, plus a
 * no-argument validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.PersistType;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.TempSub}.
 */
public interface TempSubValidator {
	boolean validate();

	boolean validateSID(int value);
	boolean validateSSrcSysID(String value);
	boolean validateSTargetURL(String value);
	boolean validateSPersistency(PersistType value);
	boolean validateSDescription(String value);
	boolean validateSCaptureCache(int value);
	boolean validateTID(int value);
	/**
	 * These four short levels accept only -32768..32767; an int such as 40000 cast to short
	 * becomes -25536.
	 */
	boolean validateLatencyWarning(short value);
	boolean validateLatencyProblem(short value);
	boolean validateCaptureCacheWarning(short value);
	boolean validateCaptureCacheProblem(short value);
	boolean validateSubType(int value);
	boolean validateTPsbName(String value);
	boolean validateTParallelApply(int value);
	boolean validateTApplyCache(int value);
	boolean validateApplyCacheWarning(short value);
	boolean validateApplyCacheProblem(short value);
	/**
	 * Raw EList, so element types are not enforced at compile time.
	 */
	boolean validateTempRORMs(EList value);
}
