/*
 * Runs the selected workload's characteristic analysis as an Eclipse background job, but only in
 * demo mode or when the advisor status table enables the WSA group. The job polls until the
 * analysis has both called back through notify and left the RUNNING status, records an ANALYZE
 * event, and stores the result in the session. The polling loop and notify share the volatile
 * notification field. Every return from the job stops the timer thread and releases the workload
 * connection if one was opened. The component status map is then updated on the UI thread, which
 * either chains to nextAction or sends a review event.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.status.AccessConfigInfoFromDB;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wce.common.api.WorkloadCharacteristicInfo;
import com.ibm.datatools.dsoe.wce.zos.analyze.WorkloadCharacteristicExplorerProcessor;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

/**
 * 
 * This action invokes WCE to run the selected
 * workload to generate workload statistics
 *
 */
@SuppressWarnings("restriction")
public class InvokeWCEAction extends Action implements Notifiable {
	IProjectModel projectModel;
	Workload wrkld;
	WorkloadSubsystem sbsystm;
	IContext context;
	/**
	 * Written by notify on whatever thread the analysis reports from and read by the job's polling
	 * loop; volatile so the loop sees the write without extra locking.
	 */
	protected volatile Notification notification;
	private Job job;
	/**
	 * Read only inside runnables posted to the UI thread when the job ends, so it must be set
	 * before the job finishes; it is cleared after it runs once.
	 */
	private Action nextAction;

	/**
	 * Constructor
	 * @param context
	 * @param wrkld
	 * @param subsystem
	 */
	public InvokeWCEAction(IContext context, Workload wrkld,
			WorkloadSubsystem subsystem) {
		this.context = context;
		// The model is cached here for the job's demo check, while run() reads it again from the
		// context for the authority check.
		this.projectModel = context.getProjectModel();
		this.wrkld = wrkld;
		this.sbsystm = subsystem;
	}

	/**
	 * set the action which should be invoked after this action finishes its own work
	 * @param nextAction
	 */
	public void setNextAction(Action nextAction) {
		this.nextAction = nextAction;
	}

