// Stands in for the data tools RefreshProfileJob (connectivity.ui): refreshes a connection profile's node in a
// tree viewer, as a UI job.
package org.eclipse.datatools.connectivity.ui;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.progress.UIJob;

public class RefreshProfileJob extends UIJob {
	private final IConnectionProfile profile;
	private final TreeViewer viewer;

	public RefreshProfileJob(IConnectionProfile profile, TreeViewer viewer) {
		super("Refresh " + profile.getName()); //$NON-NLS-1$
		this.profile = profile;
		this.viewer = viewer;
	}

	@Override
	public IStatus runInUIThread(IProgressMonitor monitor) {
		if (viewer.getControl() != null && !viewer.getControl().isDisposed()) {
			viewer.refresh(profile);
		}
		return Status.OK_STATUS;
	}

	public static void scheduleRefreshProfileJob(IConnectionProfile profile, TreeViewer viewer) {
		new RefreshProfileJob(profile, viewer).schedule();
	}
}
