package com.ibm.datatools.dsoe.wapc.ui.workload.service;

import com.ibm.datatools.dsoe.wapc.ui.workload.model.Detail;

/**
 * Callback that receives the comparison Detail after a job finishes.
 */
public interface IComparisonJobHandlerListener {

	public void afterJobFinished(Detail detail);
}
