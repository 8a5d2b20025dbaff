/*
 * Works as the worker of an OSCJobHandler. It logs the explain parameters, then creates an explain
 * task for the workload, refreshes the task list and schedules the task in the admin scheduler or
 * the client, or runs it at once. When resume is set, it creates nothing and runs the last explain
 * task at once. The setters must be called before run: resuming needs setLastExplainTask, and
 * running at once uses the service and advisor listener set beforehand. Every path ends with a
 * Notification to the caller, carrying the exception on failure, and the connection is released in
 * finally.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ConsoleImpl;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.wcc.TaskNotifyManager;
import com.ibm.datatools.dsoe.ui.wf.invoke.InvokeWorkloadView;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.ITaskStatusChangedListener;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.task.ExplainTask;
import com.ibm.datatools.dsoe.wcc.task.ExplainTaskParameter;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.api.IWorklfowEditorService;

/**
 * Defines an explain task for a workload and schedules it, or resumes the
 * last explain task.
 * 
 *
 */
public class DefineExplainTaskThread extends WorkloadListTaskThread {
	
	private static final String CLASS_NAME = DefineExplainTaskThread.class.getName();
	
	

	/**
	 * Workload name copied in the constructor, used in logs and when registering the task for
	 * notification.
	 */
	private String name;

	private ExplainTaskParameter expTaskPara;

	private ITaskStatusChangedListener taskStatusChangedListener;
	
	private InvokeWorkloadView.IFireAdvisorListener fireAdvisorListener;
	
	/**
	 * Only consulted when the admin scheduler is not used and not resuming: true runs the task at
	 * once in its own job, false calls scheduleInClient.
	 */
	private boolean isImmediateExplain = false;

	private IWorklfowEditorService service;
	
	/**
	 * When true, run creates no task and reruns lastExplainTask, so that field must be set first.
	 */
	private boolean isResume = false;
	
	private ExplainTask lastExplainTask = null; 
	
	private IContext context;
	

    public DefineExplainTaskThread(WorkloadSubsystem subsystem,
			Workload workload, ExplainTaskParameter expTaskPara, IContext context) {
		super(subsystem, workload);
		this.setName("Define Explain Task Thread");
		this.name = workload.getName();
		this.expTaskPara = expTaskPara;
		this.workload = workload;
		this.context = context;
	}

