package com.ibm.datatools.javatool.repmgmt.explorer;

import com.ibm.datatools.repmgmt.explorer.loading.ILoadingService;
import com.ibm.datatools.repmgmt.explorer.loading.LoadingNode;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Children loaded in the background: the tree shows a loading node under the parent until the service's load returns,
 * then the children in its place.
 */
public class Loading {

	public Object[] getChildren(final CommonViewer viewer, final Object parentElement, final ILoadingService service) {
		final LoadingNode loadingNode = new LoadingNode(service.getLoadingDescription());
		Job job = new Job(service.getLoadingDescription()) {
			protected IStatus run(IProgressMonitor monitor) {
				final Object[] children = service.load(parentElement);
				Display display = viewer == null ? null : viewer.getControl().getDisplay();
				if (display != null && !display.isDisposed()) {
					display.asyncExec(new Runnable() {
						public void run() {
							if (viewer.getControl().isDisposed())
								return;
							viewer.remove(loadingNode);
							viewer.add(parentElement, children);
						}
					});
				}
				return Status.OK_STATUS;
			}
		};
		job.setSystem(true);
		job.schedule();
		return new Object[] { loadingNode };
	}
}
