/*
 * Runs on a worker thread and turns the choices stored in a closed DefineAnalyzeTaskDialog into
 * analyze tasks for one workload. For each of the statistics, index and query analyses the dialog
 * flagged, it creates a task through WorkloadControlCenterFacade with that advisor and properties
 * from the editor model. It then schedules the task on the client and registers it for
 * notification when asked. Afterwards it refreshes the task list if a task tab exists and notifies
 * the calling job handler, with an empty Notification on success or one carrying the exception.
 * The task connection is released in every case.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.DSOEPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAdvisor;
import com.ibm.datatools.dsoe.wqa.WorkloadQueryAdvisor;
import com.ibm.datatools.dsoe.wsa.WorkloadStatisticsAdvisor;

import java.util.Properties;

public class DefineAnalyzeTaskThread extends ListTaskThread
{
	/**
	 * Only read here, and it must already hold the results set by okPressed.
	 */
	private DefineAnalyzeTaskDialog dialog;

	public DefineAnalyzeTaskThread(Subsystem subsystem, WCCEditor wtv, Workload workload,
			DefineAnalyzeTaskDialog dialog)
	{
		super(subsystem, wtv, workload);
		this.setName("Define Analyze Task Thread");
		this.dialog = dialog;
	}

	public void run()
	{
		OSCJobHandler caller = (OSCJobHandler) this.getCaller();

		try
		{
			// Tasks are created in the order statistics, index, query; an exception in one skips
			// the later ones and goes straight to the catch blocks.
			if (dialog.sa)
			{
				Task task = WorkloadControlCenterFacade.createAnalyzeTask(this.getTaskConnection(),
						workload.getName(), dialog.saTime, new WorkloadStatisticsAdvisor(),
						parentTabView.pModel.getWsaParameter());
				task.scheduleInClient();

				if (dialog.notify)
					TaskNotifyManager.addTask(subsystem.getAlias(), workload.getName(), task.getId());
			}

			if (dialog.ia)
			{
				// A missing WIA property set becomes an empty one, and DELETE_HISTORY_DATA is set
				// to "N" only when absent, so a value from the model wins.
				Properties props = parentTabView.pModel.getWiaParameter();
				if (props == null)
					props = new Properties();
				if (!props.containsKey("DELETE_HISTORY_DATA"))
				{
					DSOEPlugin.getDefault();
					props.put("DELETE_HISTORY_DATA", "N");
				}

				Task task = WorkloadControlCenterFacade.createAnalyzeTask(this.getTaskConnection(),
						workload.getName(), dialog.iaTime, new WorkloadIndexAdvisor(), props);
				task.scheduleInClient();

				if (dialog.notify)
					TaskNotifyManager.addTask(subsystem.getAlias(), workload.getName(), task.getId());
			}

			if (dialog.qa)
			{
				Properties p1 = null;
				p1 = parentTabView.pModel.getWqaParameter();
				// Keys are removed from a clone, so the model's own WQA properties keep the four
				// WQA.* keys; a null p1 throws here and is reported through the general catch.
				Properties p = (Properties) p1.clone();
				p.remove("WQA.HIGHDEGREE");
				p.remove("WQA.MEDIUMDEGREE");
				p.remove("WQA.LOWDEGREE");
				p.remove("WQA.NOWARNINGS");

				Task task = WorkloadControlCenterFacade.createAnalyzeTask(this.getTaskConnection(),
						workload.getName(), dialog.qaTime, new WorkloadQueryAdvisor(), p);
				task.scheduleInClient();

				if (dialog.notify)
					TaskNotifyManager.addTask(subsystem.getAlias(), workload.getName(), task.getId());
			}

			// The list is refreshed only when a task tab is known.
			if (taskTab != null)
			{
				caller.subTask(OSCUIMessages.PROGRESS_REFRESH_TASK_LIST);
				this.listTask();
			}

			// A Notification with no data tells the caller the tasks were created.
			Notification notification = new Notification();
			caller.notify(notification);

		}
		catch (DSOEException e)
		{
			// Both catch branches report the same way, with the exception placed in the
			// notification's data.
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
			// Runs on success and failure alike, so the connection is always given back.
			this.releaseConnection();
		}
	}
}