	public void run() {
		// The cast requires this thread to be run by an OSCJobHandler, which receives the subtask
		// progress and the final Notification.
		OSCJobHandler caller = (OSCJobHandler) getCaller();
		try {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.infoLogTrace(CLASS_NAME, "run",
						"Begin to define explain task");
			}
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.infoLogTrace(
						CLASS_NAME,
						"run",
						new StringBuilder().append("Workload name: ")
								.append(name).toString());
			}
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.infoLogTrace(
						CLASS_NAME,
						"run",
						new StringBuilder()
								.append("Explain type: ")
								.append(expTaskPara.getExplainType().toString())
								.toString());
			}
			if (expTaskPara.getTimestamp() != null) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.infoLogTrace(
							CLASS_NAME,
							"run",
							new StringBuilder()
									.append("Outdated time: ")
									.append(expTaskPara.getTimestamp()
											.toString()).toString());
				}
			} else {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.infoLogTrace(CLASS_NAME, "run",
							"Outdated time: null");
				}
			}
			if (expTaskPara.getStartTime() != null) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.infoLogTrace(
							CLASS_NAME,
							"run",
							new StringBuilder()
									.append("Start time: ")
									.append(expTaskPara.getStartTime()
											.toString()).toString());
				}
			} else {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.infoLogTrace(CLASS_NAME, "run", "Start time: null");
				}
			}
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.infoLogTrace(
						CLASS_NAME,
						"run",
						new StringBuilder()
								.append("Consolidate access plane: ")
								.append(expTaskPara.getConsolidateAccessPlan()
										.toString()).toString());
			}
			if(isResume)
			{
				if(GUIUtil.isTraceEnabled())
					GUIUtil.traceOnly(CLASS_NAME,"run",new StringBuilder()
										.append(" resume the last explain task, last task ID is ")
										.append(lastExplainTask.getId()).toString());
			
			}
			// From here the new-task path and the resume path split; the logging above runs for
			// both.
			if(!isResume)
			{
				caller.subTask(OSCUIMessages.PROGRESS_DEFINE_EXPLAIN_TASK);
				Task task = DefineTaskCenter.createExplainTask(
						getTaskConnection(), workload,
						expTaskPara.getExplainType(),
						expTaskPara.getTimestamp(), expTaskPara.getStartTime(),
						expTaskPara.getConsolidateAccessPlan(),
						expTaskPara.getProps(),context);
				// Attached right after creation, before the task is scheduled or run below.
				if (taskStatusChangedListener != null)
					task.addStatusChangedListener(taskStatusChangedListener);
				if (GUIUtil.isTraceEnabled())
				{
					GUIUtil.infoLogTrace(CLASS_NAME,"run","Succeeded to define explain task");
	
				}
				
				caller.subTask(OSCUIMessages.PROGRESS_REFRESH_TASK_LIST);
				// Refreshes the task list after the task is created and before it is scheduled.
				this.listTask();
	
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.infoLogTrace(CLASS_NAME, "run",
							"Begin to schedule the explain task");
				}
				
				// The admin scheduler takes precedence, so isImmediateExplain has no effect when
				// it is chosen.
				if (expTaskPara.isUseAdminScheduler()) {
					task.scheduleInAdminScheduler(expTaskPara.getUserid(),
							expTaskPara.getPassword());
				} else {
					if(isImmediateExplain){
						startExplainTaskAndAdvisors(task);
	
					}
					else{
						task.scheduleInClient();	
					}
				}
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.infoLogTrace(CLASS_NAME, "run",
							"Succeeded to schedule the explain task");
				}
	
				// Only tasks created on this path are registered for notification; a resumed task
				// never is.
				if (expTaskPara.isNotify())
					TaskNotifyManager.addTask(subsystem.getAlias(), name,
							task.getId());
			}
			else {
				
				startExplainTaskAndAdvisors(lastExplainTask);
			}
			// Sent right after scheduling; when the task runs in its own job, this does not wait
			// for that job to finish.
			Notification notification = new Notification();
			caller.notify(notification);
		} catch (DSOEException e) {
			// Both catch blocks put the exception in the notification data, so the caller sees any
			// failure the same way.
			Notification notification = new Notification();
			notification.data = e;
			caller.notify(notification);
		} catch (Exception e) {
			Notification notification = new Notification();
			notification.data = e;
			caller.notify(notification);

		} finally {
			// Runs on every path, including after the failure notifications.
			releaseConnection();
		}
	}
	
	/**
	 * Runs the task inside a separate user job and fires the advisor actions only when the task
	 * ends FINISHED or ABEND. Any Throwable there is only traced, and the inner job's caller
	 * always gets an empty Notification. The task must be an ExplainTask, since it is cast before
	 * use.
	 */
	private void startExplainTaskAndAdvisors(final Task task) {
		OSCJobHandler eJob = new OSCJobHandler(service,OSCUIMessages.PROGRESS_RUN_EXPLAIN_TASK,new OSCUserThread() {
		
		@Override
		public void run() {
			try {
				((ExplainTask)task).run();
				if (task.getStatus() == EventStatusType.FINISHED || task.getStatus() == EventStatusType.ABEND) {
					fireAdvisorListener.fireAdvisorActions();
				}
			} catch (Throwable e) {
				if(GUIUtil.isTraceEnabled())GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "startExplainTaskAndAdvisors()", "error happen");
			} finally {
				getCaller().notify(new Notification());
			}
		}								
	});
	
	((ExplainTask)task).setNotifiable(eJob);
	// eJob takes the task as its cancelable after the task took eJob as its notifiable; both links
	// are in place before schedule.
	eJob.setICancelable((ExplainTask)task);
	eJob.setUser(true);
	eJob.setMonitorUnknown(false);
	eJob.schedule();
}

	public void setTaskStatusChangedListener(
			ITaskStatusChangedListener taskStatusChangedListener) {
		this.taskStatusChangedListener = taskStatusChangedListener;
	}
	

	public IWorklfowEditorService getService() {
		return service;
	}

	public void setService(IWorklfowEditorService service) {
		this.service = service;
	}

	public void setImmediateExplain(boolean isImmediateExplain) {
		this.isImmediateExplain = isImmediateExplain;
	}
	
	public void setFireAdvisorListener(InvokeWorkloadView.IFireAdvisorListener fireAdvisorListener){
		this.fireAdvisorListener = fireAdvisorListener;
	}

	/**
	 * Must be set with setLastExplainTask before run; otherwise run creates a new task.
	 */
	public void setResume(boolean isResume) {
		this.isResume = isResume;
	}

	public void setLastExplainTask(ExplainTask lastExplainTask) {
		this.lastExplainTask = lastExplainTask;
	}
	
	
}
