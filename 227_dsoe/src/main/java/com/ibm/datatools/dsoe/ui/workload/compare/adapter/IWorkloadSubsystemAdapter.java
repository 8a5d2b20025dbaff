/*
 * Lets an implementation receive a WorkloadSubsystem through one registration method.
 */
package com.ibm.datatools.dsoe.ui.workload.compare.adapter;

import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;

public interface IWorkloadSubsystemAdapter {
	
	public void registerWorkloadSubsystem(WorkloadSubsystem wss);

}
