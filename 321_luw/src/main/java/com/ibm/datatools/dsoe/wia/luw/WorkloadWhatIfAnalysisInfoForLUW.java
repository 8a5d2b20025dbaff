package com.ibm.datatools.dsoe.wia.luw;

/**
 * The interface for What-If analysis information
 */
public interface WorkloadWhatIfAnalysisInfoForLUW extends
	WorkloadIndexAnalysisInfoForLUW {

}
