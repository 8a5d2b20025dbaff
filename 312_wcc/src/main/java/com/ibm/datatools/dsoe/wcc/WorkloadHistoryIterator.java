/*
 * Walks workload history records; call hasNext before each call to next.
 */
package com.ibm.datatools.dsoe.wcc;

public interface WorkloadHistoryIterator {
	public boolean hasNext();

	public WorkloadHistory next();
}
