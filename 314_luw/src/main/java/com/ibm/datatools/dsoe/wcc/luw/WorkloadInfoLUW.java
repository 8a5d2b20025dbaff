package com.ibm.datatools.dsoe.wcc.luw;

import com.ibm.datatools.dsoe.wcc.WorkloadInfo;

/**
 * The result of a workload processor on a DB2 for LUW workload (design, statistics, statistics
 * view or table store advice ...), saved with the workload through its stream form and made again
 * from it by its class name.
 */
public interface WorkloadInfoLUW extends WorkloadInfo {

	/** The batch of the analysis (its version among the workload's analyses of this type). */
	public Long getVersion();

	public void setVersion(Long version);

	/** The explain version of the workload the analysis was made on. */
	public int getExplainVersion();

}
