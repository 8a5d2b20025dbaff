package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.ui.workload.UIWorkloadInfo;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.util.List;
import java.util.Map;

/**
 * This class is a callback to notify that listing workloads finished.
 * 
 */
public interface IListWorkloadListener {
	
	/**
	 * Called to notify that listing workloads finished.
	 * 
	 * 
	 * @param workloadList The listed workload
	 * @param workloadMap The map between workload and its information
	 */
	public void handleListWorkloadFinished(List<Workload> workloadList, Map<Workload,UIWorkloadInfo> workloadMap);

}
