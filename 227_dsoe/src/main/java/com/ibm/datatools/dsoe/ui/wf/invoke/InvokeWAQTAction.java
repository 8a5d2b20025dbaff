/*
 * Runs the RunWAQTAdvisor query-tuner extension for one workload in a background Eclipse Job and
 * hands the outcome to the next workflow step. run() schedules the job. The job opens a workload
 * connection, fills the advisor options (accelerator defaults unless the user has set them) and
 * dispatches. It then polls once a second until notify() has delivered a Notification and the
 * result status has left RUNNING. Success stores the result and records an ANALYZE event. Every
 * failure or cancel ends in handleWAQTNotRun. Both paths then, on the UI thread, write a status
 * into the shared WORKLOAD_COMPONENTS_STATUS map and either run nextAction or send a
 * REVIEW_WORKLOAD_RECOMMENDATIONS event.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.waqt.WAQTConst;
import com.ibm.datatools.dsoe.waqt.WorkloadAQTAnalysisInfo;
import com.ibm.datatools.dsoe.waqt.impl.AccelInfo;
import com.ibm.datatools.dsoe.waqt.impl.AccelList;
import com.ibm.datatools.dsoe.waqt.impl.DWAStatus;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.querytuner.api.core.QTConst;
import com.ibm.datatools.querytuner.api.core.QTMsgs;
import com.ibm.datatools.querytuner.api.core.util.IQTApi;
import com.ibm.datatools.querytuner.api.core.util.QTApiExtensionManager;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 * Acts as a Notifiable so that the instance, passed to the advisor under the CALLER option key,
 * can receive the completion Notification through notify().
 */
public class InvokeWAQTAction extends Action implements Notifiable {

	private static final String CLASSNAME = InvokeWAQTAction.class.getName();

	IProjectModel projectModel;
	Workload wrkld;
	WorkloadSubsystem sbsystm;
	IContext context;
	/**
	 * Volatile so that a write by notify from another thread is seen by the job's polling loop; a
	 * non-null value is one of the two conditions for leaving that loop.
	 */
	protected volatile Notification notification;

	/**
	 * Replaced on each run(), so getJob returns the job of the latest run, or null before the
	 * first.
	 */
	private Job job;

	/**
	 * When set, it is run once on the UI thread after the advisor succeeds or fails and is then
	 * cleared; when null, a review event is sent instead.
	 */
	private Action nextAction;
	private Action previousAction = null;

	/**
	 * Create the action.
	 * 
	 */
	public InvokeWAQTAction(IContext context, Workload workload, WorkloadSubsystem subsystem) {
		this.context = context;
		projectModel = context.getProjectModel();
		wrkld = workload;
		sbsystm = subsystem;
	}

	/**
	 * Set the next action.
	 * 
	 * @param action
	 *            An Action.
	 */
	public void setNextAction(Action action) {
		nextAction = action;
	}

	/**
	 * Set the previous action.
	 * 
	 * @param action
	 *            An Action.
	 */
	public void setPreviousAction(Action action) {
		previousAction = action;
	}

