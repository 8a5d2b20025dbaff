/*
 * Holds one TempSub's settings: source system ID, target URL, persistence, description, sizes of
 * the capture and apply caches, parallel-apply count, apply exit name and threshold levels. Its
 * TempRORM entries are reached through getTempRORMs.
 */
package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;

public interface TempSub extends CACObject {
	
	int getSID();
	void setSID(int value);

	String getSSrcSysID();
	void setSSrcSysID(String value);

	String getSTargetURL();
	void setSTargetURL(String value);

	PersistType getSPersistency();
	void setSPersistency(PersistType value);

	String getSDescription();
	void setSDescription(String value);

	int getSCaptureCache();
	void setSCaptureCache(int value);

	int getTID();
	void setTID(int value);

	/**
	 * The warning and problem levels for latency and for both caches are shorts, while the cache
	 * sizes they relate to are ints.
	 */
	short getLatencyWarning();
	void setLatencyWarning(short value);

	short getLatencyProblem();
	void setLatencyProblem(short value);

	short getCaptureCacheWarning();
	void setCaptureCacheWarning(short value);

	short getCaptureCacheProblem();
	void setCaptureCacheProblem(short value);

	int getSubType();
	void setSubType(int value);

	String getTPsbName();
	void setTPsbName(String value);

	int getTParallelApply();
	void setTParallelApply(int value);

	int getTApplyCache();
	void setTApplyCache(int value);

	short getApplyCacheWarning();
	void setApplyCacheWarning(short value);

	short getApplyCacheProblem();
	void setApplyCacheProblem(short value);

	String getTApplyExitName();
	void setTApplyExitName(String value);

	/**
	 * Returns a raw EList whose elements need a cast to TempRORM, and each entry refers back
	 * through getTempSub.
	 */
	EList getTempRORMs();
}
