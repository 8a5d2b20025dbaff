package com.ibm.datatools.dsoe.wapc.zos.postfilter;

import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilterProcessor;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadExplainVersionComparisonResult;
import com.ibm.datatools.dsoe.wapc.zos.result.PackageComparisonResultImpl;

/**
 * The post filter processor of a comparison result's kind
 */
public class PostFilterProcessorFactory {

	/**
	 * @return the processor of an explain version or a package comparison result; null for another
	 *         kind
	 */
	public static PostFilterProcessor getProcessor(ComparisonResult result) {
		if (result instanceof WorkloadExplainVersionComparisonResult) {
			return new ExplainVersionPostFilterProcessor();
		}
		if (result instanceof PackageComparisonResultImpl) {
			return new PackagePostFilterProcessor();
		}
		return null;
	}
}
