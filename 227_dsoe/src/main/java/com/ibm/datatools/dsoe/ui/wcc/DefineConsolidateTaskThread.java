/*
 * Creates one transform task per source name in a background thread, using the timestamp,
 * transform type and access-plan choice stored on the dialog by okPressed. Each task is scheduled
 * either in the admin scheduler with the dialog's credentials or on the client, and may be
 * registered for notification. When all sources are done it refreshes the task list if a task tab
 * exists and sends an empty Notification to the caller. Any exception goes to the caller in
 * Notification.data instead, and the task connection is released in every case.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;

import java.util.List;

public class DefineConsolidateTaskThread extends ListTaskThread {
	
	final String CLASS_NAME = DefineConsolidateTaskThread.class.getName();
	DefineConsolidateTaskDialog dialog;
	String name;
	List sources;
	

	public DefineConsolidateTaskThread(Subsystem subsystem, Workload workload, DefineConsolidateTaskDialog dialog, List sources, WCCEditor wtv) {
		super(subsystem, wtv, workload);
		this.setName("Define Consolidate Task Thread");
		this.name = workload.getName();
		this.dialog = dialog;
		this.sources = sources;
	}
	
	/**
	 * Loops over the sources in order; a failure on one source stops the loop, and tasks created
	 * before it remain.
	 */
	public void run() {
		
		OSCJobHandler caller = (OSCJobHandler)getCaller();
		try {		
			Task task = null;
			for(int i = 0; i < sources.size(); i++)
			{
				if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.infoLogTrace(CLASS_NAME, "run", "Begin to define consolidate task");
				
				if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.infoLogTrace(CLASS_NAME, "run", "Workload name: " + name);
				
				if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.infoLogTrace(CLASS_NAME, "run", "Source name: " + (String)sources.get(i));
				
				if(dialog.timestamp != null) {
					if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
						GUIUtil.infoLogTrace(CLASS_NAME, "run", "Start time: " + dialog.timestamp.toString());
				}
				else
				{
					if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
						GUIUtil.infoLogTrace(CLASS_NAME, "run", "Start time: null");
				}
				
				if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.infoLogTrace(CLASS_NAME, "run", "Transform type: " + dialog.transformType.toString());
				
				if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.infoLogTrace(CLASS_NAME, "run", "Consolidate access plan: " + dialog.consolidateAccessPlan.toString());
				
				// The same workload name and dialog settings are used for every source; only the
				// source name changes.
				task = WorkloadControlCenterFacade.createTransformTask(getTaskConnection(), name, (String)sources.get(i), dialog.timestamp, dialog.transformType, dialog.consolidateAccessPlan);
				
				if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.infoLogTrace(CLASS_NAME, "run", "Succeeded to define consolidate task");
				
				if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.infoLogTrace(CLASS_NAME, "run", "Begin to schedule the consolidate task");
				
				if(dialog.useAdminScheduler){
					task.scheduleInAdminScheduler(dialog.userid, dialog.password);
				}
				else{
					task.scheduleInClient();
				}
					
				
				if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.infoLogTrace(CLASS_NAME, "run", "Succeeded to schedule the consolidate task");
				// Registers the task under the current subsystem alias and workload name so that
				// notification can be given later.
				if(dialog.notify)
					TaskNotifyManager.addTask(parentTabView.getCurrentSubsystem().getAlias(), this.name,task.getId());	
			}
			
			if(taskTab != null)
			{
				caller.subTask(OSCUIMessages.PROGRESS_REFRESH_TASK_LIST);
				listTask();
			}
					
			// A Notification with no data tells the caller that all tasks succeeded.
			caller.notify(new Notification());
		}
		catch(DSOEException e) {
			// Both catch blocks pass the exception as the notification data so the caller can
			// report it.
			Notification noti = new Notification();
			noti.data = e;
			caller.notify(noti);
		}
		catch(Exception e) {
			Notification noti = new Notification();
			noti.data = e;
			caller.notify(noti);
		}
		finally {
			// The connection is released on success and on failure alike.
			releaseConnection();
		}
	}
}
