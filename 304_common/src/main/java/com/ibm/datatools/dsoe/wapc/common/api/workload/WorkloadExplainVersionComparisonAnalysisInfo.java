package com.ibm.datatools.dsoe.wapc.common.api.workload;

import com.ibm.datatools.dsoe.wapc.common.api.ComparisonAnalysisInfo;

/**
 * <p>WorkloadExplainVersionComparisonAnalysisInfo represents comparison analysis informations of a SQL statement
 * <p>
 *
 *
 */
public interface WorkloadExplainVersionComparisonAnalysisInfo extends ComparisonAnalysisInfo{
	
}
