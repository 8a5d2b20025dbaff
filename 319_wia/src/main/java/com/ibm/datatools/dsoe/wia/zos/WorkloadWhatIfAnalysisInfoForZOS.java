package com.ibm.datatools.dsoe.wia.zos;

/**
 * Workload WhatIf info for zOS Platform
 * 
 * 
 * 
 */
public interface WorkloadWhatIfAnalysisInfoForZOS extends
		WorkloadIndexAnalysisInfoForZOS {

}
