/*
 * Marker interface that joins the common advisor info with LUW workload info and adds no members
 * of its own.
 */
package com.ibm.datatools.dsoe.wda.luw;

import com.ibm.datatools.dsoe.wcc.luw.WorkloadInfoLUW;
import com.ibm.datatools.dsoe.wda.common.CommonWDAInfo;

public abstract interface WorkloadDesignAdvisorInfoLUW extends CommonWDAInfo, WorkloadInfoLUW
{

}
