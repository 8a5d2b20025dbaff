/*
 * Validates a finished workload statistics analysis in a background job and shows the summary
 * validation report in a ReviewWSADetailsTab. When a previous job is set, the new job first joins
 * it, so validation can run after another job has finished. The job polls the advisor's result
 * once a second until it reaches FINISHED, ABEND or CANCELLED. It then checks any notification for
 * an exception. Errors go through the inner ExcptionAnalysor, which shows an error dialog, stops
 * the TimeThread and logs. Demo projects skip validation and show no report.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.sa.zos.ReportType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wf.review.ReviewWSADetailsTab;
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

public class InvokeWSAValidateAction extends Action implements Notifiable {

	private static final String CLASSNAME = InvokeWSAValidateAction.class.getName();
	
	/**
	 * Written by notify from the advisor engine; reset to null before each validation so only this
	 * run's errors are seen.
	 */
	protected Notification notification;
	
	/**
	 * Optional; when set, the validation job waits for it before starting its own work.
	 */
	private Job previousJob;
	
	private Job job;
	
	private ReviewWSADetailsTab wsaTab;
	
	private IContext context;
	
	private WLStatisticsAnalysisInfo wsaInfo; 
	
	public InvokeWSAValidateAction(IContext context, WLStatisticsAnalysisInfo info, ReviewWSADetailsTab tab){
		this.context = context;
		this.wsaInfo = info;
		this.wsaTab = tab;
	}
	
	public void setPreviousJob(Job previousJob){
		this.previousJob = previousJob;
	}
	
	public Job getJob() {
		return job;
	}
	
	@Override
	public void run() {
		// Read once here, so calling setPreviousJob after run has no effect on the job already
		// created.
		final Job fPreviousJob = previousJob;
		
		job = new Job(OSCUIMessages.WORKLOAD_SATAB_VERIFY_JOB_TITLE) {
			private void showBusy(boolean b) {
			}

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				
				//we need to wait the previous job to finished
				if(fPreviousJob!=null){
					try {
						// Blocks this job's thread until the previous job ends; if interrupted,
						// the error is only traced and validation goes ahead.
						fPreviousJob.join();
					} catch (InterruptedException e1) {
						if (GUIUtil.isTraceEnabled()) {
							GUIUtil.exceptionTraceOnly(e1, CLASSNAME, "run()", "error when try to join the previous job");
						}
					}
				}
				
				monitor.beginTask(OSCUIMessages.WORKLOAD_SATAB_VERIFY_JOB_DESC, IProgressMonitor.UNKNOWN);
				
				TimeThread timeThread = new TimeThread(this, monitor, "");
				// The analysor shares this TimeThread so every error handler can stop it.
				ExcptionAnalysor excptionAnalysor = new ExcptionAnalysor(timeThread);
				
				timeThread.start();

				showBusy(true);

				WorkloadStatisticsAdvisor wsa = new WorkloadStatisticsAdvisor();
				Connection conn = null; 
				new ArrayList<Object>();
				WLStatisticsAnalysisInfo validationResult = null;
				try {										
					if (!context.getProjectModel().isDemo()) {
						
						conn = context.getConnection();
						notification = null;
						validationResult = wsa.asyncValidateResult(conn,  wsaInfo, null, InvokeWSAValidateAction.this);
						
						// Unlike the analysis action, this loop waits only on the result's status,
						// not on a notification; any of the three final states ends it.
						while (validationResult.getStatus() != EventStatusType.FINISHED && validationResult.getStatus()!=EventStatusType.ABEND && validationResult.getStatus()!=EventStatusType.CANCELLED) {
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
								// Interrupts and other errors while polling are shown through the
								// analysor, which also stops the TimeThread.
								excptionAnalysor.analysisExceptin(e, CLASSNAME, "run", "exist with run Exception");
								showBusy(false);
								return Status.CANCEL_STATUS;

							}catch (Exception e) {
								excptionAnalysor.analysisExceptin(e, CLASSNAME, "run", "exist with run Exception");
								showBusy(false);
								return Status.CANCEL_STATUS;
							}
						}

						
						// Both branches hand the data to analysisAllExceptin, which picks the
						// handler by type; data that is not an exception is ignored and the job
						// goes on.
						if (notification != null) {
							if (notification.data instanceof DSOEException) {
								excptionAnalysor.analysisAllExceptin(notification
										.data, CLASSNAME, "run", "exist with run Exception");
								showBusy(false);
								return Status.CANCEL_STATUS;
							} else if (notification.data instanceof Exception) {
								excptionAnalysor.analysisAllExceptin(notification
										.data, CLASSNAME, "run", "exist with run Exception");
								showBusy(false);
								return Status.CANCEL_STATUS;
							}
						} 
					}

				} catch (DSOEException e) {
					excptionAnalysor.analysisOSCExceptin(e, CLASSNAME, "run", "exist with run Exception");
					showBusy(false);
					return Status.CANCEL_STATUS;
				}catch (Exception e) {
					excptionAnalysor.analysisExceptin(e, CLASSNAME, "run", "exist with run Exception");
					showBusy(false);
					return Status.CANCEL_STATUS;
				}
				
				//no validation result in demo mode
				if(validationResult != null && validationResult.getStatus() == EventStatusType.FINISHED){
					// A null report string shows nothing in the tab.
					final String validationReportStr = WSAReportGenerator.generateValidationReport(validationResult, ReportType.SUMMARY);
					if (validationReportStr != null) {
						// The tab is a UI widget, so the report is shown through the UI thread.
						Display.getDefault().asyncExec(new Runnable(){

							public void run() {
								wsaTab.showValidationReport(validationReportStr);								
							}
						});
	
					}
				}
				
				if (monitor.isCanceled()) {
					showBusy(false);
					timeThread.setStop(true);
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exitTraceOnly(InvokeWSAValidateAction.class.getName(), "run", "exit with user cancelling");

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
	
	public void notify(Notification notification) {
		this.notification = notification;
	}
	
	/**
	 * Each handler shows an error dialog, stops the TimeThread when one was given, and logs the
	 * exception when logging or tracing is enabled.
	 */
	private class ExcptionAnalysor {
		private TimeThread timeThread;

		/**
		 * The argument is not stored; this(null) selects the TimeThread constructor, so handlers
		 * built this way skip stopping the thread.
		 */
		public ExcptionAnalysor(Object generationPage) {
			this(null);
		}

		public ExcptionAnalysor(TimeThread timeThread) {
			this.timeThread = timeThread;
		}

		/**
		 * A DSOEException goes to analysisOSCExceptin and any other Exception to
		 * analysisExplainNotificationExceptin; anything else does nothing.
		 */
		public void analysisAllExceptin(Object exp, String className,
				String methodName, String message) {
			if (exp instanceof DSOEException) {
				analysisOSCExceptin((DSOEException) exp, className, methodName,
						message);
				return;
			} else if (exp instanceof Exception) {
				analysisExplainNotificationExceptin((Exception) exp, className,
						methodName, message);
				return;
			}

		}

		/**
		 * The exception is rethrown only so it is handled inside the catch block; the effect is
		 * the same as handling oExp directly.
		 */
		public void analysisOSCExceptin(DSOEException oExp, String className,
				String methodName, String message) {
			try {
				throw oExp;
			} catch (DSOEException e) {
				OSCMessageDialog.showErrorDialog(e);

				showBusy(false);
				
				if (timeThread != null)
					timeThread.setStop(true);
				if(GUIUtil.isLogEnabled()||GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, className, methodName, message);
			}

		}

		public void analysisExplainNotificationExceptin(Exception exp,
				String className, String methodName, String message) {
			try {
				throw exp;
			} catch (Exception e) {
				OSCMessageDialog.showErrorDialog(e);

				showBusy(false);
				if (timeThread != null)
					timeThread.setStop(true);
				if(GUIUtil.isLogEnabled()||GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, className, methodName, message);
			}

		}
		
		/**
		 * Same handling as analysisExplainNotificationExceptin; used for exceptions caught by the
		 * job itself rather than ones delivered in a notification.
		 */
		public void analysisExceptin(Exception exp, String className,
				String methodName, String message) {
			try {
				throw exp;
			} catch (Exception e) {
	
				OSCMessageDialog.showErrorDialog(e);

				showBusy(false);
				if (timeThread != null)
					timeThread.setStop(true);
				if(GUIUtil.isLogEnabled()||GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, className, methodName, message);
			}

		}

		private void showBusy(boolean b) {
		}

	}

}
