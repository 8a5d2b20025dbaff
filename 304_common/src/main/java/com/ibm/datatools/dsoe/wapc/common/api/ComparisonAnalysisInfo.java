package com.ibm.datatools.dsoe.wapc.common.api;

import com.ibm.datatools.dsoe.wcc.WorkloadInfo;

/**
 * The result of a comparison run kept with the workload; release frees what it holds.
 */
public interface ComparisonAnalysisInfo extends WorkloadInfo {

	public void release();
}
