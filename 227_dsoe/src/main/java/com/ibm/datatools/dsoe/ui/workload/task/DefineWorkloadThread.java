/*
 * Defines a workload from a list of filters and then captures SQL into it, either through a
 * one-time capture or through a CacheCapture task, and reports the result to an OSCJobHandler
 * caller. The name, description, filters and capture must be set through the setters or
 * setCaptureWorkloadConditions before run is invoked. run delegates to doRun. doRun may first ask
 * the user on the UI thread to confirm a cost estimate. It then defines the workload and waits on
 * each capture, and at the end refreshes the workload list and updates any project model, workload
 * group and listener.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.wcc.CacheCapture;
import com.ibm.datatools.dsoe.ui.wcc.Capture;
import com.ibm.datatools.dsoe.ui.wcc.CaptureAtOnceException;
import com.ibm.datatools.dsoe.ui.wcc.TaskNotifyManager;
import com.ibm.datatools.dsoe.ui.wcc.WorkloadListView;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadCapturer;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadListTablePanel;
import com.ibm.datatools.dsoe.ui.workload.wizard.WorkloadWizard;
import com.ibm.datatools.dsoe.wcc.CaptureType;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.ITaskStatusChangedListener;
import com.ibm.datatools.dsoe.wcc.OperationStatus;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorEntryPoint;

import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * Runs as a worker thread. Connections, cancellation and listWorkload come from its superclasses.
 */
public class DefineWorkloadThread extends ListWorkloadThread implements WorkloadCapturer.CaptureWorkloadConditionHandler
{
	private static final String CLASS_NAME = DefineWorkloadThread.class.getName();
	private String name;
	private String desc;
	/**
	 * Raw list of Filter objects. doRun casts each element and runs one capture per filter, in
	 * list order.
	 */
	private List filters;
	/**
	 * Its runtime type picks the capture path: a CacheCapture creates a task, and any other
	 * Capture goes through captureWorkloadOnce.
	 */
	private Capture capture;
	// Project model that receives the workload name
	private ProjectModelWCC project = null;
	// The wokload group
	private IWorkloadGroup workloadGroup = null;
	private IDefineWorkloadListener defineWorkloadListener;
	/**
	 * Set only when the capture loop ends without throwing. The finally block reads it to decide
	 * whether the listener is called.
	 */
	private boolean success = false;
	private ViewType viewType;
	private boolean estimate = false;
	/**
	 * Written by the confirmation dialog on the UI thread and read by this thread after syncExec
	 * returns. It starts true, so with no dialog the run goes ahead.
	 */
	private boolean proceedWithRun = true;
	/**
	 * Passed on to createCaptureTask and read for the REFINE_WORKLOAD session attribute.
	 */
	private IContext context;

	/**
	 * DefineWorkloadThread landing object
	 * @param subsystem
	 */
	public DefineWorkloadThread(WorkloadListView workloadview, WorkloadSubsystem subsystem, IContext context)
	{
		// viewType stays null here until setViewType is called, so doRun skips the estimate check
		// by default.
		super(subsystem);
		setName("Define Workload Thread");
		this.context = context;
	}

	/**
	 * Takes the view type from the wizard, and context is left null on this path.
	 */
	public DefineWorkloadThread(WorkloadListView workloadview, WorkloadSubsystem subsystem, WorkloadWizard wizard)
	{
		super(subsystem);
		setName("Define Workload Thread");
		this.viewType = wizard.type;
	}

