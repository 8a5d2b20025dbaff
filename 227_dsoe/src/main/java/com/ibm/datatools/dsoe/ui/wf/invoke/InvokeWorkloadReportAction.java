/*
 * Builds a workload table report in an Eclipse background job and saves it as HTML and/or text
 * files in the project's workload folder. The constructor derives the project-relative report path
 * and reads three YES/NO flags from the given properties. run() checks that the WCC advisor is
 * enabled, unless the project is a demo. It then schedules a job that may first join a previous
 * job. The job starts the reporter asynchronously and polls the notification field until notify(),
 * passed to the reporter as its Notifiable, sets it. On success the table report is marked
 * FINISHED in the session and a review event is sent. Failures go through handleReportNotRun.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.status.AccessConfigInfoFromDB;
import com.ibm.datatools.dsoe.report.common.exception.QueryReportException;
import com.ibm.datatools.dsoe.report.common.utils.ReportTraceLogger;
import com.ibm.datatools.dsoe.report.workload.zos.WorkloadReporter;
import com.ibm.datatools.dsoe.report.workload.zos.WorkloadTableReportWriter;
import com.ibm.datatools.dsoe.report.zos.common.TableContent;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.ui.wf.common.ReportUtils;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wia.whatif.WhatIfAnalysisInfo;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;

import java.io.File;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Action that generates the workload table report and saves it in the project.
 *
 */
public class InvokeWorkloadReportAction extends Action implements Notifiable {

	private final static String CLASSNAME = InvokeWorkloadReportAction.class.getName();
	private IContext context;

	/**
	 * Written by notify() on the reporter's side and polled by the job thread, so volatile makes
	 * the write visible to the polling loop.
	 */
	protected volatile Notification notification;
	/**
	 * When set, the job joins it before generating, so this report starts only after that job has
	 * finished.
	 */
	private Job previousJob;
	/**
	 * Only tested for null: without it, a failed run leaves the status map and the workload view
	 * untouched.
	 */
	private Action previousAction = null;

	private Workload workload;

	/**
	 * Project-relative path that starts with a separator and the project name, e.g. project P,
	 * group G, workload node W gives "/P/G/W"; stays null when the context has no workload.
	 */
	private String reportPath;
	protected boolean showHTML, showText;
	private boolean showLegend;

	private Job job;

	/**
	 * Builds reportPath and the absolute path abPath side by side; abPath is used only to create
	 * the workload folder when the workload node has an empty name.
	 */
	public InvokeWorkloadReportAction(final IContext context, Workload workload, Properties props) {
		this.context = context;
		this.workload = workload;

		String abPath = "";
		// External projects start the absolute path at the project location. Internal
		// projects start it at the project folder under the internal project root.
		if (!context.getProjectModel().isInternal()) {
			abPath = context.getProjectModel().getAbsolutePath();
		}
		else {
			abPath = ProjectManager.internalPrjRoot + context.getProjectModel().getName();
		}

		String tempPath = "";
		tempPath = File.separator + context.getProjectModel().getName();
		if (context.getWorkload() != null) {
			String workloadGroupName = context.getWorkload().getParent().getName();
			tempPath += File.separator + workloadGroupName;
			abPath += File.separator + workloadGroupName;

			// wrkldInPrj stays false, so the non-demo branch always appends a workload name to the
			// path.
			boolean wrkldInPrj = false;
			String wrkldName = null;
			// Demo projects extend only tempPath with the node name; abPath keeps ending at the
			// group folder.
			if (context.isDemo()) {
				wrkldName = context.getWorkload().getName();
				tempPath += File.separator + wrkldName;
			}
			else {
				String workloadNodeName = context.getWorkload().getName();
				if (!wrkldInPrj) {
					// An empty node name falls back to the name of the Workload argument, and that
					// folder is created on disk under abPath.
					if (workloadNodeName.length() > 0) {
						tempPath += File.separator + workloadNodeName;
					}
					else {
						tempPath += File.separator + workload.getName();
						abPath += File.separator + workload.getName();
						new File(abPath).mkdir();
						if (Tracer.isEnabled())
							Tracer.trace(0, CLASSNAME, "InvokeWorkloadReportAction( IContext, Workload, Properties )","Workload node is null. Workload name is used to construct the path.");
					}
				}
			}
			reportPath = tempPath;
			if (Tracer.isEnabled())
				Tracer.trace(0, CLASSNAME, "InvokeWorkloadReportAction( IContext, Workload, Properties )","Workload report path is " + (reportPath != null ? reportPath : "NULL"));

			// props.get returns an Object; only the exact string "YES" turns a flag on, and each
			// of the three keys must be present or equals is called on null.
			showHTML = props.get("WORKLOAD_GEN_HTML").equals("YES") ? true : false;
			showText = props.get("WORKLOAD_GEN_TEXT").equals("YES") ? true : false;
			showLegend = props.get("WORKLOAD_SHOW_LEGEND").equals("YES") ? true : false;
		}
		else {
			if (Tracer.isEnabled()) Tracer.trace(0, CLASSNAME, "InvokeWorkloadReportAction( IContext, Workload, Properties )","Cannot form group path because workload in current context is null.");
			// Reports the error on the first shell of the current display; reportPath stays null
			// and all three flags stay false.
			MessageDialog.openError(Display.getCurrent().getShells()[0], OSCUIMessages.INVOKE_TAB_WORKLOAD_REPORT, OSCUIMessages.INVOKE_TAB_WORKLOAD_REPORT_PATH_ERROR);
		}

	}

