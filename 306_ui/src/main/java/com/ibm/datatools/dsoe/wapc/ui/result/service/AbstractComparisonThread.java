package com.ibm.datatools.dsoe.wapc.ui.result.service;

import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * A comparison run in a progress dialog that the user can suspend: the dialog's Suspend button
 * raises the flag, and the run stops at its next step that reads it (its work done so far kept).
 */
public abstract class AbstractComparisonThread implements IRunnableWithProgress
{
	private volatile boolean suspended;

	public void setSuspended(boolean suspended)
	{
		this.suspended = suspended;
	}

	/** Whether the user asked the run to suspend. */
	protected boolean isSuspended()
	{
		return suspended;
	}
}
