/*
 * Runs the workload query advisor on the editor's current workload as a background Eclipse Job,
 * then rebuilds the editor's query-advisor result tabs. run() reads the workload and subsystem,
 * then the job opens a workload connection, looks the workload up again by name and starts the
 * analysis with this object as its Notifiable. The job then polls once a second until notify has
 * stored a notification and the analysis status is neither null nor RUNNING. Each return path
 * stops the TimeThread, clears the editor's busy state and releases the connection if one was
 * opened. All widget work is posted with Display.asyncExec, and an optional next action is queued
 * after the tab refresh.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.MenuControler;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wqa.WorkloadQueryAdvisor;
import com.ibm.datatools.dsoe.wqa.WorkloadQueryAnalysisInfo;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

/**
 * Implements Notifiable so the analysis started in the job can report back through notify, which
 * only stores the notification for the job's wait loop.
 */
public class RunWQAAction extends Action implements Notifiable
{
    private final static String CLASSNAME = RunWQAAction.class.getName();

    /**
     * The editor that supplies the workload and subsystem to analyze, and whose busy indicator and
     * result tabs the job updates.
     */
    WCCEditor workloadTab;

    /**
     * Set by notify from the analysis side and polled by the job thread. It is cleared before each
     * run's analysis starts, so a later run's wait loop waits for that run's notification.
     */
    protected volatile Notification notification;

    ProjectModelWCC projectModel;

    /**
     * An action to run on the UI thread after this run's results are posted; it is cleared once it
     * has run, so each setNextAction fires at most once.
     */
    private Action nextAction;

    /**
     * The job created by the latest run() call; null until run() is first called and replaced on
     * every later call.
     */
    private Job job;

    public RunWQAAction(WCCEditor workloadTab, ProjectModelWCC projectModel)
    {
        this.workloadTab = workloadTab;
        this.projectModel = projectModel;
    }

    /**
     * Chains another action after this one; it is read by the job when the analysis succeeds, not
     * when this method is called.
     */
    public void setNextAction(Action next)
    {
        this.nextAction = next;
    }

    /**
     * Returns the job of the most recent run() call, or null if run() has not been called yet.
     */
    public Job getJob()
    {
        return this.job;
    }

