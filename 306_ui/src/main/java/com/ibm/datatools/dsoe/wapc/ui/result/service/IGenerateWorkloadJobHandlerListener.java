package com.ibm.datatools.dsoe.wapc.ui.result.service;

import com.ibm.datatools.dsoe.wcc.Workload;

/**
 * Told on the display thread when a job generating a workload from a comparison result ends.
 */
public interface IGenerateWorkloadJobHandlerListener {

	/**
	 * @param workload
	 *            the new workload; null when none was made
	 * @param jobResult
	 *            what the job adds: for a workload comparison, a Boolean telling whether the workload
	 *            was made on the target's connection
	 */
	public void afterJobFinished(Workload workload, Object jobResult);
}
