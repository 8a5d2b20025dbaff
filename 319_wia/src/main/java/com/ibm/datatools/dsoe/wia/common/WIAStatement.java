package com.ibm.datatools.dsoe.wia.common;

/**
 * A statement of the workload the index advisor analyzes, with its costs before and after the
 * recommended indexes.
 */
public interface WIAStatement {
	public int getInstanceID();

	public String getText();

	public String getQualifier();

	public int getFrequency();

	public double getAccumulatedElapsedTime();

	public double getAccumulatedCPUTime();

	public double getOriginalEstimatedCost();

	public double getFinalEstimatedCost();

	public double getOriginalCPUCost();

	public double getFinalCPUCost();
}
