/*
 * A sized group of workloads, walked with its own iterator type.
 */
package com.ibm.datatools.dsoe.wcc;

public interface WorkloadCollection {
	public int size();

	public WorkloadIterator iterator();
}
