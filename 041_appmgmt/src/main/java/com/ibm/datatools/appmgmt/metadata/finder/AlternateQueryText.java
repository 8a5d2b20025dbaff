package com.ibm.datatools.appmgmt.metadata.finder;

import com.ibm.datatools.appmgmt.common.all.metadata.PerformanceInfoByOpType;

/**
 * Another text an SQL statement ran with (as captured), with its performance by operation type.
 */
public class AlternateQueryText {

	private final String text;
	private final PerformanceInfoByOpType performanceInfoByOpType = new PerformanceInfoByOpType();

	public AlternateQueryText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public PerformanceInfoByOpType getPerformanceInfoByOpType() {
		return performanceInfoByOpType;
	}

	public String toString() {
		return text;
	}
}
