package com.ibm.datatools.dsoe.wapc.luw.postfilter;

import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilterProcessor;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadExplainVersionComparisonResult;

/**
 * PostFilterProcessor factory
 * 
 *
 */
public class PostFilterProcessorFactory {

	/**
	 * 
	 * @param result the comparison result to be filtered
	 * @return PostFilterProcessor for the result type, or null if the type is not supported
	 */
	public static PostFilterProcessor getProcessor(ComparisonResult result) {
		// Only explain version comparison results are supported. Any other result type, or null,
		// yields null, so callers must check before use.
		if (result instanceof WorkloadExplainVersionComparisonResult) {
			PostFilterProcessor explainVersionProcessor = new ExplainVersionPostFilterProcessor();
			return explainVersionProcessor;
		}
		return null;
	}

}
