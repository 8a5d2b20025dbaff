/*
 * Runs the workload "what-if" index analysis (WTCI) as a user-visible Eclipse background job and
 * reports the outcome to the workflow. run() schedules the job, which opens a workload connection,
 * applies the DGTT definitions, starts workload.analyze with this action as the Notifiable, and
 * polls once a second until notify() has delivered a result and the analysis status is no longer
 * RUNNING. Every exit path stops the TimeThread and releases the connection, then queues a
 * UI-thread update. On success the update marks WTCI as FINISHED; handleWTCINotRun marks it
 * CANCELED or FAILED. Both routes send the REVIEW_WORKLOAD_RECOMMENDATIONS event, so the workflow
 * always moves on.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.ConsoleImpl;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wia.WorkloadWhatIfAnalyzer;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.zos.WIAPhase;
import com.ibm.datatools.dsoe.wia.zos.WorkloadWhatIfAnalysisInfoForZOS;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;

public class InvokeWTCIAction extends Action implements Notifiable {
	/**
	 * Class name used as the source tag in every trace call below.
	 */
	private static String CLASS_NAME = InvokeWTCIAction.class.getName();
	Workload wrkld;
	WorkloadSubsystem sbsystm;
	IContext context;
	/**
	 * Set by notify() and read by the job's polling loop; volatile makes a write from another
	 * thread visible to that loop.
	 */
	protected volatile Notification notification;
	private Job job;
	private VirtualIndex[] virtualIndexes;
	private VirtualIndex[] disabledIndexes;
	/**
	 * Analysis options from the caller; when null, the job reads the "wia_options" preference
	 * instead.
	 */
	private Properties props = null;
	private WorkloadWhatIfAnalysisInfoForZOS whatIfInfo;

	public InvokeWTCIAction(IContext context, Workload workload, WorkloadSubsystem sub,
			Properties whatIfProps) {
		// Only stores the arguments; nothing runs until run() is called.
		this.context = context;
		this.wrkld = workload;
		this.sbsystm = sub;
		this.props = whatIfProps;
	}

	/**
	 * Returns null until run() has been called; each call to run() replaces the job.
	 */
	public Job getJob() {
		return this.job;
	}

	public void run() {

		final Workload workload = wrkld;
		final WorkloadSubsystem subsystem = sbsystm;
		final Properties whatIfProperties = props;
		// Copies the fields into finals so the anonymous Job can use them. The index arrays are
		// still read from the fields when the job executes, so their setters must be called before
		// run().
		job = new Job(OSCUIMessages.WORKLOAD_RUNWTCIPROGRESS_TITLE) {
			@Override
			protected IStatus run(final IProgressMonitor monitor) {
				// A total of -1 is IProgressMonitor.UNKNOWN, so the progress bar is indeterminate.
				monitor.beginTask(OSCUIMessages.WORKLOAD_RUNWTCIPROGRESS_DESC, -1);

				final TimeThread timeThread = new TimeThread(this, monitor,
						OSCUIMessages.WORKLOAD_RUNWTCIPROGRESS_DESC);
				timeThread.start();

				WorkloadWhatIfAnalyzer analyzer = new WorkloadWhatIfAnalyzer();
				WorkloadWhatIfAnalysisInfoForZOS workloadInfo = null;

				Connection conn = null;
				Timestamp startRunTime = null;
				Timestamp endRunTime = null;

				try {

					// In demo mode the analysis is skipped entirely: workloadInfo stays null, and
					// the success path later sends a null WTCI timestamp.
					if (!context.isDemo()) {

						Properties p = null;

						if (whatIfProperties != null)
							p = whatIfProperties;
						else
							p = context.getPreferenceByKey("wia_options", 1);

						IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
						// The SQLID preference key is the current database name plus the localized
						// suffix text. A non-empty value goes into p, which is the caller's
						// Properties object whenever one was supplied.
						String sqlid = store.getString(new StringBuilder(String.valueOf(context
								.getDBConfigCacheManager().getDbstatus().getDB_NAME())).append(
								DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX")).toString());
						if (sqlid != null && !sqlid.isEmpty())
							p.put("SQLID", sqlid);

						conn = subsystem.newWorkloadConnection();
						// Database-side start time; together with the end time it brackets the
						// ANALYZE event recorded after the analysis.
						startRunTime = WCCConst.getCurrentTimestamp(conn);
						analyzer.setVirtualIndexes(virtualIndexes);
						analyzer.setDisabledIndexes(disabledIndexes);
						// create DGTT tables with necessary data for WTCI
						WorkloadControlCenterFacade.applyDGTTDefinition(workload,
								workload.getConnection(), new ConsoleImpl());
						// call workload.analyze to calculate the index
						// recommendations
						InvokeWTCIAction.this.notification = null;
						// The notification field is cleared just before this call, so a result
						// left over from an earlier run cannot end the wait loop early. Completion
						// is signalled through notify(), which this action receives because it is
						// passed in as the Notifiable.
						workloadInfo = (WorkloadWhatIfAnalysisInfoForZOS) workload.analyze(analyzer,
								false, p, InvokeWTCIAction.this);
						// The loop ends only when three things hold: a notification has arrived,
						// the status is set, and the status is no longer RUNNING.
						while (!(notification != null && workloadInfo.getStatus() != null && !workloadInfo
								.getStatus().equals(EventStatusType.RUNNING))) {
							WIAPhase phase = null;
							String phaseName = "";
							// checking periodically if the user cancels the
							// operation
							try {

								// One-second poll interval, so a cancel request takes up to about
								// a second to be noticed.
								Thread.sleep(1000);

								if (workloadInfo != null && workloadInfo.getPhase() != null
										&& !workloadInfo.getPhase().equals(phase)) {
									phase = workloadInfo.getPhase();
									// APA, TCI and VIR each map to a label. Any other phase leaves
									// phaseName empty, and the subtask then shows only the
									// "current phase" text and a space.
									if (workloadInfo.getPhase().equals(WIAPhase.APA)) {
										phaseName = OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_APA;

									} else if (workloadInfo.getPhase().equals(WIAPhase.TCI)) {
										phaseName = OSCUIMessages.QIA_TAB_BUTTON_RUN_TESTCANDIDATE;

									} else if (workloadInfo.getPhase().equals(WIAPhase.VIR)) {
										phaseName = OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_CIR;

									}
									monitor.subTask(new StringBuilder(String.valueOf(
											OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_CURRENTPHASE))
											.append(" ").append(phaseName).toString());

								}

								// When the user cancels, the analysis is stopped and the DGTT
								// definitions are dropped before the workflow is told CANCELED.
								if (monitor.isCanceled()) {
									workloadInfo.cancel();
									timeThread.setStop(true);
									WorkloadControlCenterFacade.dropDGTTDefinition(workload,
											workload.getConnection(), new ConsoleImpl());
									if (GUIUtil.isTraceEnabled())
										GUIUtil.traceOnly(CLASS_NAME, "run",
												new StringBuilder(
														"workload what if analysis info is empty or not: ")
														.append(workloadInfo == null).toString());
									if (GUIUtil.isTraceEnabled())
										GUIUtil.exitTraceOnly(CLASS_NAME, "run",
												"exit with user cancelling");
									handleWTCINotRun("CANCELED");

									if (conn != null)
										subsystem.releaseWorkloadConnection(conn);

									return Status.CANCEL_STATUS;
								}
							} catch (InterruptedException e) {
								workloadInfo.cancel();
								WorkloadControlCenterFacade.dropDGTTDefinition(workload,
										workload.getConnection(), new ConsoleImpl());
								Tracer.exception(0, CLASS_NAME,
										"workload what if analyze", e);
								timeThread.setStop(true);
								if (GUIUtil.isTraceEnabled())
									GUIUtil.exitTraceOnly(CLASS_NAME, "run",
											"exit with interrupted exception");
								handleWTCINotRun("FAILED");
								if (conn != null)
									subsystem.releaseWorkloadConnection(conn);
								return Status.CANCEL_STATUS;
							}
						}

						// drop DGTT tables
						WorkloadControlCenterFacade.dropDGTTDefinition(workload,
								workload.getConnection(), new ConsoleImpl());

						// A notification that carries data is treated as a failure. A
						// DSOEException is checked first so it reaches the DSOEException dialog
						// constructor; any other Exception takes the generic branch.
						if (notification.data != null) {
							if (notification.data instanceof DSOEException) {
								final OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
										this, (DSOEException) notification.data);
								dialogThread.start();
								timeThread.setStop(true);
								if (GUIUtil.isTraceEnabled())
									GUIUtil.exceptionTraceOnly((DSOEException) notification.data,
											CLASS_NAME, "run",
											"exception when getting event list");
								DSOEException oe = (DSOEException) notification.data;
								if ("24011101".equals(oe.getOSCMessage().getResourceID())) {

								}

								handleWTCINotRun("FAILED");

								if (conn != null)
									subsystem.releaseWorkloadConnection(conn);

								return Status.CANCEL_STATUS;
							}
							if (notification.data instanceof Exception) {
								final OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
										this, (Exception) notification.data);
								dialogThread.start();
								timeThread.setStop(true);
								if (GUIUtil.isTraceEnabled())
									GUIUtil.exceptionTraceOnly((Exception) notification.data,
											CLASS_NAME, "run",
											"exception when getting event list");
								handleWTCINotRun("FAILED");

								if (conn != null)
									subsystem.releaseWorkloadConnection(conn);

								return Status.CANCEL_STATUS;
							}
						}

						// Terminal failure statuses: CANCELLED is reported as "CANCELED" and ABEND
						// as "FAILED"; any other status falls through to success.
						if (workloadInfo.getStatus().equals(EventStatusType.CANCELLED)
								|| workloadInfo.getStatus().equals(EventStatusType.ABEND)) {
							final OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
									this, "");
							dialogThread.start();
							timeThread.setStop(true);
							if (GUIUtil.isTraceEnabled())
								GUIUtil.exitTraceOnly(CLASS_NAME, "run",
										"exit with interrupted exception");

							if (workloadInfo.getStatus().equals(EventStatusType.CANCELLED))
								handleWTCINotRun("CANCELED");
							else if (workloadInfo.getStatus().equals(EventStatusType.ABEND))
								handleWTCINotRun("FAILED");

							if (conn != null)
								subsystem.releaseWorkloadConnection(conn);

							return Status.CANCEL_STATUS;
						}

						// Recorded as an ANALYZE event with the final analysis status, using the
						// start time taken before the analysis began.
						endRunTime = WCCConst.getCurrentTimestamp(conn);
						workload.addEvent(startRunTime, endRunTime, EventType.ANALYZE,
								new StringBuilder("Analyze workload ").append(workload.getName())
										.toString(), workloadInfo.getStatus());

						Timestamp t = workloadInfo.getBeginTS();
						if (GUIUtil.isTraceEnabled())
							GUIUtil.traceOnly(CLASS_NAME, "run",
									new StringBuilder("workloadInfoTimeStamp: ").append(t)
											.toString());

					}
					// The result and its begin timestamp go into finals for the UI runnable. Both
					// are null in demo mode.
					final WorkloadWhatIfAnalysisInfoForZOS fwhatifInfo = workloadInfo;
					Timestamp tt = null;
					if (fwhatifInfo != null)
						tt = fwhatifInfo.getBeginTS();
					final Timestamp ftimestamp = tt;
					if (!context.isDemo()) {
						// The session key is the workload name followed by COMPONENT.WTCI.
						context.getSession().setAttribute(
								new StringBuilder(String.valueOf(workload.getName())).append(COMPONENT.WTCI)
										.toString(), workloadInfo);
					}
					// Runs later on the UI thread, so the job may already have returned before
					// these context updates happen.
					Display.getDefault().asyncExec(new Runnable() {

						public void run() {

							context.setWtciTimestamp(ftimestamp);
							context.getWorkflowContext().setWtciTimestamp(ftimestamp);

							@SuppressWarnings("unchecked")
							HashMap<COMPONENT, String> statusMap = (HashMap<COMPONENT, String>) context
									.getWorkflowContext().getSession()
									.getAttribute("WORKLOAD_COMPONENTS_STATUS");

							// Expects the session to already hold the WORKLOAD_COMPONENTS_STATUS
							// map; here it is updated in place.
							statusMap.put(COMPONENT.WTCI, "FINISHED");
							Event event = new Event("REVIEW_WORKLOAD_RECOMMENDATIONS");
							event.getData().put("WORKLOAD_TO_REVIEW", wrkld);

							context.setRefreshWorkloadView(true);
							context.getWorkflowContext().setRefreshWorkloadView(true);

							// Event data carries the workload so the review step knows which
							// workload's recommendations to show.
							context.getService().sendEvent(event);
						}

					});

				} catch (DSOEException e) {
					// Failures thrown anywhere in the try block end here: the error dialog is
					// shown, the workflow is told FAILED, and the job ends with CANCEL_STATUS.
					final OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
					dialogThread.start();
					timeThread.setStop(true);
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "run",
								"exception when getting event list");
					handleWTCINotRun("FAILED");

					if (conn != null)
						subsystem.releaseWorkloadConnection(conn);

					return Status.CANCEL_STATUS;
				} catch (Exception e) {
					final OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
					dialogThread.start();
					timeThread.setStop(true);
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "run",
								"exception when getting event list");
					handleWTCINotRun("FAILED");

					if (conn != null)
						subsystem.releaseWorkloadConnection(conn);

					return Status.CANCEL_STATUS;
				}

				// A cancel requested after the loop finished is still reported as CANCELED, even
				// though the success runnable has already been queued.
				if (monitor.isCanceled()) {
					timeThread.setStop(true);
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exitTraceOnly(CLASS_NAME, "", "exit with user cancelling");
					handleWTCINotRun("CANCELED");
					if (conn != null)
						subsystem.releaseWorkloadConnection(conn);
					return Status.CANCEL_STATUS;
				}

				timeThread.setStop(true);

				if (conn != null)
					subsystem.releaseWorkloadConnection(conn);

				return Status.OK_STATUS;
			}
		};
		// A user job is shown with its own progress dialog, not only in the status area.
		job.setUser(true);
		job.schedule();
	}

	public void setVirtualIndexes(List<VirtualIndex> virtualList) {
		// Copies the list into a right-sized array; an empty list gives a zero-length array, and a
		// null list throws.
		VirtualIndex[] virtualIndexes = new VirtualIndex[virtualList.size()];
		virtualList.toArray(virtualIndexes);
		this.virtualIndexes = virtualIndexes;
	}

	public void setDisabledIndexes(List<VirtualIndex> disabledList) {
		// Same copy as setVirtualIndexes, for the indexes to disable during analysis.
		VirtualIndex[] disabledIndexes = new VirtualIndex[disabledList.size()];
		disabledList.toArray(disabledIndexes);
		this.disabledIndexes = disabledIndexes;
	}

	@Override
	public void notify(Notification notification) {
		this.notification = notification;

	}

	/**
	 * Status is "CANCELED" or "FAILED". The map update and the review event run on the UI thread,
	 * as on the success path.
	 */
	private void handleWTCINotRun(final String status) {

		Display.getDefault().asyncExec(new Runnable() {

			public void run() {
				@SuppressWarnings("unchecked")
				HashMap<COMPONENT, String> statusMap = (HashMap<COMPONENT, String>) context
						.getWorkflowContext().getSession()
						.getAttribute("WORKLOAD_COMPONENTS_STATUS");
				statusMap.put(COMPONENT.WTCI, status);
				// Stores the map back under the same key after changing it.
				context.getWorkflowContext().getSession()
						.setAttribute("WORKLOAD_COMPONENTS_STATUS", statusMap);
				Event event = new Event("REVIEW_WORKLOAD_RECOMMENDATIONS");
				event.getData().put("WORKLOAD_TO_REVIEW", wrkld);

				context.setRefreshWorkloadView(true);
				context.getWorkflowContext().setRefreshWorkloadView(true);

				context.getService().sendEvent(event);
			}

		});

	}

}