	public void setPreviousJob(Job previousJob) {
		this.previousJob = previousJob;
	}
	public void setPreviousAction(Action previous) {
		previousAction = previous;
	}
	
	public Job getJob() {
		return job;
	}


	/**
	 * Returns without scheduling anything when the advisor status table is missing, has no WCC
	 * entry, or that entry is false.
	 */
	public void run() {

		final Job fPreviousJob = previousJob;

		// condition check
		if (!context.getProjectModel().isDemo()) {
			Hashtable statusTable = context.getAdvisorStatus();
			if (statusTable == null)
				return;
			Boolean enabled = (Boolean) statusTable.get(AccessConfigInfoFromDB.pkgGroup.WCC.name());
			if (enabled == null)
				return;
			if (enabled == false) {
				return;
			}
				

		}
		
		// The job's own showBusy is empty, so the showBusy(true/false) calls in this job have no
		// effect; unlocking happens only through ExceptionAnalyser.
		job = new Job( OSCUIMessages.WORKLOAD_RPTAB_RUNIAPROGRESS_TITLE ) {
			private void showBusy(final boolean busy) {
			}

			protected IStatus run(final IProgressMonitor monitor) {

				if( GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled() )
					GUIUtil.entryLogTrace( CLASSNAME, "run(IProgressMonitor monitor()", "Begin to generate workload report." );
				
				// wait for previous job done if necessary
				if (fPreviousJob != null) {
					try {
						// Blocks until the previous job is done; an interruption is only traced,
						// and report generation goes on.
						fPreviousJob.join();
					}
					catch (InterruptedException e1) {
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionTraceOnly(e1, CLASSNAME, "run()", "error when try to join the previous job");
					}
				}
				// -1 is IProgressMonitor.UNKNOWN, giving an indeterminate progress bar.
				monitor.beginTask( OSCUIMessages.WORKLOAD_RPTAB_RUNIAPROGRESS_DESC,-1 );

				// Every return below stops this thread, either directly with setStop(true) or
				// through the ExceptionAnalyser.
				final TimeThread timeThread = new TimeThread( this, monitor,"" );
				final ExceptionAnalyser excptionAnalysor = new ExceptionAnalyser( InvokeWorkloadReportAction.this, timeThread );
				timeThread.start();
				showBusy( true );
				WorkloadReporter workloadReporter = new WorkloadReporter();
				Connection conn = null;
				// Demo projects skip the database step, so the writer receives this empty list.
				List<TableContent> result = Collections.EMPTY_LIST;
				try {
					if (!InvokeWorkloadReportAction.this.context.getProjectModel().isDemo()) {
						conn = InvokeWorkloadReportAction.this.context.getConnection();
						// Returns at once; the loop below waits for the reporter's notification
						// before the result is used.
						result = workloadReporter.asyncGenerateReport(conn, workload, InvokeWorkloadReportAction.this);
						// wait until the reporter sends its notification
						while (notification == null) {
							try {
								Thread.sleep(1000);
								if (monitor.isCanceled()) {
									showBusy( false );
									timeThread.setStop( true );
									if (GUIUtil.isTraceEnabled())
										GUIUtil.exitTraceOnly( CLASSNAME, "run", "exit with user cancelling");
									handleReportNotRun();
									return Status.CANCEL_STATUS;
								}
							}
							catch (InterruptedException e) {
								excptionAnalysor.analysisException( e );
								handleReportNotRun();
								return Status.CANCEL_STATUS;
							}
							catch (Exception e1) {
								excptionAnalysor.analysisException( e1 );
								handleReportNotRun();
								return Status.CANCEL_STATUS;
							}
						}
						// An exception in the notification data means the report failed. The cast
						// picks the matching overload: a DSOEException shows its own dialog, and
						// any other exception goes to the general handler.
						if (notification.data instanceof DSOEException) {
							excptionAnalysor.analysisException( (DSOEException)notification.data );
							handleReportNotRun();
							return Status.CANCEL_STATUS;
						}
						else if (notification.data instanceof Exception) {
							excptionAnalysor.analysisException( (Exception)notification.data );
							handleReportNotRun();
							return Status.CANCEL_STATUS;
						}
					}
				}
				catch (DSOEException e) {
					e.printStackTrace();
					excptionAnalysor.analysisException( e );
					handleReportNotRun();
					return Status.CANCEL_STATUS;
				}
				catch (Exception e) {
					e.printStackTrace();
					excptionAnalysor.analysisException( e );
					handleReportNotRun();
					return Status.CANCEL_STATUS;
				}

				// An empty result is only traced; the writer still runs and files may still be
				// saved.
				if (result.isEmpty()) {
					if (ReportTraceLogger.isTraceEnabled()) {
						Tracer.trace(ReportTraceLogger.WL_ID, CLASSNAME, "run(IProgressMonitor monitor()", "The list of TableContent is empty");
					}
				}

				ArrayList reportFiles = new ArrayList();
				// Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.f…"; colons here and the space on
				// the next line become dashes so the text can be part of a file name.
				String timeStamp = new Timestamp(new Date().getTime()).toString().replaceAll(":", "-");
				timeStamp = timeStamp.replaceAll(" ", "-");
				StringBuffer[] tableReports = null;
				WorkloadTableReportWriter trWriter = new WorkloadTableReportWriter(showHTML, showText, showLegend);
				// Records which formats were requested so later workflow steps can read them from
				// the session.
				InvokeWorkloadReportAction.this.context.getSession().setAttribute("WORKLOAD_TABLE_REPORT_HTML", InvokeWorkloadReportAction.this.showHTML);
				InvokeWorkloadReportAction.this.context.getSession().setAttribute("WORKLOAD_TABLE_REPORT_TEXT", InvokeWorkloadReportAction.this.showText);

				final String interalPrjRoot = ProjectManager.internalPrjRoot;
				// tableReports[0]--html; tableReports[1]--txt
				try {
					// Index 0 holds the HTML report and index 1 the text report; a null entry
					// means that format was not produced and no file is saved for it.
					tableReports = trWriter.writeTableReportFiles(result);
					if (tableReports[0] != null) {
						String filename = "TableReport" + timeStamp + ".html";
						// Internal projects save to a File under the internal project root plus
						// reportPath; external projects save to a workspace Path built from
						// reportPath.
						if (InvokeWorkloadReportAction.this.context.getProjectModel().isInternal()) {
							File file = QueryReportUtils.saveFile(filename, tableReports[0], new File(interalPrjRoot + File.separator + reportPath));
							reportFiles.add(file);
						}
						else {
							IFile file = QueryReportUtils.saveFile(filename, tableReports[0], new Path(reportPath));
							reportFiles.add(file);
						}
					}
					if (tableReports[1] != null) {
						String filename = "TableReport" + timeStamp + ".txt";
						if (InvokeWorkloadReportAction.this.context.getProjectModel().isInternal()) {
							File file = QueryReportUtils.saveFile(filename, tableReports[1], new File(interalPrjRoot + File.separator + reportPath));
							reportFiles.add(file);
						}
						else {
							IFile file = QueryReportUtils.saveFile(filename, tableReports[1], new Path(reportPath));
							reportFiles.add(file);
						}
					}
				}
				catch (QueryReportException exception) {
					OSCMessageDialog.showErrorDialog( exception );
					timeThread.setStop( true );
					handleReportNotRun();
					return Status.CANCEL_STATUS;
				}
				catch (Exception e) {
					OSCMessageDialog.showErrorDialog( e );
					timeThread.setStop( true );
					handleReportNotRun();
					return Status.CANCEL_STATUS;
				}
				// A cancel after the files are saved returns CANCEL without handleReportNotRun, so
				// the saved files stay and the status is not marked FAILED.
				if (monitor.isCanceled()) {
					showBusy( false );
					timeThread.setStop( true );
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exitTraceOnly( InvokeWorkloadReportAction.class.getName() , "run", "exit with user cancelling");
					return Status.CANCEL_STATUS;
				}
				if (InvokeWorkloadReportAction.this.context.getProjectModel() != null) {
					// syncExec makes the job wait until the project explorer has been refreshed on
					// the UI thread.
					Display.getDefault().syncExec(new Runnable() {
						public void run() {
							ProjectExplorerContentProvider.refreshElement(InvokeWorkloadReportAction.this.context.getProjectModel().getParent());
						}
					});
				}
				showBusy( false );
				timeThread.setStop( true );
				
				// Runs on the UI thread after the job returns OK: updates the session status,
				// resyncs the project trees, flags the workload views for refresh and sends the
				// review event.
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						Event event = new Event("REVIEW_WORKLOAD_RECOMMENDATIONS");
						event.getData().put("WORKLOAD_TO_REVIEW", workload);
						HashMap<COMPONENT, String> statusMap = (HashMap<COMPONENT, String>) InvokeWorkloadReportAction.this.context.getSession().getAttribute("WORKLOAD_COMPONENTS_STATUS");
						// With no status map yet, a new one marks every other component NOT RUN
						// and only the table report FINISHED.
						if(statusMap == null){
							statusMap = new HashMap<COMPONENT, String>();
							statusMap.put(COMPONENT.WSA, "NOT RUN");
							statusMap.put(COMPONENT.WQA, "NOT RUN");
							statusMap.put(COMPONENT.WIA, "NOT RUN");
							statusMap.put(COMPONENT.WAQT, "NOT RUN");
							statusMap.put(COMPONENT.WORKLOAD_TABLE_REPORT, "FINISHED");
							statusMap.put(COMPONENT.WORKLOAD_SUMMARY_REPORT, "NOT RUN");
						}else{
							statusMap.put(COMPONENT.WORKLOAD_TABLE_REPORT, "FINISHED");
						}
						InvokeWorkloadReportAction.this.context.getSession().setAttribute("WORKLOAD_COMPONENTS_STATUS", statusMap);
						InvokeWorkloadReportAction.this.context.getSession().setAttribute("WORKLOAD_REPORT_SELECTED_TO_DISPLAY", null);
						// A pending invoke flag is replaced by an action flag, so the invoke flag
						// is consumed once per successful run.
						if (InvokeWorkloadReportAction.this.context.getSession().getAttribute("WORKLOAD_TABLE_REPORT_INVOKE_FLAG") != null) {
							InvokeWorkloadReportAction.this.context.getSession().removeAttribute("WORKLOAD_TABLE_REPORT_INVOKE_FLAG");
							InvokeWorkloadReportAction.this.context.getSession().setAttribute("WORKLOAD_TABLE_REPORT_ACTION_FLAG", true);
						}
						ReportUtils.synchronizeMiniProjectTreeAndExplorerForWorkload(InvokeWorkloadReportAction.this.context, true, true);
						InvokeWorkloadReportAction.this.context.setRefreshWorkloadView(true);
						InvokeWorkloadReportAction.this.context.getWorkflowContext().setRefreshWorkloadView(true);
						InvokeWorkloadReportAction.this.context.getService().sendEvent(event);
					}
				});

