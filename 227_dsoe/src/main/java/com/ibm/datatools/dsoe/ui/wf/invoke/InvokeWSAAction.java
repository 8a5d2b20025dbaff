/*
 * Runs the workload statistics advisor on one workload as an Eclipse background job, then hands
 * the result back to the UI thread. The job opens a workload connection, turns the multi-line
 * "DEFAULT." option into numbered properties, and starts the analysis with this action as its
 * Notifiable. It then polls once a second until both a notification and a final status have
 * arrived. On success it records an ANALYZE event, stores the result in the session and posts
 * either the review event or the chained next action. Every failure or cancel goes through
 * handleWSANotRun, which records the status and still moves the workflow on.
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
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.wsa.WLStatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.wsa.WorkloadStatisticsAdvisor;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

/**
 * Runs the workload statistics advisor (WSA) on a workload as a background job.
 * The following actions will be completed.
 * 1. Invoke WSA
 * 2. Add an analyze event with the start and end timestamps to the workload.
 * 3. Store the WSA result in the session and the WSA timestamp in the context.
 * 4. Run the next action, or send a review workload event to the workflow.
 */
public class InvokeWSAAction extends Action implements Notifiable {


	//the project model which provide connection and DB releted information
	IProjectModel projectModel;

	//The workload to be run
	Workload wrkld;

	//The WMC based on which work
	WorkloadSubsystem sbsystm;

	//The context to hold parameters
	IContext context;

	//notification from WSA engine
	protected volatile Notification notification;

	/**
	 * Created on each call to run; stays null if run returned early because WSA is disabled.
	 */
	private Job job;

	/**
	 * Cleared after it runs on the UI thread, so a chained action runs at most once per set.
	 */
	private Action nextAction;//the next action wants to be invoke after get wsa results
	
	
	public InvokeWSAAction(IContext context, Workload workload, WorkloadSubsystem subsystem){
		this.context = context;
		this.projectModel = context.getProjectModel();
		this.wrkld = workload;
		this.sbsystm = subsystem;
	}
	
	public void setNextAction(Action next){
		this.nextAction = next;
	}

