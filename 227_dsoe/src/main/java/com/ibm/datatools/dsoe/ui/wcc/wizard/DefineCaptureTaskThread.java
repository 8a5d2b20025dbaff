/*
 * Runs a workload capture in a background thread started by a job handler. In doCapture, captures
 * go either into sources the workload already has or into new filter sources that are first added
 * to the workload. Plain captures run once and are polled every second; cache captures become
 * scheduled tasks, and a task is only polled when it is one-time and has no start time. Afterwards
 * the selected editor tab is read on the UI thread to decide whether to refresh the statement or
 * task lists and whether to start a ConfirmDialogThread. run passes the result, or any thrown
 * exception, to the caller and then releases the connection.
 */
package com.ibm.datatools.dsoe.ui.wcc.wizard;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.wcc.CacheCapture;
import com.ibm.datatools.dsoe.ui.wcc.Capture;
import com.ibm.datatools.dsoe.ui.wcc.CaptureAtOnceException;
import com.ibm.datatools.dsoe.ui.wcc.CatalogUtil;
import com.ibm.datatools.dsoe.ui.wcc.ListStatementTaskThread;
import com.ibm.datatools.dsoe.ui.wcc.TaskNotifyManager;
import com.ibm.datatools.dsoe.ui.wcc.WCCEditor;
import com.ibm.datatools.dsoe.wcc.CaptureType;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.OperationStatus;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;

import java.util.List;
import java.util.Map;

import org.eclipse.ui.PlatformUI;

public class DefineCaptureTaskThread extends ListStatementTaskThread {
	final String CLASS_NAME = DefineCaptureTaskThread.class.getName();
	/**
	 * True when capturing into the workload's existing source named existingSourceName; false when
	 * the filters are added as new sources.
	 */
	private boolean existing;	
	private String existingSourceName;
	/**
	 * Filter objects that become new workload sources when existing is false; each one is captured
	 * by its name.
	 */
	private List filters;
	/**
	 * Capture settings; when this is a CacheCapture, a scheduled task is created instead of a
	 * one-time capture.
	 */
	private Capture capture;

	/**
	 * These are set inside a syncExec runnable in doCapture and read by this thread only after
	 * syncExec returns.
	 */
	boolean isSTMTTab = false;
	boolean isTaskTab = false;

	/**
	 * Copies the wizard's choices when the thread is built, so later changes in the wizard do not
	 * affect this capture.
	 */
	public DefineCaptureTaskThread(Subsystem subsystem, Workload workload, WorkloadWizard wizard, WCCEditor wtv) {
		super(subsystem, wtv, workload);
		this.setName("Defina Capture Task Thread");
		this.existing = wizard.existing;
		this.existingSourceName = wizard.existingSourceName;
		this.filters = wizard.filters;
		this.capture = wizard.capture;
	}

