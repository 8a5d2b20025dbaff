package com.ibm.db.parsers.util;

import org.eclipse.core.runtime.IProgressMonitor;

/** Lets a parse see that the job running it was cancelled. */
public class ParseMonitor {

	private final IProgressMonitor monitor;

	public ParseMonitor(IProgressMonitor monitor) {
		this.monitor = monitor;
	}

	public boolean isCanceled() {
		return monitor != null && monitor.isCanceled();
	}
}