	@Override
	public void run() {

		final Workload workload = wrkld;
		final WorkloadSubsystem subsystem = sbsystm;

		//return when WSA is not enabled for this project
		if(!context.getProjectModel().isDemo()){
			Hashtable statusTable = context.getAdvisorStatus();
			if(statusTable == null)
				return;
			// A missing table, a missing WSA entry or a false entry all make run return silently
			// without scheduling a job; demo projects skip this check.
			Boolean enabled = (Boolean) statusTable.get(AccessConfigInfoFromDB.pkgGroup.WSA.name());
			if(enabled == null)
				return;
			if(!enabled)
				return;
		}

		// The job body runs off the UI thread, so every UI or workflow update below is posted
		// through Display.asyncExec.
		job = new Job(OSCUIMessages.WORKLOAD_SATAB_RUNSAPROGRESS_TITLE){

			@Override
			protected IStatus run(IProgressMonitor monitor) {

				monitor.beginTask(OSCUIMessages.WORKLOAD_SATAB_RUNSAPROGRESS_DESC, IProgressMonitor.UNKNOWN);

				// Every return path below stops this thread, and every path releases the
				// connection when one was opened.
				TimeThread timeThread = new TimeThread(this, monitor, OSCUIMessages.WORKLOAD_SATAB_RUNSAPROGRESS_DESC); 
				timeThread.start();

				showBusy(true);

				WorkloadStatisticsAdvisor wsa = new WorkloadStatisticsAdvisor();
				Connection conn = null;
				WLStatisticsAnalysisInfo workloadInfo = null;
				Timestamp startRunTime = null;
				Timestamp endRunTime = null;
				try{
					if (!projectModel.isDemo()) {
						conn = subsystem.newWorkloadConnection();
						// Both timestamps come from the same database connection, so the ANALYZE
						// event's start and end use the database clock.
						startRunTime = WCCConst.getCurrentTimestamp(conn);
						Properties props = context.getPreferenceByKey("wsa_options", 1);
						// The "DEFAULT." value holds several lines of text; it is split on the
						// line delimiter into DEFAULT.1, DEFAULT.2 and so on. For example "A\n
						// \nB" yields DEFAULT.1=A and DEFAULT.2=B, because the blank line trims to
						// empty and is skipped without advancing j.
						if (props.containsKey("DEFAULT.")) {
							String value = props.getProperty("DEFAULT.");
							StringTokenizer st = new StringTokenizer(value,Text.DELIMITER);
							int j = 1;
							while (st.hasMoreTokens()) {
								value = st.nextToken().trim();	
								if ("".equals(value))
									//only when editText is empty, do not generate the element of DEFAULT
									continue;								
								props.setProperty("DEFAULT." + j, value);
								j++;	
							}
							// The combined key is removed so the advisor only sees the numbered
							// entries.
							props.remove("DEFAULT.");
						}
						// Reset before starting so a notification left from an earlier run cannot
						// end the wait loop early; the field is volatile because notify is called
						// from another thread.
						notification = null;
						workloadInfo = (WLStatisticsAnalysisInfo) workload.analyze(wsa, false, props, InvokeWSAAction.this);

						// Keeps waiting until a notification has arrived and the status is set and
						// no longer RUNNING; checks for user cancel once per second.
						while(notification ==null || workloadInfo.getStatus() ==null ||workloadInfo.getStatus().equals(EventStatusType.RUNNING)){
							try {
								Thread.sleep(1000);
								if (monitor.isCanceled()) {
									workloadInfo.cancel();
									showBusy(false);
									timeThread.setStop(true);
									if (GUIUtil.isTraceEnabled())
										GUIUtil.traceOnly(InvokeWSAAction.class.getName(), "run",
												"workload statistics analysis info is empty or not: "
												+ (workloadInfo == null));
									
									if (GUIUtil.isTraceEnabled()) {
										GUIUtil.exitTraceOnly(InvokeWSAAction.class.getName(), "run", "exit with user cancelling");
									}
									// A user cancel is recorded as "CANCELED"; an interrupt below
									// is recorded as "FAILED".
									handleWSANotRun("CANCELED");
									//release connection for user cancellation
									if(conn!=null)
										subsystem.releaseWorkloadConnection(conn);
		
									return Status.CANCEL_STATUS;
								}
							} catch (InterruptedException e) {
								showBusy(false);
								workloadInfo.cancel();
								Tracer.exception(0, InvokeWSAAction.class.getName(), "workload statistics analyze", e);
								timeThread.setStop(true);
								if (GUIUtil.isTraceEnabled()) {
									GUIUtil.exitTraceOnly(InvokeWSAAction.class.getName(), "run", "exit with interrupted exception");
								}

								handleWSANotRun("FAILED");
								if(conn!=null)
									subsystem.releaseWorkloadConnection(conn);
								return Status.CANCEL_STATUS;
							}
						}

						// An exception delivered in the notification takes priority over the
						// status and is shown in an error dialog.
						if (notification.data!=null && (notification.data instanceof DSOEException)) {
							OSCThreadMessageDialog dialogThread =  new OSCThreadMessageDialog(this,(DSOEException)notification.data);
							dialogThread.start();
							showBusy(false);
							timeThread.setStop(true);
							if (GUIUtil.isTraceEnabled()) {
								GUIUtil.exceptionTraceOnly((DSOEException)notification.data, InvokeWSAAction.class.getName(), "run wsa", "exception when getting event list");
							}
							handleWSANotRun("FAILED");
							if(conn!=null)
								subsystem.releaseWorkloadConnection(conn);
							return Status.CANCEL_STATUS;
						}

						// A CANCELLED status is recorded as "CANCELED" and an ABEND as "FAILED";
						// both show the same abend dialog.
						if (workloadInfo.getStatus().equals(EventStatusType.CANCELLED) || workloadInfo.getStatus().equals(EventStatusType.ABEND)) {
							OSCThreadMessageDialog dialogThread =  new OSCThreadMessageDialog(this,OSCUIMessages.DIALOG_WSAABEND);
							dialogThread.start();
							showBusy(false);
							timeThread.setStop(true);
							if (GUIUtil.isTraceEnabled()) {
								GUIUtil.exitTraceOnly(InvokeWSAAction.class.getName(), "run", "exit with interrupted exception");
							}
							if(workloadInfo.getStatus().equals(EventStatusType.CANCELLED)) {
								handleWSANotRun("CANCELED");
							}else if(workloadInfo.getStatus().equals(EventStatusType.ABEND)) {
								handleWSANotRun("FAILED");
							}
							if(conn!=null)
								subsystem.releaseWorkloadConnection(conn);	
							return Status.CANCEL_STATUS;
						}

						endRunTime = WCCConst.getCurrentTimestamp(conn);
						//add an event to the workload to indicate that workload analyze had been done
						workload.addEvent(startRunTime, endRunTime, EventType.ANALYZE,"Analyze workload "+ workload.getName(), workloadInfo.getStatus());
		
					}
					// In demo mode no analysis runs, so the stored result and the timestamp are
					// both null.
					final WLStatisticsAnalysisInfo fwsainfo = workloadInfo;
					final Timestamp tt = fwsainfo != null ? fwsainfo.getBeginTS() : null;

					Display.getDefault().asyncExec( new Runnable() {

						public void run() {
						}

					});

					final Timestamp timestamp = tt;
					// The session key is the workload name followed by the WSA component, so each
					// workload keeps its own result.
					context.getSession().setAttribute(workload.getName() + COMPONENT.WSA, workloadInfo);
					// Without a chained action the workflow moves to reviewing this workload; with
					// one, that action runs instead and no review event is sent.
					if(nextAction==null){
						Display.getDefault().asyncExec( new Runnable() {
							public void run() {
								context.setWsaTimestamp(timestamp);
								context.getWorkflowContext().setWsaTimestamp(timestamp);
								@SuppressWarnings("unchecked")
								HashMap<COMPONENT, String> statusMap = (HashMap<COMPONENT, String>) context.getWorkflowContext().getSession().getAttribute("WORKLOAD_COMPONENTS_STATUS");
								// The status map must already be in the workflow session; it is
								// changed in place.
								statusMap.put(COMPONENT.WSA, "FINISHED");
								Event event = new Event("REVIEW_WORKLOAD_RECOMMENDATIONS");
								event.getData().put("WORKLOAD_TO_REVIEW", wrkld);
								
								context.setRefreshWorkloadView(true);
								context.getWorkflowContext().setRefreshWorkloadView(true);
								context.getService().sendEvent(event);
								
							}
						});
					}else {
						Display.getDefault().asyncExec( new Runnable() {
							public void run() {
								context.setWsaTimestamp(timestamp);
								context.getWorkflowContext().setWsaTimestamp(timestamp);
								@SuppressWarnings("unchecked")
								HashMap<COMPONENT, String> statusMap = (HashMap<COMPONENT, String>) context.getWorkflowContext().getSession().getAttribute("WORKLOAD_COMPONENTS_STATUS");
								statusMap.put(COMPONENT.WSA, "FINISHED");
								Action temp = nextAction;
								// The field is copied to a local before running, and cleared only
								// after the action returns.
								temp.run();
								nextAction = null;
							}
						});
					}

				}catch (DSOEException e) {
					OSCThreadMessageDialog dialogThread =  new OSCThreadMessageDialog(this, e);
					dialogThread.start();
					showBusy(false);
					timeThread.setStop(true);

					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionTraceOnly(e, InvokeWSAAction.class.getName(), "run wsa", "exception when run wsa");
					}
					handleWSANotRun("FAILED");
					if(conn!=null)
						subsystem.releaseWorkloadConnection(conn);
					return Status.CANCEL_STATUS;
				}
				catch (Exception e) {
					OSCThreadMessageDialog dialogThread =  new OSCThreadMessageDialog(this, e);
					dialogThread.start();
					showBusy(false);
					timeThread.setStop(true);

					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionTraceOnly(e, InvokeWSAAction.class.getName(), "run wsa", "exception when run wsa");
					}
					handleWSANotRun("FAILED");
					if(conn!=null)
						subsystem.releaseWorkloadConnection(conn);
					return Status.CANCEL_STATUS;
				}

				// This cancel check happens after the UI updates were already posted, so those
				// still run even though the job reports CANCEL_STATUS.
				if (monitor.isCanceled()) {
					showBusy(false);
					timeThread.setStop(true);
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exitTraceOnly(InvokeWSAAction.class.getName(), "run", "exit with user cancelling");
					}
					if(conn!=null)
						subsystem.releaseWorkloadConnection(conn);

					return Status.CANCEL_STATUS;
				}

