package com.ibm.datatools.dsoe.wda.common;

import com.ibm.datatools.dsoe.wcc.WorkloadInfo;

/**
 * The design advisor's result on a workload, whatever the platform.
 */
public interface CommonWDAInfo extends WorkloadInfo {

}
