/*
 * Extends the source query record with entry and exit values and a thread id; the entry and exit
 * setters take a long and store it widened to double.
 */
package com.ibm.datatools.appmgmt.e2eanalysis.data;

import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.SourceQueryInfo;

public class PerformanceInfo extends SourceQueryInfo {
	private double entry;
	private double exit;
	private long threadId;

	public double getEntry() {
		return entry;
	}

	public void setEntry(long entry) {
		this.entry = entry;
	}

	public double getExit() {
		return exit;
	}

	public void setExit(long exit) {
		this.exit = exit;
	}

	public long getThreadId() {
		return threadId;
	}

	public void setThreadId(long threadId) {
		this.threadId = threadId;
	}

	
}
