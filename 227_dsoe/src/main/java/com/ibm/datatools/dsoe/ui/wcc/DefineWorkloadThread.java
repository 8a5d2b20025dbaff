/*
 * Defines a named workload from a description and a list of filters, then creates one capture task
 * per filter, then refreshes the workload list and updates project views. `run` calls `doRun` and
 * hands either its notification or the caught exception to the `OSCJobHandler` caller, then always
 * releases the connection. Filters with a non-cache capture run once through `captureWorkloadOnce`
 * and are polled every second. A `CacheCapture` instead builds a scheduled task, which is polled
 * only for an immediate one-time run. The first filter that abends or is canceled stops the loop;
 * an abend is reported as a `CaptureAtOnceException` in the returned notification rather than
 * thrown.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.wcc.wizard.DefineCaptureTaskThread;
import com.ibm.datatools.dsoe.wcc.CaptureType;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.OperationStatus;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorEntryPoint;

import java.util.List;

import org.eclipse.swt.widgets.Display;

public class DefineWorkloadThread extends ListWorkloadThread {
	private static final String CLASS_NAME = DefineWorkloadThread.class.getName();

	private String name;

	private String desc;

	/**
	 * Holds `Filter` objects, cast in `doRun`; each filter's name is used as the capture source
	 * name.
	 */
	private List filters;

	/**
	 * A `CacheCapture` selects the scheduled-task path; any other `Capture` runs a single
	 * immediate capture per filter.
	 */
	private Capture capture;
	/**
	 * Each of these two targets is set by only one constructor; when non-null, the `finally` block
	 * of `doRun` updates it on the UI thread.
	 */
	private ProjectModelWCC project = null;
	private IWorkloadGroup workloadGroup = null;

	public DefineWorkloadThread(WorkloadListView workloadview, Subsystem subsystem, String name,
			String desc, List filters, Capture capture) {
		super(subsystem);
		setName("Define Workload Thread");
		this.name = name;
		this.desc = desc;
		this.filters = filters;
		this.capture = capture;
	}
	public DefineWorkloadThread(WorkloadListView workloadview, Subsystem subsystem, String name,
			String desc, List filters, Capture capture, ProjectModelWCC project) {
		super(subsystem);
		setName("Define Workload Thread");
		this.name = name;
		this.desc = desc;
		this.filters = filters;
		this.capture = capture;
		this.project = project;
	}
	public DefineWorkloadThread(WorkloadListView workloadview, Subsystem subsystem, String name,
			String desc, List filters, Capture capture, IWorkloadGroup workloadGroup) {
		super(subsystem);
		setName("Define Workload Thread");
		this.name = name;
		this.desc = desc;
		this.filters = filters;
		this.capture = capture;
		this.workloadGroup = workloadGroup;
	}

	private void trace(Filter filter) {
		// Builds the filter name plus one "lhs op rhs" line per condition; the text is built even
		// when tracing is off, but it is emitted only when tracing is on.
		StringBuffer buffer = new StringBuffer();
		buffer.append("Filter name: " + filter.getName() + "\r\n");
		buffer.append("The filter's conditions are as following: \r\n");
		List conditions = filter.getConditions();
		for (int i = 0; i < conditions.size(); i++) {
			Condition cond = (Condition) conditions.get(i);
			buffer.append(cond.getLhs() + " " + cond.getOp() + " " + cond.getRhs() + "\r\n");
		}
		if (GUIUtil.isTraceEnabled()) {
			GUIUtil.traceOnly(CLASS_NAME, "trace", buffer.toString());
		}
	}

	protected Notification doRun() throws DSOEException, Exception {
		OSCJobHandler caller = (OSCJobHandler) getCaller();
		String methodName = "doRun";
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
			GUIUtil.infoLogTrace(CLASS_NAME, methodName, "Begin to define workload " + name);
		}
		for (int i = 0; i < filters.size(); i++) {
			Filter filter = (Filter) filters.get(i);
			trace(filter);
		}

		caller.subTask(OSCUIMessages.PROGRESS_DEFINE_WORKLOAD);
		// This call is outside the `try`, so if it throws, no capture task is created, the
		// `finally` refresh is skipped, and the exception goes straight to `run`.
		WorkloadControlCenterFacade.defineWorkload(getConnection(), name, desc, filters);
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
			GUIUtil.infoLogTrace(CLASS_NAME, methodName, "Succeeded to create workload " + name);
		}
		
		Notification notification = new Notification();
		try {
			caller.subTask(OSCUIMessages.PROGRESS_DEFINE_CAPTURE_TASK);
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.infoLogTrace(CLASS_NAME, methodName, "Begin to define capture task for the workload.");
			}
			boolean fail = false;
			// `fail` ends the loop after the first filter that abends or is canceled, so the
			// remaining filters get no capture task.
			for (int i = 0; i < filters.size() && fail == false; i++) {
				Filter filter = (Filter) filters.get(i);
				if (!(capture instanceof CacheCapture)) {
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.infoLogTrace(CLASS_NAME, methodName, "Begin to create immediately capture task.");
					}
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.infoLogTrace(CLASS_NAME, methodName, "workload name: " + name);
					}
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.infoLogTrace(CLASS_NAME, methodName, "Source name: " + filter.getName());
					}
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.infoLogTrace(CLASS_NAME, methodName, capture.toString());
					}
					OperationStatus status = WorkloadControlCenterFacade.captureWorkloadOnce(
							getTaskConnection(), name, filter.getName(), capture.cap,
							capture.keepOldStmt);

					// No timeout: the loop exits only on ABEND, FINISHED or cancellation, sleeping
					// one second between checks.
					while (true) {

						if (status.getStatus() == EventStatusType.ABEND) {
							String fn = filter.getName();
							// Keeps the text before the last '@', e.g. "SRC@1" becomes "SRC"; a
							// name without '@' is used unchanged.
							int index = fn.lastIndexOf('@');
							if (index != -1) {
								fn = fn.substring(0, index);
							}
							// The error goes into `notification.data` instead of being thrown, so
							// `run` delivers it as a normal result and does not call `removeSync`.
							CaptureAtOnceException ex = new CaptureAtOnceException(
									null,
									new OSCMessage("99010306", new String[] {
											fn,
											DefineCaptureTaskThread.getTaskErrorMessages(status
													.getExceptions()) }));
							notification.data = ex;
							fail = true;
							break;
						} else if (status.getStatus() == EventStatusType.FINISHED) {
							break;
						} else if (isCanceled()) {
							// On cancel, `fail` is set but `notification.data` stays null, so the
							// caller receives an empty notification.
							status.cancel();
							fail = true;
							break;
						}
						Thread.sleep(1000);
					}
				} else {
					CacheCapture c = (CacheCapture) capture;

					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.infoLogTrace(CLASS_NAME, methodName, "Begin to create cache capture task.");
					}
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.infoLogTrace(CLASS_NAME, methodName, "workload name: " + name);
					}
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.infoLogTrace(CLASS_NAME, methodName, "Source name: " + filter.getName());
					}
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.infoLogTrace(CLASS_NAME, methodName, c.toString());
					}
					Task task = WorkloadControlCenterFacade.createCaptureTask(getTaskConnection(),
							name, filter.getName(), c.startTime, c.endTime, c.consolidationTime,
							c.interval, c.type, c.consolidateRuntimeInfo, c.startTraceBeforeCapture,
							c.stopTraceAfterCapture, c.warmUpTime, c.cap, c.keepOldStmt,
							c.consolidateLiteralValue, c.members);

					// The admin scheduler needs the stored userid and password; otherwise the task
					// is scheduled in the client.
					if (c.useAdminScheduler) {
						task.scheduleInAdminScheduler(c.userid, c.password);
					} else {
						task.scheduleInClient();
					}

					// Only an immediate one-time task (no start time) is waited on; scheduled or
					// repeating tasks return without polling.
					if (c.type == CaptureType.ONE_TIME && c.startTime == null) {

						while (true) {
							EventStatusType status = task.getStatus();
							if (status == EventStatusType.ABEND) {
								String fn = filter.getName();
								int index = fn.lastIndexOf('@');
								if (index != -1) {
									fn = fn.substring(0, index);
								}
								CaptureAtOnceException ex = new CaptureAtOnceException(null, new OSCMessage(
										"99010306", new String[] { fn, task.getError() }));
								notification.data = ex;
								fail = true;
								break;
							} else if (status == EventStatusType.FINISHED) {
								break;
							} else if (isCanceled()) {
								task.cancel();
								fail = true;
								break;
							}
							Thread.sleep(1000);
						}
					}
					// Registration uses the subsystem alias, workload name and task id, and
					// happens whatever the polling outcome was, including abend or cancel.
					if (c.notify) {
						TaskNotifyManager.addTask(subsystem.getAlias(), name, task.getId());
					}
				}
			}
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.infoLogTrace(CLASS_NAME, methodName, "Succeeded to define capture task for the workload.");
			}
			// The `finally` block still runs before the notification reaches `run`.
			return notification;
		} catch (DSOEException e) {
			throw e;
		} catch (Exception e) {
			throw e;
		} finally {
			caller.subTask(OSCUIMessages.PROGRESS_REFRESH_WORKLOAD_LIST);
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.infoLogTrace(CLASS_NAME, methodName, "Begin to refresh workload list");
			}
			// Runs on success, on abend, on cancel, and on any exception thrown inside the `try`.
			listWorkload();
			if(project!=null){
				// Model and view updates are posted to the display thread and run later, possibly
				// after `run` has notified the caller.
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						project.setWorkloadName(name);
						ProjectRegister.getViewbyModel(project);
					}
				});
				
			}
			if(workloadGroup!=null){
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						// Adds the new workload to the group, fills in its subsystem and workload
						// name, saves it, refreshes the explorer node, then opens it in the
						// workflow editor.
						ProjectModelWCC newModel = (ProjectModelWCC) workloadGroup.addWorkload(name);
						newModel.setSubsystemName(subsystem.getAlias());
						newModel.setWorkloadName(name);
						newModel.save();
						ProjectExplorerContentProvider.refreshElement(workloadGroup);
						WorkflowEditorEntryPoint.openEditor(newModel);
					}
				});
				
			}
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.infoLogTrace(CLASS_NAME, methodName, "Succeeded to refresh workload list");
			}
		}
	}

	/**
	 * A successful `doRun` passes its own notification through. Any exception is wrapped in a new
	 * notification after `removeSync`. `releaseConnection` runs in every case.
	 */
	public void run() {
		OSCJobHandler caller = (OSCJobHandler) getCaller();
		try {
			Notification notification = doRun();
			caller.notify(notification);
		} catch (DSOEException e) {
			removeSync();
			Notification notification = new Notification();
			notification.data = e;
			caller.notify(notification);
		} catch (Exception e) {
			removeSync();
			Notification notification = new Notification();
			notification.data = e;
			caller.notify(notification);
		} finally {
			releaseConnection();
		}
	}

}
