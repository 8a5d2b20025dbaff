/*
 * Runs one workload advisor, chosen by component, as an Eclipse background job and records the
 * outcome in the workflow session. run() looks up the component's provider and schedules a user
 * job. The job checks that the component is enabled, then runAdvisor starts the analysis, polls
 * until a notification has arrived and the status is no longer RUNNING, and logs an ANALYZE event.
 * The notify callback and the polling loop share the volatile notification field, while
 * jobException carries a job failure to the done listener, which shows error dialogs.
 * Per-component status strings (FINISHED, FAILED, CANCELED) are kept in one session map.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.ui.util.TimeThread;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wapa.WorkloadAccessPathAdvisor;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

public class InvokeAdvisors4ZOS extends Action implements Notifiable
{
	private IContext context;
	private Workload workload;
	private WorkloadSubsystem subsystem;
	/**
	 * Written by notify() from the advisor side and read by the polling loop and the done
	 * listener; volatile makes the write visible to the job thread.
	 */
	protected volatile Notification notification;
	private COMPONENT component;
	private Action nextAction;
	private WorkloadInfo workloadInfo;
	/**
	 * Set only in the job's catch block and read by the done listener, which shows it in a dialog.
	 */
	private Throwable jobException;
	/**
	 * initProcessorProvider registers WAPA (InvokeWQAAction adds WQA); run() with a component that
	 * has no provider records FAILED.
	 */
	private Map<COMPONENT, WorkloadProcessorProvider> processorMap = new HashMap<COMPONENT, WorkloadProcessorProvider>(3);

	public InvokeAdvisors4ZOS(IContext context, Workload workload, WorkloadSubsystem subsystem,
			COMPONENT component)
	{
		this.context = context;
		this.workload = workload;
		this.subsystem = subsystem;
		this.component = component;
		initProcessorProvider();
	}

	/**
	 * Bundles what run() needs for one advisor: the task message used as job name and progress
	 * text, the processor handed to workload.analyze, and the preference key for its options.
	 */
	public static class WorkloadProcessorProvider
	{
		private String taskMessage;
		private String optionsKey;
		private WorkloadProcessor processor;
		private Object data;

		public WorkloadProcessorProvider(String taskMessage, WorkloadProcessor processor,
				String optionsKey)
		{
			this.taskMessage = taskMessage;
			this.optionsKey = optionsKey;
			this.processor = processor;
		}

		public Object getData()
		{
			return data;
		}

		public void setData(Object data)
		{
			this.data = data;
		}

		public WorkloadProcessor getProcessor()
		{
			return processor;
		}

		public void setProcessor(WorkloadProcessor processor)
		{
			this.processor = processor;
		}

		public void prepareOptions(IContext context)
		{

		}

		public String getTaskMessage()
		{
			return taskMessage;
		}

		public void setTaskMessage(String taskMessage)
		{
			this.taskMessage = taskMessage;
		}

		public String getOptionsKey()
		{
			return optionsKey;
		}

		public void setOptionsKey(String optionsKey)
		{
			this.optionsKey = optionsKey;
		}
	}

	private void initProcessorProvider()
	{
		WorkloadProcessorProvider wapaProvider = new WorkloadProcessorProvider(
				"Run Workload Access Path Advisor", new WorkloadAccessPathAdvisor(),
				"apa_options");
		getProcessorMap().put(COMPONENT.WAPA, wapaProvider);
	}

	/**
	 * In demo mode the analysis is skipped, but the status is still set to FINISHED and the
	 * current workloadInfo is still stored. On cancel or interrupt it returns CANCEL_STATUS before
	 * FINISHED is recorded. The finally block releases the connection on every path, including
	 * exceptions.
	 */
	protected IStatus runAdvisor(final WorkloadProcessorProvider provider, IProgressMonitor monitor)
			throws Throwable
	{
		Connection conn = null;
		Timestamp startRunTime = null, endRunTime = null;
		try
		{
			if (!context.getProjectModel().isDemo())
			{
				// Missing preferences become an empty Properties, so analyze always gets a
				// non-null option set.
				Properties p = context.getPreferenceByKey(provider.getOptionsKey(), 1);
				if (p == null)
					p = new Properties();
				conn = subsystem.newWorkloadConnection();
				// Start and end times are read through the workload connection and bracket the
				// whole polling wait in the logged event.
				startRunTime = WCCConst.getCurrentTimestamp(conn);
				if (GUIUtil.isTraceEnabled())
				{
					GUIUtil.traceOnly(InvokeAdvisors4ZOS.class.getName(), "Run",
							"begin call workload advisor. parameters:" + p);
				}
				// Cleared before analyze, which receives this object as its Notifiable, so a
				// notification from an earlier run cannot end the polling loop early.
				notification = null;
				workloadInfo = workload.analyze(provider.getProcessor(), false, p, this);
				// poll until the advisor has reported and is no longer running
				while (notification == null || workloadInfo.getStatus() == null
						|| (workloadInfo.getStatus().equals(EventStatusType.RUNNING)))
				{
					try
					{
						// Cancellation is only checked after each two-second sleep; a cancel at
						// 0.5 s is acted on at about 2 s.
						Thread.sleep(2000);
						if (monitor.isCanceled())
						{
							workloadInfo.cancel();
							return Status.CANCEL_STATUS;
						}
					} catch (InterruptedException e)
					{
						workloadInfo.cancel();
						return Status.CANCEL_STATUS;
					}
				}
				endRunTime = WCCConst.getCurrentTimestamp(conn);
				// Logged with whatever final status the advisor reported, so failed runs are
				// recorded too.
				workload.addEvent(startRunTime, endRunTime, EventType.ANALYZE,
						"Analyze workload " + workload.getName(), workloadInfo.getStatus());
				Timestamp t = workloadInfo.getBeginTS();
				if (GUIUtil.isTraceEnabled())
				{
					GUIUtil.traceOnly(InvokeAdvisors4ZOS.class.getName(), "Run",
							"workloadInfoTimeStamp: " + t);
				}
			}
			setAdvisorStatus4Context("FINISHED");

			// kept under the workload's name and the advisor's component (WAPA, WQA)
			context.getSession().setAttribute(workload.getName() + component, workloadInfo);

		} finally
		{
			if (conn != null)
				subsystem.releaseWorkloadConnection(conn);
		}
		return Status.OK_STATUS;
	}

	/**
	 * Demo projects always pass. Otherwise the component's name must map to TRUE in the advisor
	 * status table; a missing table or entry counts as disabled. When this returns false, run()
	 * skips the advisor but still posts the follow-up UI step and records no status.
	 */
	protected boolean checkComponenetSecurity(COMPONENT component)
	{
		if (context.getProjectModel().isDemo())
			return true;
		Hashtable<String, Boolean> statusTable = context.getAdvisorStatus();
		if (statusTable != null)
		{
			Boolean enabled = statusTable.get(component.name());
			if (enabled == null)
				return false;
			if (!enabled)
				return false;
		} else
		{
			return false;
		}
		return true;
	}

	/**
	 * Both refresh flags are set before the event is sent so the workload view reloads on review.
	 */
	protected void showReviewUI()
	{
		Event event = new Event("REVIEW_WORKLOAD_RECOMMENDATIONS");
		event.getData().put("WORKLOAD_TO_REVIEW", workload);
		context.setRefreshWorkloadView(true);
		context.getWorkflowContext().setRefreshWorkloadView(true);
		context.getService().sendEvent(event);
	}

	public void run()
	{
		final WorkloadProcessorProvider provider = getProcessorMap().get(component);
		// An unregistered component fails at once, with no job and no dialog.
		if (provider == null)
		{
			handleNotRun("FAILED");
			return;
		}
		Job job = new Job(provider.getTaskMessage())
		{
			protected IStatus run(IProgressMonitor monitor)
			{
				monitor.beginTask(provider.getTaskMessage(), IProgressMonitor.UNKNOWN);
				// Stopped in the finally block whatever the job's outcome.
				TimeThread timeThread = new TimeThread(this, monitor, provider.getTaskMessage());
				timeThread.start();
				IStatus status = Status.OK_STATUS;
				try
				{
					if (checkComponenetSecurity(component))
					{
						status = runAdvisor(provider, monitor);
					}
					// Posted only if nothing was thrown. It runs on the UI thread and chains to
					// the next action if one was set, else opens the review UI.
					Display.getDefault().asyncExec(new Runnable()
					{
						public void run()
						{
							if (nextAction != null)
								nextAction.run();
							else
								showReviewUI();
						}
					});
				} catch (Throwable e)
				{
					// Saved for the done listener, which shows it after the job has finished.
					jobException = e;
					handleNotRun("FAILED");
					return Status.CANCEL_STATUS;
				} finally
				{
					timeThread.setStop(true);
				}
				// Checked again after the try block so a cancel also records CANCELED in the
				// session status map.
				if (monitor.isCanceled())
				{
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exitTraceOnly(InvokeAdvisors4ZOS.class.getName(), "run",
								"exit with user cancelling");
					handleNotRun("CANCELED");
					return Status.CANCEL_STATUS;
				}
				return status;
			}
		};
		job.addJobChangeListener(new JobChangeAdapter()
		{
			public void done(IJobChangeEvent event)
			{
				// An error carried by the notification is shown first, then any job exception;
				// both can show, and null is ignored by handleException.
				if (notification != null && (notification.data instanceof Throwable))
				{
					handleException((Throwable) notification.data);
				}
				handleException(jobException);
			}
		});
		job.setUser(true);
		job.schedule(0);
	}

	/**
	 * Throwables that are not Exceptions are only traced; no dialog is shown for them.
	 */
	protected void handleException(Throwable e)
	{
		if (e == null)
			return;
		if (GUIUtil.isTraceEnabled())
		{
			GUIUtil.exceptionTraceOnly(e, InvokeAdvisors4ZOS.class.getName(), "runJob",
					"exception occur when rnning advisor");
		}
		if (e instanceof DSOEException)
			OSCThreadMessageDialog.showErrorDialog((DSOEException) e);
		else if (e instanceof Exception)
			OSCThreadMessageDialog.showErrorDialog((Exception) e);
	}

	private void handleNotRun(String status)
	{
		setAdvisorStatus4Context(status);
	}

	/**
	 * Reads the shared map from the session, creating it if absent, and stores it back; a later
	 * status for the same component replaces the earlier one.
	 */
	protected void setAdvisorStatus4Context(String status)
	{
		@SuppressWarnings("unchecked")
		HashMap<COMPONENT, String> statusMap = (HashMap<COMPONENT, String>) context
				.getWorkflowContext().getSession()
				.getAttribute("WORKLOAD_COMPONENTS_STATUS");
		if (statusMap == null)
			statusMap = new HashMap<COMPONENT, String>();
		statusMap.put(component, status);
		context.getWorkflowContext().getSession()
				.setAttribute("WORKLOAD_COMPONENTS_STATUS", statusMap);
	}

	public void notify(Notification notification)
	{
		this.notification = notification;
	}

	public void setNextAction(Action nextAction)
	{
		this.nextAction = nextAction;
	}

	public void setPreviousAction(Action previous)
	{

	}

	/**
	 * Returns the live map, so callers can register more providers before run().
	 */
	public Map<COMPONENT, WorkloadProcessorProvider> getProcessorMap()
	{
		return processorMap;
	}

}