	/**
	 * Run the waqt advisor.
	 */
	public void run() {
		System.out.println("Begin - WAQTAction.run()");
		GUIUtil.getPrefStore();
		final Workload workload = wrkld;
		final WorkloadSubsystem subsystem = sbsystm;

		// The job body runs on a worker thread, so run() returns as soon as the job is scheduled;
		// all UI updates from the job go through Display.asyncExec.
		job = new Job(OSCUIMessages.WORKLOAD_AQTTAB_RUNAQTPROGRESS_TITLE) {
			protected IStatus run(final IProgressMonitor monitor) {
				System.out.println("Begin - WAQTAction.Job.run()");
				monitor.beginTask(OSCUIMessages.WORKLOAD_AQTTAB_RUNAQTPROGRESS_DESC, IProgressMonitor.UNKNOWN);
				// Keeps the progress monitor updated while the advisor runs; exit paths stop it
				// with setStop(true).
				final TimeThread timeThread = new TimeThread(this, monitor, OSCUIMessages.WORKLOAD_AQTTAB_RUNAQTPROGRESS_DESC);
				timeThread.start();
				showBusy(true);
				WorkloadAQTAnalysisInfo workloadInfo = null;
				Connection conn = null;
				Timestamp startRunTime = null;
				Timestamp endRunTime = null;
				try {
					conn = subsystem.newWorkloadConnection();
					// User options are stored under "waqt_options" with key 1; a missing entry
					// becomes an empty Properties, which then gets all defaults because it has no
					// IS_WAQT_CONTEXT_UPDATED flag.
					Properties p = (Properties) context.getPreferenceByKey("waqt_options",1);
					System.out.println(p);
					if(p == null) p = new Properties();
					setupWAQTOptions(p, conn);
					// The start time comes from the connection; it later pairs with endRunTime to
					// bound the ANALYZE event.
					startRunTime = WCCConst.getCurrentTimestamp(conn);
					// The workload is reloaded by name; this copy goes to the advisor and receives
					// the event, while the constructor's wrkld receives the result info.
					Workload wl = WorkloadControlCenterFacade.getWorkload(conn, workload.getName());
					
					System.out.println("Inside InvokeWAQTActionJOB - calling runApi()");
					// get iqtapi extension and run it
					p.put("WORKLOAD",wl);
					p.put("CALLER", InvokeWAQTAction.this);
					// Cleared before dispatch so that a notification left over from an earlier run
					// cannot end the wait loop at once.
					notification = null;
					try {
						IQTApi waqt = QTApiExtensionManager.getInstance().getDispatcher("RunWAQTAdvisor");

						// A missing dispatcher becomes an exception so that it takes the same
						// error path as a failing runApi: dialog, trace, FAILED status, connection
						// release.
						if (waqt == null) // no waqt dispatcher installed, tell the user
							throw new Exception(NLS.bind(QTMsgs.CANNOT_INSTANTIATE_QTAPI, new String[]{
									"RunWAQTAdvisor",QTConst.IQTAPI_WAQT_ADVISOR_NAME}));

						workloadInfo = (WorkloadAQTAnalysisInfo) waqt.runApi(conn,p);
					} catch (Exception e) {
						OSCMessageDialog.showErrorDialog(e);
						Tracer.exception(0, this.getClass().getName(), "InvokeWAQTActionJOB", e);
						timeThread.setStop(true);
						handleWAQTNotRun("FAILED");
						if (conn != null)
							subsystem.releaseWorkloadConnection(conn);
						return new Status(IStatus.ERROR, getClass().getName(), e.getMessage());
					}

					// Leaves the waiting branch only when a notification has arrived and the
					// status is neither null nor RUNNING; either one alone keeps it sleeping.
					while (true) { // we should monitor for the completion of
						// the advisor
						if (notification == null || workloadInfo.getStatus() == null|| workloadInfo.getStatus().equals(EventStatusType.RUNNING)) {
							try {
								Thread.sleep(1000);// sleep for a second

								// Cancel is checked once per second, after each sleep; it cancels
								// the advisor's run and reports CANCELED to the workflow.
								if (monitor.isCanceled()) {
									workloadInfo.cancel();
									showBusy(false);

									if (GUIUtil.isTraceEnabled())
										GUIUtil.traceOnly(CLASSNAME, "run", "workload query analysis info is empty or not: " + (workloadInfo == null));
									if (GUIUtil.isTraceEnabled())
										GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with user cancelling");

									handleWAQTNotRun("CANCELED");

									if (conn != null)
										subsystem.releaseWorkloadConnection(conn);

									return Status.CANCEL_STATUS;
								}
							} catch (InterruptedException e) {
								showBusy(false);
								workloadInfo.cancel();
								Tracer.exception(0, CLASSNAME, "data mart advisor", e);
								timeThread.setStop(true);

								if (GUIUtil.isTraceEnabled())
									GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with interrupted exception");

								handleWAQTNotRun("FAILED");
								if (conn != null)
									subsystem.releaseWorkloadConnection(conn);

								return Status.CANCEL_STATUS;
							}

						}

						else {
							// notification != null && workloadInfo.getStatus() !=
							// null

							if (notification.data != null) { // in the case where
								// the advisor has thrown an exception
								if (notification.data instanceof DSOEException) {
									// DSOEException is tested before the general Exception case so
									// that it gets its own trace text; notification data that is
									// not an Exception falls through to the status checks below.
									OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, (DSOEException) notification.data);
									dialogThread.start();
									showBusy(false);
									timeThread.setStop(true);

									if (GUIUtil.isTraceEnabled())
										GUIUtil.exceptionTraceOnly((DSOEException) notification.data, CLASSNAME, "run waqt", "exception when getting event list");
									
									
									handleWAQTNotRun("FAILED");

									if (conn != null)
										subsystem.releaseWorkloadConnection(conn);
									return Status.CANCEL_STATUS;
								} else if (notification.data instanceof Exception) {
									OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, (Exception) notification.data);
									dialogThread.start();
									showBusy(false);
									timeThread.setStop(true);

									if (GUIUtil.isTraceEnabled())
										GUIUtil.exceptionTraceOnly((Exception) notification.data, CLASSNAME, "run wqa", "exception when getting event list");
									handleWAQTNotRun("FAILED");
									if (conn != null)
										subsystem.releaseWorkloadConnection(conn);
									return Status.CANCEL_STATUS;
								}

							}
							// Both statuses show the same abend dialog but map to different
							// workflow states: CANCELLED reports "CANCELED" and ABEND reports
							// "FAILED".
							if (workloadInfo.getStatus().equals(EventStatusType.CANCELLED) || workloadInfo.getStatus().equals(EventStatusType.ABEND)) {
								OSCThreadMessageDialog dialogThread = 
										new OSCThreadMessageDialog(this, OSCUIMessages.DIALOG_WIAABEND);
								dialogThread.start();
								showBusy(false);
								timeThread.setStop(true);
								if (GUIUtil.isTraceEnabled())
									GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with interrupted exception");
									if(workloadInfo.getStatus().equals(EventStatusType.CANCELLED)){
										handleWAQTNotRun("CANCELED");
									}else if (workloadInfo.getStatus().equals(EventStatusType.ABEND)){
										handleWAQTNotRun("FAILED");
									}
									if (conn != null)
										subsystem.releaseWorkloadConnection(conn);
									return Status.CANCEL_STATUS;
							} else {
								// Any other non-RUNNING status counts as success; the ANALYZE
								// event spans startRunTime to now and carries the final status.
								endRunTime = WCCConst.getCurrentTimestamp(conn);
								wl.addEvent(startRunTime, endRunTime, EventType.ANALYZE, "Analyze workload " + wl.getName(), workloadInfo.getStatus());
								
								workloadInfo.getBeginTS();
								final WorkloadAQTAnalysisInfo fwaqtinfo = workloadInfo;
								
								Timestamp tt = null;
								if(fwaqtinfo != null) tt = fwaqtinfo.getBeginTS();
								// The result's begin timestamp is what the UI-thread code stores
								// as the context's WAQT timestamp.
								final Timestamp ftimestamp = tt;
								
								// The session key is the workload name joined with COMPONENT.WAQT,
								// so each workload keeps its own latest result.
								context.getSession().setAttribute(workload.getName()+COMPONENT.WAQT, workloadInfo);
								
								// In this branch the status is set to FINISHED before
								// addWorkloadInfo and reset to FAILED if that throws, yet
								// nextAction still runs; the other branch instead sends the review
								// event only after addWorkloadInfo succeeds.
								if(nextAction != null){
								// run was successful, record the result and run the next action
								Display.getDefault().asyncExec(new Runnable(){
									public void run(){
										context.setWaqtTimestamp(ftimestamp);
										context.getWorkflowContext().setWaqtTimestamp(ftimestamp);
										// The session must already hold a map under
										// WORKLOAD_COMPONENTS_STATUS; it is updated in place here.
										HashMap<COMPONENT,String> statusMap = (HashMap<COMPONENT,String>)context.getWorkflowContext().getSession().getAttribute("WORKLOAD_COMPONENTS_STATUS");
										statusMap.put(COMPONENT.WAQT, "FINISHED");
										try {
											wrkld.addWorkloadInfo(WorkloadInfoType.WAQT, fwaqtinfo);
										} catch (DSOEException e) {
											e.printStackTrace();
											statusMap.put(COMPONENT.WAQT, "FAILED");
											OSCMessageDialog.showErrorDialog(e);
										}
										
										// nextAction is cleared only after it has run, so each
										// successful run triggers it once.
										Action temp = nextAction;
										temp.run();
										nextAction = null;
									}
								});
								}else{
									Display.getDefault().asyncExec(new Runnable(){
										public void run(){
											// run was successful, record the result and send the review event
											try {
												wrkld.addWorkloadInfo(WorkloadInfoType.WAQT, fwaqtinfo);
												context.setWaqtTimestamp(ftimestamp);
												context.getWorkflowContext().setWaqtTimestamp(ftimestamp);
												HashMap<COMPONENT,String> statusMap = (HashMap<COMPONENT,String>)context.getWorkflowContext().getSession().getAttribute("WORKLOAD_COMPONENTS_STATUS");
												statusMap.put(COMPONENT.WAQT, "FINISHED");
												
												Event event = new Event("REVIEW_WORKLOAD_RECOMMENDATIONS");
												event.getData().put("WORKLOAD_TO_REVIEW", wrkld);
												context.setRefreshWorkloadView(true);
												context.getWorkflowContext().setRefreshWorkloadView(true);
												context.getService().sendEvent(event);
												
											} catch (DSOEException e) {
												OSCMessageDialog.showErrorDialog(e);
												Tracer.exception(0, CLASSNAME, "run", e);
												handleWAQTNotRun("FAILED");
											}
										}
									});
								}

								// Leaves the loop for the shared cleanup below; the queued UI work
								// may still run after the job has returned OK.
								break;
							}

						}
					}
				} catch (DSOEException e) {
					showBusy(false);
					timeThread.setStop(true);
					OSCMessageDialog.showErrorDialog(e);
					Tracer.exception(0, CLASSNAME, "run", e);
					handleWAQTNotRun("FAILED");
					if (conn != null)
						subsystem.releaseWorkloadConnection(conn);

					return Status.CANCEL_STATUS;
				}

				showBusy(false);
				timeThread.setStop(true);
				if (conn != null)
					subsystem.releaseWorkloadConnection(conn);
						
				System.out.println("End - WAQTAction.Job.run()");
				return Status.OK_STATUS;
			}

