package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.wcc.CacheCapture;
import com.ibm.datatools.dsoe.ui.wcc.Capture;
import com.ibm.datatools.dsoe.ui.wcc.CaptureAtOnceException;
import com.ibm.datatools.dsoe.ui.wcc.CatalogUtil;
import com.ibm.datatools.dsoe.ui.wcc.TaskNotifyManager;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadCapturer;
import com.ibm.datatools.dsoe.ui.workload.wizard.WorkloadWizard;
import com.ibm.datatools.dsoe.wcc.CaptureType;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.OperationStatus;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Captures statements into an existing workload, from one of its sources or from new filters the
 * capture wizard gave (added as sources first): at once, or as a cache capture task. The define
 * task listener hears when it is done, to list the tasks or statements again.
 */
public class DefineCaptureTaskThread extends DefineTaskThread implements WorkloadCapturer.CaptureWorkloadConditionHandler
{
	private static final String CLASS_NAME = DefineCaptureTaskThread.class.getName();

	/**
	 * Told that the capture tasks of a workload have been defined.
	 */
	public static interface IDefineCaptureTaskListener
	{
		public void handleDefineCaptureTaskFinished();
	}

	private Workload workload;

	private IContext context;

	private boolean existing;

	private String existingSourceName;

	private List filters;

	private Capture capture;

	public DefineCaptureTaskThread(WorkloadSubsystem subsystem, Workload workload, IContext context)
	{
		super(subsystem);
		setName("Define Capture Task Thread");
		this.workload = workload;
		this.context = context;
	}

	public void setCaptureWorkloadConditions(WorkloadWizard wizard)
	{
		this.existing = wizard.existing;
		this.existingSourceName = wizard.existingSourceName;
		this.filters = wizard.filters;
		this.capture = wizard.capture;
	}

	/**
	 * Data of the notification is a CaptureAtOnceException when a capture abended, null otherwise.
	 */
	protected Notification doCapture() throws DSOEException, Exception
	{
		OSCJobHandler caller = (OSCJobHandler) getCaller();
		Notification notification = new Notification();
		List<String> sourceNames = new ArrayList<String>();
		if (existing)
		{
			List sources = CatalogUtil.getSources(workload.getSources(), existingSourceName);
			for (int i = 0; i < sources.size(); i++)
			{
				sourceNames.add(((Source) sources.get(i)).getName());
			}
		}
		else
		{
			workload.addSources(filters);
			for (int i = 0; i < filters.size(); i++)
			{
				sourceNames.add(((Filter) filters.get(i)).getName());
			}
		}
		caller.subTask(OSCUIMessages.PROGRESS_DEFINE_CAPTURE_TASK);
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.infoLogTrace(CLASS_NAME, "doCapture", "Begin to define capture task for the workload " + workload.getName());
		}
		// the first source whose capture abends or is cancelled stops the loop
		for (String sourceName : sourceNames)
		{
			String error = capture instanceof CacheCapture ? captureByTask(sourceName) : captureOnce(sourceName);
			if (error != null)
			{
				int index = sourceName.lastIndexOf('@');
				String shownName = index != -1 ? sourceName.substring(0, index) : sourceName;
				notification.data = new CaptureAtOnceException(null, new OSCMessage("99010306", new String[] { shownName, error }));
				break;
			}
			if (isCanceled())
			{
				break;
			}
		}
		return notification;
	}

	/**
	 * Captures the source at once and waits for it; the error text when it abends.
	 */
	private String captureOnce(String sourceName) throws DSOEException, Exception
	{
		OperationStatus status = WorkloadControlCenterFacade.captureWorkloadOnce(getTaskConnection(), workload.getName(),
				sourceName, capture.cap, capture.keepOldStmt);
		while (true)
		{
			if (status.getStatus() == EventStatusType.ABEND)
			{
				return getTaskErrorMessages(status.getExceptions());
			}
			if (status.getStatus() == EventStatusType.FINISHED || status.getStatus() == EventStatusType.CANCELLED)
			{
				return null;
			}
			if (isCanceled())
			{
				status.cancel();
				return null;
			}
			Thread.sleep(1000);
		}
	}

	/**
	 * Defines and schedules a cache capture task of the source; a one-time task without a start
	 * time is waited for. The error text when it abends.
	 */
	private String captureByTask(String sourceName) throws DSOEException, Exception
	{
		CacheCapture cc = (CacheCapture) capture;
		Task task = DefineTaskCenter.createCaptureTask(getTaskConnection(), workload.getName(), sourceName, cc.startTime,
				cc.endTime, cc.consolidationTime, cc.interval, cc.type, cc.consolidateRuntimeInfo, cc.startTraceBeforeCapture,
				cc.stopTraceAfterCapture, cc.warmUpTime, cc.cap, cc.keepOldStmt, cc.consolidateLiteralValue, cc.members,
				context);
		if (cc.useAdminScheduler)
		{
			task.scheduleInAdminScheduler(cc.userid, cc.password);
		}
		else
		{
			task.scheduleInClient();
		}
		String error = null;
		if (cc.type == CaptureType.ONE_TIME && cc.startTime == null)
		{
			while (true)
			{
				EventStatusType status = task.getStatus();
				if (status == EventStatusType.ABEND)
				{
					error = task.getError();
					break;
				}
				if (status == EventStatusType.FINISHED || status == EventStatusType.CANCELLED)
				{
					break;
				}
				if (isCanceled())
				{
					task.cancel();
					break;
				}
				Thread.sleep(1000);
			}
		}
		if (cc.notify)
		{
			TaskNotifyManager.addTask(subsystem.getAlias(), workload.getName(), task.getId());
		}
		return error;
	}

	public void run()
	{
		OSCJobHandler caller = (OSCJobHandler) getCaller();
		Notification notification;
		try
		{
			notification = doCapture();
		}
		catch (Exception e)
		{
			notification = new Notification();
			notification.data = e;
		}
		finally
		{
			releaseConnection();
		}
		if (defineTaskListener != null)
		{
			defineTaskListener.handleDefineTaskFinished();
		}
		caller.notify(notification);
	}

	/**
	 * The messages of the task errors that are DSOEExceptions, one after the other.
	 */
	public static String getTaskErrorMessages(List exs)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < exs.size(); i++)
		{
			Object ex = exs.get(i);
			if (ex instanceof DSOEException)
			{
				sb.append(((DSOEException) ex).getMessages());
			}
		}
		return sb.toString();
	}
}
