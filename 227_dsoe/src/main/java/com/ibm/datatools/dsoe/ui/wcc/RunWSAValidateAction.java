/*
 * An Eclipse action that, when run, schedules a user-visible background job to validate workload
 * statistics on the current subsystem and show a summary report. The job waits for an optional
 * previous job, then starts an asynchronous validation with this action as the callback. It checks
 * the returned object's status once per second until it is FINISHED, ABEND or CANCELLED, or until
 * the user cancels. Afterwards it inspects any notification stored by notify and sends exception
 * payloads to the exception analyser. All widget and menu updates are posted to the UI thread
 * through Display.asyncExec. For demo projects nothing is validated and no report is shown.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.MenuControler;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.sa.zos.ReportType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wsa.WLStatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.wsa.WSAReportGenerator;
import com.ibm.datatools.dsoe.wsa.WorkloadStatisticsAdvisor;

import java.sql.Connection;
import java.util.ArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

public class RunWSAValidateAction extends Action implements Notifiable {

	/**
	 * Passed as the source class name to the trace and exception analyser calls.
	 */
	private static final String CLASSNAME = RunWSAValidateAction.class.getName();

	TabHandler4WSA tabHandler4WSA;

	/**
	 * Written by notify and read by the job after polling ends; it is cleared before each
	 * validation starts, so only this run's notification is examined.
	 */
	protected Notification notification;

	ProjectModelWCC projectModel;
	/**
	 * Job that this action's job joins before it starts; it must be set before run, and null means
	 * no waiting.
	 */
	private Job previousJob;
	private Job job;
	/**
	 * Analysis input handed unchanged to asyncValidateResult.
	 */
	private WLStatisticsAnalysisInfo wsaInfo;

	public RunWSAValidateAction(TabHandler4WSA tabHandler4WSA, ProjectModelWCC projectModel,
			WLStatisticsAnalysisInfo wsaInfo) {
		this.tabHandler4WSA = tabHandler4WSA;
		this.projectModel = projectModel;
		this.wsaInfo = wsaInfo;
	}

	public void setPreviousJob(Job previousJob) {
		this.previousJob = previousJob;
	}

	/**
	 * @return Returns the job.
	 */
	public Job getJob() {
		return this.job;
	}

	public void run() {
		// Read on the calling thread when run is invoked and captured for the job, which runs
		// later on a worker thread.
		final Subsystem subsystem = tabHandler4WSA.parentTabView.getCurrentSubsystem();
		// Copied at scheduling time, so a later setPreviousJob call does not change which job this
		// run waits for.
		final Job fPreviousJob = previousJob;

		job = new Job(OSCUIMessages.WORKLOAD_SATAB_VERIFY_JOB_TITLE) {

			// Widget updates must run on the UI thread; updateMenu is called so menu enablement
			// follows the busy state.
			private void showBusy(final boolean busy) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						tabHandler4WSA.parentTabView.showBusy(busy);
						MenuControler.getMCInstance().updateMenu();
					}
				});
			}

			protected IStatus run(IProgressMonitor monitor) {

				if (fPreviousJob != null)
					try {
						// Joining runs the jobs one after another; if the wait is interrupted,
						// this is only traced and the job carries on without waiting.
						fPreviousJob.join();
					} catch (InterruptedException e1) {
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionTraceOnly(e1, CLASSNAME, "run()", "error when try to join the previous job");
					}
				// A total of -1 is IProgressMonitor.UNKNOWN, which gives an indeterminate progress
				// bar.
				monitor.beginTask(OSCUIMessages.WORKLOAD_SATAB_VERIFY_JOB_DESC, -1);
				TimeThread timeThread = new TimeThread(this, monitor, "");
				ExcptionAnalysor excptionAnalysor = new ExcptionAnalysor(tabHandler4WSA, timeThread);
				timeThread.start();
				showBusy(true);

				WorkloadStatisticsAdvisor wsa = new WorkloadStatisticsAdvisor();

				Connection conn = null;
				new ArrayList<Object>();
				WLStatisticsAnalysisInfo validationResult = null;

				try {
					if (!projectModel.isDemoProject()) {
						conn = subsystem.getConnection();
						RunWSAValidateAction.this.notification = null;
						validationResult = wsa.asyncValidateResult(conn, wsaInfo, null, RunWSAValidateAction.this);
						// poll until the asynchronous validation has ended
						while (validationResult.getStatus() != EventStatusType.FINISHED && validationResult.getStatus() != EventStatusType.ABEND
								&& validationResult.getStatus() != EventStatusType.CANCELLED) {
							try {
								// A one-second sleep means a user cancel is noticed within about a
								// second.
								Thread.sleep(1000);
								if (monitor.isCanceled()) {
									showBusy(false);
									timeThread.setStop(true);
									if (GUIUtil.isTraceEnabled())
										GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with user cancelling");
									return Status.CANCEL_STATUS;
								}
							} catch (InterruptedException e) {
								excptionAnalysor.analysisExceptin(e, CLASSNAME, "run", "exist with run Exception");
								showBusy(false);
								return Status.CANCEL_STATUS;
							} catch (Exception e) {
								excptionAnalysor.analysisExceptin(e, CLASSNAME, "run", "exist with run Exception");
								showBusy(false);
								return Status.CANCEL_STATUS;
							}
						}
						// Only exception payloads abort the job; any other data lets it carry on
						// to the report step.
						if (notification != null) {
							if (notification.data instanceof DSOEException) {
								excptionAnalysor.analysisAllExceptin(notification.data, CLASSNAME, "run", "exist with run Exception");
								showBusy(false);
								return Status.CANCEL_STATUS;
							} else if (notification.data instanceof Exception) {
								excptionAnalysor.analysisAllExceptin(notification.data, CLASSNAME, "run", "exist with run Exception");
								showBusy(false);
								return Status.CANCEL_STATUS;
							}
						}
					}
				} catch (DSOEException e) {
					excptionAnalysor.analysisOSCExceptin(e, CLASSNAME, "run", "exist with run Exception");
					showBusy(false);
					return Status.CANCEL_STATUS;
				} catch (Exception e) {
					excptionAnalysor.analysisExceptin(e, CLASSNAME, "run", "exist with run Exception");
					showBusy(false);
					return Status.CANCEL_STATUS;
				}

				// A report is produced only for FINISHED; ABEND or CANCELLED end with OK status
				// and no report unless the monitor was cancelled.
				if (validationResult != null && validationResult.getStatus() == EventStatusType.FINISHED) {
					final String validationReportStr = WSAReportGenerator.generateValidationReport(validationResult, ReportType.SUMMARY);
					if (validationReportStr != null) {
						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
								tabHandler4WSA.showValidationReport(validationReportStr);
							}
						});
					}
				}

				// Also catches a cancel made during report generation, or in demo mode where no
				// polling took place.
				if (monitor.isCanceled()) {
					showBusy(false);
					timeThread.setStop(true);
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exitTraceOnly(RunWSAValidateAction.class.getName(), "run", "exit with user cancelling");
					return Status.CANCEL_STATUS;
				}

				showBusy(false);
				timeThread.setStop(true);
				return Status.OK_STATUS;
			}
		};

		job.setUser(true);
		job.schedule();
	}

	/**
	 * Called back by the validator; the job reads the stored value after polling.
	 */
	public void notify(Notification notification) {
		this.notification = notification;
	}

}