	/**
	 * Returns at once after scheduling the job; outside demo mode it silently does nothing when
	 * the status table is missing or the WSA flag is absent or false.
	 */
	public void run() {
		final Workload workload = this.wrkld;
		final WorkloadSubsystem subsystem = this.sbsystm;

		// check the authority
		if (!this.context.getProjectModel().isDemo()) {
			Hashtable authTbl = this.context.getAdvisorStatus();
			if (authTbl == null) {
				return;
			}
			// A missing entry comes back as null, and null is treated the same as disabled rather
			// than unboxed.
			Boolean enable = (Boolean) authTbl
					.get(AccessConfigInfoFromDB.pkgGroup.WSA.name());
			if (enable == null) {
				return;
			}
			if (!enable) {
				return;
			}
		}

		// A new job is built on each call and kept in the field so getJob can hand it out.
		this.job = new Job(OSCUIMessages.WORKLOAD_WCETAB_RUNWCEPROGRESS_TITLE) {
			protected IStatus run(IProgressMonitor monitor) {

				// The total work is reported as unknown because the analysis gives no step count
				// while it runs.
				monitor.beginTask(
						OSCUIMessages.WORKLOAD_WCETAB_RUNWCEPROGRESS_DESC,
						IProgressMonitor.UNKNOWN);
				// begin timer
				final TimeThread timeThread = new TimeThread(this, monitor,
						OSCUIMessages.WORKLOAD_WCETAB_RUNWCEPROGRESS_DESC);
				timeThread.start();
				// set mouse cursor to BUSY
				showBusy(true);

				final WorkloadCharacteristicExplorerProcessor wce4ZOS = new WorkloadCharacteristicExplorerProcessor();
				Connection conn = null;

				WorkloadCharacteristicInfo workloadInfo = null;
				Timestamp startRunTime = null;
				Timestamp endRunTime = null;

				try {

					// In demo mode no connection is opened, so workloadInfo and the timestamp stay
					// null, yet the status is still marked FINISHED below.
					if (!projectModel.isDemo()) {

						conn = subsystem.newWorkloadConnection();

						startRunTime = WCCConst.getCurrentTimestamp(conn);

						Properties caps = new Properties();

						// Cleared before analyze so a notification left from an earlier run is not
						// taken as the end of this one; this action is passed in as the callback
						// target.
						InvokeWCEAction.this.notification = null;
						workloadInfo = (WorkloadCharacteristicInfo) workload
								.analyze(wce4ZOS, false, caps, InvokeWCEAction.this);

						// wait until the run is finished.
						while (notification == null || workloadInfo.getStatus() == null || workloadInfo.getStatus().equals(EventStatusType.RUNNING)) {
							try {
								Thread.sleep(1000);

								// to enable cancellation of the workload analysis
								if (monitor.isCanceled()) {
									// User cancel stops the running analysis and reports CANCELED
									// to the workflow status, returning without recording an
									// event.
									workloadInfo.cancel();
									timeThread.setStop(true);
									showBusy(false);
									if (GUIUtil.isTraceEnabled())
										GUIUtil.traceOnly(
												InvokeWCEAction.class.getName(),
												"run",
												"workload statistics analysis info is empty or not: "
														+ String.valueOf(workloadInfo == null));
									if (GUIUtil.isTraceEnabled())
										GUIUtil.exitTraceOnly(
												InvokeWCEAction.class.getName(),
												"run",
												"exit with user cancelling");
									handleWCENotRun("CANCELED");
									if (conn != null)
										subsystem.releaseWorkloadConnection(conn);
									return Status.CANCEL_STATUS;
								}
							} catch (InterruptedException e) {
								// An interrupted sleep is reported as FAILED, unlike a user
								// cancel, which is reported as CANCELED.
								showBusy(false);
								workloadInfo.cancel();
								Tracer.exception(
										0,
										InvokeWCEAction.class.getName(),
										"workload statistics analyze", e);
								timeThread.setStop(true);
								if (GUIUtil.isTraceEnabled())
									GUIUtil.exitTraceOnly(
											InvokeWCEAction.class.getName(),
											"run",
											"exit with interrupted exception");
								handleWCENotRun("FAILED");
								if (conn != null)
									subsystem.releaseWorkloadConnection(conn);
								return Status.CANCEL_STATUS;
							}
						}

						// check failure and report error
						if (notification.data != null && notification.data instanceof DSOEException) {

							OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
									this, ((DSOEException) (notification.data)));
							dialogThread.start();
							showBusy(false);
							timeThread.setStop(true);
							if (GUIUtil.isTraceEnabled())
								GUIUtil.exceptionTraceOnly(
										((DSOEException) (notification.data)),
										InvokeWCEAction.class.getName(),
										"run wce",
										"exception when getting event list"); //$NON-NLS-1$
							handleWCENotRun("FAILED");
							if (conn != null)
								subsystem.releaseWorkloadConnection(conn);
							return Status.CANCEL_STATUS;
						}

						// Both CANCELLED and ABEND share one dialog; they are then mapped to the
						// CANCELED and FAILED workflow statuses.
						if (workloadInfo.getStatus().equals(
								EventStatusType.CANCELLED)
								|| workloadInfo.getStatus().equals(
										EventStatusType.ABEND)) {

							OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
									this, OSCUIMessages.DIALOG_WCEABEND);
							dialogThread.start();
							showBusy(false);
							timeThread.setStop(true);
							if (GUIUtil.isTraceEnabled())
								GUIUtil.exitTraceOnly(
										InvokeWCEAction.class.getName(),
										"run",
										"exit with interrupted exception");
							if (workloadInfo.getStatus().equals(
									EventStatusType.CANCELLED)) {
								handleWCENotRun("CANCELED");
							} else if (workloadInfo.getStatus().equals(
									EventStatusType.ABEND)) {
								handleWCENotRun("FAILED");
							}

							if (conn != null)
								subsystem.releaseWorkloadConnection(conn);
							return Status.CANCEL_STATUS;
						}

						// The end time is read from the same connection as the start time, so both
						// come from the database clock.
						endRunTime = WCCConst.getCurrentTimestamp(conn);

						// store wce event in db
						workload.addEvent(startRunTime, endRunTime,
								EventType.ANALYZE, "Analyze workload "
										+ workload.getName(),
								workloadInfo.getStatus());
					}
					
					// Copied into final locals so the UI runnables can use them; the begin
					// timestamp is null in demo mode.
					final WorkloadCharacteristicInfo fwceinfo = workloadInfo;
					Timestamp tt = null;
					if (fwceinfo != null)
						tt = fwceinfo.getBeginTS();
					
					final Timestamp ftimestamp = tt;
					Display.getDefault().asyncExec(new Runnable() {
						public void run() {
						}
					});
					
					// store report in session for report viewing
					context.getSession().setAttribute(
							workload.getName() + COMPONENT.WCE, workloadInfo);

					// Both branches set the timestamp and mark WCE as FINISHED; only the branch
					// without a chained action sends the review event.
					if (nextAction != null) {
						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
								context.setWceTimestamp(ftimestamp);
								context.getWorkflowContext().setWceTimestamp(ftimestamp);
								// A map must already be stored under this session key, since put
								// is called on the result without a null check.
								HashMap<COMPONENT, String> statusTable = (HashMap<COMPONENT, String>) context
										.getWorkflowContext().getSession()
										.getAttribute(
												"WORKLOAD_COMPONENTS_STATUS");
								statusTable.put(COMPONENT.WCE, "FINISHED");
								// The field is copied and then cleared after running, so a later
								// run without a new setNextAction sends the review event instead.
								Action a = nextAction;
								a.run();
								// clear the next execute
								nextAction = null;
							}
						});

					} else {
						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
								context.setWceTimestamp(ftimestamp);
								context.getWorkflowContext().setWceTimestamp(ftimestamp);
								HashMap<COMPONENT, String> statusTable = (HashMap<COMPONENT, String>) context
										.getWorkflowContext().getSession()
										.getAttribute(
												"WORKLOAD_COMPONENTS_STATUS");
								statusTable.put(COMPONENT.WCE, "FINISHED");

								// refresh the workload view
								Event event = new Event(
										"REVIEW_WORKLOAD_RECOMMENDATIONS");
								event.getData().put(
										"WORKLOAD_TO_REVIEW",
										wrkld);
								context.setRefreshWorkloadView(true);
								context.getWorkflowContext().setRefreshWorkloadView(true);
								context.getService().sendEvent(event);

							}
						});
					}

				} catch (DSOEException e) {

					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
							this, e);
					dialogThread.start();
					showBusy(false);
					timeThread.setStop(true);
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e,
								InvokeWCEAction.class.getName(), "run wce",
								"exception when run wce");
					handleWCENotRun("FAILED");
					if (conn != null)
						subsystem.releaseWorkloadConnection(conn);
					return Status.CANCEL_STATUS;

				} catch (Exception e) {

					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
							this, e);
					dialogThread.start();
					showBusy(false);
					timeThread.setStop(true);
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e,
								InvokeWCEAction.class.getName(), "run wce",
								"exception when run wce");
					handleWCENotRun("FAILED");
					if (conn != null)
						subsystem.releaseWorkloadConnection(conn);
					return Status.CANCEL_STATUS;
				}

				// Reached only after the success updates were already posted to the UI thread, so
				// a late cancel changes the job result but not the FINISHED status.
				if (monitor.isCanceled()) {
					showBusy(false);
					timeThread.setStop(true);
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exitTraceOnly(InvokeWCEAction.class.getName(),
								"run", "exit with user cancelling");
					if (conn != null)
						subsystem.releaseWorkloadConnection(conn);
					return Status.CANCEL_STATUS;
				}

				showBusy(false);
				timeThread.setStop(true);

				if (conn != null)
					subsystem.releaseWorkloadConnection(conn);
				return Status.OK_STATUS;
			}

			private void showBusy(boolean b) {

			}
		};

		// A user job is shown to the user with progress feedback; schedule queues it, and run()
		// returns without waiting.
		job.setUser(true);
		job.schedule();
	}
	// end run()

	public Job getJob() {
		// Null until run() has passed the authority check at least once; after that it is the most
		// recently scheduled job.
		return job;
	}

	@Override
	public void notify(Notification notification) {
		this.notification = notification;
	}

	/**
	 * The parameter is a plain String that hides the Eclipse Status class inside this method;
	 * callers pass CANCELED or FAILED.
	 */
	private void handleWCENotRun(final String Status) {
		if (nextAction != null) {
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					HashMap<COMPONENT, String> statusTable = (HashMap<COMPONENT, String>) context
							.getWorkflowContext().getSession()
							.getAttribute("WORKLOAD_COMPONENTS_STATUS");
					statusTable.put(COMPONENT.WCE, Status);
					// Unlike the success path, the updated map is written back to the session
					// explicitly.
					context.getWorkflowContext().getSession().setAttribute("WORKLOAD_COMPONENTS_STATUS", statusTable);
					Action a = nextAction;
					// Runs the chained action even after failure or cancel, so the next workflow
					// step can read the WCE status just recorded.
					a.run();
					//clear the next execute
					nextAction = null;
				}
			});
		} else {
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					HashMap<COMPONENT, String> statusTable = (HashMap<COMPONENT, String>) context
							.getWorkflowContext().getSession()
							.getAttribute("WORKLOAD_COMPONENTS_STATUS");
					statusTable.put(COMPONENT.WCE, Status);
					context.getWorkflowContext().getSession().setAttribute("WORKLOAD_COMPONENTS_STATUS", statusTable);
					// refresh the workload view
					Event event = new Event(
							"REVIEW_WORKLOAD_RECOMMENDATIONS");
					// Without a chained action, the workload is sent for review and the views are
					// flagged for refresh, as on success.
					event.getData().put(
							"WORKLOAD_TO_REVIEW",
							wrkld);
					context.setRefreshWorkloadView(true);
					context.getWorkflowContext().setRefreshWorkloadView(true);
					context.getService().sendEvent(event);

				}
			});
		}
	}
}
