package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.util.SubsystemAdaptor;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskCollection;
import com.ibm.datatools.dsoe.wcc.TaskIterator;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * One round of the task timer's poll: for each subsystem connected now that has tasks in the
 * tasks file, the tasks of its workloads are read from the workload control center; a task that
 * ended leaves the file, and one that ended abnormally is told to the user (with its error), who
 * can open the workload's tasks or stop the notes of that workload. Subsystems not connected are
 * left for a later round (the poll never asks for a connection).
 */
public class TaskNotifyThread extends OSCUserThread
{
	private static final String CLASS_NAME = TaskNotifyThread.class.getName();

	public TaskNotifyThread()
	{
		this.setName("Task Notify Thread"); //$NON-NLS-1$
	}

	public void run()
	{
		Subsystem[] subsystems = SubsystemAdaptor.getSubsystemList();
		for (int i = 0; i < subsystems.length && !isCanceled(); i++)
		{
			Subsystem subsystem = subsystems[i];
			List workloads = TaskNotifyManager.listWorkloads(subsystem.getAlias());
			if (workloads.isEmpty() || !subsystem.isConnected())
				continue;
			for (Object workload : workloads)
				checkTasks(subsystem, (String) workload);
		}
	}

	private void checkTasks(Subsystem subsystem, String workloadName)
	{
		List taskIds = TaskNotifyManager.listTasks(subsystem.getAlias(), workloadName);
		if (taskIds.isEmpty())
			return;
		try
		{
			TaskCollection tasks = WorkloadControlCenterFacade.getTasks(subsystem.getConnection(), taskIds);
			TaskIterator it = tasks.iterator();
			while (it.hasNext())
			{
				Task task = it.next();
				EventStatusType status = task.getStatus();
				if (status == EventStatusType.ABEND)
				{
					TaskNotifyManager.removeTask(subsystem.getAlias(), workloadName, task.getId());
					notifyFailure(subsystem.getAlias(), workloadName, task.getId(), task.getError());
				}
				else if (status == EventStatusType.FINISHED || status == EventStatusType.CANCELLED)
				{
					TaskNotifyManager.removeTask(subsystem.getAlias(), workloadName, task.getId());
				}
			}
		}
		catch (Exception e)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, "checkTasks", //$NON-NLS-1$
						"Failed to check the tasks of workload " + workloadName); //$NON-NLS-1$
		}
	}

	private void notifyFailure(final String subsystemName, final String workloadName, final int taskId,
			final String error)
	{
		Display.getDefault().asyncExec(new Runnable()
		{
			public void run()
			{
				String message = OSCUIMessages.TASK_NOTIFY_DIALOG_ERROR_MESSAGE + "\n" + subsystemName + " / " //$NON-NLS-1$ //$NON-NLS-2$
						+ workloadName + " / " + taskId + (error == null ? "" : "\n" + error); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				TaskMessageDialog dialog = new TaskMessageDialog(GUIUtil.getShell(),
						OSCUIMessages.TASK_NOTIFY_DIALOG_FAILED_TITLE, message, new String[] {
								IDialogConstants.OK_LABEL, OSCUIMessages.WORKLOADVIEW_TASKS }, MessageDialog.ERROR);
				dialog.open();
				if (dialog.neverNotify)
				{
					for (Object id : TaskNotifyManager.listTasks(subsystemName, workloadName))
						TaskNotifyManager.removeTask(subsystemName, workloadName, ((Integer) id).intValue());
				}
				if (dialog.showResult)
					WCCUtil.openWorkload(subsystemName, workloadName, OSCUIMessages.WORKLOADVIEW_TASKS);
			}
		});
	}
}