				return Status.OK_STATUS;
			}

		};
		job.setUser(true);
		job.schedule();
	}

	/**
	 * Called with the reporter's result; assigning a non-null value ends the polling loop in the
	 * job.
	 */
	public void notify(final Notification notification) {
		this.notification = notification;
	}
	
	/**
	 * Marks the table report FAILED in the workflow context's session map, which must already
	 * exist, and still sends the review event so the workload view refreshes.
	 */
	private void handleReportNotRun(){
		if( previousAction!=null ){
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					HashMap<COMPONENT, String> statusMap = (HashMap<COMPONENT, String>) context.getWorkflowContext().getSession().getAttribute("WORKLOAD_COMPONENTS_STATUS");
					statusMap.put(COMPONENT.WORKLOAD_TABLE_REPORT, "FAILED");
					context.getWorkflowContext().getSession().setAttribute("WORKLOAD_COMPONENTS_STATUS", statusMap);
					Event event = new Event("REVIEW_WORKLOAD_RECOMMENDATIONS");
					event.getData().put("WORKLOAD_TO_REVIEW", workload);
					context.setRefreshWorkloadView(true);
					context.getWorkflowContext().setRefreshWorkloadView(true);
					context.getService().sendEvent(event);
				}
			});
		}
	}

	/**
	 * Each overload throws its argument and catches it right away, traces it and stops the time
	 * thread. The DSOEException and general Exception overloads also show an error dialog on a
	 * separate thread tied to the job.
	 */
	protected class ExceptionAnalyser {
		private TimeThread timeThread;
		private InvokeWorkloadReportAction reportAction;

		public ExceptionAnalyser(InvokeWorkloadReportAction runQIAAction, TimeThread timeThread) {
			this.timeThread = timeThread;
			this.reportAction = runQIAAction;
		}

		protected void analysisException(IProgressMonitor monitor, InterruptedException exp) {
			try {
				throw exp;
			}
			catch (InterruptedException e) {
				Tracer.exception( 0, InvokeWorkloadReportAction.class.getName(), "what-if index analysis", e );
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exitTraceOnly( InvokeWorkloadReportAction.class.getName(), "run", "exit with interrupted exception" );
				showBusy( false );
				timeThread.setStop( true );
				return;
			}
		}

		protected void analysisException(DSOEException exp) {
			try {
				throw exp;
			}
			catch (DSOEException e) {
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly( e, InvokeWorkloadReportAction.class.getName() , "run what-if index analysis", "exception when getting event list" );
				OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog( reportAction.job, e );
				dialogThread.start();
				showBusy( false );
				timeThread.setStop( true );
				return;
			}
		}

		protected void analysisException(Exception exp) {
			try {
				throw exp;
			}
			catch (Exception e) {
				OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog( reportAction.job, e );
				dialogThread.start();
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly( e, InvokeWorkloadReportAction.class.getName(),  "run what-if index analysis", "exception when getting event list" );
				showBusy( false );
				timeThread.setStop( true );
				return;
			}
		}

		protected void analysisException(Exception exp, WhatIfAnalysisInfo workloadInfo, SQL sql) {
			try {
				throw exp;
			}
			catch (Exception e) {
				Tracer.exception( 0, CLASSNAME, "run" , e );
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exitTraceOnly( CLASSNAME, "run", "exit with general exception. SQLInfo is null or not: "+(workloadInfo==null)+"; sql object is null or not: "+(sql==null) );
				showBusy( false );
				timeThread.setStop( true );
				return;
			}
		}

		protected void analysisException(InterruptedException exp) {
			try {
				throw exp;
			}
			catch (InterruptedException e) {
				Tracer.exception( 0, CLASSNAME, "run" , e );
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exitTraceOnly( InvokeWorkloadReportAction.CLASSNAME, "run" , "exit with interrupted exception");
				showBusy( false );
				timeThread.setStop( true );
				return;
			}
		}

		/**
		 * Posts the editor lock or unlock to the UI thread. This class calls it only with false,
		 * so in practice it unlocks the editor.
		 */
		private void showBusy(final boolean busy) {
			Display.getDefault().asyncExec(new Runnable() {

				public void run() {
					if (busy) {
						context.getService().lockEditor();
					}
					else {
						context.getService().unlockEditor();
					}
				}
			});
		}
	}
}
