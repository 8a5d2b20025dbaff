/*
 * Defines a workload and creates one client-scheduled LUW capture task per filter, all using the
 * CacheCapture settings given at construction. run reports doRun's notification, or the thrown
 * exception, to the OSCJobHandler caller and then releases the connection. One-time immediate
 * tasks are polled every two seconds until they end. Other task types are only scheduled.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.wcc.CacheCapture;
import com.ibm.datatools.dsoe.ui.wcc.CaptureAtOnceException;
import com.ibm.datatools.dsoe.ui.wcc.TaskNotifyManager;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.CaptureType;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.IListTaskListener;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.util.List;

public class DefineWorkloadThreadLUW extends ListWorkloadThread
{
	private String workloadName;
	private String desc;
	private List filters;
	/**
	 * Shared by every filter, so each task gets the same schedule, type, cap and notify setting.
	 */
	private CacheCapture cc;
	/**
	 * Attached to each task before it is scheduled, so it must be set before run to take effect.
	 */
	private IListTaskListener listTaskListener;
	private IContext context;	
	/**
	 * DefineWorkloadThreadLUW landing object
	 * @param subsystem
	 */
	public DefineWorkloadThreadLUW(WorkloadSubsystem subsystem, String name, String desc, List filters, CacheCapture cc, IContext context)
	{
		super(subsystem);
		this.workloadName = name;
		this.desc = desc;
		this.filters = filters;
		this.cc = cc;
		this.context = context;
	}

	@Override
	public void run()
	{
		OSCJobHandler caller = (OSCJobHandler) getCaller();
		try
		{
			Notification notification = this.doRun();
			caller.notify(notification);
		}
		catch (DSOEException e)
		{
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
		finally
		{
			this.releaseConnection();
		}
	}

	private Notification doRun() throws DSOEException, Exception
	{
		WorkloadControlCenterFacade.defineWorkload(getConnection(), workloadName, desc, filters);
		Notification notification = new Notification();
		for (int i = 0; i < filters.size(); i++)
		{
			Filter filter = (Filter) filters.get(i);
			// A do-nothing Notifiable that satisfies createCaptureTaskLUW, so task callbacks go
			// nowhere.
			Notifiable notifiable = new Notifiable() {public void notify(Notification notification){} };
			Task task =
					DefineTaskCenter.createCaptureTaskLUW(getTaskConnection(), workloadName, filter.getName(), cc.startTime, cc.endTime, cc.interval, cc.type,
							cc.cap, cc.keepOldStmt, notifiable, context);
			task.setListTaskListener(listTaskListener);
			task.scheduleInClient();

			// One notification object is shared across filters, so a later abend replaces an
			// earlier one's data.
			if (isOneTimeImmTask())
			{
				this.waitForTaskFinish(notification, filter.getName(), task);
			}

			if (cc.notify)
				TaskNotifyManager.addTask(subsystem.getAlias(), workloadName, task.getId());
		}
		// Reached only when every task was created without throwing.
		listWorkload();
		return notification;
	}

	/**
	 * Polls until the task abends, finishes or is cancelled. On a user cancel it cancels the task
	 * and returns with notification.data unchanged, and doRun then moves on to the next filter.
	 */
	private void waitForTaskFinish(Notification notification, String filterName, Task task) throws DataAccessException, InSufficientPrivilegeException,
			InterruptedException
	{
		while (true)
		{
			EventStatusType status = task.getStatus();
			if ((status == EventStatusType.ABEND))
			{
				// drop everything from the last '@' of the source name
				String fn = filterName;
				int index = fn.lastIndexOf('@');
				// Example: a source named SRC@2 becomes SRC in the message.
				if (index != -1)
					fn = fn.substring(0, index);
				CaptureAtOnceException ex = new CaptureAtOnceException(null, new OSCMessage("99010306", new String[] { fn, task.getError() }));
				notification.data = ex;
				return;
			}
			else if (status == EventStatusType.FINISHED || status == EventStatusType.CANCELLED)
			{
				return;
			}
			else if (this.isCanceled())
			{
				task.cancel();
				break;
			}

			Thread.sleep(2000);
		}
	}

	/**
	 * True only for a ONE_TIME capture with no start time, meaning it runs immediately.
	 */
	private boolean isOneTimeImmTask()
	{
		if (cc.type == CaptureType.ONE_TIME && cc.startTime == null)
			return true;
		else
			return false;
	}

	public void setListTaskListener(IListTaskListener listTaskListener)
	{
		this.listTaskListener = listTaskListener;
	}
}
