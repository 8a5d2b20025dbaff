/*
 * Binds the shared analysis-info behaviour to an explain version comparison result: the setter
 * installs the result that the inherited getters, stream and save calls delegate to.
 */
package com.ibm.datatools.dsoe.wapc.zos.result;

import com.ibm.datatools.dsoe.wapc.common.api.SessionStatus;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadExplainVersionComparisonAnalysisInfo;

/**
 * The analysis info of an explain version comparison of a z/OS workload
 */
public class ExplainVersionComparisonAnalysisInfoImpl extends AbstractComparisonAnalysisInfo<ExplainVersionComparisonResultImpl>
		implements WorkloadExplainVersionComparisonAnalysisInfo {

	public void setExplainVersionComparisonResult(ExplainVersionComparisonResultImpl result) {
		this.result = result;
	}

	/**
	 * Reached only through the inherited cancel and suspend, which call it after checking that
	 * result is set.
	 */
	protected void setResultStatus(SessionStatus status) {
		result.setStatus(status);
	}
}
