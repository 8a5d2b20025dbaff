/*
 * Declares accessors for a target-side subscription: an ID and source system ID, short warning and
 * problem levels, three LatencyThresholdMetrics slots, apply settings, and links to a CACServer,
 * an SSub and a Sub. Sub refers back through getTargetSub, and TRM through getTSub.
 */
package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;

public interface TSub extends CACObject {
	

	
	public int getID();

	
	public void setID(int value);

	
	public String getSrcSysID();

	
	public void setSrcSysID(String value);

	
	/**
	 * The warning and problem levels are short, so they cannot exceed 32767, unlike the int
	 * applyCache and parallelApply values.
	 */
	public short getLatencyWarning();

	
	public void setLatencyWarning(short value);

	
	public short getLatencyProblem();

	
	public void setLatencyProblem(short value);

	
	public LatencyThresholdMetrics getActiveStandbyLatencyThresholdMetrics();

	
	public void setActiveStandbyLatencyThresholdMetrics(LatencyThresholdMetrics value);

	
	public LatencyThresholdMetrics getActiveQueryLatencyThreshold1Metrics();

	
	public void setActiveQueryLatencyThreshold1Metrics(LatencyThresholdMetrics value);

	
	public LatencyThresholdMetrics getActiveQueryLatencyThreshold2Metrics();

	
	public void setActiveQueryLatencyThreshold2Metrics(LatencyThresholdMetrics value);

	
	public int getParallelApply();

	
	public void setParallelApply(int value);

	
	public String getPsbName();

	
	public void setPsbName(String value);

	
	public int getApplyCache();

	
	public void setApplyCache(int value);

	
	public short getApplyCacheWarning();

	
	public void setApplyCacheWarning(short value);

	
	public short getApplyCacheProblem();

	
	public void setApplyCacheProblem(short value);

	
	public String getApplyExitName();

	
	public void setApplyExitName(String value);

	
	public CACServer getServer();

	
	public void setServer(CACServer value);

	
	/**
	 * No setter is declared; any change goes through the raw EList this returns.
	 */
	public EList getTRMs();

	
	public SSub getSSub();

	
	public void setSSub(SSub value);

	
	public Sub getSub();

	
	public void setSub(Sub value);
}
