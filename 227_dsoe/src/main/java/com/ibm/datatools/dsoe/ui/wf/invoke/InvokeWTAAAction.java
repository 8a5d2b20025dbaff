/*
 * Runs the workload analysis advisor (WTAAdvisor) on a workload in a background Eclipse job, then
 * passes the result on to the workflow on the UI thread. The job first checks that the database
 * connection supports the needed accelerator features. It then merges the runtime workflow options
 * with the plugin preference store, optionally asking the user for accelerator settings. Next it
 * starts workload.analyze with this object as the Notifiable, and polls once a second until notify
 * has stored a notification and the analysis status has left RUNNING. Every outcome is recorded in
 * the session's WORKLOAD_COMPONENTS_STATUS map on the UI thread. Control then goes either to a
 * chained next action or to a REVIEW_WORKLOAD_RECOMMENDATIONS event.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.admin.IDAAEnablementStatus;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.status.AccessConfigInfoFromDB;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.util.AcceleratorNameDialog;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.wtaa.WTAAInfo;
import com.ibm.datatools.dsoe.wtaa.WTAAParameterKey;
import com.ibm.datatools.dsoe.wtaa.WTAAdvisor;
import com.ibm.datatools.dsoe.wtaa.util.WTAATraceLogger;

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
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;

public class InvokeWTAAAction extends Action implements Notifiable {
	IProjectModel projectModel;
	/**
	 * Workload being analyzed; the completion runnables also send it as WORKLOAD_TO_REVIEW.
	 */
	Workload wrkld;
	WorkloadSubsystem sbsystm;
	IContext context;
	/**
	 * Written by notify from the analysis side and read by the job thread's polling loop; volatile
	 * makes that write visible to the polling thread.
	 */
	protected volatile Notification notification;
	/**
	 * A new job is created on each run; getJob returns the latest one, or null before the first
	 * run.
	 */
	private Job job;

	/**
	 * When set, completion runs this action instead of sending the review event, then clears it so
	 * it runs once per setting.
	 */
	private Action nextAction;

	/**
	 * The project model is captured here, but run re-reads context.getProjectModel() for its demo
	 * check.
	 */
	public InvokeWTAAAction(IContext context, final Workload workload,
			final WorkloadSubsystem subsystem) {
		this.context = context;
		this.projectModel = context.getProjectModel();

		this.wrkld = workload;
		this.sbsystm = subsystem;

	}

	/**
	 * Must be set before the job completes, because the completion runnables read the field only
	 * when they execute on the UI thread.
	 */
	public void setNextAction(Action next) {
		this.nextAction = next;
	}

	/**
	 * Outside demo mode, returns without scheduling anything when the advisor status table is
	 * missing or its WSA entry is absent or false; demo mode skips this check.
	 */
	public void run() {
		final Workload workload = this.wrkld;
		final WorkloadSubsystem subsystem = this.sbsystm;

		if (!this.context.getProjectModel().isDemo()) {
			Hashtable statusTable = this.context.getAdvisorStatus();
			if (statusTable == null)
				return;
			// The key is the name of the WSA enum constant, and the stored value is expected to be
			// a Boolean.
			Boolean enabled = (Boolean) statusTable.get(AccessConfigInfoFromDB.pkgGroup.WSA.name());
			if (enabled == null)
				return;
			if (enabled == false)
				return;
		}

		job = new Job(OSCUIMessages.WTAA_RUN_PROGRESS_TITLE) {

			protected IStatus run(final IProgressMonitor monitor) {
				// A total of -1 (IProgressMonitor.UNKNOWN) gives an indeterminate progress bar;
				// every return path below stops the TimeThread started here with setStop(true).
				monitor.beginTask(OSCUIMessages.WTAA_RUN_PROGRESS_DESC, -1);
				TimeThread timeThread = new TimeThread(this, monitor,
						OSCUIMessages.WTAA_RUN_PROGRESS_DESC);
				timeThread.start();
				showBusy(true);
				WTAAdvisor wtaa = new WTAAdvisor();
				Connection conn = null;
				WTAAInfo workloadInfo = null;
				Timestamp startRunTime = null;
				Timestamp endRunTime = null;
				try {
					// In demo mode this whole block is skipped, so workloadInfo stays null, and
					// the completion runnables receive a null timestamp and store a null session
					// attribute.
					if (!projectModel.isDemo()) {
						// Each return path after this point releases the connection through
						// releaseWorkloadConnection.
						conn = subsystem.newWorkloadConnection();

						/* check wtaa enablement: dsnwzp and accelerator support */
						startRunTime = WCCConst.getCurrentTimestamp(conn);

						// Thrown precondition failures land in the DSOEException catch below,
						// which shows the message and marks WTAA as FAILED.
						boolean isDSNWZPAvailable = IDAAEnablementStatus.isDSNWZPAvailable(conn);
						if (!isDSNWZPAvailable) {
							OSCMessage msg = new OSCMessage("39001014");
							DSOEException e = new DSOEException(null, msg);
							String msgStr = e.getMessages();

							if (WTAATraceLogger.isTraceEnabled())
								WTAATraceLogger.traceException(e, InvokeWTAAAction.class.getName(), "run", msgStr);
							throw e;
						}

						boolean isVirtualAcceleratorSupported = IDAAEnablementStatus
								.isVirtualAcceleratorSupported(conn);
						boolean isAcceleratorModelingSupported = IDAAEnablementStatus
								.isAcceleratorModelingSupported(conn);

						// Fails only when neither feature is supported; if only one is, the run
						// continues, although the dialog may then be forced.
						if ((!isVirtualAcceleratorSupported && !isAcceleratorModelingSupported)) {
							OSCMessage msg = new OSCMessage("39001010");
							DSOEException e = new DSOEException(null, msg);
							String msgStr = e.getMessages();

							if (WTAATraceLogger.isTraceEnabled())
								WTAATraceLogger.traceException(e, InvokeWTAAAction.class.getName(), "run", msgStr);

							throw e;
						}

						// Runtime options stored under wtaa_options; this object is modified below
						// and written back to the workflow context.
						Properties runtimeProps = InvokeWTAAAction.this.context.getWorkflowContext()
								.getPreferenceByKey("wtaa_options", 1);
						IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
						String connName = InvokeWTAAAction.this.context.getConnectionProfile().getName();
						// The accelerator name key is the prefix plus the connection profile name
						// plus "-ACCEL"; the runtime value wins, and the store is the fallback
						// when it is null or empty.
						String vName = runtimeProps
								.getProperty(PrefConstants.IDAA_VIRTUAL_NAME + connName + "-ACCEL");
						if (vName == null || vName.length() == 0)
							vName = store.getString(PrefConstants.IDAA_VIRTUAL_NAME + connName + "-ACCEL");
						final String virtualName = vName;
						String useVirtualAcc = runtimeProps.getProperty("WTAA_USE_VIRTUAL_ACCELERATOR");
						// Only the exact string "YES" selects the virtual accelerator; null or any
						// other value means false.
						final boolean useVirtual = useVirtualAcc != null && useVirtualAcc.equals("YES");

						// Starts from the prompt preference and is forced true in three cases.
						// Case one: virtual requested with no name (useVirtual true and
						// virtualName "" shows the dialog even if prompting is off). Case two:
						// modeling requested but unsupported. Case three: virtual requested but
						// unsupported.
						boolean showBefore = store.getBoolean(PrefConstants.IDAA_VIRTUAL_NAME_PROMPT);
						if ((virtualName == null || virtualName.equals("")) && useVirtual) {
							showBefore = true;
						}
						if (!useVirtual && !isAcceleratorModelingSupported) {
							showBefore = true;
						}
						if (useVirtual && !isVirtualAcceleratorSupported) {
							showBefore = true;
						}
						// A one-element array lets the anonymous Runnable set a flag that this
						// thread reads afterwards; syncExec blocks until the dialog closes.
						final Boolean[] cancel = new Boolean[1];
						cancel[0] = false;
						if (showBefore) {
							Display.getDefault().syncExec(new Runnable() {

								@Override
								public void run() {
									AcceleratorNameDialog dialog = new AcceleratorNameDialog(GUIUtil.getShell(),
											OSCUIMessages.WTAA_CHOOSE_TITLE, OSCUIMessages.WTAA_CHOOSE_DESC,
											1, 3, virtualName, connName,
											useVirtual, isVirtualAcceleratorSupported, isAcceleratorModelingSupported,
											false, runtimeProps);
									// Any return code other than 0 counts as a cancel.
									if (dialog.open() != 0) {
										cancel[0] = true;
									}
								}
							});
						}

						// On cancel the analysis never starts; WTAA is marked CANCELED and the job
						// returns CANCEL_STATUS.
						if (cancel[0]) {
							showBusy(false);
							timeThread.setStop(true);
							handleWTAANotRun("CANCELED");
							if (conn != null) {
								subsystem.releaseWorkloadConnection(conn);
							}
							return Status.CANCEL_STATUS;
						}

						// Re-read after the dialog, so a change made there is seen; if prompting
						// was on before and is now off, the user is told how to turn it back on.
						boolean showAfter = store.getBoolean(PrefConstants.IDAA_VIRTUAL_NAME_PROMPT);

						if (showBefore && !showAfter) {
							Display.getDefault().syncExec(new Runnable() {

								@Override
								public void run() {
									MessageDialog.openInformation(GUIUtil.getShell(), OSCUIMessages.DIALOG_INFORMATION,
											OSCUIMessages.WTAA_MSG_TO_REENABLE_SELECTION_DIALOG);
								}
							});
						}

						// The SQLID preference key is the database name plus a suffix text; the
						// SQLID is passed on only when it is non-empty.
						String sqlid = store.getString(InvokeWTAAAction.this.context.
								getDBConfigCacheManager().getDbstatus().getDB_NAME()+ DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX"));
						if(sqlid != null && !sqlid.isEmpty())
						{
							runtimeProps.put(WTAAParameterKey.SQLID, sqlid);
							
						}

						// After a dialog, values come from the store, which the dialog may have
						// updated. Otherwise each runtime value is kept when non-empty and the
						// store supplies the fallback.
						if (showBefore) {
							runtimeProps.put("WTAA_VIRTUAL_ACCEL_NAME", store
									.getString(PrefConstants.IDAA_VIRTUAL_NAME + connName + "-ACCEL"));
							// we update the idaa data for runtime, not for hard
							// disk.
							runtimeProps.put(PrefConstants.IDAA_VIRTUAL_NAME + connName + "-ACCEL",
									store.getString(PrefConstants.IDAA_VIRTUAL_NAME + connName + "-ACCEL"));
							// The prompt flag is copied into the runtime options as a string.
							runtimeProps.put("WTAA_ACCEL_NAME_PROMPT",
									store.getString(PrefConstants.IDAA_VIRTUAL_NAME_PROMPT));

							runtimeProps.put("WTAA_CURRENT_QUERY_ACCELERATION", store
									.getString(PrefConstants.IDAA_CURRENT_QUERY_ACCELERATIONS_ZOS));
						} else {
							if (runtimeProps.getProperty(
									PrefConstants.IDAA_VIRTUAL_NAME + connName + "-ACCEL") != null
									&& runtimeProps
											.getProperty(
													PrefConstants.IDAA_VIRTUAL_NAME + connName + "-ACCEL")
											.length() > 0) {
								runtimeProps.put("WTAA_VIRTUAL_ACCEL_NAME", runtimeProps
										.getProperty(PrefConstants.IDAA_VIRTUAL_NAME + connName + "-ACCEL"));
							} else {
								runtimeProps.put("WTAA_VIRTUAL_ACCEL_NAME",
										store.getString(
												PrefConstants.IDAA_VIRTUAL_NAME + connName + "-ACCEL"));
							}

							if (runtimeProps.getProperty(
									PrefConstants.IDAA_CURRENT_QUERY_ACCELERATIONS_ZOS) != null
									&& runtimeProps.getProperty(
											PrefConstants.IDAA_CURRENT_QUERY_ACCELERATIONS_ZOS).length() > 0) {
								runtimeProps.put("WTAA_CURRENT_QUERY_ACCELERATION", runtimeProps.getProperty(
										PrefConstants.IDAA_CURRENT_QUERY_ACCELERATIONS_ZOS));
							} else {
								runtimeProps.put("WTAA_CURRENT_QUERY_ACCELERATION", store
										.getString(PrefConstants.IDAA_CURRENT_QUERY_ACCELERATIONS_ZOS));
							}
						}

						// p is a snapshot that includes WTAA_VIRTUAL_ACCEL_NAME and is the one
						// passed to analyze. The key is removed only from runtimeProps before
						// write-back, so the per-connection name key is kept in the workflow
						// context but this one is not.
						Properties p = new Properties();
						p.putAll(runtimeProps);

						runtimeProps.remove("WTAA_VIRTUAL_ACCEL_NAME");

						InvokeWTAAAction.this.context.getWorkflowContext().setPreferenceByKey("wtaa_options",
								runtimeProps, 1);

						// Cleared before starting, so the loop cannot mistake a notification from
						// an earlier run for this one.
						InvokeWTAAAction.this.notification = null;
						// The loop below waits for completion, which is reported both by notify
						// and by the status of the returned info object.
						workloadInfo = (WTAAInfo) workload.analyze(wtaa, false, p, InvokeWTAAAction.this);
						// Keeps waiting while no notification has arrived, the status is null or
						// it is RUNNING; it exits only when both a notification and a non-running
						// status are present. Cancellation is checked once per second.
						while (InvokeWTAAAction.this.notification == null || workloadInfo.getStatus() == null
								|| workloadInfo.getStatus().equals(EventStatusType.RUNNING)) {
							try {
								Thread.sleep(1000);
								if (monitor.isCanceled()) {
									// A cancel from the progress monitor also cancels the running
									// analysis and marks WTAA as CANCELED.
									workloadInfo.cancel();
									showBusy(false);
									timeThread.setStop(true);

									if (GUIUtil.isTraceEnabled())
										GUIUtil.traceOnly(InvokeWTAAAction.class.getName(), "run",
												"workload statistics analysis info is empty or not: "
														+ (workloadInfo == null));
									if (GUIUtil.isTraceEnabled())
										GUIUtil.exitTraceOnly(InvokeWTAAAction.class.getName(), "run",
												"exit with user cancelling");

									handleWTAANotRun("CANCELED");

									if (conn != null) {
										subsystem.releaseWorkloadConnection(conn);
									}

									return Status.CANCEL_STATUS;
								}
							} catch (InterruptedException e) {
								// An interrupted wait cancels the analysis too, but is recorded as
								// FAILED rather than CANCELED.
								showBusy(false);
								workloadInfo.cancel();

								Tracer.exception(0, InvokeWTAAAction.class.getName(),
										"workload statistics analyze", e);

								timeThread.setStop(true);

								if (GUIUtil.isTraceEnabled())
									GUIUtil.exitTraceOnly(InvokeWTAAAction.class.getName(), "run",
											"exit with interrupted exception");
								handleWTAANotRun("FAILED");
								if (conn != null) {
									subsystem.releaseWorkloadConnection(conn);
								}
								return Status.CANCEL_STATUS;
							}

						}
						// An exception delivered in the notification data becomes an error dialog
						// and a FAILED status; instanceof already excludes null.
						if (InvokeWTAAAction.this.notification.data != null
								&& InvokeWTAAAction.this.notification.data instanceof DSOEException) {
							OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
									this, (DSOEException) InvokeWTAAAction.this.notification.data);
							dialogThread.start();
							showBusy(false);
							timeThread.setStop(true);

							if (GUIUtil.isTraceEnabled())
								GUIUtil.exceptionTraceOnly(
										(DSOEException) InvokeWTAAAction.this.notification.data,
										InvokeWTAAAction.class.getName(), "run WTAA",
										"exception when getting event list");

							handleWTAANotRun("FAILED");
							if (conn != null) {
								subsystem.releaseWorkloadConnection(conn);
							}
							return Status.CANCEL_STATUS;
						}
						// Both end states show the same abend dialog, but CANCELLED maps to
						// CANCELED and ABEND maps to FAILED.
						if (workloadInfo.getStatus().equals(EventStatusType.CANCELLED)
								|| workloadInfo.getStatus().equals(EventStatusType.ABEND)) {
							OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
									this, OSCUIMessages.DIALOG_WTAABEND);
							dialogThread.start();
							showBusy(false);
							timeThread.setStop(true);

							if (GUIUtil.isTraceEnabled())
								GUIUtil.exitTraceOnly(InvokeWTAAAction.class.getName(), "run",
										"exit with interrupted exception");
							if (workloadInfo.getStatus().equals(EventStatusType.CANCELLED)) {
								handleWTAANotRun("CANCELED");
							} else if (workloadInfo.getStatus().equals(EventStatusType.ABEND)) {
								handleWTAANotRun("FAILED");
							}
							if (conn != null) {
								subsystem.releaseWorkloadConnection(conn);
							}
							return Status.CANCEL_STATUS;
						}

						// The ANALYZE event is recorded only on this successful, non-demo path,
						// using the final status.
						endRunTime = WCCConst.getCurrentTimestamp(conn);
						workload.addEvent(startRunTime, endRunTime,
								EventType.ANALYZE, "Analyze workload "
										+ workload.getName(), workloadInfo.getStatus());

					}
					// The begin timestamp of the analysis; it is null in demo mode, and the
					// UI-thread runnables capture it.
					final WTAAInfo fwtaainfo = workloadInfo;
					Timestamp ttt = null;
					if (fwtaainfo != null) {
						ttt = fwtaainfo.getBeginTS();
					}
					final Timestamp ftimestamp = ttt;
					Display.getDefault().asyncExec(new Runnable() {
						public void run() {
						}
					});
					// Stored under the workload name followed by the WTAA component, so each
					// workload keeps its own result.
					InvokeWTAAAction.this.context.getSession().setAttribute(
							workload.getName() + COMPONENT.WTAA, workloadInfo);
					// The field is read here on the job thread and again inside the runnable,
					// which copies it, runs it and then clears it.
					if (nextAction != null) {
						Display.getDefault().asyncExec(new Runnable() {
							public void run() {

								InvokeWTAAAction.this.context.setWtaaTimestamp(ftimestamp);
								InvokeWTAAAction.this.context.getWorkflowContext().setWtaaTimestamp(ftimestamp);
								// Assumes the session already holds a status map; if it is absent,
								// the put below throws a NullPointerException on the UI thread.
								HashMap<COMPONENT, String> statusMap = (HashMap<COMPONENT, String>) InvokeWTAAAction.this.context
										.getWorkflowContext().getSession()
										.getAttribute("WORKLOAD_COMPONENTS_STATUS");
								statusMap.put(COMPONENT.WTAA, "FINISHED");

								Action temp = nextAction;
								temp.run();
								nextAction = null;
							}
						});
					} else {

						Display.getDefault().asyncExec(new Runnable() {
							public void run() {

								InvokeWTAAAction.this.context.setWtaaTimestamp(ftimestamp);
								InvokeWTAAAction.this.context.getWorkflowContext().setWtaaTimestamp(ftimestamp);
								HashMap<COMPONENT, String> statusMap = (HashMap<COMPONENT, String>) InvokeWTAAAction.this.context
										.getWorkflowContext().getSession()
										.getAttribute("WORKLOAD_COMPONENTS_STATUS");
								statusMap.put(COMPONENT.WTAA, "FINISHED");

								// With no chained action, the workflow moves on to reviewing this
								// workload, and both refresh flags are set so the workload view
								// reloads.
								Event event = new Event("REVIEW_WORKLOAD_RECOMMENDATIONS");
								event.getData().put("WORKLOAD_TO_REVIEW", wrkld);
								InvokeWTAAAction.this.context.setRefreshWorkloadView(true);
								InvokeWTAAAction.this.context.getWorkflowContext().setRefreshWorkloadView(true);
								InvokeWTAAAction.this.context.getService().sendEvent(event);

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
						GUIUtil.exceptionTraceOnly(e, InvokeWTAAAction.class.getName(),
								"run WTAA", "exception when run WTAA");
					handleWTAANotRun("FAILED");
					if (conn != null) {
						subsystem.releaseWorkloadConnection(conn);
					}
					return Status.CANCEL_STATUS;
				} catch (Exception e) {
					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
							this, e);
					dialogThread.start();
					showBusy(false);
					timeThread.setStop(true);

					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, InvokeWTAAAction.class.getName(),
								"run WTAA", "exception when run WTAA");
					handleWTAANotRun("FAILED");
					if (conn != null) {
						subsystem.releaseWorkloadConnection(conn);
					}
					return Status.CANCEL_STATUS;
				}

				// Reached only after the success path, so a cancel seen here returns CANCEL_STATUS
				// even though the completion runnables are already queued.
				if (monitor.isCanceled()) {
					showBusy(false);
					timeThread.setStop(true);

					if (GUIUtil.isTraceEnabled())
						GUIUtil.exitTraceOnly(InvokeWTAAAction.class.getName(), "run",
								"exit with user cancelling");
					if (conn != null) {
						subsystem.releaseWorkloadConnection(conn);
					}
					return Status.CANCEL_STATUS;

				}

				showBusy(false);
				timeThread.setStop(true);

				if (conn != null) {
					subsystem.releaseWorkloadConnection(conn);
				}
				return Status.OK_STATUS;

			}

			private void showBusy(final boolean b) {
			}

		};

		// Marks the job as user-initiated, so Eclipse may show a progress dialog for it.
		job.setUser(true);
		job.schedule();

	}

	public Job getJob() {
		return this.job;
	}

	/**
	 * Callback handed to workload.analyze; it keeps only the latest notification, which the
	 * polling loop and the exception check read.
	 */
	public void notify(Notification notification) {
		this.notification = notification;
	}

	/**
	 * Records CANCELED or FAILED in the session status map on the UI thread, then routes control
	 * the same way as the success path. So a chained action or the review step still runs when the
	 * analysis did not complete.
	 */
	private void handleWTAANotRun(final String status) {
		if (nextAction != null) {
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {

					HashMap<COMPONENT, String> statusMap = (HashMap<COMPONENT, String>) InvokeWTAAAction.this.context
							.getWorkflowContext().getSession()
							.getAttribute("WORKLOAD_COMPONENTS_STATUS");
					// The map is changed in place and then set back on the session, so the
					// attribute holds the updated map even where the session returns it by
					// reference.
					statusMap.put(COMPONENT.WTAA, status);
					InvokeWTAAAction.this.context.getWorkflowContext().getSession()
							.setAttribute("WORKLOAD_COMPONENTS_STATUS", statusMap);

					Action temp = nextAction;
					temp.run();
					nextAction = null;
				}
			});
		} else {

			Display.getDefault().asyncExec(new Runnable() {
				public void run() {

					HashMap<COMPONENT, String> statusMap = (HashMap<COMPONENT, String>) InvokeWTAAAction.this.context
							.getWorkflowContext().getSession()
							.getAttribute("WORKLOAD_COMPONENTS_STATUS");
					statusMap.put(COMPONENT.WTAA, status);
					InvokeWTAAAction.this.context.getWorkflowContext().getSession()
							.setAttribute("WORKLOAD_COMPONENTS_STATUS", statusMap);

					Event event = new Event("REVIEW_WORKLOAD_RECOMMENDATIONS");
					event.getData().put("WORKLOAD_TO_REVIEW", wrkld);
					InvokeWTAAAction.this.context.setRefreshWorkloadView(true);
					InvokeWTAAAction.this.context.getWorkflowContext().setRefreshWorkloadView(true);
					InvokeWTAAAction.this.context.getService().sendEvent(event);

				}
			});
		}
	}

}
