/*
 * Lets an implementation receive a Workload through one registration method.
 */
package com.ibm.datatools.dsoe.ui.workload.compare.adapter;

import com.ibm.datatools.dsoe.wcc.Workload;

public interface IWorkloadAdapter {
	
	public void registerWorkload(Workload workload);

}
