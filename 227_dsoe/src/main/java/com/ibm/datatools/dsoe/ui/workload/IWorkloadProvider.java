/*
 * Declares a single accessor that returns a Workload.
 */
package com.ibm.datatools.dsoe.ui.workload;

import com.ibm.datatools.dsoe.wcc.Workload;

public interface IWorkloadProvider {
	public Workload getWorkload();
}
