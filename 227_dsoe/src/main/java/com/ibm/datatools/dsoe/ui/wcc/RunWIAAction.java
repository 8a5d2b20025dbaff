/*
 * Runs the workload index advisor for the editor's current workload and puts the result into the
 * editor's tabs. run() can first show a confirmation dialog. It then captures the action type and
 * what-if properties and schedules a user Job. For non-demo projects, the job starts an analysis
 * on a freshly loaded workload with this action as the Notifiable, then polls once a second until
 * notify() has delivered a Notification and the status has left RUNNING, showing the current phase
 * as a progress subtask. Every exit path clears the busy state, stops the timer thread and
 * releases the connection. Errors, abnormal ends and cancellation return CANCEL_STATUS. Success
 * records an ANALYZE event and updates the tabs on the UI thread according to the type, then runs
 * any chained action.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.MenuControler;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.DSOEPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.DoNotShowMessageDialog;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wia.WIAPhase;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAdvisor;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAnalysisInfo;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class RunWIAAction extends Action implements Notifiable {
	private static final String CLASSNAME = RunWIAAction.class.getName();

	/**
	 * constant GENERAL
	 */
	public static final int GENERAL = 0;

	/**
	 * constant for user customized parameter action type
	 */
	public static final int WHATIFANALYSE = 1;

	WCCEditor workloadTab;

	/**
	 * Written by notify() and read by the job's polling loop on another thread; volatile makes the
	 * write visible to that loop.
	 */
	protected volatile Notification notification;

	ProjectModelWCC projectModel;

	/**
	 * Read once per run(); values other than GENERAL and WHATIFANALYSE make the job skip both tab
	 * updates.
	 */
	private int type;

	private Properties whatIfProperties = null;

	/**
	 * Set used only for display by createRecommendTab, while whatIfProperties drives the analysis
	 * itself.
	 */
	private Properties whatIfProperties2show;

	/**
	 * Chained action that runs once on the UI thread after a successful job, and is then cleared.
	 */
	private Action nextAction;

	/**
	 * Constructor for RunWIAAction
	 */
	public RunWIAAction(WCCEditor workloadTab, ProjectModelWCC projectModel) {
		this.workloadTab = workloadTab;
		this.projectModel = projectModel;
		type = GENERAL;
	}

	public void setNextAction(Action next) {
		this.nextAction = next;
	}

	/**
	 * set action type for current instance
	 * 
	 * @param type
	 */
	public void setActionType(int type) {
		this.type = type;
	}

	/**
	 * set what if properties for user custormized index<br>
	 * since the new index for each query is a subset (item lists have been changed or deleted) of
	 * all possible indexes, we use the possible indexes for running WIA and use user cutomized
	 * index set to generate in what if analysis tab
	 * 
	 * @param whatIfProperties
	 * @param whatIfProperties2show
	 */
	public void setWhatIfProperties(Properties whatIfProperties, Properties whatIfProperties2show) {
		this.whatIfProperties = whatIfProperties;
		this.whatIfProperties2show = whatIfProperties2show;
	}

	private Job job;

	/**
	 * @return the job
	 */
	public Job getJob() {
		return job;
	}

	/**
	 * run action
	 */
	public void run() {
		IPreferenceStore store = GUIUtil.getPrefStore();
		// The reminder is shown unless "WIA.NOT_REMIND_BEFORE_RUN" is true in the preference
		// store; the dialog is given the same key.
		boolean isRemindAlways = !store.getBoolean("WIA.NOT_REMIND_BEFORE_RUN");
		if (isRemindAlways) {
			DoNotShowMessageDialog dialog = new DoNotShowMessageDialog(GUIUtil.getShell(), OSCUIMessages.WARNING_DIALOG_TITLE,
					OSCUIMessages.WORKLOAD_STMTTAB_ADVISORS_RUNIA_DIALOG_MESSAGE, 1, 3) {

				protected void createButtonsForButtonBar(Composite parent) {
					// create OK and Cancel buttons by default
					super.createButtonsForButtonBar(parent);
					getOKButton().setText(OSCUIMessages.WORKLOAD_STMTTAB_ADVISORS_RUNIA_DIALOG_CONTINUE);
				}
			};
			dialog.setNotShowPreferenceKey("WIA.NOT_REMIND_BEFORE_RUN");
			// Any return code other than 0, the OK button relabelled as continue, stops the run
			// before a job is created.
			if (dialog.open() != 0) {
				return;
			}
		}

		final Workload workload = workloadTab.getCurrentWorkload();
		final Subsystem subsystem = workloadTab.getCurrentSubsystem();

		// Type and what-if properties are copied now so later setter calls do not affect an
		// already scheduled job; the result switch further down reads these copies too.
		final int ftype = type;
		final Properties fwhatIfProperties = whatIfProperties;
		final Properties fwhatIfProperties2showCopy = whatIfProperties2show;

		job = new Job(OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_TITLE) {
			protected IStatus run(final IProgressMonitor monitor) {

				monitor.beginTask(OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_DESC, IProgressMonitor.UNKNOWN);

				TimeThread timeThread = new TimeThread(this, monitor, OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_DESC);
				timeThread.start();

				// Busy state is set before any database work, so each return path below has to
				// clear it again.
				showBusy(workloadTab, true);

				WorkloadIndexAdvisor wia = new WorkloadIndexAdvisor();
				WorkloadIndexAnalysisInfo workloadInfo = null;

				Connection conn = null;

				Timestamp startRunTime = null;
				Timestamp endRunTime = null;
				try {
					if (projectModel.isDemoProject() == false) {
						Properties p = null;
						// A what-if run falls back to the project's WIA parameters when no what-if
						// properties were set, and a null result becomes an empty Properties
						// object.
						if (ftype == WHATIFANALYSE && fwhatIfProperties != null) {
							p = fwhatIfProperties;
						} else {
							p = projectModel.getWiaParameter();
						}
						if (p == null) {
							p = new Properties();
						}
						// Adds "N" only when the key is absent; when p came from
						// setWhatIfProperties, the key is written into that same object.
						if (!p.containsKey("DELETE_HISTORY_DATA")) {
							DSOEPlugin.getDefault();
							p.put("DELETE_HISTORY_DATA", "N");
						}

						conn = subsystem.newWorkloadConnection();
						// Database timestamp taken before analysis; together with endRunTime it
						// bounds the ANALYZE event recorded after success.
						startRunTime = WCCConst.getCurrentTimestamp(conn);

						Workload wl = WorkloadControlCenterFacade.getWorkload(conn, workload.getName());
						// Cleared before analyze so that a Notification left from an earlier run
						// cannot end the polling loop at once.
						notification = null;
						// This action is passed as the Notifiable; the loop below waits for
						// notify() to set the field.
						workloadInfo = (WorkloadIndexAnalysisInfo) wl.analyze(wia, false, p, RunWIAAction.this);

						// poll until notified and the analysis is no longer running
						while (notification == null || workloadInfo.getStatus() == null || workloadInfo.getStatus().equals(EventStatusType.RUNNING)) {
							// phase starts as null on every pass, so the subtask text is rewritten
							// each second while the info reports a phase.
							WIAPhase phase = null;
							String phaseName = "";
							try {
								Thread.sleep(1000);

								if (workloadInfo != null && workloadInfo.getPhase() != null && !workloadInfo.getPhase().equals(phase) && workloadInfo.getPhase() != null) {
									phase = workloadInfo.getPhase();
									// A phase outside this chain leaves phaseName empty, so the
									// subtask shows only the "current phase" prefix.
									if (workloadInfo.getPhase().equals(WIAPhase.APA)) {
										phaseName = OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_APA;
									} else if (workloadInfo.getPhase().equals(WIAPhase.CIC)) {
										phaseName = OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_CIC;
									} else if (workloadInfo.getPhase().equals(WIAPhase.CIE)) {
										phaseName = OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_CIE;
									} else if (workloadInfo.getPhase().equals(WIAPhase.CIG)) {
										phaseName = OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_CIG;
									} else if (workloadInfo.getPhase().equals(WIAPhase.CIR)) {
										phaseName = OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_CIR;
									} else if (workloadInfo.getPhase().equals(WIAPhase.RCA)) {
										phaseName = OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_RCA;
									} else if (workloadInfo.getPhase().equals(WIAPhase.HC)) {
										phaseName = OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_HC;
									}
									monitor.subTask(OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_CURRENTPHASE + " " + phaseName);
								}

								// Asks the analysis to cancel and returns at once, without waiting
								// for it to reach a final status.
								if (monitor.isCanceled()) {
									workloadInfo.cancel();
									showBusy(workloadTab, false);
									timeThread.setStop(true);
									if (GUIUtil.isTraceEnabled()) {
										GUIUtil.traceOnly(RunWIAAction.class.getName(), "run", "workload index analysis info is empty or not: " + (workloadInfo == null));
									}
									if (GUIUtil.isTraceEnabled()) {
										GUIUtil.exitTraceOnly(RunWIAAction.class.getName(), "run", "exit with user cancelling");
									}

									if (conn != null) {
										subsystem.releaseWorkloadConnection(conn);
									}
									return Status.CANCEL_STATUS;
								}

							} catch (InterruptedException e) {
								// Interruption of the sleep is handled like a user cancel.
								showBusy(workloadTab, false);
								workloadInfo.cancel();
								Tracer.exception(0, RunWIAAction.class.getName(), "workload index analyze", e);
								timeThread.setStop(true);

								if (GUIUtil.isTraceEnabled()) {
									GUIUtil.exitTraceOnly(RunWIAAction.class.getName(), "run", "exit with interrupted exception");
								}

								if (conn != null) {
									subsystem.releaseWorkloadConnection(conn);
								}
								return Status.CANCEL_STATUS;
							}
						}

						// If this line is reached, the workload analysis info object has completed
						if (notification.data != null) {
							if (notification.data instanceof DSOEException) {
								OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, (DSOEException) notification.data);
								dialogThread.start();

								showBusy(workloadTab, false);
								timeThread.setStop(true);

								if (GUIUtil.isTraceEnabled()) {
									GUIUtil.exceptionTraceOnly((DSOEException) notification.data, RunWIAAction.class.getName(), "run wia", "exception when getting event list");
								}

								final DSOEException oe = (DSOEException) notification.data;
								// For this one message resource ID, the error is also handed to
								// the advisors tab handler on the UI thread.
								if ("24011101".equals(oe.getOSCMessage().getResourceID())) {
									Display.getDefault().asyncExec(new Runnable() {
										public void run() {
											TabHandler4WorkloadAdvisors tabhandler = (TabHandler4WorkloadAdvisors) workloadTab
													.getTabHandler(OSCUIMessages.WORKLOADVIEW_ADVISORS);

											if (tabhandler != null && tabhandler instanceof TabHandler4WorkloadAdvisors) {
												tabhandler.handleError(oe);
											}
										}
									});
								}
								if (conn != null) {
									subsystem.releaseWorkloadConnection(conn);
								}
								return Status.CANCEL_STATUS;
							} else if (notification.data instanceof Exception) {
								OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, (Exception) notification.data);
								dialogThread.start();

								showBusy(workloadTab, false);
								timeThread.setStop(true);

								if (GUIUtil.isTraceEnabled()) {
									GUIUtil.exceptionTraceOnly((Exception) notification.data, RunWIAAction.class.getName(), "run wia", "exception when getting event list");
								}

								if (conn != null) {
									subsystem.releaseWorkloadConnection(conn);
								}

								return Status.CANCEL_STATUS;
							}
						}

						// A finished analysis with CANCELLED or ABEND status shows the abend
						// dialog; any other non-RUNNING status goes on as success.
						if (workloadInfo.getStatus().equals(EventStatusType.CANCELLED) || workloadInfo.getStatus().equals(EventStatusType.ABEND)) {
							OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, OSCUIMessages.DIALOG_WIAABEND);
							dialogThread.start();

							showBusy(workloadTab, false);
							timeThread.setStop(true);

							if (GUIUtil.isTraceEnabled()) {
								GUIUtil.exitTraceOnly(RunWIAAction.class.getName(), "run", "exit with interrupted exception");
							}
							if (conn != null) {
								subsystem.releaseWorkloadConnection(conn);
							}
							return Status.CANCEL_STATUS;
						}

						// The event is recorded only on success, with the analysis's final status.
						endRunTime = WCCConst.getCurrentTimestamp(conn);
						wl.addEvent(startRunTime, endRunTime, EventType.ANALYZE, "Analyze workload " + wl.getName(), workloadInfo.getStatus());

						Timestamp t = workloadInfo.getBeginTS();
						if (GUIUtil.isTraceEnabled()) {
							GUIUtil.traceOnly(CLASSNAME, "Run", "workloadInfoTimeStamp: " + t);
						}
					}
					// Outside the non-demo branch: for demo projects workloadInfo stays null, so
					// the tabs receive a null info and a null timestamp.
					final WorkloadIndexAnalysisInfo fwiainfo = workloadInfo;
					Timestamp tt = null;
					if (fwiainfo != null) {
						tt = fwiainfo.getBeginTS();
					}

					final Timestamp ftimestamp = tt;
					final Properties fwhatIfProperties2show = fwhatIfProperties2showCopy;

					switch (ftype) {
					case GENERAL:
						final WCCEditor finalworkloadTab = workloadTab;

						Display.getDefault().asyncExec(new Runnable() {

							@Override
							public void run() {
								// The old IA tab is removed and its handler disposed, and the new
								// timestamp and info are stored before the tabs are shown again;
								// the code then expects wiaTabs to hold at least one entry.
								if (finalworkloadTab.wiaTab != null && finalworkloadTab.wiaTab.isDisposed() == false)
									finalworkloadTab.removeTab(finalworkloadTab.wiaTab.getText());
								finalworkloadTab.wiaTabHandler.dispose();
								finalworkloadTab.wiaTabHandler.wiaTimeStamp = ftimestamp;
								finalworkloadTab.wiaTabHandler.wiaInfo = fwiainfo;

								if (GUIUtil.isTraceEnabled()) {
									GUIUtil.traceOnly(RunWIAAction.CLASSNAME, "Run", "refresh workloadtab with timestamp: " + ftimestamp);
								}

								finalworkloadTab.showTab(OSCUIMessages.WORKLOADVIEW_ADVISORS);
								finalworkloadTab.showTab(OSCUIMessages.WORKLOADVIEW_IA);
								TabHandler4WIA wiaf = (TabHandler4WIA) finalworkloadTab.getTabHandler(OSCUIMessages.WORKLOADVIEW_IA);
								wiaf.updateRecommendationTable();
								wiaf.wiaTabs.get(0).setWIAInfo(wiaf.wiaInfo);
								wiaf.wiaTabs.get(0).updateRecommendationTable();
								wiaf.updateTopAndOptionArea();
							}
						});
						break;
					// The existing IA tab is kept, and a recommendation tab is added from the
					// display set and the new info.
					case WHATIFANALYSE:
						final WCCEditor finalworkloadTab1 = workloadTab;
						Display.getDefault().asyncExec(new Runnable() {

							@Override
							public void run() {
								((TabHandler4WIA) finalworkloadTab1.getTabHandler(OSCUIMessages.WORKLOADVIEW_IA)).createRecommendTab(fwhatIfProperties2show, fwiainfo);
								((TabHandler4WIA) finalworkloadTab1.getTabHandler(OSCUIMessages.WORKLOADVIEW_IA)).updateTopAndOptionArea();
							}
						});
						break;
					default:
						break;
					}

					// run the chained action once, then clear it
					if (nextAction != null) {
						// nextAction is read when the Runnable runs on the UI thread, not when it
						// is queued, and is set to null after it runs.
						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
								Action temp = nextAction;
								temp.run();
								nextAction = null;
							}
						});
					}

				} catch (DSOEException e) {
					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
					dialogThread.start();

					showBusy(workloadTab, false);
					timeThread.setStop(true);

					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionTraceOnly(e, RunWIAAction.class.getName(), "run wsa", "exception when getting event list");
					}

					if (conn != null) {
						subsystem.releaseWorkloadConnection(conn);
					}
					return Status.CANCEL_STATUS;

				} catch (Exception e) {
					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
					dialogThread.start();

					showBusy(workloadTab, false);
					timeThread.setStop(true);

					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionTraceOnly(e, RunWIAAction.class.getName(), "run wsa", "exception when getting event list");
					}

					if (conn != null) {
						subsystem.releaseWorkloadConnection(conn);
					}
					return Status.CANCEL_STATUS;
				}

				// A cancel that arrives after the analysis finished still returns CANCEL_STATUS,
				// although the tab updates are already queued and will run.
				if (monitor.isCanceled()) {
					showBusy(workloadTab, false);
					timeThread.setStop(true);
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exitTraceOnly(RunWIAAction.class.getName(), "run", "exit with user cancelling");
					}
					if (conn != null) {
						subsystem.releaseWorkloadConnection(conn);
					}
					return Status.CANCEL_STATUS;
				}

				showBusy(workloadTab, false);
				timeThread.setStop(true);

				if (conn != null) {
					subsystem.releaseWorkloadConnection(conn);
				}

				return Status.OK_STATUS;
			}

			private void showBusy(final WCCEditor workloadTab, final boolean busy) {
				// Job code runs off the UI thread, so the busy flag and the menu refresh are
				// posted to the display with asyncExec.
				Display.getDefault().asyncExec(new Runnable() {

					@Override
					public void run() {
						workloadTab.showBusy(busy);
						MenuControler.getMCInstance().updateMenu();
					}
				});
			}
		};

		job.setUser(true);
		job.schedule();

	}

	/**
	 * Setting the field is what lets the job's polling loop finish.
	 */
	public void notify(Notification notification) {
		this.notification = notification;
	}
}
