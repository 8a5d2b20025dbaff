package com.ibm.datatools.dsoe.wapc.zos.util;

/**
 * What a REBIND ... SWITCH of packages (reverting to their previous access plans) gave: whether
 * the command succeeded and its messages, one a line.
 */
public class PlanMgmtResult {

	private boolean success;
	private String details;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}
}
