package com.ibm.datatools.aqt.jobs;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * A job that a refresh control (RefreshComposite) runs now or at its interval: it knows whether
 * the run was asked for by the user or came from the interval, when it is planned to start, and
 * holds off while refreshes are not allowed (a run asked for then is remembered and its
 * subclass's run sees CANCEL_STATUS from this one).
 */
public abstract class RefreshJob extends Job {

	public static enum RefreshType {
		MANUAL, AUTOMATIC
	}

	private RefreshType mType = RefreshType.AUTOMATIC;

	private long mPlannedStartTime;

	private boolean mRefreshAllowed = true;

	private boolean mScheduledDuringNotAllowedPhase;

	public RefreshJob(String name) {
		super(name);
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		synchronized (this) {
			if (!mRefreshAllowed) {
				mScheduledDuringNotAllowedPhase = true;
				return Status.CANCEL_STATUS;
			}
			mScheduledDuringNotAllowedPhase = false;
		}
		return monitor != null && monitor.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS;
	}

	public synchronized RefreshType getType() {
		return mType;
	}

	public synchronized void setType(RefreshType type) {
		mType = type;
	}

	public synchronized long getPlannedStartTime() {
		return mPlannedStartTime;
	}

	public synchronized void setPlannedStartTime(long plannedStartTime) {
		mPlannedStartTime = plannedStartTime;
	}

	public synchronized void setRefreshAllowed(boolean allowed) {
		mRefreshAllowed = allowed;
	}

	public synchronized boolean isJobScheduledDuringNotAllowedPhase() {
		return mScheduledDuringNotAllowedPhase;
	}
}
