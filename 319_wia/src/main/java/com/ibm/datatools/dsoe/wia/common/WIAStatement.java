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

	/** The average CPU time of one execution, or -1 when no CPU time was recorded. */
	public double getAverageCPUTime();

	/** The estimated cost saved by the recommended indexes, as a percentage of the original cost. */
	public double getPerformanceImprovement();

	public String getCOLLID();

	public String getPackage();

	public String getSECNo();

	public Object getStatementNo();
}
