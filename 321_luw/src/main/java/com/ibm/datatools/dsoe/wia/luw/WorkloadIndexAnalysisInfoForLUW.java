package com.ibm.datatools.dsoe.wia.luw;

import com.ibm.datatools.dsoe.wia.common.CommonWIAInfo;

/**
 * Workload index analysis information for DB2 for LUW (as IndexAnalysisInfoForLUW is the single
 * statement one).
 */
public interface WorkloadIndexAnalysisInfoForLUW extends CommonWIAInfo
{

}
