/*
 * Defines and schedules one transform task for each workload source, in list order, on its own
 * thread. Every task uses the same start time, transform type and consolidate option from the
 * dialog. Each task is scheduled either in the admin scheduler, with the dialog's user ID and
 * password, or in the client. The connection is released before anyone is told the outcome. The
 * listener then hears that the run ended, and last the caller gets a notification whose data is
 * the exception, or null on success.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.wcc.TaskNotifyManager;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.manage.DefineConsolidateTaskDialog;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.util.List;

/**
 * Defines and schedules one consolidate (transform) task per source of a workload, with the
 * settings of the consolidate dialog; the define task listener hears when they are defined.
 */
public class DefineConsolidateTaskThread extends DefineTaskThread
{
	private static final String CLASS_NAME = DefineConsolidateTaskThread.class.getName();

	private Workload workload;

	private DefineConsolidateTaskDialog dialog;

	/**
	 * Raw list: each element is cast to String, so a non-String element throws ClassCastException
	 * and ends the loop like any other failure.
	 */
	private List sources;

	private IContext context;

	public DefineConsolidateTaskThread(WorkloadSubsystem subsystem, Workload workload, DefineConsolidateTaskDialog dialog,
			List sources, IContext context)
	{
		super(subsystem);
		setName("Define Consolidate Task Thread");
		this.workload = workload;
		this.dialog = dialog;
		this.sources = sources;
		this.context = context;
	}

	public void run()
	{
		// Precondition: the caller must be an OSCJobHandler. The cast sits before the try, so a
		// mismatch escapes run without notifying anyone.
		OSCJobHandler caller = (OSCJobHandler) getCaller();
		Notification notification = new Notification();
		try
		{
			// a failure stops the loop; the tasks defined before it stay
			for (int i = 0; i < sources.size(); i++)
			{
				String source = (String) sources.get(i);
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.infoLogTrace(CLASS_NAME, "run", "Begin to define consolidate task of workload " + workload.getName()
							+ ", source " + source + ", start time " + dialog.timestamp + ", transform type "
							+ dialog.transformType + ", consolidate access plan " + dialog.consolidateAccessPlan);
				Task task = WorkloadControlCenterFacade.createTransformTask(getTaskConnection(), workload.getName(), source,
						dialog.timestamp, dialog.transformType, dialog.consolidateAccessPlan);
				// The admin scheduler needs the credentials typed into the dialog; the client path
				// needs none.
				if (dialog.useAdminScheduler)
					task.scheduleInAdminScheduler(dialog.userid, dialog.password);
				else
					task.scheduleInClient();
				// The notify registration is keyed by the subsystem alias, the workload name and
				// the new task's ID, so it must follow createTransformTask.
				if (dialog.notify)
					TaskNotifyManager.addTask(subsystem.getAlias(), workload.getName(), task.getId());
			}
		}
		catch (Exception e)
		{
			// Only the first exception is kept, because it ends the loop.
			notification.data = e;
		}
		finally
		{
			releaseConnection();
		}
		// The listener is told even after a failure, and it is not told whether one happened; only
		// the caller's notification carries that.
		if (defineTaskListener != null)
		{
			defineTaskListener.handleDefineTaskFinished();
		}
		caller.notify(notification);
	}
}
