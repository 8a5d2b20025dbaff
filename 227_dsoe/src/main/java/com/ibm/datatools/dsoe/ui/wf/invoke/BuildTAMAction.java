/*
 * Runs a table access model build for one workload as a user-visible background job. The job first
 * marks the workload ANALYZING. It then picks a processor from the workload's implementation
 * class, starts it asynchronously with this object as the callback, and polls every second until
 * notify has delivered a notification and the build status has left RUNNING. On success the result
 * is stored on the workload and any chained action is queued on the UI thread. On most failure or
 * cancel paths the workload status is set back to EXPLAINED and a dialog is shown from a separate
 * thread.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.PerformanceTracer;
import com.ibm.datatools.dsoe.common.util.ObjectSizeFetcher;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMProcessor;
import com.ibm.datatools.dsoe.tam.luw.impl.TAMProcessorImpl;
import com.ibm.datatools.dsoe.tam.zos.impl.TAMProcessorZOSImpl;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl;

import java.sql.Connection;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

public class BuildTAMAction extends Action implements Notifiable {
	private Workload workload;

	private Connection connection;

	/**
	 * Written by notify and read by the polling loop in run; volatile makes a write from another
	 * thread visible to that loop.
	 */
	protected volatile Notification notification;

	/**
	 * Optional action run after a successful build; stays unset unless setNextAction is called.
	 */
	private Action nextAction;

	public BuildTAMAction(Connection conn, Workload workload) {
		this.connection = conn;
		this.workload = workload;
	}

	public void setNextAction(Action action) {
		this.nextAction = action;
	}

	public void run() {
		Job job = new Job(OSCUIMessages.WORKLOAD_BUILDTAM_RUNSAPROGRESS_TITLE) {
			protected IStatus run(final IProgressMonitor monitor) {

				try {
					boolean result = false;
					// A workload of neither implementation class leaves result false, so the job
					// ends with the status error below instead of building.
					if (workload instanceof WorkloadImpl) {
						result = ((WorkloadImpl) workload).setStatus(WorkloadStatusType.ANALYZING, false);
					} else if (workload instanceof WorkloadLUWImpl) {
						result = ((WorkloadLUWImpl) workload).setStatus(WorkloadStatusType.ANALYZING);
					}

					if (!result) {
						String workloadStatusType = workload.getStatus().toString();
						String[] positions = new String[] { workloadStatusType };

						// The current status is passed as the message argument so the dialog can
						// name the state that blocked the change.
						ResourceNotAvailableException e = new ResourceNotAvailableException(null, new OSCMessage(
								"14010202", positions));

						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionLogTrace(e, "com.ibm.datatools.dsoe.ui.wf.invoke.BuildTAMAction", "run",
									"Fail to set workload status to be analyzing, workload status is "
											+ workloadStatusType);
						OSCThreadMessageDialog otmd = new OSCThreadMessageDialog(this, e);
						otmd.start();
						return Status.CANCEL_STATUS;
					}
				} catch (DataAccessException e) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(e, "com.ibm.datatools.dsoe.ui.wf.invoke.BuildTAMAction", "run",
								"Fail to set workload status to be analyzing, workload status is "
										+ workload.getStatus().toString());

					OSCThreadMessageDialog otmd = new OSCThreadMessageDialog(this, e);
					otmd.start();

					return Status.CANCEL_STATUS;

				}

				monitor.beginTask(OSCUIMessages.WORKLOAD_BUILDTAM_RUNSAPROGRESS_TITLE, IProgressMonitor.UNKNOWN);
				// The time thread is given the monitor and the title; several exit paths below
				// stop it with setStop(true).
				TimeThread tt = new TimeThread(this, monitor, OSCUIMessages.WORKLOAD_BUILDTAM_RUNSAPROGRESS_TITLE);
				tt.start();
				TAMProcessor processor = null;
				if (workload instanceof WorkloadImpl)
					processor = new TAMProcessorZOSImpl();
				else if (workload instanceof WorkloadLUWImpl)
					processor = new TAMProcessorImpl();
				try {
					Properties param = new Properties();

					// Cleared before starting so a notification left over from an earlier run
					// cannot end the polling loop at once.
					notification = null;
					TAMInfo tamInfo = processor.asyncProcess(connection, workload, param, BuildTAMAction.this);

					// poll until the processor has notified a final status
					while (true) {
						// Keep waiting while no notification has arrived, the status is not yet
						// known, or it is still RUNNING; all three must clear before the result is
						// examined.
						if (notification == null || tamInfo.getStatus() == null
								|| tamInfo.getStatus().equals(EventStatusType.RUNNING)) {
							try {
								Thread.sleep(1000L);
							} catch (InterruptedException e) {

								// Interruption cancels the build and ends the job without changing
								// the workload status.
								tamInfo.cancel();
								if (GUIUtil.isTraceEnabled())
									GUIUtil.exitTraceOnly(this.getClass().getName(), "run",
											"exit with interrupted exception");
								return Status.CANCEL_STATUS;
							}
							// Checked after each one-second sleep, so a user cancel takes effect
							// within about a second.
							if (monitor.isCanceled()) {
								// User cancelled the job.
								tamInfo.cancel();
								setWorkloadStatus(WorkloadStatusType.EXPLAINED);
								tt.setStop(true);
								if (GUIUtil.isTraceEnabled())
									GUIUtil.exitTraceOnly(this.getClass().getName(), "run", "exit with user cancelling");
								return Status.CANCEL_STATUS;
							}
						} else {
							// An exception carried in the notification takes precedence over the
							// status value and is shown as the error.
							if (notification.data != null && notification.data instanceof DSOEException) {
								setWorkloadStatus(WorkloadStatusType.EXPLAINED);
								OSCThreadMessageDialog otmd = new OSCThreadMessageDialog(this,
										(DSOEException) notification.data);
								otmd.start();
								if (GUIUtil.isTraceEnabled())
									GUIUtil.exceptionTraceOnly((DSOEException) notification.data, this.getClass()
											.getName(), "Build TAM", "exception when building TAM");

								return Status.CANCEL_STATUS;
							}

							// CANCELLED or ABEND ends the job with the TAM abend message; any
							// other final status falls through to break and counts as success.
							if (tamInfo.getStatus().equals(EventStatusType.CANCELLED)
									|| tamInfo.getStatus().equals(EventStatusType.ABEND)) {

								setWorkloadStatus(WorkloadStatusType.EXPLAINED);
								OSCThreadMessageDialog otmd = new OSCThreadMessageDialog(this, OSCUIMessages.DIALOG_TAMABEND);
								otmd.start();
								tt.setStop(true);
								if (GUIUtil.isTraceEnabled())
									GUIUtil.exitTraceOnly(this.getClass().getName(), "run",
											"exit with interrupted exception");
								return Status.CANCEL_STATUS;
							}
							break;
						}
					}
					// The result is attached to the workload only after polling has ended without
					// an error status or exception.
					workload.setTAMInfo(tamInfo);
					
					// Diagnostic path switched on through PerformanceTracer: it writes a heap dump
					// and prints the result's deep size and the time taken, e.g. 2500 ms elapsed
					// prints Time: 2.5s.
					if (PerformanceTracer.isGenHDumpAfterBuildTAMInfo()) {
						if (GUIUtil.isTraceEnabled())
							GUIUtil.traceOnly(this.getClass().getName(), "run",
									"gen java HeapDump after building TAMInfo successfully");
						PerformanceTracer.generateHeapDump();
						
						System.out.println("\n measure the TAMInfo deep size start");
						long start = System.currentTimeMillis(); 
						System.out.println("TAMInfo deep size:" + ObjectSizeFetcher.deepSizeOf(tamInfo));
						long end = System.currentTimeMillis();
						System.out.println("measure the TAMInfo deep size end");
						double time = (end - start) / 1000.0;
						System.out.println("Time: " + time + "s");
					}

					if (nextAction != null) {
						// The job runs off the UI thread, so the chained action is handed to the
						// display to run on the UI thread later.
						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
								nextAction.run();
							}
						});
					}

				} catch (DSOEException e) {
					setWorkloadStatus(WorkloadStatusType.EXPLAINED);
					OSCThreadMessageDialog otmd = new OSCThreadMessageDialog(this, e);
					otmd.start();
					tt.setStop(true);

					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, this.getClass().getName(), "build table access model",
								"exception when build table access model");

					return Status.CANCEL_STATUS;
				} catch (Throwable te) {
					setWorkloadStatus(WorkloadStatusType.EXPLAINED);
					DSOEException e = new DSOEException(te);
					OSCThreadMessageDialog otmd = new OSCThreadMessageDialog(this, e);
					otmd.start();
					tt.setStop(true);

					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(te, this.getClass().getName(), "build table access model",
								"exception when build table access model");

					return Status.CANCEL_STATUS;
				}

				// A cancel noticed after a successful build still resets the status and reports
				// the job as cancelled.
				if (monitor.isCanceled()) {
					setWorkloadStatus(WorkloadStatusType.EXPLAINED);
					tt.setStop(true);
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exitTraceOnly(this.getClass().getName(), "run", "exit with user cancelling");
					return Status.CANCEL_STATUS;
				} else
					return Status.OK_STATUS;
			}
		};
		// Marks the job as user-initiated, so Eclipse shows its progress to the user.
		job.setUser(true);
		job.schedule();
	}

	/**
	 * Applies the status through whichever implementation class the workload has; a
	 * DataAccessException is only logged, so the cleanup paths that call this go on to show their
	 * own dialog.
	 */
	private void setWorkloadStatus(WorkloadStatusType wst) {

		try {
			if (workload instanceof WorkloadImpl) {
				((WorkloadImpl) workload).setStatus(wst, false);
			} else if (workload instanceof WorkloadLUWImpl) {
				((WorkloadLUWImpl) workload).setStatus(wst);
			}
		} catch (DataAccessException e) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(e, "com.ibm.datatools.dsoe.ui.wf.invoke.BuildTAMAction", "run",
						"Fail to set workload status to be analyzing, workload status is "
								+ workload.getStatus().toString());
		}
	}

	/**
	 * Callback from the processor; it only stores the notification, leaving the polling loop in
	 * run to act on it.
	 */
	public void notify(Notification notification) {
		this.notification = notification;
	}
}
