package com.ibm.datatools.dsoe.wcc;

/**
 * The number of statements of a workload with their total CPU and elapsed time.
 */
public class WorkloadCountRuntime {
	private int queryCount;
	private float totalCPUTime;
	private float totalExecutionTime;

	public WorkloadCountRuntime(int queryCount, float totalCPUTime, float totalExecutionTime) {
		this.queryCount = queryCount;
		this.totalCPUTime = totalCPUTime;
		this.totalExecutionTime = totalExecutionTime;
	}

	public int getQueryCount() {
		return queryCount;
	}

	public void setQueryCount(int queryCount) {
		this.queryCount = queryCount;
	}

	public float getTotalCPUTime() {
		return totalCPUTime;
	}

	public float getTotalExecutionTime() {
		return totalExecutionTime;
	}
}
