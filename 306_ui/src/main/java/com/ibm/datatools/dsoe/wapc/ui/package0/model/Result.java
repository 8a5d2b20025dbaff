package com.ibm.datatools.dsoe.wapc.ui.package0.model;

import com.ibm.datatools.dsoe.wapc.ui.result.model.BaseResult;

import java.util.List;

/**
 * One package comparison run of a workload (its history entry).
 */
public class Result extends BaseResult {

	private List<Summary> summaryList;

	public Result(String workloadName) {
		super(workloadName);
	}

	/** the package summaries once loaded (or filtered); null until then */
	public List<Summary> getSummaryList() {
		return summaryList;
	}

	public void setSummaryList(List<Summary> summaryList) {
		this.summaryList = summaryList;
	}
}
