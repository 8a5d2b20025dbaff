/*
 * Creates and schedules an explain task for one workload from the values that a closed
 * DefineExplainTaskDialog left in its fields, and runs as a thread. run logs each setting when
 * logging or tracing is enabled, creates the task through WorkloadControlCenterFacade, then
 * schedules it either in the admin scheduler with the dialog's credentials or on the client. It
 * then optionally registers the task for notification and refreshes the task list when a task tab
 * is present. The outcome reaches the caller as a Notification, empty on success or carrying the
 * exception, and the task connection is released in every case.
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

public class DefineExplainTaskThread extends ListTaskThread {

	private  static final String CLASS_NAME = DefineExplainTaskThread.class.getName();

	private String name;

	private DefineExplainTaskDialog dialog;

	/**
	 * Constructor
	 * 
	 */
	public DefineExplainTaskThread(Subsystem subsystem, Workload workload, DefineExplainTaskDialog dialog,WCCEditor wtv) {
		super(subsystem, wtv, workload);
		setName("Define Explain Task Thread");
		// The workload name is captured at construction and used both to create the task and to
		// register it for notification.
		this.name = workload.getName();
		this.dialog = dialog;
	}// end constructor

	/**
	 * run method
	 * 
	 * @param none
	 * @return none
	 */
	public void run() {

		// Progress messages and the final result are sent through the caller, which is cast to
		// OSCJobHandler.
		OSCJobHandler caller = (OSCJobHandler) getCaller();

		try {
			if (GUIUtil.isLogEnabled()
					|| GUIUtil.isTraceEnabled())
				GUIUtil.infoLogTrace(CLASS_NAME, "run", "Begin to define explain task");
			if (GUIUtil.isLogEnabled()
					|| GUIUtil.isTraceEnabled())
				GUIUtil.infoLogTrace(CLASS_NAME, "run", "Workload name: " + name);
			if (GUIUtil.isLogEnabled()
					|| GUIUtil.isTraceEnabled())
				GUIUtil.infoLogTrace(CLASS_NAME, "run", "Explain type: "
						+ dialog.explainType.toString());
			if (dialog.timestamp != null) {
				if (GUIUtil.isLogEnabled()
						|| GUIUtil.isTraceEnabled())
					GUIUtil.infoLogTrace(CLASS_NAME, "run", "Outdated time: "
							+ dialog.timestamp.toString());
			} else {
				if (GUIUtil.isLogEnabled()
						|| GUIUtil.isTraceEnabled())
					GUIUtil.infoLogTrace(CLASS_NAME, "run",
							"Outdated time: null");
			}
			if (dialog.startTime != null) {
				if (GUIUtil.isLogEnabled()
						|| GUIUtil.isTraceEnabled())
					GUIUtil.infoLogTrace(CLASS_NAME, "run", "Start time: "
							+ dialog.startTime.toString());
			} else {
				if (GUIUtil.isLogEnabled()
						|| GUIUtil.isTraceEnabled())
					GUIUtil.infoLogTrace(CLASS_NAME, "run", "Start time: null");
			}
			if (GUIUtil.isLogEnabled()
					|| GUIUtil.isTraceEnabled())
				GUIUtil.infoLogTrace(CLASS_NAME, "run",
						"Consolidate access plane: "
								+ dialog.consolidateAccessPlan.toString());
			caller.subTask(OSCUIMessages.PROGRESS_DEFINE_EXPLAIN_TASK);

			// For explain-all, dialog.timestamp is null here, because the dialog sets it only for
			// partial explain.
			Task task = WorkloadControlCenterFacade.createExplainTask(getTaskConnection(), name,
					dialog.explainType, dialog.timestamp, dialog.startTime,
					dialog.consolidateAccessPlan, dialog.props);
			
			if (GUIUtil.isLogEnabled()
					|| GUIUtil.isTraceEnabled())
				GUIUtil.infoLogTrace(CLASS_NAME, "run",
					"Succeeded to define explain task");


			if (GUIUtil.isLogEnabled()
					|| GUIUtil.isTraceEnabled())
				GUIUtil.infoLogTrace(CLASS_NAME, "run",
				"Begin to schedule the explain task");
			
			// Scheduling needs the Task returned by the create call, so this must follow it.
			if(dialog.useAdminScheduler) {
				task.scheduleInAdminScheduler(dialog.userid, dialog.password);
			} else {
				task.scheduleInClient();
			}
			
			if (GUIUtil.isLogEnabled()
					|| GUIUtil.isTraceEnabled())
				GUIUtil.infoLogTrace(CLASS_NAME, "run",
				"Succeeded to schedule the explain task");
			
			// The notification entry is keyed by the alias of the editor's current subsystem, the
			// workload name and the new task's id.
			if (dialog.notify) {
				TaskNotifyManager.addTask(
						parentTabView.getCurrentSubsystem().getAlias(), name,
						task.getId());
			}
			// The task list is reloaded only when a task tab exists to show it.
			if (taskTab != null) {
				caller.subTask(OSCUIMessages.PROGRESS_REFRESH_TASK_LIST);
				listTask();
			}
			caller.notify(new Notification());
		} catch (DSOEException e) {
			Notification notification = new Notification();
			notification.data = e;
			caller.notify(notification);
		} catch (Exception e) {
			Notification notification = new Notification();
			notification.data = e;
			caller.notify(notification);
		} finally {
			// The connection is released on success and on failure alike.
			releaseConnection();
		}

	}// end run

}
