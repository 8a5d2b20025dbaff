/*
 * A sized group of workload history records, walked with its own iterator.
 */
package com.ibm.datatools.dsoe.wcc;

public interface WorkloadHistoryCollection {
	public int size();

	public WorkloadHistoryIterator iterator();
}
