package com.ibm.datatools.dsoe.wia;

/**
 * Holds information for a verification session of Workload Index
 * Advisor
 */
public interface WorkloadIndexVerificationInfo extends WorkloadIndexAnalysisInfo
{
	/**
	 * initialize with workload index advising information
	 */
	public void initialize(WorkloadIndexAnalysisInfo wiaInfo);
}
