/*
 * Mutable holder for three query counts from an explain task: not explained, failed to explain,
 * and explained. Each count is a package-visible int with a plain getter and setter, and each
 * starts at zero.
 */
package com.ibm.datatools.dsoe.wcc.task;

public class ExplainTaskResult {
	int queryCountNotExplained;
	int queryCountFailExplained;
	int queryCountExplained;

	public int getQueryCountNotExplained() {
		return queryCountNotExplained;
	}

	public void setQueryCountNotExplained(int queryCountNotExplained) {
		this.queryCountNotExplained = queryCountNotExplained;
	}

	public int getQueryCountFailExplained() {
		return queryCountFailExplained;
	}

	public void setQueryCountFailExplained(int queryCountFailExplained) {
		this.queryCountFailExplained = queryCountFailExplained;
	}

	public int getQueryCountExplained() {
		return queryCountExplained;
	}

	public void setQueryCountExplained(int queryCountExplained) {
		this.queryCountExplained = queryCountExplained;
	}
}
