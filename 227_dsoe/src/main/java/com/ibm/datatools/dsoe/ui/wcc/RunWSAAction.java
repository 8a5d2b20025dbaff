/*
 * Runs the workload statistics advisor on the editor's current workload as a background Eclipse
 * Job and then refreshes the statistics tab. run() reads the workload and subsystem, and the job
 * opens a workload connection, fetches the workload by name and starts the analysis with this
 * object as its Notifiable. It polls once a second until notify has stored a notification and the
 * status is neither null nor RUNNING, then records an ANALYZE event. Each return path stops the
 * TimeThread, clears the busy state and releases any opened connection. Widget updates and an
 * optional chained action are posted with Display.asyncExec.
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
import com.ibm.datatools.dsoe.wsa.WLStatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.wsa.WorkloadStatisticsAdvisor;

import java.sql.Connection;
import java.sql.Timestamp;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

/**
 * Implements Notifiable so the statistics analysis reports back through notify, which only stores
 * the notification for the job to poll.
 */
public class RunWSAAction extends Action implements Notifiable
{

    /**
     * The editor that supplies the workload and subsystem and whose busy indicator and statistics
     * tab the job updates.
     */
    WCCEditor workloadTab;

    /**
     * Written by notify and polled by the job. It is cleared at the start of each run, before the
     * analysis begins.
     */
    protected volatile Notification notification;

    ProjectModelWCC projectModel;

    /**
     * The job created by the latest run() call; null before the first call.
     */
    private Job job;

    /**
     * Run on the UI thread after the results are posted, then cleared so it fires once.
     */
    private Action nextAction;

    public RunWSAAction(WCCEditor workloadTab, ProjectModelWCC projectModel)
    {
        super();
        this.workloadTab = workloadTab;
        this.projectModel = projectModel;
    }
    
    /**
     * The chained action is read by the job only after a run that did not throw, not when it is
     * set here.
     */
    public void setNextAction(Action next)
    {
        this.nextAction = next;
    }