			private void showBusy(final boolean busy) {
			}
		};
		System.out.println("Schedule RunWAQTAction Job");
		// As a user job, Eclipse shows it to the user with a progress dialog rather than running
		// it silently.
		job.setUser( true );
		job.schedule();
		System.out.println("End - WAQTAction.run()");
	}

	public Job getJob() {
		return job;
	}

	/**
	 * Only the latest notification is kept; a later call overwrites an earlier one.
	 */
	public void notify(Notification notification) {
		this.notification = notification;
	}
	
	/**
	 * Lets the workflow continue after a failure or cancel: the status string ("FAILED" or
	 * "CANCELED") is written into the shared map and the map is stored again. Then either
	 * nextAction runs once or the review event is sent, mirroring the success branches.
	 */
	private void handleWAQTNotRun(final String status){
		if(nextAction != null){
			Display.getDefault().asyncExec(new Runnable(){
				public void run(){
					HashMap<COMPONENT,String> statusMap = (HashMap<COMPONENT,String>)context.getWorkflowContext().getSession().getAttribute("WORKLOAD_COMPONENTS_STATUS");
					statusMap.put(COMPONENT.WAQT, status);
					context.getWorkflowContext().getSession().setAttribute("WORKLOAD_COMPONENTS_STATUS", statusMap);
					Action temp = nextAction;
					temp.run();
					nextAction = null;
				}
			});
		}else{
			Display.getDefault().asyncExec(new Runnable(){
				public void run(){
					HashMap<COMPONENT,String> statusMap = (HashMap<COMPONENT,String>)context.getWorkflowContext().getSession().getAttribute("WORKLOAD_COMPONENTS_STATUS");
					statusMap.put(COMPONENT.WAQT, status);
					context.getWorkflowContext().getSession().setAttribute("WORKLOAD_COMPONENTS_STATUS", statusMap);
					Event event = new Event("REVIEW_WORKLOAD_RECOMMENDATIONS");
					event.getData().put("WORKLOAD_TO_REVIEW", wrkld);
					context.setRefreshWorkloadView(true);
					context.getWorkflowContext().setRefreshWorkloadView(true);
					context.getService().sendEvent(event);
				}
			});
		}
	}
	
	/**
	 * Defaults apply only when IS_WAQT_CONTEXT_UPDATED is absent or "false" in any letter case;
	 * any other value, such as "true", leaves the user's options untouched.
	 */
	private void setupWAQTOptions(Properties p, Connection conn){
		String optionSetByUser = (String)p.getProperty("IS_WAQT_CONTEXT_UPDATED");
		//if not set by user, we should use default settings
		if(optionSetByUser == null || optionSetByUser.equalsIgnoreCase("false")){
			setupWAQTDefaultOptions(p, conn);
		}
	}
	
	/**
	 * Uses the real accelerator only when it exists and its status is known and not STOPPED,
	 * STOPPING or UNKNOWN; otherwise a VIRTUAL accelerator of size "S (14 blades)" with a 352 GB
	 * memory limit is assumed.
	 */
	private void setupWAQTDefaultOptions(Properties p, Connection conn){
		//Setup real and active accelerators' id and status to properties
		AccelList acList = new AccelList();
		AccelInfo realAccel = acList.getRealAccelerator(conn, true);
		if(realAccel != null && realAccel.getStatus() != null && !realAccel.getStatus().equals(DWAStatus.STOPPED)
				&& !realAccel.getStatus().equals(DWAStatus.STOPPING) && !realAccel.getStatus().equals(DWAStatus.UNKNOWN)){
			p.put("WAQT_ACCELERATOR_TYPE","REAL");
			int numBlades = realAccel.getNumberOfBlades();
			// For a real accelerator, size and memory limit are both derived from its blade count
			// through WAQTConst.
			p.put("WAQT_ACC_SIZE",WAQTConst.getAcceleratorSizeForBlades(numBlades));
			p.put("WAQT_MEM_LIMIT",new Double(WAQTConst.getAcceleratorMemoryLimitInGB(numBlades)));
		}else{
			p.put("WAQT_ACCELERATOR_TYPE","VIRTUAL");
			p.put("WAQT_ACC_SIZE","S (14 blades)");
			p.put("WAQT_MEM_LIMIT", new Double(352d));
		}
		if (realAccel!=null)
			p.put("WAQT_REAL_ACCELERATOR_NAME",realAccel.getName());
		LinkedList<AccelInfo> list = acList.getActiveAccelerators(conn, true);
		// Active accelerator names are added only when the list is non-empty, so the key is absent
		// rather than empty.
		if(list != null && !list.isEmpty()){
			p.put("WAQT_ACTIVE_ACCELERATOR_NAMES",list);
		}
		// The filled options are saved under the same "waqt_options" key, index 1, in the workflow
		// context's preferences, so later runs see these values.
		context.getWorkflowContext().setPreferenceByKey("waqt_options", p,1 );
		if (GUIUtil.isTraceEnabled())
			GUIUtil.infoLogTrace(CLASSNAME, "setupWAQTDefaultOptions", "Setting property as:"+p);
	}
}
