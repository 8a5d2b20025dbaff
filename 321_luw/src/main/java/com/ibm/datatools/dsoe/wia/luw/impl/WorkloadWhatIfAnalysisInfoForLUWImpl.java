package com.ibm.datatools.dsoe.wia.luw.impl;

import com.ibm.datatools.dsoe.wia.luw.WorkloadWhatIfAnalysisInfoForLUW;

/**
 * The result of testing candidate indexes on an LUW workload (what-if), kept with its workload
 * under WorkloadInfoType.WTCI and read back by this class's name, as the index advisor's result is
 * under WIA.
 */
public class WorkloadWhatIfAnalysisInfoForLUWImpl extends WorkloadIndexAnalysisInfoForLUWImpl implements
		WorkloadWhatIfAnalysisInfoForLUW
{
}
