/*
 * Schedules a background job that builds a workload table report and saves it as files in the
 * project. The job waits for an optional previous job and starts
 * WorkloadReporter.asyncGenerateReport with this action as the callback. It then sleeps in
 * one-second steps until notify stores a notification or the user cancels. If the notification
 * carries no exception, the returned table contents are written as HTML and/or text, depending on
 * three properties read once in the constructor. The files are saved under the project's path, the
 * project explorer is refreshed, and a confirm dialog thread lists the saved files. Failures go to
 * the inner ExceptionAnalyser, which shows a dialog, clears the busy indicator and stops the time
 * thread.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.MenuControler;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ia.zos.WhatIfAnalysisInfo;
import com.ibm.datatools.dsoe.report.common.exception.QueryReportException;
import com.ibm.datatools.dsoe.report.common.utils.ReportTraceLogger;
import com.ibm.datatools.dsoe.report.workload.zos.WorkloadReporter;
import com.ibm.datatools.dsoe.report.workload.zos.WorkloadTableReportWriter;
import com.ibm.datatools.dsoe.report.zos.common.TableContent;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

public class RunWorkloadReportAction extends Action implements Notifiable {

	private static final String CLASSNAME = RunWorkloadReportAction.class.getName();

	TabHandler4Statement stmtTab;

	/**
	 * Volatile so that the job's wait loop sees the value written by notify from another thread.
	 */
	protected volatile Notification notification;

	ProjectModelWCC projectModel;
	private Job previousJob;
	private Workload workload;
	private IPath path;
	private boolean showHTML;
	private boolean showText;
	private boolean showLegend;
	private Job job;

	public RunWorkloadReportAction(TabHandler4Statement stmtTab, ProjectModelWCC projectModel, Workload workload, Properties props) {
		this.stmtTab = stmtTab;
		this.projectModel = projectModel;
		this.workload = workload;
		// Workspace path of the project resource; reports are saved under it, and its OS form is
		// shown in the confirm dialog.
		path = projectModel.getResource().getFullPath();
		// Each of the three keys must be present, because a missing key makes get return null and
		// the equals call then throws NullPointerException; any value other than "YES" turns the
		// option off.
		showHTML = props.get("WORKLOAD_GEN_HTML").equals("YES");
		showText = props.get("WORKLOAD_GEN_TEXT").equals("YES");
		showLegend = props.get("WORKLOAD_SHOW_LEGEND").equals("YES");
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
		final Subsystem subsystem = stmtTab.parentTabView.getCurrentSubsystem();
		final Job fPreviousJob = previousJob;

		job = new Job(OSCUIMessages.WORKLOAD_RPTAB_RUNIAPROGRESS_TITLE) {

			private void showBusy(final boolean busy) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						stmtTab.parentTabView.showBusy(busy);
						MenuControler.getMCInstance().updateMenu();
					}
				});
			}

			protected IStatus run(IProgressMonitor monitor) {

				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.entryLogTrace(CLASSNAME, "run(IProgressMonitor monitor()", "Begin to generate workload report.");

				if (fPreviousJob != null)
					try {
						fPreviousJob.join();
					} catch (InterruptedException e1) {
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionTraceOnly(e1, CLASSNAME, "run()", "error when try to join the previous job");
					}
				monitor.beginTask(OSCUIMessages.WORKLOAD_RPTAB_RUNIAPROGRESS_DESC, -1);
				TimeThread timeThread = new TimeThread(this, monitor, "");
				// The analyser gets the editor view so that its own showBusy clears the same
				// indicator this job sets.
				ExceptionAnalyser excptionAnalysor = new ExceptionAnalyser(RunWorkloadReportAction.this, timeThread, stmtTab.parentTabView);
				timeThread.start();
				showBusy(true);

				WorkloadReporter workloadReporter = new WorkloadReporter();

				Connection conn = null;
				// An empty default means demo projects, which skip generation, still reach the
				// writer with a list rather than null.
				List<TableContent> result = Collections.emptyList();

				try {
					if (!projectModel.isDemoProject()) {
						conn = subsystem.getConnection();
						// Cleared before starting; a leftover notification from an earlier run
						// would otherwise end the wait loop at once.
						notification = null;
						result = workloadReporter.asyncGenerateReport(conn, workload, RunWorkloadReportAction.this);
						// wait until the asynchronous report generation notifies this action
						while (notification == null) {
							try {
								Thread.sleep(1000);
								if (monitor.isCanceled()) {
									showBusy(false);
									timeThread.setStop(true);
									if (GUIUtil.isTraceEnabled())
										GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with user cancelling");
									return Status.CANCEL_STATUS;
								}
							} catch (InterruptedException e) {
								// InterruptedException selects the most specific overload, which
								// traces the error and resets state but shows no dialog.
								excptionAnalysor.analysisException(e);
								return Status.CANCEL_STATUS;
							} catch (Exception e) {
								excptionAnalysor.analysisException(e);
								return Status.CANCEL_STATUS;
							}
						}
						// A notification whose data is not an exception counts as success, and the
						// job goes on to write files.
						if (notification.data instanceof DSOEException) {
							excptionAnalysor.analysisException((DSOEException) notification.data);
							return Status.CANCEL_STATUS;
						} else if (notification.data instanceof Exception) {
							excptionAnalysor.analysisException((Exception) notification.data);
							return Status.CANCEL_STATUS;
						}
					}

				} catch (DSOEException e) {
					e.printStackTrace();
					excptionAnalysor.analysisException(e);
					return Status.CANCEL_STATUS;
				} catch (Exception e) {
					e.printStackTrace();
					excptionAnalysor.analysisException(e);
					return Status.CANCEL_STATUS;
				}

				// If the report is empty, then log it
				if (result.isEmpty() && ReportTraceLogger.isTraceEnabled()) {
					Tracer.trace(ReportTraceLogger.WL_ID, CLASSNAME, "run(IProgressMonitor monitor()", "The list of TableContent is empty");
				}

				ArrayList<IFile> reportFiles = new ArrayList<IFile>();
				// Timestamp.toString gives the form yyyy-mm-dd hh:mm:ss.fffffffff; replacing ':'
				// and then ' ' with '-' gives yyyy-mm-dd-hh-mm-ss.fffffffff, which is safe in a
				// file name.
				String timeStamp = new Timestamp(new Date().getTime()).toString().replaceAll(":", "-");
				timeStamp = timeStamp.replaceAll(" ", "-");
				StringBuffer tableReports[] = null;

				WorkloadTableReportWriter trWriter = new WorkloadTableReportWriter(showHTML, showText, showLegend);

				try {
					// The code takes index 0 as HTML and index 1 as text, and a null entry skips
					// that format.
					tableReports = trWriter.writeTableReportFiles(result);

					if (tableReports[0] != null) {
						// The name is "TableReport", then the timestamp, then ".html"; the text
						// file gets the same stamp with ".txt", so the two names match.
						String filename = new StringBuilder("TableReport").append(timeStamp).append(".html").toString();
						IFile file = QueryReportUtils.saveFile(filename, tableReports[0], path);
						reportFiles.add(file);
					}

					if (tableReports[1] != null) {
						String filename = new StringBuilder("TableReport").append(timeStamp).append(".txt").toString();
						IFile file = QueryReportUtils.saveFile(filename, tableReports[1], path);
						reportFiles.add(file);
					}
				} catch (QueryReportException e) {
					OSCMessageDialog.showErrorDialog(e);
					// The busy indicator and the time thread are reset before the job ends.
					showBusy(false);
					timeThread.setStop(true);
					return Status.CANCEL_STATUS;
				} catch (Exception e) {
					OSCMessageDialog.showErrorDialog(e);
					showBusy(false);
					timeThread.setStop(true);
					return Status.CANCEL_STATUS;
				}

				if (monitor.isCanceled()) {
					showBusy(false);
					timeThread.setStop(true);
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exitTraceOnly(RunWorkloadReportAction.class.getName(), "run", "exit with user cancelling");
					return Status.CANCEL_STATUS;
				}

				if (projectModel != null) {
					// syncExec blocks until the explorer refresh is done, so the refresh finishes
					// before the confirm dialog thread starts.
					Display.getDefault().syncExec(new Runnable() {
						public void run() {
							ProjectExplorerContentProvider.refreshElement(projectModel.getParent());
						}
					});
				}

				// If no file was saved, this is only logged and the job still returns OK status.
				if (reportFiles.size() > 0) {
					ThreadConfirmDialog dialogThread = new ThreadConfirmDialog(job, reportFiles, path.toOSString());
					dialogThread.start();
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.infoLogTrace(CLASSNAME, "run(IProgressMonitor monitor()", "Succeeded to generate query report.");
					}
				} else {
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.infoLogTrace(CLASSNAME, "run(IProgressMonitor monitor()", "Failed to generate query report.");
					}
				}

				showBusy(false);
				timeThread.setStop(true);
				return Status.OK_STATUS;
			}
		};

		job.setUser(true);
		job.schedule();
	}

	public void notify(Notification notification) {
		this.notification = notification;
	}

	/**
	 * Each overload throws its argument and catches it again by type, then traces, clears the busy
	 * state through the editor view and stops the time thread. The DSOEException and plain
	 * Exception overloads also start a message dialog thread tied to the action's job. Java
	 * overload resolution picks the handler from the argument's static type.
	 */
	protected class ExceptionAnalyser {
		private TimeThread timeThread;

		private RunWorkloadReportAction runQIAAction;

		private WCCEditor workloadTabView;

		public ExceptionAnalyser(RunWorkloadReportAction runQIAAction, TimeThread timeThread, WCCEditor workloadTabView) {
			this.timeThread = timeThread;
			this.runQIAAction = runQIAAction;
			this.workloadTabView = workloadTabView;
		}

		/**
		 * Traces an interruption and resets state without a dialog; the monitor argument is not
		 * read.
		 */
		protected void analysisException(IProgressMonitor monitor, InterruptedException exp) {
			try {
				throw exp;
			} catch (InterruptedException e) {
				Tracer.exception(0, RunWorkloadReportAction.class.getName(), "what-if index analysis", e);
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exitTraceOnly(RunWorkloadReportAction.class.getName(), "run", "exit with interrupted exception");
				showBusy(false);
				timeThread.setStop(true);
				return;
			}

		}

		protected void analysisException(DSOEException exp) {
			try {
				throw exp;
			} catch (DSOEException e) {
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e, RunWorkloadReportAction.class.getName(), "run what-if index analysis",
							"exception when getting event list");
				// The dialog runs on its own thread and is given the action's job.
				OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(runQIAAction.job, e);
				dialogThread.start();
				showBusy(false);
				timeThread.setStop(true);
				return;
			}
		}

		protected void analysisException(Exception exp) {
			try {
				throw exp;
			} catch (Exception e) {
				OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(runQIAAction.job, e);
				dialogThread.start();
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e, RunWorkloadReportAction.class.getName(), "run what-if index analysis",
							"exception when getting event list");
				showBusy(false);
				timeThread.setStop(true);
				return;
			}
		}

		/**
		 * The exit trace records whether each extra argument was null.
		 */
		protected void analysisException(Exception exp, WhatIfAnalysisInfo workloadInfo, SQL sql) {
			try {
				throw exp;
			} catch (Exception e) {
				Tracer.exception(0, CLASSNAME, "run", e);
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with general exception. SQLInfo is null or not: "
							+ (workloadInfo == null) + "; sql object is null or not: " + (sql == null));
				showBusy(false);
				timeThread.setStop(true);
				return;
			}
		}

		/**
		 * Reached from the wait loop's InterruptedException catch; it only traces and resets
		 * state.
		 */
		protected void analysisException(InterruptedException exp) {
			try {
				throw exp;
			} catch (InterruptedException e) {
				Tracer.exception(0, CLASSNAME, "run", e);
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with interrupted exception");
				showBusy(false);
				timeThread.setStop(true);
				return;
			}

		}

		/**
		 * Same UI-thread posting as the job's own showBusy, but it goes through the editor view
		 * given to the constructor.
		 */
		private void showBusy(final boolean busy) {
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					workloadTabView.showBusy(busy);
					MenuControler.getMCInstance().updateMenu();
				}
			});
		}

	}

}
