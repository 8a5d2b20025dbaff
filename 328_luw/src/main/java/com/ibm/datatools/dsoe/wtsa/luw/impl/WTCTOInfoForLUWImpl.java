package com.ibm.datatools.dsoe.wtsa.luw.impl;

import com.ibm.datatools.dsoe.wtsa.luw.WTCTOInfoForLUW;

/**
 * WTCTOInfoForLUW implements class for DB2 LUW
 *
 */
public class WTCTOInfoForLUWImpl extends WorkloadWTSAAnalysisInfoImpl implements
		WTCTOInfoForLUW {



}
