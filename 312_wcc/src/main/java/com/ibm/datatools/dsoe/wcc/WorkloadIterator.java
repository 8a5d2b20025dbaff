/*
 * Steps through workloads; call hasNext before each call to next.
 */
package com.ibm.datatools.dsoe.wcc;

public interface WorkloadIterator {
	public boolean hasNext();

	public Workload next();
}
