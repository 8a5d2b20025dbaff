/*
 * Runs only after the analyze dialog closed with OK, since it reads the dialog's public fields.
 * For each chosen advisor, `run` fetches that advisor's options and passes them to `define`, which
 * creates the task on the task connection, schedules it in the client and, if asked, registers it
 * for notification. Any exception ends the run and becomes the notification's data. The caller is
 * notified exactly once.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.wcc.TaskNotifyManager;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wapa.WorkloadAccessPathAdvisor;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAdvisor;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.wqa.WorkloadQueryAdvisor;
import com.ibm.datatools.dsoe.wsa.WorkloadStatisticsAdvisor;
import com.ibm.datatools.dsoe.wtaa.WTAAdvisor;

import java.sql.Timestamp;
import java.util.Properties;

/**
 * Defines and schedules one analyze task of a z/OS workload per advisor chosen in the analyze
 * dialog, with the project's options of that advisor, then lists the workload's tasks again.
 */
public class DefineAnalyzeTaskThread extends WorkloadListTaskThread
{
	private DefineAnalyzeTaskDialog dialog;

	private IContext context;

	public DefineAnalyzeTaskThread(WorkloadSubsystem subsystem, Workload workload, DefineAnalyzeTaskDialog dialog,
			IContext context)
	{
		super(subsystem, workload);
		setName("Define Analyze Task Thread");
		this.dialog = dialog;
		this.context = context;
	}

	public void run()
	{
		// The caller must be an OSCJobHandler, because the progress sub-task is set on it.
		OSCJobHandler caller = (OSCJobHandler) getCaller();
		Notification notification = new Notification();
		try
		{
			// in the dialog's order; a failure leaves the tasks defined before it scheduled
			if (dialog.sa)
				define(dialog.saTime, new WorkloadStatisticsAdvisor(), context.getPreferenceByKey("wsa_options", 1));
			if (dialog.ia)
			{
				Properties props = context.getPreferenceByKey("wia_options", 1);
				if (props == null)
					props = new Properties();
				// A stored DELETE_HISTORY_DATA value is kept; "N" is only the default when the key
				// is absent.
				if (!props.containsKey("DELETE_HISTORY_DATA"))
					props.put("DELETE_HISTORY_DATA", "N");
				define(dialog.iaTime, new WorkloadIndexAdvisor(), props);
			}
			if (dialog.qa)
			{
				Properties props = context.getPreferenceByKey("wqa_options", 1);
				// The keys are removed from a clone, so the Properties object the context returned
				// keeps them.
				props = props == null ? new Properties() : (Properties) props.clone();
				// the degrees and warnings are the report's, not the advisor's
				props.remove("WQA.HIGHDEGREE");
				props.remove("WQA.MEDIUMDEGREE");
				props.remove("WQA.LOWDEGREE");
				props.remove("WQA.NOWARNINGS");
				define(dialog.qaTime, new WorkloadQueryAdvisor(), props);
			}
			if (dialog.wapa)
				define(dialog.wapaTime, new WorkloadAccessPathAdvisor(), context.getPreferenceByKey("apa_options", 0));
			// These options come from the preference configuration, not from the project context.
			if (dialog.wtaa)
				define(dialog.wtaaTime, new WTAAdvisor(), PrefConfiguration.getIDAAConfiguration4Z());
			caller.subTask(OSCUIMessages.PROGRESS_REFRESH_TASK_LIST);
			// Runs only when every define succeeded.
			listTask();
		}
		catch (Exception e)
		{
			notification.data = e;
		}
		finally
		{
			// Runs on success and on failure.
			releaseConnection();
		}
		caller.notify(notification);
	}

	private void define(Timestamp startTime, WorkloadProcessor processor, Properties parameters) throws Exception
	{
		// The wsa and apa preferences may be null, so null becomes an empty Properties here.
		Task task = DefineTaskCenter.createAnalyzeTask(getTaskConnection(), workload, startTime, processor,
				parameters == null ? new Properties() : parameters, context);
		task.scheduleInClient();
		// A task is registered for notification only after its scheduling succeeded.
		if (dialog.notify)
		{
			TaskNotifyManager.addTask(subsystem.getAlias(), workload.getName(), task.getId());
		}
	}
}
