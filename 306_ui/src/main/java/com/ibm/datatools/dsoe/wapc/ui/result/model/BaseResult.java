package com.ibm.datatools.dsoe.wapc.ui.result.model;

import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResultEntry;
import com.ibm.datatools.dsoe.wapc.ui.util.MessageTool;

import java.sql.Timestamp;

/**
 * One comparison run of a workload as the history lists it: its stored result entry, when it started
 * and stopped, how long it took, its status and owner. Its menu label is its start time.
 */
public class BaseResult implements IMenuLabel {

	private final String workloadName;

	private ComparisonResultEntry entry;

	private Timestamp startTime;

	private Timestamp stopTime;

	private String elapsedTime;

	private String status;

	private String owner;

	private String postFilterName;

	private ComparisonResult domain;

	public BaseResult(String workloadName) {
		this.workloadName = workloadName;
	}

	public String getWorkloadName() {
		return workloadName;
	}

	public String getMenuLabel() {
		return MessageTool.getDateString(startTime);
	}

	public ComparisonResultEntry getEntry() {
		return entry;
	}

	public void setEntry(ComparisonResultEntry entry) {
		this.entry = entry;
	}

	public Timestamp getStartTime() {
		return startTime;
	}

	public void setStartTime(Timestamp startTime) {
		this.startTime = startTime;
	}

	public Timestamp getStopTime() {
		return stopTime;
	}

	public void setStopTime(Timestamp stopTime) {
		this.stopTime = stopTime;
	}

	public String getElapsedTime() {
		return elapsedTime;
	}

	public void setElapsedTime(String elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	/** the name of the post filter the result was filtered with; null when unfiltered */
	public String getPostFilterName() {
		return postFilterName;
	}

	public void setPostFilterName(String postFilterName) {
		this.postFilterName = postFilterName;
	}

	/** the comparison result as the facade returned it */
	public ComparisonResult getDomain() {
		return domain;
	}

	public void setDomain(ComparisonResult domain) {
		this.domain = domain;
	}

	public String toString() {
		return getMenuLabel();
	}
}
