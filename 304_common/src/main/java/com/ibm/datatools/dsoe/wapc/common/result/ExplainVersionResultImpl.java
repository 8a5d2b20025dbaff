/*
 * Extends the explain-version holder with procms, procsu, totalCost and the hasTotalCost flag. The
 * flag is stored apart from totalCost, which stays 0.0 when never set, so only the flag tells an
 * unset cost from a real zero.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersionResult;

public class ExplainVersionResultImpl extends ExplainVersionImpl implements ExplainVersionResult {
	private long procms;
	private long procsu;
	private double totalCost;
	private boolean hasTotalCost;

	public void setProcms(long procms) {
		this.procms = procms;
	}

	public void setProcsu(long procsu) {
		this.procsu = procsu;
	}

	public void setTotalCost(double totalCost) {
		this.totalCost = totalCost;
	}
	
	public void setHasTotalCost(boolean hasTotalCost) {
		this.hasTotalCost = hasTotalCost;
	}

	public long getProcms() {
		return procms;
	}

	public long getProcsu() {
		return procsu;
	}

	public double getTotalCost() {
		return totalCost;
	}

	public boolean isHasTotalCost() {
		return hasTotalCost;
	}
}
