/*
 * Marks z/OS what-if workload analysis results; it reuses all of
 * WorkloadIndexAnalysisInfoForZOSImpl and only reports WHATIF_ZOS as its info type.
 */
package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.common.WIAInfoType;
import com.ibm.datatools.dsoe.wia.zos.WorkloadWhatIfAnalysisInfoForZOS;

/** 
 * Implementation for interface WorkloadWhatIfAnalysisInfoForZOS
 *
 */
public class WorkloadWhatIfAnalysisInfoForZOSImpl extends WorkloadIndexAnalysisInfoForZOSImpl implements WorkloadWhatIfAnalysisInfoForZOS {

	@Override
	public WIAInfoType getInfoType() {
		return WIAInfoType.WHATIF_ZOS;
	}


}