	/**
	 * Builds a dump of the filter name plus one line of lhs, op and rhs per condition, but writes
	 * it only when tracing is enabled.
	 */
	private void trace(Filter filter)
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append("Filter name: " + filter.getName() + "\r\n");		
		buffer.append("The filter's conditions are as following: \r\n");
		List conditions = filter.getConditions();
		for (int i = 0; i < conditions.size(); i++)
		{
			Condition cond = (Condition) conditions.get(i);
			buffer.append(cond.getLhs() + " " + cond.getOp() + " " + cond.getRhs() + "\r\n");
		}
		if(GUIUtil.isTraceEnabled())
		{
			GUIUtil.traceOnly(CLASS_NAME, "trace", buffer.toString());
		}
	}

	/**
	 * Returns a notification whose data is null when all captures end normally, or a
	 * CaptureAtOnceException when a capture abends. It returns an empty notification if the user
	 * declines the estimate.
	 */
	protected Notification doRun() throws DSOEException, Exception
	{

		OSCJobHandler caller = (OSCJobHandler) getCaller();
		Notification notification = new Notification();

		if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.infoLogTrace(CLASS_NAME, "doRun", "Begin to define workload " + this.name);
		}
		// Pre-pass over all filters. For a catalog view it may run a cost estimate per filter and
		// stop before anything is created.
		for (int i = 0; i < filters.size(); i++)
		{
			Filter filter = (Filter) filters.get(i);
			if (viewType == ViewType.CATALOG)
			{
				IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

				this.estimate = store.getBoolean("ESTIMATE_COST_INFORMATION");

				if (estimate)
				{
					OSCMessage warning = GUIUtil.doEstimate(subsystem.getConnection(), filter);
					if (warning != null)
					{
						final String message = warning.getString();
						// syncExec blocks this worker until the user answers, so proceedWithRun is
						// settled before the check below.
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
						{
							public void run()
							{
								proceedWithRun = MessageDialog.openQuestion(GUIUtil.getShell(), OSCUIMessages.CAPTURE_SQL_CONFIRM_CAPTURE_FROM_ESTIMATE, message);
							}
						});
					}
				}

				// Declining returns before the workload exists. Because this return is outside the
				// try, the list refresh and listener in finally do not run.
				if (!proceedWithRun)
				{
					notification = new Notification();
					return notification;
				}
			}
			trace(filter);
		}
		caller.subTask(OSCUIMessages.PROGRESS_DEFINE_WORKLOAD);
		// This call sits before the try, so if it throws, finally is skipped and no refresh or
		// listener call follows.
		Workload workload = WorkloadControlCenterFacade.defineWorkload(getConnection(), name, desc, filters);
		if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.infoLogTrace(CLASS_NAME, "doRun", "Succeeded to create workload " + this.name);
		}
		try
		{
			caller.subTask(OSCUIMessages.PROGRESS_DEFINE_CAPTURE_TASK);
			if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.infoLogTrace(CLASS_NAME, "doRun", "Begin to define capture task for the workload.");
			}
			// Set on an abend or a user cancel. The loop condition then stops the remaining
			// filters from being captured.
			boolean fail = false;
			for (int i = 0; i < filters.size() && !fail; i++)
			{
				Filter filter = (Filter) filters.get(i);
				if (!(capture instanceof CacheCapture))
				{
					if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					{
						GUIUtil.infoLogTrace(CLASS_NAME, "doRun", "Begin to create immediately capture task.");
					}
					if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					{
						GUIUtil.infoLogTrace(CLASS_NAME, "doRun", "workload name: " + name);
					}
					if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					{
						GUIUtil.infoLogTrace(CLASS_NAME, "doRun", "Source name: " + filter.getName());
					}
					if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					{
						GUIUtil.infoLogTrace(CLASS_NAME, "doRun", capture.toString());
					}
					// Starts a one-time capture on the task connection and returns the status
					// object that the loop below polls.
					OperationStatus status = WorkloadControlCenterFacade.captureWorkloadOnce(getTaskConnection(), name, filter.getName(), capture.cap, capture.keepOldStmt);
					// Polls once a second until the capture abends, finishes or is cancelled, or
					// until this thread is cancelled.
					while (true)
					{

						if ((status.getStatus() == EventStatusType.ABEND))
						{
							// drop everything from the last '@' of the source name
							String fn = filter.getName();
							// Example: a filter named SRC@2 is reported as SRC, and a name without
							// '@' is kept whole.
							int index = fn.lastIndexOf('@');
							if (index != -1)
								fn = fn.substring(0, index);
							CaptureAtOnceException ex =
									new CaptureAtOnceException(null, new OSCMessage("99010306", new String[] { fn,
											DefineCaptureTaskThread.getTaskErrorMessages(status.getExceptions()) }));
							// The error travels back as notification data, not as an exception, so
							// doRun still returns normally.
							notification.data = ex;
							fail = true;
							break;
						}
						else if (status.getStatus() == EventStatusType.FINISHED || status.getStatus() == EventStatusType.CANCELLED)
						{
							break;
						}
						else if (this.isCanceled())
						{
							// User cancellation is passed on to the running capture, and
							// notification.data is left unchanged.
							status.cancel();
							fail = true;
							break;
						}

						Thread.sleep(1000);
					}

				}
				else
				{
					CacheCapture cc = (CacheCapture) capture;
					if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					{
						GUIUtil.infoLogTrace(CLASS_NAME, "doRun", "Begin to create cache capture task.");
					}
					if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					{
						GUIUtil.infoLogTrace(CLASS_NAME, "doRun", "workload name: " + name);
					}
					if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					{
						GUIUtil.infoLogTrace(CLASS_NAME, "doRun", "Source name: " + filter.getName());
					}
					if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					{
						GUIUtil.infoLogTrace(CLASS_NAME, "doRun", cc.toString());
					}
					//create task
					Task task =
							DefineTaskCenter.createCaptureTask(getTaskConnection(), name, filter.getName(), cc.startTime, cc.endTime, cc.consolidationTime,
									cc.interval, cc.type, cc.consolidateRuntimeInfo, cc.startTraceBeforeCapture, cc.stopTraceAfterCapture, cc.warmUpTime,
									cc.cap, cc.keepOldStmt, cc.consolidateLiteralValue, cc.members, context);
					// When the task reports CANCELLED, the workload list panel stored in the
					// session is refreshed, if one is there.
					task.addStatusChangedListener(new ITaskStatusChangedListener() {

						public void handleTaskStatusChanged(Task task, EventStatusType updatedStatus) {
							if(EventStatusType.CANCELLED.equals(updatedStatus)){
								WorkloadListTablePanel wlp = (WorkloadListTablePanel) context.getSession().getAttribute("WORKLOAD_LIST_TABLE_PANEL");
								if(wlp != null){
									wlp.listWorkload(true);
								}
							}
						}
						
					});
					//set task options
					if (cc.useAdminScheduler)
						task.scheduleInAdminScheduler(cc.userid, cc.password);
					else
						task.scheduleInClient();

					// Only a one-time capture with no start time is waited for here. Scheduled or
					// recurring tasks keep running after doRun returns.
					if (cc.type == CaptureType.ONE_TIME && cc.startTime == null)
					{
						//wait for task to be done
						while (true)
						{
							EventStatusType status = task.getStatus();
							if ((status == EventStatusType.ABEND))
							{
								// drop everything from the last '@' of the source name
								String fn = filter.getName();
								int index = fn.lastIndexOf('@');
								if (index != -1)
									fn = fn.substring(0, index);
								CaptureAtOnceException ex =
										new CaptureAtOnceException(null, new OSCMessage("99010306", new String[] { fn, task.getError() }));
								notification.data = ex;
								fail = true;
								break;
							}
							else if (status == EventStatusType.FINISHED || status == EventStatusType.CANCELLED)
							{
								break;
							}
							else if (this.isCanceled())
							{
								task.cancel();
								fail = true;
								break;
							}

							Thread.sleep(1000);
						}
					}

					if (cc.notify)
					{
						TaskNotifyManager.addTask(subsystem.getAlias(), name, task.getId());
					}

				}//end of else
			}
			// Reached whenever the loop exits without throwing, including after an abend or cancel
			// that set fail, so success does not mean every capture finished.
			success = true;

			if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.infoLogTrace(CLASS_NAME, "doRun", "Succeeded to define capture task for the workload.");
			}
			return notification;
		}
		catch (DSOEException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw e;
		}
		finally
		{
			// Runs whether the capture phase returned or threw. It refreshes the list and then
			// queues the project-model and workload-group updates on the UI thread.
			caller.subTask(OSCUIMessages.PROGRESS_REFRESH_WORKLOAD_LIST);
			if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.infoLogTrace(CLASS_NAME, "doRun", "Begin to refresh workload list");
			}
			this.listWorkload();

			// Store the workload name in the project model
			if (project != null)
			{
				// asyncExec queues the update on the display thread without waiting, so it may run
				// after doRun has returned.
				Display.getDefault().asyncExec(new Runnable()
				{

					public void run()
					{
						project.setWorkloadName(name);
					}

				});
			}
			if (workloadGroup != null)
			{
				Display.getDefault().asyncExec(new Runnable()
				{
					public void run()
					{
						// Creates a project model for the new workload under the group and records
						// the subsystem alias and workload name. It then saves the model,
						// refreshes the explorer node and opens a workflow editor on it.
						ProjectModelWCC newModel = (ProjectModelWCC) workloadGroup.addWorkload(name);
						newModel.setSubsystemName(subsystem.getAlias());
						newModel.setWorkloadName(name);
						newModel.save();
						ProjectExplorerContentProvider.refreshElement(workloadGroup);
						// add workflow editor for the workload
						WorkflowEditorEntryPoint.openEditor(newModel);
					}
				});
			}

			//the workload has been successfully created
			if (success && this.defineWorkloadListener != null)
			{
				if (context != null && context.getSession() != null)
				{
					// Only the exact value Y marks a refine flow. In that case
					// workload.getStatus() is called before the listener receives the workload.
					String isRefineWorkload = (String)context.getSession().getAttribute("REFINE_WORKLOAD");
					if (isRefineWorkload != null && isRefineWorkload.equals("Y"))
					{
						workload.getStatus();
					}
				}
				defineWorkloadListener.handleDefineWorkloadFinished(workload);
			}
			if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.infoLogTrace(CLASS_NAME, "doRun", "Succeeded to refresh workload list");
			}
		}
	}

	public void setViewType(ViewType viewType)
	{
		this.viewType = viewType;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run()
	{
		OSCJobHandler caller = (OSCJobHandler) getCaller();
		try
		{
			// Every outcome reaches the caller as a Notification: either doRun's own result or a
			// new one whose data is the thrown exception. The connection is released in all cases.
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

	/**
	 * Takes the name, description, filters and capture from the wizard. The view type comes only
	 * from the wizard constructor or setViewType.
	 */
	public void setCaptureWorkloadConditions(WorkloadWizard ss)
	{
		this.name = ss.name;
		this.desc = ss.desc;
		filters = ss.filters;
		capture = ss.capture;
	}

	public void setDesc(String desc)
	{
		this.desc = desc;
	}

	public void setFilters(List filters)
	{
		this.filters = filters;
	}

	public void setWorkloadName(String name)
	{
		this.name = name;
	}

	public void setCapture(Capture capture)
	{
		this.capture = capture;
	}

	public void setDefineWorkloadListener(IDefineWorkloadListener defineWorkloadListener)
	{
		this.defineWorkloadListener = defineWorkloadListener;
	}

	/**
	 * Callback that receives the Workload after the capture phase ends without an exception. It is
	 * called on the worker thread, not the UI thread.
	 */
	public static interface IDefineWorkloadListener
	{
		public void handleDefineWorkloadFinished(Workload workload);
	}

}
