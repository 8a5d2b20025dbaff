/*
 * Mutable holder of a workload's status, its profile status type and four accumulated timing
 * figures. Each field has a plain getter and setter, and nothing is checked or computed, so values
 * stay null or zero until set.
 */
package com.ibm.datatools.dsoe.ui.workload;

public class UIWorkloadInfo {
	private String status;
	
	/**
	 * The two total figures are kept as long and the two accumulated figures below as float; the
	 * setters store values unchanged, with no conversion between them.
	 */
	private long accumulatedTotalExecutionTime;

	private long accumulatedTotalCPUTime;
	
	private float accumulatedCPUTime;

	private float accumulatedElapseTime;

	private String profileStatusType;
	
	public String getProfileStatusType() {
		return profileStatusType;
	}

	public void setProfileStatusType(String profileStatusType) {
		this.profileStatusType = profileStatusType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
	public float getAccumulatedCPUTime() {
		return accumulatedCPUTime;
	}

	public void setAccumulatedCPUTime(float accumulatedCPUTime) {
		this.accumulatedCPUTime = accumulatedCPUTime;
	}

	public float getAccumulatedElapseTime() {
		return accumulatedElapseTime;
	}

	public void setAccumulatedElapseTime(float accumulatedElapseTime) {
		this.accumulatedElapseTime = accumulatedElapseTime;
	}
	
	public long getAccumulatedTotalExecutionTime() {
		return accumulatedTotalExecutionTime;
	}

	public void setAccumulatedTotalExecutionTime(long accumulatedTotalExecutionTime) {
		this.accumulatedTotalExecutionTime = accumulatedTotalExecutionTime;
	}

	public long getAccumulatedTotalCPUTime() {
		return accumulatedTotalCPUTime;
	}

	public void setAccumulatedTotalCPUTime(long accumulatedTotalCPUTime) {
		this.accumulatedTotalCPUTime = accumulatedTotalCPUTime;
	}
	
}