	/**
	 * Returns a Notification whose data stays null on success and holds a CaptureAtOnceException
	 * after an ABEND. imme marks a capture that was waited on, fail stops the source loop, and
	 * createTask marks that at least one task was created.
	 */
	protected Notification doCapture() throws DSOEException, Exception {
		OSCJobHandler caller = (OSCJobHandler)getCaller();	
		String name = workload.getName();
		boolean imme = false;
		Notification notification = new Notification();
		boolean fail = false;
		boolean createTask = false; 
		if(existing){
			Map map = workload.getSources();
			List list = CatalogUtil.getSources(map, existingSourceName);
			// The !fail test stops at the first ABEND or cancel, so the remaining sources are not
			// captured.
			for(int i = 0;i < list.size()&& !fail;i++){
				Source s = (Source)list.get(i);
				if(!(this.capture instanceof CacheCapture)){
					if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.infoLogTrace(CLASS_NAME, "run", "Begin to create immediately capture task.");	
						GUIUtil.infoLogTrace(CLASS_NAME, "run", "workload name: " + workload.getName());	
						GUIUtil.infoLogTrace(CLASS_NAME, "run", "Source name: " + s.getName());	
						GUIUtil.infoLogTrace(CLASS_NAME, "run", this.capture.toString());
					}
					// Starts a one-time capture for this source and returns a status object, which
					// the loop below polls.
					OperationStatus status = WorkloadControlCenterFacade.captureWorkloadOnce(super.getTaskConnection(), workload.getName(), s.getName(), 
							this.capture.cap, this.capture.keepOldStmt);
					imme = true;
					// Each pass checks ABEND first, then FINISHED, then cancellation, and then
					// sleeps one second. A cancel is therefore noticed within about a second; for
					// example, three running polls followed by FINISHED take about three seconds.
					while(true){
						if(status.getStatus() == EventStatusType.ABEND){
							// The message carries the source name and the combined texts of the
							// status's DSOEExceptions.
							CaptureAtOnceException ex = new CaptureAtOnceException(null, 
									new OSCMessage("99010306", 
											new String[] { existingSourceName, getTaskErrorMessages(status.getExceptions())}));
							notification.data = ex;
							fail = true;
							break;
						}
						if(status.getStatus() == EventStatusType.FINISHED){
							break;
						}
						if(this.isCanceled()){
							status.cancel();	
							fail = true;
							break;
						}
						Thread.sleep(1000);
					}
				}else{
					CacheCapture cc = (CacheCapture)this.capture;
					if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.infoLogTrace(CLASS_NAME, "run", "Begin to create cache capture task.");	
						GUIUtil.infoLogTrace(CLASS_NAME, "run", "workload name: " + workload.getName());	
						GUIUtil.infoLogTrace(CLASS_NAME, "run", "Source name: " + s.getName());	
						GUIUtil.infoLogTrace(CLASS_NAME, "run", cc.toString());
					}
					// Every CacheCapture setting is passed through, and the returned task is then
					// scheduled.
					Task task = WorkloadControlCenterFacade.createCaptureTask(	super.getTaskConnection(), workload.getName(), s.getName(),
							cc.startTime, cc.endTime,
			         		cc.consolidationTime, cc.interval, cc.type,
							cc.consolidateRuntimeInfo, cc.startTraceBeforeCapture,
							cc.stopTraceAfterCapture, cc.warmUpTime, cc.cap,
							cc.keepOldStmt, cc.consolidateLiteralValue, cc.members);
					createTask = true;
					// With the admin scheduler the task is scheduled with the stored user id and
					// password; otherwise it is scheduled in the client.
					if(cc.useAdminScheduler){
						task.scheduleInAdminScheduler(cc.userid, cc.password);
					}else {
						task.scheduleInClient();
					}
					// Only a one-time task with no start time is waited on here; recurring or
					// timed tasks return at once and leave imme unchanged.
					if(cc.type == CaptureType.ONE_TIME && cc.startTime == null){
						imme = true;
						while(true){
							EventStatusType status = task.getStatus();
							if(status == EventStatusType.ABEND ){							
								CaptureAtOnceException ex = new CaptureAtOnceException(null, 
										new OSCMessage("99010306", 
												new String[] { existingSourceName, task.getError() }));
								notification.data = ex;
								fail = true;
								break;
							}
							if(status == EventStatusType.FINISHED){
								break;
							}
							if(this.isCanceled()){
								task.cancel();
								fail = true;
								break;
							}
							Thread.sleep(1000);
						}
					}
					// Registers the task id under the current subsystem alias and the workload
					// name so that its completion can be reported.
					if(cc.notify)
						TaskNotifyManager.addTask(parentTabView.getCurrentSubsystem().getAlias(), name, task.getId());	
				}
			}		
		}else{
			// The filters are added as sources first, because the captures below refer to them by
			// filter name.
			workload.addSources(this.filters);

			caller.subTask(OSCUIMessages.PROGRESS_DEFINE_CAPTURE_TASK);
			if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.infoLogTrace(CLASS_NAME, "run", "Begin to define capture task for the workload.");
			}

			for(int i = 0;i < this.filters.size()&& !fail;i++){
				Filter s = (Filter)this.filters.get(i);
				if(!(this.capture instanceof CacheCapture)){
					if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.infoLogTrace(CLASS_NAME, "run", "Begin to create immediately capture task.");	
						GUIUtil.infoLogTrace(CLASS_NAME, "run", "workload name: " + name);	
						GUIUtil.infoLogTrace(CLASS_NAME, "run", "Source name: " + s.getName());	
						GUIUtil.infoLogTrace(CLASS_NAME, "run", this.capture.toString());
					}
					OperationStatus status = WorkloadControlCenterFacade.captureWorkloadOnce(getTaskConnection(), name, s.getName(), 
							this.capture.cap, this.capture.keepOldStmt);
					imme = true;
					while(true){
						if(status.getStatus() == EventStatusType.ABEND){
							String filterName = s.getName();
							// The error message shows the filter name only up to its last '@'; for
							// example "F1@X" becomes "F1", and a name without '@' is kept whole.
							int index = filterName.lastIndexOf('@');
							if(index != -1){
								filterName = filterName.substring(0, index);
							}
							CaptureAtOnceException ex = new CaptureAtOnceException(null, 
									new OSCMessage("99010306", 
											new String[] { filterName, getTaskErrorMessages(status.getExceptions())}));
							notification.data = ex;
							fail = true;
							break;
						}
						if(status.getStatus() == EventStatusType.FINISHED){
							break;
						}
						if(this.isCanceled()){
							status.cancel();
							fail = true;
							break;
						}
						Thread.sleep(1000);
					}
				}else{
					CacheCapture cc = (CacheCapture)this.capture;
					if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.infoLogTrace(CLASS_NAME, "run", "Begin to create cache capture task.");	
						GUIUtil.infoLogTrace(CLASS_NAME, "run", "workload name: " + name);	
						GUIUtil.infoLogTrace(CLASS_NAME, "run", "Source name: " + s.getName());	
						GUIUtil.infoLogTrace(CLASS_NAME, "run", cc.toString());
					}
					Task task = WorkloadControlCenterFacade.createCaptureTask(	getTaskConnection(), name, s.getName(),
							cc.startTime, cc.endTime,
			         		cc.consolidationTime, cc.interval, cc.type,
							cc.consolidateRuntimeInfo, cc.startTraceBeforeCapture,
							cc.stopTraceAfterCapture, cc.warmUpTime, cc.cap,
							cc.keepOldStmt, cc.consolidateLiteralValue, cc.members);
					createTask = true;
					if(cc.useAdminScheduler){
						task.scheduleInAdminScheduler(cc.userid, cc.password);
					}else {
						task.scheduleInClient();
					}
					if(cc.type == CaptureType.ONE_TIME && cc.startTime == null){
						imme = true;
						while(true){
							EventStatusType status = task.getStatus();
							if(status == EventStatusType.ABEND){
								String filterName = s.getName();
								int index = filterName.lastIndexOf('@');
								if(index != -1){
									filterName = filterName.substring(0, index);
								}
								CaptureAtOnceException ex = new CaptureAtOnceException(null, 
										new OSCMessage("99010306", 
												new String[] { filterName, task.getError() }));
								notification.data = ex;
								fail = true;
								break;
							}
							if(status == EventStatusType.FINISHED){
								break;
							}
							if(this.isCanceled()){
								task.cancel();
								fail = true;
								break;
							}
							Thread.sleep(1000);
						}
					}
					if(cc.notify)
						TaskNotifyManager.addTask(parentTabView.getCurrentSubsystem().getAlias(), name, task.getId());	
				}
			}	
			if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.infoLogTrace(CLASS_NAME, "run", "Succeeded to define capture task for the workload.");
			}
		}
		// Reads the selected tab on the UI thread, since SWT widgets may only be accessed there;
		// syncExec returns only after the flags are set.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			
			public void run() {
				WCCEditor parent = getParentTabView();
				// With no editor, both flags stay false and no list is refreshed.
				if(parent == null){
					return ;
				}
				if(parent.getTab(OSCUIMessages.WORKLOADVIEW_STMT)== parent.tabFolder.getSelection()){
					isSTMTTab = true;
				}else if(parent.getTab(OSCUIMessages.WORKLOADVIEW_SCHEDULE)== parent.tabFolder.getSelection()){
					isTaskTab = true;
				}
				
			}
		});
		
		// On the statement tab, statements are listed only after a capture that was waited on
		// ended without failure or cancel, and tasks are relisted if any were created.
		if(isSTMTTab){
			if(imme == true && !fail){
				caller.subTask(OSCUIMessages.PROGRESS_LIST_STATEMENT);
				listStatement();
			}
			
			if(createTask){
				caller.subTask(OSCUIMessages.PROGRESS_REFRESH_TASK_LIST);
	    		listTask();
			}
		}
		
        if(isTaskTab){
        	if(createTask){
				caller.subTask(OSCUIMessages.PROGRESS_REFRESH_TASK_LIST);
	    		listTask();
        	}	
			if(notification.data == null){
				// The confirm thread joins the caller job, so its prompt appears only after this
				// job has completed, and only when no error was recorded.
				ConfirmDialogThread confirm = new ConfirmDialogThread(caller,taskTab);
                confirm.start();
			}
		}

		return notification;
		
	}

	public void run() {
		OSCJobHandler caller = (OSCJobHandler)getCaller();
		try{
			// A normal result and a thrown exception both reach the caller as a Notification, the
			// exception in its data field; the connection is released in every case.
			caller.notify(doCapture());
		}catch(DSOEException e){
			Notification notification = new Notification();
			notification.data = e;
			caller.notify(notification);
		}catch (Exception e) {
			Notification notification = new Notification();
			notification.data = e;
			caller.notify(notification);
		}finally{
			releaseConnection();
		}
	}
	
	/**
	 * Get messages from a list of exceptions recording the task errors
	 * @param exs list of exceptions
	 * @return String
	 */
	public static String getTaskErrorMessages(List exs) {
		// Concatenates getMessages() of each DSOEException with no separator and skips other
		// objects; for exceptions with messages "A" and "B" the result is "AB", and an empty list
		// gives "".
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < exs.size(); i++) {
			Object ex = exs.get(i);
			if(ex instanceof DSOEException) {
				DSOEException dsoeEx = (DSOEException) ex;
				sb.append(dsoeEx.getMessages());
			}
		}
		return sb.toString();
	}
	
}
