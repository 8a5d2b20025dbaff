/*
 * Shows a blocking progress dialog while a workload-listing job for one subsystem runs.
 * openRefresh opens the dialog on the UI thread. The dialog runs run() in a forked, non-cancelable
 * context, and run() schedules an OSCJobHandler around a ListWorkloadThread, then polls until the
 * job has a notification.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;

/**
 * Thread for refresh workload
 * 
 *
 */
public class RefreshWorkloadThread implements IRunnableWithProgress {

	/** class name for logging */
	private static final String CLASS_NAME = RefreshWorkloadThread.class.getName();

	private Subsystem subsystem;

	/**
	 * Constructor
	 */
	public RefreshWorkloadThread(Subsystem subsystem) {
		this.subsystem = subsystem;
	}

	@Override
	public void run(IProgressMonitor mon) throws InvocationTargetException, InterruptedException {
		// The total work is unknown, so the monitor shows indeterminate progress.
		mon.beginTask(OSCUIMessages.WORKLOADVIEW_PROGRESS_LOADWORKLOAD_TITLE, IProgressMonitor.UNKNOWN);
		mon.worked(1);

		OSCUserThread thread = new ListWorkloadThread(subsystem);

		OSCJobHandler job = new OSCJobHandler(new ArrayList(),
				OSCUIMessages.WORKLOADVIEW_PROGRESS_LOADWORKLOAD_TITLE, thread);
		// The job is neither cancelable nor flagged as user-initiated, matching the progress
		// dialog, which runs with cancel disabled.
		job.setCancelable(false);
		job.setUser(false);
		job.schedule();

		// wait until the job has reported its result
		while (job.notification == null)
			Thread.sleep(1000);
		mon.done();
	}
	
	public static void openRefresh(final Subsystem subsystem) {
		// syncExec runs the dialog on the UI thread and blocks the calling thread until it closes.
		// Failures are only written to the trace and never shown to the user.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				// open a dialog
				ProgressMonitorDialog connDialog = new ProgressMonitorDialog(GUIUtil.getShell());
				try {
					// The arguments fork the work into a separate thread and disable cancel.
					connDialog.run(true, false, new RefreshWorkloadThread(subsystem));
				} catch (Exception e) {
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "openRefresh",
								"Failed to refresh workload.");
				}
			}
		});
	}
}
