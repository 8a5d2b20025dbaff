package com.ibm.datatools.perf.common.logger;

/**
 * The component and sub-component names a log formatter puts before each record.
 */
public class LogProperties {
	private final String compName;
	private final String subCompName;

	public LogProperties(String compName, String subCompName) {
		this.compName = compName;
		this.subCompName = subCompName;
	}

	public String getCompName() {
		return compName;
	}

	public String getSubCompName() {
		return subCompName;
	}
}
