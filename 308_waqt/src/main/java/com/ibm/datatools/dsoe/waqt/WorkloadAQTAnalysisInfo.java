package com.ibm.datatools.dsoe.waqt;

import com.ibm.datatools.dsoe.wia.WorkloadIndexAnalysisInfo;

/**
 * The result of the workload accelerator analysis: the workload index analysis it extends, the
 * marts it recommends and, when there is none, the reason code.
 */
public interface WorkloadAQTAnalysisInfo extends WorkloadIndexAnalysisInfo
{
	public WAQTMartAdvisor getMartAdvisor();

	public int getReason();
}
