package com.ibm.datatools.dsoe.wapc.ui.workload.model;

import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersion;

import java.sql.Timestamp;

/**
 * An explain version of a workload as the comparison lists it: the version itself (its domain) and
 * when its explain started and stopped.
 */
public class ExplainInformation {

	private ExplainVersion domain;

	private Timestamp startTime;

	private Timestamp stopTime;

	public ExplainInformation() {
	}

	public ExplainInformation(ExplainVersion domain) {
		setDomain(domain);
		if (domain != null) {
			startTime = domain.getBeginTime();
			stopTime = domain.getEndTime();
		}
	}

	public ExplainVersion getDomain() {
		return domain;
	}

	public void setDomain(ExplainVersion domain) {
		this.domain = domain;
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
}
