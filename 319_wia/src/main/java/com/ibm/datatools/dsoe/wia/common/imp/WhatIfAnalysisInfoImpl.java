package com.ibm.datatools.dsoe.wia.common.imp;

import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.wia.whatif.WhatIfAnalysisInfo;

/**
 * The result of a what-if analysis: the workload explained with the user's virtual indexes.
 */
public class WhatIfAnalysisInfoImpl extends AbstractWIAInfo implements WhatIfAnalysisInfo {
	private volatile boolean forcePause;

	public SQLInfoStatus getStatus() {
		return getWIAStatus() == null ? null : getWIAStatus().toSQLInfoStatus();
	}

	/** Whether the caller asked the analysis to pause. */
	public boolean isForcePause() {
		return forcePause;
	}

	public void setForcePause(boolean forcePause) {
		this.forcePause = forcePause;
	}

	/**
	 * None: the analysis reports its failures through its notification and status (as the
	 * workload index analysis does).
	 */
	public Object getDetail() {
		return null;
	}
}