    /**
     * The action implementation.
     */
    public void run()
    {

        // get wqa input
        final Workload workload = this.workloadTab.getCurrentWorkload();
        // Both values are read on the calling thread when run() is invoked, so the job works on
        // the workload and subsystem selected at that moment.
        final Subsystem subsystem = this.workloadTab.getCurrentSubsystem();

        job = new Job(OSCUIMessages.WORKLOAD_QATAB_RUNQAPROGRESS_TITLE) {
            @Override
            protected IStatus run(final IProgressMonitor monitor)
            {
                // The total work is UNKNOWN because the job only polls a status and has no work
                // count to report.
                monitor.beginTask(OSCUIMessages.WORKLOAD_QATAB_RUNQAPROGRESS_DESC,
                    IProgressMonitor.UNKNOWN);
                TimeThread timeThread = new TimeThread(this, monitor,
                    OSCUIMessages.WORKLOAD_QATAB_RUNQAPROGRESS_DESC);
                timeThread.start();
                // Marks the editor busy through an asyncExec; every exit below posts the matching
                // showBusy(false).
                showBusy(RunWQAAction.this.workloadTab, true);
                WorkloadQueryAdvisor wqa = new WorkloadQueryAdvisor();
                Connection conn = null;
                WorkloadQueryAnalysisInfo workloadInfo = null;
                Timestamp startRunTime = null;
                Timestamp endRunTime = null;
                try
                {
                    // Demo projects skip all database work, so workloadInfo stays null and the
                    // tabs below are refreshed with a null analysis result.
                    if (!RunWQAAction.this.projectModel.isDemoProject())
                    {
                        Properties wqaParameter = null;
                        Properties p = null;
                        // the degree and warning settings are not passed to the advisor
                        wqaParameter = RunWQAAction.this.projectModel.getWqaParameter();
                        // A null stored parameter set becomes an empty Properties, so the advisor
                        // always receives a non-null parameter object.
                        if (wqaParameter == null)
                        {
                            p = new Properties();
                        }
                        else
                        {
                            // Cloning keeps the removals below from altering the parameter set
                            // held by the project model.
                            p = (Properties) wqaParameter.clone();

                            p.remove("WQA.HIGHDEGREE");
                            p.remove("WQA.MEDIUMDEGREE");
                            p.remove("WQA.LOWDEGREE");
                            p.remove("WQA.NOWARNINGS");
                        }

                        // The connection opened here must be released on every path, which is why
                        // each return below calls releaseWorkloadConnection.
                        conn = subsystem.newWorkloadConnection();
                        // The start time comes from the database connection and is paired with
                        // endRunTime when the ANALYZE event is recorded.
                        startRunTime = WCCConst.getCurrentTimestamp(conn);
                        // The workload is looked up again by name through the new connection, and
                        // that fetched object, not the editor's copy, is analyzed and gets the
                        // event.
                        Workload wl = WorkloadControlCenterFacade.getWorkload(conn,
                            workload.getName());
                        // Cleared before analyze is called so that a notification arriving during
                        // or right after analyze is not wiped out; clearing it afterwards could
                        // leave the wait loop waiting on a notification that already came.
                        RunWQAAction.this.notification = null;

                        if (GUIUtil.isTraceEnabled())
                            GUIUtil.traceOnly(CLASSNAME,
                                "Run",
                                "begin call workload query advisor. parameters:" + p);

                        // Passes this action as the Notifiable, so the analysis reports through
                        // notify; the returned info object is what the loop polls for status.
                        workloadInfo = (WorkloadQueryAnalysisInfo) wl.analyze(wqa, false, p,
                            RunWQAAction.this);

                        // wait until the analysis has finished and notified us
                        while (RunWQAAction.this.notification == null
                            || workloadInfo.getStatus() == null
                            || workloadInfo.getStatus().equals(EventStatusType.RUNNING))
                        {
                            try
                            {
                                // The loop exits only when all three hold: a notification has
                                // arrived, the status is set and it is not RUNNING; for example, a
                                // notification with status still RUNNING keeps it waiting.
                                // Cancellation is checked only after each one-second sleep.
                                Thread.sleep(1000);
                                if (monitor.isCanceled())
                                {
                                    // The running analysis is asked to cancel before the job
                                    // returns, and the connection is released after that call.
                                    workloadInfo.cancel();
                                    showBusy(RunWQAAction.this.workloadTab, false);
                                    timeThread.setStop(true);
                                    if (GUIUtil.isTraceEnabled())
                                        GUIUtil.traceOnly(RunWQAAction.class.getName(),
                                            "run",
                                            "workload query analysis info is empty or not: "
                                                + (workloadInfo == null));
                                    if (GUIUtil.isTraceEnabled())
                                        GUIUtil.exitTraceOnly(RunWQAAction.class.getName(),
                                            "run",
                                            "exit with user cancelling");
                                    if (conn != null) subsystem.releaseWorkloadConnection(conn);

                                    return Status.CANCEL_STATUS;
                                }
                            }
                            catch (InterruptedException e)
                            {
                                // An interrupted sleep is handled like a user cancel: the analysis
                                // is cancelled and the job returns CANCEL_STATUS.
                                showBusy(RunWQAAction.this.workloadTab, false);
                                workloadInfo.cancel();
                                Tracer.exception(0,
                                    RunWQAAction.class.getName(),
                                    "workload query analyze",
                                    e);
                                timeThread.setStop(true);
                                if (GUIUtil.isTraceEnabled())
                                    GUIUtil.exitTraceOnly(RunWQAAction.class.getName(),
                                        "run",
                                        "exit with interrupted exception");
                                if (conn != null) subsystem.releaseWorkloadConnection(conn);

                                return Status.CANCEL_STATUS;
                            }
                        }

                        // An exception carried in the notification is shown to the user and ends
                        // the job with CANCEL_STATUS; a DSOEException takes the first branch, any
                        // other Exception the second, and data of any other type falls through to
                        // the status check.
                        if (RunWQAAction.this.notification.data != null)
                            if (RunWQAAction.this.notification.data instanceof DSOEException)
                            {
                                // The dialog is started as its own thread instead of being opened
                                // directly from this job thread.
                                OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
                                    this,
                                    (DSOEException) RunWQAAction.this.notification.data);
                                dialogThread.start();
                                showBusy(RunWQAAction.this.workloadTab, false);
                                timeThread.setStop(true);
                                if (GUIUtil.isTraceEnabled())
                                    GUIUtil.exceptionTraceOnly((DSOEException) RunWQAAction.this.notification.data,
                                        RunWQAAction.class.getName(),
                                        "run wqa",
                                        "exception when getting event list");
                                if (conn != null) subsystem.releaseWorkloadConnection(conn);

                                return Status.CANCEL_STATUS;
                            }
                            else if (RunWQAAction.this.notification.data instanceof Exception)
                            {
                                OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
                                    this,
                                    (Exception) RunWQAAction.this.notification.data);
                                dialogThread.start();
                                showBusy(RunWQAAction.this.workloadTab, false);
                                timeThread.setStop(true);
                                if (GUIUtil.isTraceEnabled())
                                    GUIUtil.exceptionTraceOnly((Exception) RunWQAAction.this.notification.data,
                                        RunWQAAction.class.getName(),
                                        "run wqa",
                                        "exception when getting event list");
                                if (conn != null) subsystem.releaseWorkloadConnection(conn);

                                return Status.CANCEL_STATUS;
                            }

                        // A CANCELLED or ABEND final status shows the abend message and returns
                        // before any event is recorded for the workload.
                        if (workloadInfo.getStatus().equals(EventStatusType.CANCELLED)
                            || workloadInfo.getStatus().equals(EventStatusType.ABEND))
                        {
                            OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this,
                                OSCUIMessages.DIALOG_WIAABEND);
                            dialogThread.start();
                            showBusy(RunWQAAction.this.workloadTab, false);
                            timeThread.setStop(true);
                            if (GUIUtil.isTraceEnabled())
                                GUIUtil.exitTraceOnly(RunWQAAction.class.getName(),
                                    "run",
                                    "exit with interrupted exception");
                            if (conn != null) subsystem.releaseWorkloadConnection(conn);

                            return Status.CANCEL_STATUS;
                        }
                        // Only a run that finished without error or abend reaches this point, so
                        // the recorded ANALYZE event spans the start and end times with the
                        // analysis's final status.
                        endRunTime = WCCConst.getCurrentTimestamp(conn);
                        wl.addEvent(startRunTime,
                            endRunTime,
                            EventType.ANALYZE,
                            "Analyze workload " + wl.getName(),
                            workloadInfo.getStatus());
                        // The begin timestamp is read here only for tracing; the value used by the
                        // tabs is read again below.
                        Timestamp t = workloadInfo.getBeginTS();
                        if (GUIUtil.isTraceEnabled())
                            GUIUtil.traceOnly(CLASSNAME, "Run", "workloadInfoTimeStamp: " + t);

                    }

                    // workloadInfo is null for demo projects, so both the timestamp and the info
                    // passed to the tabs are null then.
                    final Timestamp ftimestamp = workloadInfo == null ? null : workloadInfo.getBeginTS();
                    // Copied into final locals so the UI runnable can capture them.
                    final WCCEditor finalworkloadTab = RunWQAAction.this.workloadTab;
                    final WorkloadQueryAnalysisInfo fwqainfo = workloadInfo;

                    Display.getDefault().asyncExec(new Runnable() {

                        public void run()
                        {
                            // The old summary and query tabs are removed only if they exist and
                            // are not disposed, since asking a disposed widget for its text would
                            // fail.
                            if (finalworkloadTab.wqaSummaryTab != null
                                && !finalworkloadTab.wqaSummaryTab.isDisposed())
                            {
                                finalworkloadTab.removeTab(finalworkloadTab.wqaSummaryTab.getText());
                            }

                            if (finalworkloadTab.wqaTab != null
                                && !finalworkloadTab.wqaTab.isDisposed())
                            {
                                finalworkloadTab.removeTab(finalworkloadTab.wqaTab.getText());
                            }
                            finalworkloadTab.showTab(OSCUIMessages.WORKLOADVIEW_ADVISORS);
                            // The handler is disposed before its timestamp and info are replaced,
                            // and the summary tab is shown only after both are set.
                            finalworkloadTab.wqaSummaryTabhandler.dispose();
                            finalworkloadTab.wqaSummaryTabhandler.wqaTimeStamp = ftimestamp;
                            finalworkloadTab.wqaSummaryTabhandler.wqaInfo = fwqainfo;
                            finalworkloadTab.showTab(OSCUIMessages.WORKLOADVIEW_WQASUMMARY);
                        }
                    });

                    // Posted after the tab refresh; Display.asyncExec runs runnables in the order
                    // posted, so the next action runs after the tabs are updated.
                    if (RunWQAAction.this.nextAction != null)
                        Display.getDefault().asyncExec(new Runnable() {
                            public void run()
                            {
                                // The field is read into a local before running, then cleared
                                // afterwards, so the chained action runs once.
                                Action temp = nextAction;
                                temp.run();
                                nextAction = null;
                            }

                        });
                }
                catch (DSOEException e)
                {
                    // Covers failures from opening the connection, looking up the workload,
                    // starting the analysis or recording the event; the user sees the error and
                    // the job ends cancelled.
                    OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
                    dialogThread.start();
                    showBusy(RunWQAAction.this.workloadTab, false);
                    timeThread.setStop(true);
                    if (GUIUtil.isTraceEnabled())
                        GUIUtil.exceptionTraceOnly(e,
                            RunWQAAction.class.getName(),
                            "run wqa",
                            "exception when getting event list");
                    if (conn != null) subsystem.releaseWorkloadConnection(conn);

                    return Status.CANCEL_STATUS;
                }
                catch (Exception e)
                {
                    OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
                    dialogThread.start();
                    showBusy(RunWQAAction.this.workloadTab, false);
                    timeThread.setStop(true);
                    if (GUIUtil.isTraceEnabled())
                        GUIUtil.exceptionTraceOnly(e,
                            RunWQAAction.class.getName(),
                            "run wqa",
                            "exception when getting event list");
                    if (conn != null) subsystem.releaseWorkloadConnection(conn);

                    return Status.CANCEL_STATUS;
                }