    /**
     * The action implementation.
     */
    public void run()
    {

        // Read when run() is invoked, before the job starts, so later selection changes do not
        // affect this run.
        final Workload workload = this.workloadTab.getCurrentWorkload();
        final Subsystem subsystem = this.workloadTab.getCurrentSubsystem();

        job = new Job(OSCUIMessages.WORKLOAD_SATAB_RUNSAPROGRESS_TITLE) {
            @Override
            protected IStatus run(final IProgressMonitor monitor)
            {
                // Indeterminate progress, since the job only polls a status and has no work count.
                monitor.beginTask(OSCUIMessages.WORKLOAD_SATAB_RUNSAPROGRESS_DESC,
                    IProgressMonitor.UNKNOWN);
                TimeThread timeThread = new TimeThread(this, monitor,
                    OSCUIMessages.WORKLOAD_SATAB_RUNSAPROGRESS_DESC);
                timeThread.start();
                showBusy(RunWSAAction.this.workloadTab, true);
                WorkloadStatisticsAdvisor wsa = new WorkloadStatisticsAdvisor();
                Connection conn = null;
                WLStatisticsAnalysisInfo workloadInfo = null;
                Timestamp startRunTime = null;
                Timestamp endRunTime = null;
                try
                {
                    // Demo projects skip the connection and analysis, leaving workloadInfo null
                    // for the tab refresh.
                    if (!RunWSAAction.this.projectModel.isDemoProject())
                    {
                        // Cleared before the connection is opened and before analyze, so neither a
                        // notification from an earlier run nor a late clear can end or stall this
                        // run's wait loop.
                        RunWSAAction.this.notification = null;
                        conn = subsystem.newWorkloadConnection();
                        // Database time at the start, paired with endRunTime in the recorded
                        // event.
                        startRunTime = WCCConst.getCurrentTimestamp(conn);

                        Workload wl = WorkloadControlCenterFacade.getWorkload(conn, workload.getName());
                        // Unlike the query advisor, the project's stored statistics parameters are
                        // passed as they are, without copying or removing keys.
                        workloadInfo = (WLStatisticsAnalysisInfo) wl.analyze(wsa,
                            false,
                            RunWSAAction.this.projectModel.getWsaParameter(),
                            RunWSAAction.this);
                        // wait until the analysis has finished and notified us
                        while (RunWSAAction.this.notification == null
                            || workloadInfo.getStatus() == null
                            || workloadInfo.getStatus().equals(EventStatusType.RUNNING))
                        {
                            try
                            {
                                // The loop exits only when a notification has arrived and the
                                // status is set and not RUNNING; cancellation is seen at most
                                // about one sleep after it is requested.
                                Thread.sleep(1000);
                                if (monitor.isCanceled())
                                {
                                    // Cancels the running analysis before releasing the connection
                                    // and returning CANCEL_STATUS.
                                    workloadInfo.cancel();
                                    showBusy(RunWSAAction.this.workloadTab, false);
                                    timeThread.setStop(true);
                                    if (GUIUtil.isTraceEnabled())
                                        GUIUtil.traceOnly(RunWSAAction.class.getName(),
                                            "run",
                                            "workload statistics analysis info is empty or not: "
                                                + (workloadInfo == null));
                                    if (GUIUtil.isTraceEnabled())
                                        GUIUtil.exitTraceOnly(RunWSAAction.class.getName(),
                                            "run",
                                            "exit with user cancelling");
                                    if (conn != null) subsystem.releaseWorkloadConnection(conn);

                                    return Status.CANCEL_STATUS;
                                }
                            }
                            catch (InterruptedException e)
                            {
                                // An interrupted sleep is treated like a cancel and also traced as
                                // an exception.
                                showBusy(RunWSAAction.this.workloadTab, false);
                                workloadInfo.cancel();
                                Tracer.exception(0,
                                    RunWSAAction.class.getName(),
                                    "workload statistics analyze",
                                    e);
                                timeThread.setStop(true);
                                if (GUIUtil.isTraceEnabled())
                                    GUIUtil.exitTraceOnly(RunWSAAction.class.getName(),
                                        "run",
                                        "exit with interrupted exception");
                                if (conn != null) subsystem.releaseWorkloadConnection(conn);

                                return Status.CANCEL_STATUS;
                            }
                        }

                        // Only a DSOEException in the notification is shown and ends the job; any
                        // other data, including other exception types, falls through to the status
                        // check.
                        if (RunWSAAction.this.notification.data != null
                            && RunWSAAction.this.notification.data instanceof DSOEException)
                        {
                            OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this,
                                (DSOEException) RunWSAAction.this.notification.data);
                            dialogThread.start();
                            showBusy(RunWSAAction.this.workloadTab, false);
                            timeThread.setStop(true);
                            if (GUIUtil.isTraceEnabled())
                                GUIUtil.exceptionTraceOnly((DSOEException) RunWSAAction.this.notification.data,
                                    RunWSAAction.class.getName(),
                                    "run wsa",
                                    "exception when getting event list");
                            if (conn != null) subsystem.releaseWorkloadConnection(conn);

                            return Status.CANCEL_STATUS;
                        }

                        // A CANCELLED or ABEND final status shows the abend message and returns
                        // without recording an event.
                        if (workloadInfo.getStatus().equals(EventStatusType.CANCELLED)
                            || workloadInfo.getStatus().equals(EventStatusType.ABEND))
                        {
                            OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this,
                                OSCUIMessages.DIALOG_WSAABEND);
                            dialogThread.start();
                            showBusy(RunWSAAction.this.workloadTab, false);
                            timeThread.setStop(true);
                            if (GUIUtil.isTraceEnabled())
                                GUIUtil.exitTraceOnly(RunWSAAction.class.getName(),
                                    "run",
                                    "exit with interrupted exception");
                            if (conn != null) subsystem.releaseWorkloadConnection(conn);

                            return Status.CANCEL_STATUS;
                        }

                        // Reached only when the analysis ended in another status; the event
                        // records the start and end times and that status.
                        endRunTime = WCCConst.getCurrentTimestamp(conn);
                        wl.addEvent(startRunTime,
                            endRunTime,
                            EventType.ANALYZE,
                            "Analyze workload " + wl.getName(),
                            workloadInfo.getStatus());

                    }

                    final WCCEditor finalworkloadTab = RunWSAAction.this.workloadTab;
                    final WLStatisticsAnalysisInfo fwsainfo = workloadInfo;
                    // Null for demo projects, so the statistics handler gets a null timestamp and
                    // info.
                    final Timestamp ftimestamp = workloadInfo == null ? null : workloadInfo.getBeginTS();
                    Display.getDefault().asyncExec(new Runnable() {
                        public void run()
                        {
                            // The handler is disposed before its timestamp and info are replaced,
                            // and the advisors and statistics tabs are shown only after both are
                            // set.
                            finalworkloadTab.statisticsTabHandler.dispose();
                            finalworkloadTab.statisticsTabHandler.wsaTimeStamp = ftimestamp;
                            finalworkloadTab.statisticsTabHandler.wsaInfo = fwsainfo;
                            finalworkloadTab.showTab(OSCUIMessages.WORKLOADVIEW_ADVISORS);
                            finalworkloadTab.showTab(OSCUIMessages.WORKLOADVIEW_SA);
                        }
                    });
                    
                    // Posted after the refresh runnable, and asyncExec keeps posting order, so the
                    // next action runs after the tabs are shown.
                    if(nextAction != null)
                        Display.getDefault().asyncExec(new Runnable() {
                            public void run()
                            {
                                Action temp = nextAction;
                                temp.run();
                                nextAction = null;
                            }
                            
                        });
                }
                catch (DSOEException e)
                {
                    // Covers failures from the connection, workload lookup, analysis start or
                    // event recording; the error is shown and the job ends cancelled.
                    OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
                    dialogThread.start();
                    showBusy(RunWSAAction.this.workloadTab, false);
                    timeThread.setStop(true);
                    if (GUIUtil.isTraceEnabled())
                        GUIUtil.exceptionTraceOnly(e,
                            RunWSAAction.class.getName(),
                            "run wsa",
                            "exception when run wsa");
                    if (conn != null) subsystem.releaseWorkloadConnection(conn);

                    return Status.CANCEL_STATUS;
                }
                catch (Exception e)
                {
                    OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
                    dialogThread.start();
                    showBusy(RunWSAAction.this.workloadTab, false);
                    timeThread.setStop(true);
                    if (GUIUtil.isTraceEnabled())
                        GUIUtil.exceptionTraceOnly(e,
                            RunWSAAction.class.getName(),
                            "run wsa",
                            "exception when run wsa");
                    if (conn != null) subsystem.releaseWorkloadConnection(conn);

                    return Status.CANCEL_STATUS;
                }
                // Checked after the try to catch a cancel that came after the wait loop, or in
                // demo mode where there is no loop; the refresh has already been posted.
                if (monitor.isCanceled())
                {
                    showBusy(RunWSAAction.this.workloadTab, false);
                    timeThread.setStop(true);
                    if (GUIUtil.isTraceEnabled())
                        GUIUtil.exitTraceOnly(RunWSAAction.class.getName(),
                            "run",
                            "exit with user cancelling");

                    if (conn != null) subsystem.releaseWorkloadConnection(conn);

                    return Status.CANCEL_STATUS;
                }
                else
                {
                    showBusy(RunWSAAction.this.workloadTab, false);
                    timeThread.setStop(true);
                    if (conn != null) subsystem.releaseWorkloadConnection(conn);

                    return Status.OK_STATUS;
                }
            }

            // SWT widgets may only be touched on the UI thread, so the busy change and menu
            // refresh are posted there.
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
        // A user job is reported in Eclipse's progress UI; schedule returns immediately.
        job.setUser(true);
        job.schedule();
    }
    
    /**
     * Returns the job from the most recent run() call, or null before any.
     */
    public Job getJob()
    {
        return this.job;
    }

    /**
     * Stores the notification in the volatile field so the polling job thread sees it; no other
     * handling happens here.
     */
    public void notify(Notification notification)
    {
        this.notification = notification;
    }
}