				showBusy(false);
				timeThread.setStop(true);
				if(conn!=null)
					subsystem.releaseWorkloadConnection(conn);
				return Status.OK_STATUS;
			}

			private void showBusy(boolean b) {
			}
		};
		// A user job is shown to the user with progress feedback.
		job.setUser(true);
		job.schedule();
	}
	/**
	 * Returns null before run has scheduled a job, and after an early return when WSA is disabled.
	 */
	public Job getJob()
	{
		return job;
	}

	/**
	 * Called by the advisor engine with its completion or error notification; only the latest one
	 * is kept.
	 */
	public void notify(Notification notification) {
		this.notification = notification;
	}

	/**
	 * Status is "CANCELED" or "FAILED". The update runs on the UI thread and writes the map back
	 * into the session, then either sends the review event or runs the chained action, as on
	 * success.
	 */
	private void handleWSANotRun(String status){
		final String fstatus  = status;
		if(nextAction==null){
			Display.getDefault().asyncExec( new Runnable() {
				public void run() {

					@SuppressWarnings("unchecked")
					HashMap<COMPONENT, String> statusMap = (HashMap<COMPONENT, String>) context.getWorkflowContext().getSession().getAttribute("WORKLOAD_COMPONENTS_STATUS");
					statusMap.put(COMPONENT.WSA, fstatus);
					context.getWorkflowContext().getSession().setAttribute("WORKLOAD_COMPONENTS_STATUS", statusMap);
					
					Event event = new Event("REVIEW_WORKLOAD_RECOMMENDATIONS");
					event.getData().put("WORKLOAD_TO_REVIEW", wrkld);
					context.setRefreshWorkloadView(true);
					context.getWorkflowContext().setRefreshWorkloadView(true);
					context.getService().sendEvent(event);
				}
			});
		}else {
			Display.getDefault().asyncExec( new Runnable() {
				public void run() {
					@SuppressWarnings("unchecked")
					HashMap<COMPONENT, String> statusMap = (HashMap<COMPONENT, String>) context.getWorkflowContext().getSession().getAttribute("WORKLOAD_COMPONENTS_STATUS");
					statusMap.put(COMPONENT.WSA, fstatus);
					context.getWorkflowContext().getSession().setAttribute("WORKLOAD_COMPONENTS_STATUS", statusMap);

					//go on with the next action whatever the status
					Action temp = nextAction;
					temp.run();
					nextAction = null;
				}
			});
		}
	}
}
