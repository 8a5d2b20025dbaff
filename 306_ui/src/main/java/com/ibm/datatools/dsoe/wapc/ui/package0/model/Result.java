package com.ibm.datatools.dsoe.wapc.ui.package0.model;

import com.ibm.datatools.dsoe.wapc.ui.result.model.BaseResult;

/**
 * One package comparison run of a workload (its history entry).
 */
public class Result extends BaseResult {

	public Result(String workloadName) {
		super(workloadName);
	}
}
