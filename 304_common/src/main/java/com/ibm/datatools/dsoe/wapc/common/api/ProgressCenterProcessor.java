package com.ibm.datatools.dsoe.wapc.common.api;

import org.eclipse.core.runtime.IProgressMonitor;

/** A comparison processor whose run reports its progress to the monitor set before it starts. */
public interface ProgressCenterProcessor {

	void setProgressMonitor(IProgressMonitor monitor);
}
