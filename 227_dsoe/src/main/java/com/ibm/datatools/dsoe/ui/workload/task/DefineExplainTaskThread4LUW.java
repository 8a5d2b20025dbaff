/*
 * Creates an explain task that re-explains every statement of an LUW workload, runs it inside an
 * Eclipse Job, and tracks its progress. The task reports back through notify(), which stores the
 * latest Notification. The job's loop reads that value once a second. String data becomes the
 * progress subtask. Exception data ends the job with an error dialog. Any other notification
 * counts as completion, which schedules the optional follow-up actions on the UI thread and
 * relists the statements. Configure the setters before run(), because the job reads those fields
 * only while it runs.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.ui.util.TimeThread;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.ui.wcc.lazy.LazyWorkloadInfoGetter;
import com.ibm.datatools.dsoe.ui.wf.invoke.DefineExplainTaskDialog4LUW;
import com.ibm.datatools.dsoe.ui.wf.invoke.InvokeWorkloadView;
import com.ibm.datatools.dsoe.ui.wf.invoke.WorkloadExplainStatusConfirmDialog;
import com.ibm.datatools.dsoe.ui.wf.invoke.WorkloadExplainStatusNoneDialog;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.ITaskStatusChangedListener;
import com.ibm.datatools.dsoe.wcc.IListTaskListener;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLastExplainTaskStatus;
import com.ibm.datatools.dsoe.wcc.luw.task.ExplainTask;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;

public class DefineExplainTaskThread4LUW extends WorkloadListStatementThread implements Notifiable {

	private final static String CLASS_NAME = DefineExplainTaskThread4LUW.class.getName();

	/**
	 * When true, each follow-up action runs only after checkExplainedWorkloadResult returns true
	 * for the new task.
	 */
	private boolean prompt = false;
	private DefineExplainTaskDialog4LUW dialog;
	private Job job;
	private IContext context;
	/**
	 * Written by notify() on the task's thread and read by the polling loop. It is volatile so the
	 * loop sees each new value, and the lock in notify() keeps a newer notification from being
	 * wiped when the loop clears the one it just handled.
	 */
	private volatile Notification notification;
	private boolean explainWithSP = false;
	private InvokeWorkloadView invokeWorkloadView;

	public void setUserPrompt(boolean b) {
		this.prompt = b;
	}

	/**
	 * If set, this action takes precedence over runSummaryReport, so the summary report is not
	 * opened.
	 */
	private Action firstAction;

	public void setAdvisorActions(Action firstActions) {
		this.firstAction = firstActions;
	}

	/**
	 * The workload is passed to the superclass and also assigned here. The thread name is only a
	 * label.
	 */
	public DefineExplainTaskThread4LUW(IContext context, WorkloadSubsystem subsystem,
			Workload workload, DefineExplainTaskDialog4LUW dialog) {
		super(subsystem, workload);
		this.setName("Define Explain Task Thread");
		this.context = context;
		this.workload = workload;
		this.dialog = dialog;
	}

	/**
	 * Consulted only when no firstAction is set and the explain completes.
	 */
	private boolean runSummaryReport;

	public void setRunSummaryReport(boolean value) {
		runSummaryReport = value;
	}

	/**
	 * Does not perform the explain itself: it builds a user-visible Job and schedules it, so this
	 * thread returns almost at once.
	 */
	@Override
	public void run() {
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			GUIUtil.infoLogTrace(CLASS_NAME, "run", "Begin to schedule the explain task");
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			GUIUtil.infoLogTrace(CLASS_NAME, "run", "Workload name: " + workload.getName());

		job = new Job(OSCUIMessages.PROGRESS_RUN_EXPLAIN_TASK) {

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				Task task = null;
				TimeThread timeThread = null;
				try {

					// the explain mode is always REEXPLAIN_ALL
					Properties property = dialog.getExplainContext();
					// WCC_EXPLAIN_CLIENT_SIDE is copied from the "wccluw_options" preferences only
					// when present. Otherwise the value from the dialog's properties stays.
					Properties explainPropInContext = context.getPreferenceByKey("wccluw_options", 1);
					if (explainPropInContext.get("WCC_EXPLAIN_CLIENT_SIDE") != null) {
						property.setProperty("WCC_EXPLAIN_CLIENT_SIDE", (String) explainPropInContext.get("WCC_EXPLAIN_CLIENT_SIDE"));
					}
					property.setProperty("EXPLAIN_TYPE", String.valueOf(ExplainTask.REEXPLAIN_ALL));

					// This object is passed as the Notifiable, so the task's progress and its
					// final result reach notify() and then the polling loop below.
					task = DefineTaskCenter.createExplainTaskLUW(getTaskConnection(), workload,
							property, DefineExplainTaskThread4LUW.this, context);
					if (taskStatusChangedListener != null) {
						task.addStatusChangedListener(taskStatusChangedListener);
					}

					// Links the task to this job's monitor so it can report progress and see
					// cancellation.
					ProgressCenter.registerMonitor4Runnable((ExplainTask) task, monitor);
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
						GUIUtil.infoLogTrace(CLASS_NAME, "run",
								"Succeeded to define explain task");
					((ExplainTask) task).setInputSource(ExplainTask.REEXPLAIN_ALL);

					// Every exit path below stops this timer. Failures that happen before it is
					// created leave it null, which is why the catch blocks check for null.
					timeThread = new TimeThread(this, monitor,
							OSCUIMessages.PROGRESS_RUN_EXPLAIN_TASK);
					timeThread.start();
					showBusy(true);
					// A separate user job lists the workload's tasks while the explain runs, and
					// passes results to listTaskListener.
					final WorkloadListTaskThread workloadListTaskThread = new WorkloadListTaskThread(subsystem, workload);
					workloadListTaskThread.setListTaskListener(listTaskListener);
					workloadListTaskThread.setLazyInfoGetter(new LazyWorkloadInfoGetter());
					OSCJobHandler job = new OSCJobHandler(context.getService(), OSCUIMessages.PROGRESS_LIST_TASK, workloadListTaskThread);
					job.setUser(true);
					job.setMonitorUnknown (false);
					job.schedule();
					task.scheduleInClient();
					monitor.beginTask(job.getName(), 1000000);
					// Leaves by break on completion, or by return on failure, interruption or user
					// cancel.
					while (true) {
						// A notification is terminal when its data is null or is not a String. For
						// example, a String such as a statement message only updates the subtask,
						// a DSOEException cancels, and null data means success.
						if (notification != null
								&& (notification.data == null || !(notification.data instanceof String)))
						{
							// On failure the error dialog opens on its own thread, and statements
							// are still relisted before the job ends with CANCEL_STATUS.
							if (notification.data != null) {
								//explain failed
								if (notification.data instanceof DSOEException) {
									OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, (DSOEException)notification.data);
									dialogThread.start();
									showBusy(false);
									timeThread.setStop(true);

									monitor = null;

									listStatement();
									if (GUIUtil.isTraceEnabled())
										GUIUtil.exceptionTraceOnly((DSOEException)notification.data, this.getClass()
												.getName(), "run explain", "exception when getting event list");
									return Status.CANCEL_STATUS;
								}
								else if (notification.data instanceof Exception) {
									OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, (Exception)notification.data);
									dialogThread.start();
									showBusy(false);
									timeThread.setStop(true);
									monitor = null;

									listStatement();
									if (GUIUtil.isTraceEnabled())
										GUIUtil.exceptionTraceOnly((Exception)notification.data, this.getClass()
												.getName(), "run explain", "exception when getting event list");
									return Status.CANCEL_STATUS;
								}
							}
							if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
								GUIUtil.infoLogTrace(CLASS_NAME, "run",
										"Succeeded to schedule the explain task");
							showBusy(false);
							timeThread.setStop(true);
							monitor = null;
							// Captured as a final local so the UI Runnables below can pass the
							// task id to checkExplainedWorkloadResult.
							final Integer taskID = new Integer(task.getId());
							// Data that is neither String nor Exception also reaches this success
							// path.
							if (firstAction != null) {
								if (prompt) {
									// Runs on the display thread because
									// checkExplainedWorkloadResult may open dialogs.
									Display.getDefault().asyncExec(new Runnable() {
										public void run() {
											if (checkExplainedWorkloadResult(taskID))
												firstAction.run();
										}
									});
								} else {
									Display.getDefault().asyncExec(new Runnable() {
										public void run() {
											firstAction.run();
										}
									});
								}
							} else if (runSummaryReport) {
								Display.getDefault().asyncExec(new Runnable() {
									public void run() {
										invokeSummaryReport();
									}
								});
							}

							// Independent of the firstAction/summary choice, so both this and an
							// action may be triggered. The same prompt check applies.
							if (fireAdvisorListener != null) {
								Display.getDefault().asyncExec(new Runnable() {
									public void run() {
										if (prompt) {
											if (checkExplainedWorkloadResult(taskID)) {
												fireAdvisorListener.fireAdvisorActions();
											}
										} else {
											fireAdvisorListener.fireAdvisorActions();
										}
									}
								});
							}

							listStatement();

							break;
						} else {
							// The volatile field is read once into a local, so the test and the
							// subtask use the same object even if notify() replaces it.
							Notification current = notification;
							if (current != null && current.data != null && current.data instanceof String) {
								monitor.subTask(current.data.toString());
								// Clears only if no newer notification arrived meanwhile. This
								// check shares the lock with notify(), so a fresh terminal
								// notification is not lost.
								synchronized (DefineExplainTaskThread4LUW.this) {
									if (notification == current)
										notification = null;
								}
							}
							try {
								// Polling interval: the loop checks for a new notification and for
								// cancellation about once a second.
								Thread.sleep(1000);
							} catch (InterruptedException e) {
								// Interrupting the job thread cancels the task itself, not just
								// the wait.
								task.cancel();
								if (GUIUtil.isTraceEnabled())
									GUIUtil.exitTraceOnly(this.getClass().getName(), "run",
											"exit with interrupted exception");
								return Status.CANCEL_STATUS;
							}
						}
						// Checked after each sleep. The completion path breaks out before reaching
						// here.
						if (monitor.isCanceled()) {
							task.cancel();
							showBusy(false);
							timeThread.setStop(true);

							monitor = null;

							listStatement();

							if (GUIUtil.isTraceEnabled())
								GUIUtil.traceOnly(this.getClass().getName(), "run",
										"explain task exit with user cancelling");
							return Status.CANCEL_STATUS;
						}
					}

				} catch (DataAccessException e) {
					OSCThreadMessageDialog dialog = new OSCThreadMessageDialog(this, e);
					dialog.start();
					showBusy(false);
					if (timeThread != null)
						timeThread.setStop(true);
					monitor = null;

					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e,
								DefineExplainTaskThread4LUW.class.getName(), "run explain",
								"exception when run explain");
					return Status.CANCEL_STATUS;
				} catch (ResourceNotFoundException e) {
					OSCThreadMessageDialog dialog = new OSCThreadMessageDialog(this, e);
					dialog.start();
					showBusy(false);
					if (timeThread != null)
						timeThread.setStop(true);
					monitor = null;

					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e,
								DefineExplainTaskThread4LUW.class.getName(), "run explain",
								"exception when run explain");
					return Status.CANCEL_STATUS;
				} catch (IllegalTaskScheduleException e) {
					OSCThreadMessageDialog dialog = new OSCThreadMessageDialog(this, e);
					dialog.start();
					showBusy(false);
					if (timeThread != null)
						timeThread.setStop(true);
					monitor = null;

					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e,
								DefineExplainTaskThread4LUW.class.getName(), "run explain",
								"exception when run explain");
					return Status.CANCEL_STATUS;
				} catch (InSufficientPrivilegeException ex) {
					OSCThreadMessageDialog dialog = new OSCThreadMessageDialog(this, ex);
					dialog.start();
					showBusy(false);
					if (timeThread != null)
						timeThread.setStop(true);
					monitor = null;

					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(ex,
								DefineExplainTaskThread4LUW.class.getName(), "run explain",
								"exception when run explain");
					return Status.CANCEL_STATUS;
				} catch (ConnectionFailException e) {
					OSCThreadMessageDialog dialog = new OSCThreadMessageDialog(this, e);
					dialog.start();
					showBusy(false);
					if (timeThread != null)
						timeThread.setStop(true);
					monitor = null;

					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e,
								DefineExplainTaskThread4LUW.class.getName(), "run explain",
								"exception when run explain");
					return Status.CANCEL_STATUS;
				} catch (DSOEException ex) {
					OSCThreadMessageDialog dialog = new OSCThreadMessageDialog(this, ex);
					dialog.start();
					showBusy(false);
					if (timeThread != null)
						timeThread.setStop(true);
					monitor = null;

					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(ex,
								DefineExplainTaskThread4LUW.class.getName(), "run explain",
								"exception when run explain");
					return Status.CANCEL_STATUS;
				} catch (Exception ex) {
					OSCThreadMessageDialog dialog = new OSCThreadMessageDialog(this, ex);
					dialog.start();
					showBusy(false);
					if (timeThread != null)
						timeThread.setStop(true);
					monitor = null;

					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(ex,
								DefineExplainTaskThread4LUW.class.getName(), "run explain",
								"exception when run explain");
					return Status.CANCEL_STATUS;
				} finally {
					releaseConnection();
				}

				// Reached only through the break after a terminal notification without exception
				// data.
				return Status.OK_STATUS;
			}

			// Asks the workflow service to open the recommendations review for this workload, and
			// flags the workload view for refresh first.
			private void invokeSummaryReport() {
				Event event = new Event("REVIEW_WORKLOAD_RECOMMENDATIONS");
				event.getData().put("WORKLOAD_TO_REVIEW", workload);
				context.setRefreshWorkloadView(true);
				context.getService().sendEvent(event);
			}

			private void showBusy(boolean b) {
				// intentionally does nothing
			}

		};

		// A user job shows a progress dialog instead of running silently.
		job.setUser(true);
		job.schedule();

	}

	/**
	 * Called from the task's side. The lock matches the conditional clear in the polling loop.
	 */
	public void notify(Notification notification) {
		synchronized (this) {
			this.notification = notification;
		}
	}

	/**
	 * A null id falls back to the workload's last explain task id. The statuses are then counted.
	 * With 0 unexplained it returns true without a dialog. With all unexplained it shows the "none
	 * explained" dialog and returns false. Otherwise it asks for confirmation, and only OK returns
	 * true. Data or resource errors show an error dialog and return false.
	 */
	public boolean checkExplainedWorkloadResult(Integer lastExplainTaskID) {
		boolean result = false;
		try {
			if (lastExplainTaskID == null)
				lastExplainTaskID = new Integer(((WorkloadLUWImpl) workload).getLastExplainTaskId().intValue());
			// Uses the context's connection, not the task connection released by the job.
			WorkloadLastExplainTaskStatus statusChecker = new WorkloadLastExplainTaskStatus(context.getConnection(), (WorkloadLUWImpl) workload);
			statusChecker.checkExplainStatusForExplainedWorkload();
			int total = statusChecker.getStatementCount();
			int unfinish = statusChecker.getUnexplainedCount();
			if (unfinish == 0) {
				result = true;
			}
			else if (unfinish == total) {
				WorkloadExplainStatusNoneDialog dialog =
						new WorkloadExplainStatusNoneDialog(GUIUtil.getShell(),
								OSCUIMessages.EXPLAIN_DIALOG_ALERT_MSG_NOSTMTSEXPLAINED,
								subsystem, workload, context, lastExplainTaskID);
				dialog.open();
				result = false;
			}
			else {
				// The message tokens are the unexplained count first, then the total. For example,
				// 3 of 10 unexplained gives "3" and "10".
				String[] token2 = new String[2];
				token2[0] = String.valueOf(unfinish);
				token2[1] = String.valueOf(total);
				OSCMessage desMessage = new OSCMessage("99010315", token2);
				WorkloadExplainStatusConfirmDialog dialog =
						new WorkloadExplainStatusConfirmDialog(GUIUtil.getShell(),
								desMessage.getString(),
								subsystem, workload, context, lastExplainTaskID);
				if (dialog.open() == Window.OK)
				{
					result = true;
				} else {
					result = false;
				}
			}
			return result;
		} catch (DataAccessException e) {
			OSCMessageDialog.showErrorDialog(e);
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e,
            		CLASS_NAME, "checkExplainStatus", "exception occured");
			e.printStackTrace();
			return false;
		} catch (ResourceReaderException e) {
			OSCMessageDialog.showErrorDialog(e);
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e,
                CLASS_NAME, "checkExplainStatus", "exception occured");
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Handed to the task-listing thread that the explain job starts.
	 */
	private IListTaskListener listTaskListener;

	public void setListTaskListener(IListTaskListener listTaskListener) {
		this.listTaskListener = listTaskListener;
	}


	private InvokeWorkloadView.IFireAdvisorListener fireAdvisorListener;

	public void setFireAdvisorListener(InvokeWorkloadView.IFireAdvisorListener fireAdvisorListener) {
		this.fireAdvisorListener = fireAdvisorListener;
	}

	/**
	 * Attached to the created task only when non-null.
	 */
	private ITaskStatusChangedListener taskStatusChangedListener;

	public void setTaskStatusChangedListener(ITaskStatusChangedListener taskStatusChangedListener) {
		this.taskStatusChangedListener = taskStatusChangedListener;
	}
}
