package com.ibm.datatools.dsoe.wcc;

/**
 * CompareTask is the interface used to define compare related task functionalities 
 * 
 */
public interface CompareTask
{
	/**
	 * Set the workload processor of the compare task
	 * 
	 * @param workloadProcessor the WorkloadProcessor object to be set
	 */
	public void setWorkloadProcessor(WorkloadProcessor workloadProcessor);
}
