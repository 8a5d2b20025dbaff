/*
 * Resumes an interrupted LUW explain task as an Eclipse user job and reacts to how it ends. run
 * only builds and schedules the Job; the Job's body prepares the task for one of two resume paths,
 * registers this object as the task's Notifiable, starts the task in the client and then polls the
 * notification field that notify sets. String notifications become progress subtask text, a
 * DSOEException notification ends the job with an error dialog, and any other notification counts
 * as success. On success it may run the advisor action or a summary report on the UI thread. The
 * setters for the action, the summary flag and the InvokeWorkloadView are read only when the task
 * completes, so they must be called before that point.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.common.ui.util.TimeThread;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.ui.wf.invoke.InvokeWorkloadView;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.luw.task.ExplainTask;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

public class ResumeExplainTaskThread4LUW extends WorkloadListStatementThread implements Notifiable {
    /**
     * CLASS_NAME
     */
    private static final String CLASS_NAME = ResumeExplainTaskThread4LUW.class.getName();
    //The context object
    private IContext context;

    //workload name
    private String name;

    //task object
    private ExplainTask task;

    /**
     * Advisor action run on the UI thread after a successful resume; when set it takes precedence
     * over the summary report.
     */
    private Action firstAction;
    /**
     * Consulted only when firstAction is set; if its isPrompt is true, the action runs only when
     * checkExplainedWorkloadResult accepts the finished task id.
     */
    private InvokeWorkloadView invokeWorkloadView;
    
    /**
     * Chooses the resume path: true calls setUp4ResumeFromExplainSP, false calls
     * setUp4ResumeFromExplainPostProcess.
     */
    private boolean isServerSideFail = false;
    private Job job;
    /**
     * Latest message from the task, written by notify under this object's lock and read by the
     * polling loop on the job's thread, hence volatile; null means nothing new has arrived.
     */
    private volatile Notification notification;
    /**
     * Passed unchanged to whichever setUp4Resume method isServerSideFail selects.
     */
    private int leftToBeExplainedCount = 0;
    /**
     * Checked only on success and only when firstAction is null.
     */
    private boolean runSummaryReport;

    public void setAdvisorActions(Action firstActions) {
        this.firstAction = firstActions;

    }

    public void setRunSummaryReport(boolean runSummaryReport) {
        this.runSummaryReport = runSummaryReport;

    }

    /**
     * Resume Explain Task Thread  for LUW
     * @param context -- the task context
     * @param subsystem -- DSOE subsystem, it represent a subsystem which can manage a workload
     * @param workload -- The workload subscription object of LUW database
     * @param task -- The explain task to resume
     * @param isServerSideFail, whether it is server side fail, if yes, call stored proc, else server side post process 
     * @param leftToBeExplainedCount, how many sql left to be explained
     */
    public ResumeExplainTaskThread4LUW(IContext context, WorkloadSubsystem subsystem, Workload workload,
            ExplainTask task, boolean isServerSideFail, int leftToBeExplainedCount) {
        super(subsystem, workload);
        this.setName("Resume Explain Task Thread");
        this.context = context;
        this.name = workload.getName();
        this.task = task;
        this.isServerSideFail = isServerSideFail;
        this.leftToBeExplainedCount = leftToBeExplainedCount;
    }

    public void run() {
        final String METHOD_NAME = "run";

        if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
            GUIUtil.infoLogTrace(CLASS_NAME, METHOD_NAME, "Begin to resume the explain task");

        if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
            GUIUtil.infoLogTrace(CLASS_NAME, METHOD_NAME, "Workload name: " + this.name);

        // The actual work runs in this Job on an Eclipse worker thread, so run returns as soon as
        // the job is scheduled.
        job = new Job(OSCUIMessages.PROGRESS_RUN_EXPLAIN_TASK) {

            protected IStatus run(IProgressMonitor monitor) {
                IProgressMonitor m = monitor;
                TimeThread timeThread = null;
                try {

                    // Setup happens before the task is scheduled so that it resumes from the
                    // chosen stage with the remaining count.
                    if(isServerSideFail) {
                        // call stored proc explain
                        task.setUp4ResumeFromExplainSP(leftToBeExplainedCount);
                    } else {
                        task.setUp4ResumeFromExplainPostProcess(leftToBeExplainedCount);
                    }
                    
                    // Links the task to this job's monitor; m is the same monitor used below for
                    // subtask text and cancel checks.
                    ProgressCenter.registerMonitor4Runnable(task, m);

                    // Started here and stopped with setStop(true) on every later exit; the catch
                    // blocks test for null because an exception can be thrown before this point.
                    timeThread = new TimeThread(this, m, OSCUIMessages.PROGRESS_RUN_EXPLAIN_TASK);
                    timeThread.start();

                    showBusy(true);

                    // Registering before scheduleInClient ensures that notifications the task
                    // sends from the start reach notify.
                    task.setNotifiable(ResumeExplainTaskThread4LUW.this);
                    task.scheduleInClient();

                    m.beginTask(job.getName(), 1000000);

                    // Polls until a terminal notification arrives; each pass either shows progress
                    // text and checks for cancel, or ends the job. Example: a notification with
                    // data "Explaining", then one with null data, give one subtask line and then
                    // the success branch.
                    while (true) {
                        // Null or String-data notifications mean the task is still running; any
                        // other non-null notification is terminal.
                        if ((notification == null)
                                || ((notification != null) && (notification.data != null) && (notification.data instanceof String))) {
                            // Reads the field once into a local so the checks and the later
                            // comparison see the same object even if notify replaces it meanwhile.
                            Notification shown = notification;
                            if ((shown != null) && (shown.data != null) && (shown.data instanceof String)) {
                                m.subTask(shown.data.toString());
                                // Clears the field only if it still holds the message just shown;
                                // a newer message set by notify under the same lock is kept for
                                // the next pass.
                                synchronized (ResumeExplainTaskThread4LUW.this) {
                                    if (notification == shown) {
                                        notification = null;
                                    }
                                }
                            }

                            // Cancel from the progress UI is forwarded to the task, then the timer
                            // is stopped and listStatement is called before returning
                            // CANCEL_STATUS.
                            if (m.isCanceled()) {
                                task.cancel();

                                showBusy(false);
                                timeThread.setStop(true);
                                m = null;

                                listStatement();

                                if (GUIUtil.isTraceEnabled()) {
                                    GUIUtil.traceOnly(getClass().getName(), METHOD_NAME,
                                            "explain task exit with user cancelling");
                                }

                                return Status.CANCEL_STATUS;
                            }
                        } else {
                            // A DSOEException carried as data ends the job: an error dialog is
                            // shown from its own thread, listStatement is called, and
                            // CANCEL_STATUS is returned.
                            if ((notification != null) && (notification.data != null)
                                    && (notification.data instanceof DSOEException)) {
                                OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
                                        this, (DSOEException) notification.data);
                                dialogThread.start();

                                showBusy(false);
                                timeThread.setStop(true);
                                m = null;

                                listStatement();

                                if (GUIUtil.isTraceEnabled()) {
                                    GUIUtil.exceptionTraceOnly(
                                            (DSOEException) notification.data, getClass()
                                                    .getName(), "run explain",
                                            "exception when getting event list");
                                }

                                return Status.CANCEL_STATUS;
                            } else {
                                // Any other terminal notification, including one with null data,
                                // is treated as a completed task.
                                if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
                                    GUIUtil.infoLogTrace(CLASS_NAME, METHOD_NAME,
                                            "Succeeded to schedule the explain task");

                                showBusy(false);

                                timeThread.setStop(true);
                                m = null;

                                // Boxed into a final local so the UI-thread runnable below can
                                // still use the id after the job has returned.
                                final Integer lastTaskID = new Integer(task.getId());

                                // Follow-up work is queued with asyncExec so it runs on the UI
                                // thread without blocking this job; firstAction wins over
                                // runSummaryReport.
                                if (firstAction != null) {
                                    if (invokeWorkloadView.isPrompt()) {

                                        Display.getDefault().asyncExec(new Runnable() {
                                            public void run() {
                                                if (invokeWorkloadView
                                                        .checkExplainedWorkloadResult(lastTaskID)) {
                                                    firstAction.run();
                                                }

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

                                listStatement();

                                return Status.OK_STATUS;
                            }
                        }
                    }

                } catch (DataAccessException e) {
                    // Every catch block follows the same pattern: error dialog on its own thread,
                    // timer stopped if it was started, CANCEL_STATUS; unlike the notified-error
                    // path, none of them call listStatement.
                    OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
                    dialogThread.start();

                    showBusy(false);
                    if (timeThread != null) timeThread.setStop(true);
                    m = null;

                    if (GUIUtil.isTraceEnabled()) {
                        GUIUtil.exceptionTraceOnly(e, DefineExplainTaskThread4LUW.class
                                .getName(), "run explain",
                                "exception when run explain");
                    }

                    return Status.CANCEL_STATUS;
                } catch (ResourceNotFoundException e) {
                    OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
                    dialogThread.start();

                    showBusy(false);
                    if (timeThread != null) timeThread.setStop(true);
                    m = null;

                    if (GUIUtil.isTraceEnabled()) {
                        GUIUtil.exceptionTraceOnly(e, DefineExplainTaskThread4LUW.class
                                .getName(), "run explain",
                                "exception when run explain");
                    }

                    return Status.CANCEL_STATUS;
                } catch (IllegalTaskScheduleException e) {
                    OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
                    dialogThread.start();

                    showBusy(false);
                    if (timeThread != null) timeThread.setStop(true);
                    m = null;

                    if (GUIUtil.isTraceEnabled()) {
                        GUIUtil.exceptionTraceOnly(e, DefineExplainTaskThread4LUW.class
                                .getName(), "run explain",
                                "exception when run explain");
                    }

                    return Status.CANCEL_STATUS;
                } catch (InSufficientPrivilegeException e) {
                    OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
                    dialogThread.start();

                    showBusy(false);
                    if (timeThread != null) timeThread.setStop(true);
                    m = null;

                    if (GUIUtil.isTraceEnabled()) {
                        GUIUtil.exceptionTraceOnly(e, DefineExplainTaskThread4LUW.class
                                .getName(), "run explain",
                                "exception when run explain");
                    }

                    return Status.CANCEL_STATUS;
                } catch (ConnectionFailException e) {
                    OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
                    dialogThread.start();

                    showBusy(false);
                    if (timeThread != null) timeThread.setStop(true);
                    m = null;

                    if (GUIUtil.isTraceEnabled()) {
                        GUIUtil.exceptionTraceOnly(e, DefineExplainTaskThread4LUW.class
                                .getName(), "run explain",
                                "exception when run explain");
                    }

                    return Status.CANCEL_STATUS;
                } catch (DSOEException e) {
                    OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
                    dialogThread.start();

                    showBusy(false);
                    if (timeThread != null) timeThread.setStop(true);
                    m = null;

                    if (GUIUtil.isTraceEnabled()) {
                        GUIUtil.exceptionTraceOnly(e, DefineExplainTaskThread4LUW.class
                                .getName(), "run explain",
                                "exception when run explain");
                    }

                    return Status.CANCEL_STATUS;
                } catch (Exception e) {
                    OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
                    dialogThread.start();

                    showBusy(false);
                    if (timeThread != null) timeThread.setStop(true);
                    m = null;

                    if (GUIUtil.isTraceEnabled()) {
                        GUIUtil.exceptionTraceOnly(e, DefineExplainTaskThread4LUW.class
                                .getName(), "run explain",
                                "exception when run explain");
                    }

                    return Status.CANCEL_STATUS;
                } finally {
                    // Runs on every exit of the job body, including the returns inside the loop
                    // and each catch block.
                    releaseConnection();
                }
            }

            // Asks the workflow service to open recommendation review for the workload held by the
            // superclass, flagging the workload view for refresh before the event is sent.
            private void invokeSummaryReport() {
                final Event event = new Event("REVIEW_WORKLOAD_RECOMMENDATIONS");

                event.getData().put("WORKLOAD_TO_REVIEW", workload);

                context.setRefreshWorkloadView(true);
                context.getService().sendEvent(event);
            }

            private void showBusy(boolean isBusy) {
            }
        };

        // Marks the job as user-initiated, so Eclipse shows its progress to the user, including
        // the cancel that the loop checks.
        job.setUser(true);
        job.schedule();
    }

    /**
     * Must be set whenever firstAction is set, since the success path calls isPrompt on it
     * directly.
     */
    public void setListTaskListener(InvokeWorkloadView invokeWorkloadView) {
        this.invokeWorkloadView = invokeWorkloadView;
    }

    /**
     * notify the notification
     */
    public synchronized void notify(Notification notification) {
        // Called by the task through the Notifiable interface; synchronizing on this object pairs
        // with the guarded clear in the polling loop.
        this.notification = notification;
    }
}
