package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;

/**
 *
 * Responsible for canceling a task
 */
class CancelTaskThread extends ListTaskThread 
{
	/**
	 * The task to cancel. It is set once in the constructor.
	 */
	private Task task;
	
	/**
	 * Constructor.
	 * 
	 * @param database The subsystem the task operates on 
	 * @param wiav The editor that submits the task
	 * @param workload The workload whose tasks are listed
	 * @param task The task to cancel
	 */
	public CancelTaskThread(Subsystem database, WCCEditor wiav, Workload workload, Task task)
	{
		super(database, wiav, workload);
		this.task = task;
	}

	/**
	 * Run method. Cancels the selected task.
	 */
	public void run() 
	{
		// Assumes the caller set on this thread is an OSCJobHandler. Otherwise the cast throws
		// before any work starts.
		OSCJobHandler caller = (OSCJobHandler) getCaller();
		try
		{
			caller.subTask(OSCUIMessages.PROGRESS_CANCEL_TASK);			
			task.cancel();
			
			caller.subTask(OSCUIMessages.PROGRESS_REFRESH_TASK_LIST);
			// The list is refreshed only after a successful cancel. An empty notification signals
			// success.
			listTask();
			caller.notify(new Notification());
		} 
		catch (DSOEException e)
		{
			// A failure goes to the caller as notification data instead of propagating out of run.
			Notification notification = new Notification();
			notification.data = e;
			caller.notify(notification);
		} 
		catch (Exception e)
		{
			Notification notification = new Notification();
			notification.data = e;
			caller.notify(notification);
		}
	}
}