                // Checked again after the try because cancellation may come after the wait loop
                // ends, or for demo projects where no loop runs; the tab refresh and next action
                // have already been posted by then.
                if (monitor.isCanceled())
                {
                    showBusy(RunWQAAction.this.workloadTab, false);
                    timeThread.setStop(true);
                    if (GUIUtil.isTraceEnabled())
                        GUIUtil.exitTraceOnly(RunWQAAction.class.getName(),
                            "run",
                            "exit with user cancelling");

                    if (conn != null) subsystem.releaseWorkloadConnection(conn);

                    return Status.CANCEL_STATUS;
                }
                else
                {
                    // Normal completion: busy state cleared, timer stopped, connection released,
                    // OK status returned.
                    showBusy(RunWQAAction.this.workloadTab, false);
                    timeThread.setStop(true);

                    if (conn != null) subsystem.releaseWorkloadConnection(conn);

                    return Status.OK_STATUS;
                }

            }

            // Posts the busy change to the UI thread because the job thread may not touch SWT
            // widgets, then refreshes the menus after the change.
            private void showBusy(final WCCEditor workloadTab, final boolean busy)
            {
                Display.getDefault().asyncExec(new Runnable() {
                    public void run()
                    {
                        workloadTab.showBusy(busy);
                        MenuControler.getMCInstance().updateMenu();
                    }
                });
            }

        };
        // Marks the job as user-initiated, which Eclipse reports in its progress UI; schedule
        // returns at once, so run() does not block the caller.
        job.setUser(true);
        job.schedule();
    }

    /**
     * Only records the notification; the volatile field makes it visible to the polling job
     * thread, which does all further handling.
     */
    public void notify(Notification notification)
    {
        this.notification = notification;
    }
}
