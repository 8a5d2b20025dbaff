/*
 * Runs index analysis on one workload as an Eclipse background job, then hands control back to a
 * workflow, either by running a chained next action or by sending a review event. run() may first
 * ask the user to confirm; declining records "NOT RUN" and continues the workflow without creating
 * a job. The job opens a workload connection and starts an asynchronous analysis, passing this
 * object as the Notifiable callback. It then polls once a second until notify() has stored a
 * notification and the analysis status is no longer RUNNING. Failure and cancel paths report
 * through handleWIANotRun on the UI thread, and each return releases the connection when one was
 * opened.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.util.ConsoleImpl;
import com.ibm.datatools.dsoe.ui.util.DoNotShowMessageDialog;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAdvisor;
import com.ibm.datatools.dsoe.wia.cir.ChangeConstraints;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.zos.WIAPhase;
import com.ibm.datatools.dsoe.wia.zos.WorkloadIndexAnalysisInfoForZOS;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Action that is also the Notifiable handed to the analysis, so the analysis side calls notify()
 * while the job thread polls the notification field.
 */
public class InvokeWIAAction extends Action implements Notifiable {

  private static final String CLASSNAME = InvokeWIAAction.class.getName();
  IProjectModel projectModel = null;
  Workload wrkld = null;
  WorkloadSubsystem sbsystm = null;
  IContext context = null;
  /**
   * Written by notify() on the analysis side and read by the polling loop on the job thread;
   * volatile makes each write visible to the loop without locking.
   */
  protected volatile Notification notification;
  private Job job = null;
  /**
   * Index array handed to WorkloadIndexAdvisor.setDisabledIndexes only on the GENERAL path, and
   * null means none are set. It is read when the job body runs, not when run() is called.
   */
  private VirtualIndex[] disabledIndexes = null;
  /**
   * Action run on the UI thread once analysis finishes, fails, is cancelled or is declined. Each
   * runnable that runs it sets the field to null afterwards, so a later read takes the branch that
   * sends the review event instead.
   */
  private Action nextAction = null;
  private Action previousAction = null;
  /**
   * Either GENERAL or WHATIFANALYSE. Any other value follows the GENERAL paths, because the code
   * only ever tests for WHATIFANALYSE.
   */
  private int type;
  private Properties whatIfProperties = null;
  private Properties whatIfProperties2show = null;
  public static final int GENERAL = 0;
  public static final int WHATIFANALYSE = 1;
  /**
   * Earlier analysis result passed to ChangeConstraints.asyncProcess on the WHATIFANALYSE path;
   * the GENERAL path does not read it.
   */
  private WorkloadIndexAnalysisInfoForZOS wiaInfo = null;
  /**
   * Sent to the analysis as the "version_id" option in decimal form, so an id of 42 becomes "42".
   */
  private int batchID;

  public InvokeWIAAction(IContext context, Workload workload, WorkloadSubsystem subsystem, int id) {
    this.context = context;
    projectModel = context.getProjectModel();
    wrkld = workload;
    sbsystm = subsystem;
    type = GENERAL;
    batchID = id;
  }

  public void setNextAction(Action next) {
    nextAction = next;
  }

  public void setPreviousAction(Action previous) {
    previousAction = previous;
  }

  public void setActionType(int type) {
    this.type = type;
  }

  /**
   * Stores the options and the earlier result used when type is WHATIFANALYSE. If
   * whatIfProperties2 is null, the job falls back to the "wia_options" preference.
   */
  public void setWhatIfProperties(Properties whatIfProperties2, Properties whatIfProperties2show,
      WorkloadIndexAnalysisInfoForZOS wiaInfo) {
    this.whatIfProperties = whatIfProperties2;
    this.whatIfProperties2show = whatIfProperties2show;
    this.wiaInfo = wiaInfo;
  }

  public Job getJob() {
    return job;
  }

  /**
   * Shows the confirmation prompt unless "WIA.NOT_REMIND_BEFORE_RUN" is true, then builds and
   * schedules the analysis job and returns at once. Results reach the workflow later through
   * runnables the job posts to the UI thread.
   */
  public void run() {
    IPreferenceStore store = GUIUtil.getPrefStore();
    // An unset boolean preference reads as false, so the prompt is shown by default.
    boolean isRemindAlways = !store.getBoolean("WIA.NOT_REMIND_BEFORE_RUN");
    if (isRemindAlways) {
      DoNotShowMessageDialog dialog =
          new DoNotShowMessageDialog(GUIUtil.getShell(), OSCUIMessages.WARNING_DIALOG_TITLE,
              OSCUIMessages.WORKLOAD_STMTTAB_ADVISORS_RUNIA_DIALOG_MESSAGE,
              1, 3) {
            // Relabels the OK button as Yes so the prompt reads as a yes/no question; open()
            // returning 0 means that button was pressed.
            protected void createButtonsForButtonBar(Composite parent) {
              super.createButtonsForButtonBar(parent);
              this.getOKButton().setText(IDialogConstants.YES_LABEL);
            }
          };
      dialog.setNotShowPreferenceKey("WIA.NOT_REMIND_BEFORE_RUN");
      // Any other return code counts as declining. The status becomes "NOT RUN", the workflow
      // continues on the UI thread, and no job is created, so getJob() still returns the previous
      // job or null.
      if (dialog.open() != 0) {
        if (nextAction != null) {
          Display.getDefault().asyncExec(new Runnable() {
            public void run() {
              @SuppressWarnings("unchecked")
              HashMap<COMPONENT, String> statusMap =
                  (HashMap<COMPONENT, String>) context.getWorkflowContext().getSession()
                      .getAttribute("WORKLOAD_COMPONENTS_STATUS");
              // The session must already hold this map under "WORKLOAD_COMPONENTS_STATUS", because
              // put is called on it directly. The map is changed and then stored back under the
              // same key.
              statusMap.put(COMPONENT.WIA, "NOT RUN");
              context
                  .getWorkflowContext()
                  .getSession()
                  .setAttribute("WORKLOAD_COMPONENTS_STATUS", statusMap);
              Action temp = nextAction;
              temp.run();
              nextAction = null;
            }
          });
        } else {
          Display.getDefault().asyncExec(new Runnable() {
            public void run() {
              @SuppressWarnings("unchecked")
              HashMap<COMPONENT, String> statusMap =
                  (HashMap<COMPONENT, String>) context.getWorkflowContext().getSession()
                      .getAttribute("WORKLOAD_COMPONENTS_STATUS");
              statusMap.put(COMPONENT.WIA, "NOT RUN");
              context
                  .getWorkflowContext()
                  .getSession()
                  .setAttribute("WORKLOAD_COMPONENTS_STATUS", statusMap);
              // Without a next action, the workflow moves on to the recommendation review for this
              // workload, and both the context and the workflow context are told to refresh the
              // workload view.
              Event event = new Event("REVIEW_WORKLOAD_RECOMMENDATIONS");
              event.getData().put("WORKLOAD_TO_REVIEW", wrkld);
              context.setRefreshWorkloadView(true);
              context.getWorkflowContext().setRefreshWorkloadView(true);
              context.getService().sendEvent(event);
            }
          });// end runnable

        }
        return;
      }
    }

    // Fields are copied into finals when the job is scheduled. Setter calls made after this do not
    // change the running job's workload, type or what-if options. nextAction and
    // whatIfProperties2show are still read live from the fields.
    final Workload workload = wrkld;
    final WorkloadSubsystem subsystem = sbsystm;
    final int ftype = type;
    final Properties fwhatIfProperties = whatIfProperties;
    job = new Job(OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_TITLE) {
      protected IStatus run(IProgressMonitor monitor) {
        final String msg = OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_DESC;
        // -1 is IProgressMonitor.UNKNOWN, which gives an indeterminate bar. The TimeThread started
        // next is stopped with setStop(true) before every return below.
        monitor.beginTask(msg, -1);
        final TimeThread timeThread = new TimeThread(this, monitor, msg);
        timeThread.start();
        showBusy(true);

        WorkloadIndexAdvisor wia = new WorkloadIndexAdvisor();
        WorkloadIndexAnalysisInfoForZOS workloadInfo = null;
        Connection conn = null;
        Timestamp startRunTime = null, endRunTime = null;
        boolean workflowContinued = false;
        try {
          // In demo projects no connection is opened and no analysis runs. workloadInfo stays
          // null, so the begin timestamp passed on to the workflow is null.
          if (!projectModel.isDemo()) {
            Properties p = null;
            // What-if runs use the caller's options only when setWhatIfProperties supplied them.
            // Otherwise, and for every GENERAL run, the "wia_options" preference is used, with an
            // empty Properties as the last fallback.
            if (ftype == WHATIFANALYSE && fwhatIfProperties != null) {
              p = fwhatIfProperties;
            } else {
              p = context.getPreferenceByKey("wia_options", 1);
            }

            if (p == null)
              p = new Properties();

            // set SQLID
            IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
            // The SQLID preference key is the current database name followed by a suffix text from
            // DBCResource. A null or empty value leaves SQLID unset in the options.
            String sqlid =
                store.getString(context.getDBConfigCacheManager().getDbstatus().getDB_NAME()
                    + DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX"));
            if (sqlid != null && !sqlid.isEmpty())
              p.put("SQLID", sqlid);
            // SQLID and version_id are written into p itself, so on the what-if path the caller's
            // Properties object keeps these keys after the run.
            p.setProperty("version_id", String.valueOf(batchID));
            conn = subsystem.newWorkloadConnection();

            // The start time comes from the database connection rather than the local clock. On
            // success it is paired with endRunTime in the ANALYZE event.
            startRunTime = WCCConst.getCurrentTimestamp(conn);
            // Cleared before the analysis is started, not after. This way a notification left from
            // an earlier run cannot end this run's wait, and one sent early by this run's analysis
            // is not overwritten.
            notification = null;

            // The what-if path passes the earlier result wiaInfo to
            // ChangeConstraints.asyncProcess. The GENERAL path first applies disabled indexes and
            // the DGTT definition, then starts WorkloadIndexAdvisor. Both return the info object
            // that the loop below polls for status and phase.
            if (ftype == WHATIFANALYSE) {
              workloadInfo =
                  (WorkloadIndexAnalysisInfoForZOS) new ChangeConstraints().asyncProcess(wiaInfo,
                      conn, workload, p, InvokeWIAAction.this);
            } else {
              if (disabledIndexes != null) {
                wia.setDisabledIndexes(disabledIndexes);
              }
              // Applied only on the GENERAL path, while dropDGTTDefinition after the loop runs on
              // both paths.
              WorkloadControlCenterFacade.applyDGTTDefinition(workload, conn, new ConsoleImpl());

              workloadInfo =
                  (WorkloadIndexAnalysisInfoForZOS) wia.asyncProcess(conn,
                      workload, p, InvokeWIAAction.this);
            }

            // poll until the analysis has notified us and is no longer running
            while (notification == null
                || workloadInfo.getStatus() == null
                || workloadInfo.getStatus().equals(EventStatusType.RUNNING)) {
              // Phase text is pushed to the monitor as a subtask on each poll where a phase is
              // set. For example, phase CIG shows the CURRENTPHASE label, a space, then the CIG
              // label; a phase outside the seven listed leaves phaseName empty.
              WIAPhase phase = null;
              String phaseName = "";
              try {
                // Waits one second between polls. An interrupt of the job thread lands in the
                // catch below and ends the run as "FAILED".
                Thread.sleep(1000);
                if (workloadInfo != null && workloadInfo.getPhase() != null
                    && workloadInfo.getPhase() != null
                    && !workloadInfo.getPhase().equals(phase)) {
                  phase = workloadInfo.getPhase();
                  if (workloadInfo.getPhase().equals(WIAPhase.APA)) {
                    phaseName = OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_APA;
                  } else if (workloadInfo.getPhase().equals(WIAPhase.CIC)) {
                    phaseName = OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_CIC;
                  } else if (workloadInfo.getPhase().equals(WIAPhase.CIE)) {
                    phaseName = OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_CIE;
                  } else if (workloadInfo.getPhase().equals(WIAPhase.CIG)) {
                    phaseName = OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_CIG;
                  } else if (workloadInfo.getPhase().equals(WIAPhase.CIR)) {
                    phaseName = OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_CIR;
                  } else if (workloadInfo.getPhase().equals(WIAPhase.RCA)) {
                    phaseName = OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_RCA;
                  } else if (workloadInfo.getPhase().equals(WIAPhase.HC)) {
                    phaseName = OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_PHASE_HC;
                  }
                  monitor
                      .subTask(OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_CURRENTPHASE + " "
                          + phaseName);
                }

                // A cancel from the progress dialog asks the analysis to stop and returns
                // CANCEL_STATUS at once, without waiting for the analysis to end. The workflow
                // status becomes "CANCELED".
                if (monitor.isCanceled()) {
                  workloadInfo.cancel();
                  showBusy(false);
                  timeThread.setStop(true);
                  if (GUIUtil.isTraceEnabled()) {
                    GUIUtil.traceOnly(
                        CLASSNAME,
                        "run",
                        "workload index analysis info is empty or not: "
                            + (workloadInfo == null));
                  }
                  if (GUIUtil.isTraceEnabled())
                    GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with user cancelling");

                  handleWIANotRun("CANCELED");

                  if (conn != null)
                    subsystem.releaseWorkloadConnection(conn);

                  return org.eclipse.core.runtime.Status.CANCEL_STATUS;
                }
              } catch (InterruptedException e) {
                showBusy(false);
                workloadInfo.cancel();
                Tracer.exception(0, CLASSNAME, "workload index analyze", e);
                timeThread.setStop(true);

                if (GUIUtil.isTraceEnabled())
                  GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with interrupted exception");

                handleWIANotRun("FAILED");
                if (conn != null)
                  subsystem.releaseWorkloadConnection(conn);

                return org.eclipse.core.runtime.Status.CANCEL_STATUS;

              }
            }

            // Reached only after a notification has arrived and the status has left RUNNING. The
            // notification's data is checked for an error before the final status is examined.
            WorkloadControlCenterFacade.dropDGTTDefinition(workload, conn, new ConsoleImpl());

            if (notification.data != null) {
              // DSOEException is tested first so it gets the dialog constructor and trace call
              // that take a DSOEException; any other Exception falls to the next branch. Data that
              // is not an exception is ignored here.
              if (notification.data instanceof DSOEException) {
                OSCThreadMessageDialog dialogThread =
                    new OSCThreadMessageDialog(this, (DSOEException) notification.data);
                dialogThread.start();
                showBusy(false);
                timeThread.setStop(true);
                // traces if enabled
                if (GUIUtil.isTraceEnabled()) {
                  GUIUtil.exceptionTraceOnly((DSOEException) notification.data, CLASSNAME,
                      "run wia", "exception when getting event list");
                }

                final DSOEException oe = (DSOEException) notification.data;
                if ("24011101".equals(oe.getOSCMessage().getResourceID())) {
                  Display.getDefault().asyncExec(new Runnable() {
                    public void run() {
                    }
                  });

                }
                handleWIANotRun("FAILED");
                if (conn != null)
                  subsystem.releaseWorkloadConnection(conn);

                return org.eclipse.core.runtime.Status.CANCEL_STATUS;
              }
              if (notification.data instanceof Exception) {
                OSCThreadMessageDialog dialogThread =
                    new OSCThreadMessageDialog(this, (Exception) notification.data);
                dialogThread.start();
                showBusy(false);
                timeThread.setStop(true);
                // traces if enabled
                if (GUIUtil.isTraceEnabled()) {
                  GUIUtil.exceptionTraceOnly((Exception) notification.data, CLASSNAME, "run wia",
                      "exception when getting event list");
                }
                handleWIANotRun("FAILED");
                if (conn != null)
                  subsystem.releaseWorkloadConnection(conn);

                return org.eclipse.core.runtime.Status.CANCEL_STATUS;
              }
            }

            // A run that was notified can still end as CANCELLED or ABEND. Both show the abend
            // dialog; CANCELLED is reported to the workflow as "CANCELED" and ABEND as "FAILED".
            if (workloadInfo.getStatus().equals(EventStatusType.CANCELLED)
                || workloadInfo.getStatus().equals(EventStatusType.ABEND)) {
              OSCThreadMessageDialog dialogThread =
                  new OSCThreadMessageDialog(this, OSCUIMessages.DIALOG_WIAABEND);
              dialogThread.start();
              showBusy(false);
              timeThread.setStop(true);

              if (GUIUtil.isTraceEnabled()) {
                GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with interrupted exception");
              }

              if (workloadInfo.getStatus().equals(EventStatusType.CANCELLED))
                handleWIANotRun("CANCELED");
              else if (workloadInfo.getStatus().equals(EventStatusType.ABEND))
                handleWIANotRun("FAILED");

              if (conn != null)
                subsystem.releaseWorkloadConnection(conn);
              return org.eclipse.core.runtime.Status.CANCEL_STATUS;
            }

            // Only a completed run is recorded on the workload. Its ANALYZE event spans the two
            // database timestamps and carries the final status.
            endRunTime = WCCConst.getCurrentTimestamp(conn);
            workload.addEvent(startRunTime, endRunTime, EventType.ANALYZE, "Analyze workload "
                + workload.getName(), workloadInfo.getStatus());
            Timestamp t = workloadInfo.getBeginTS();
            if (GUIUtil.isTraceEnabled()) {
              GUIUtil.traceOnly(CLASSNAME, "Run", "workloadInfoTimeStamp: " + t);
            }

          }
          // Final copies for the UI runnables; in demo mode both fwiainfo and the timestamp are
          // null.
          final WorkloadIndexAnalysisInfoForZOS fwiainfo = workloadInfo;
          Timestamp tt = null;
          if (fwiainfo != null) {
            tt = fwiainfo.getBeginTS();
          }
          final Timestamp ftimestamp = tt;
          // Non-what-if results are stored in the session under the workload name followed by the
          // string form of COMPONENT.WIA. What-if results are only delivered through the property
          // change below.
          if (!context.isDemo() && ftype != WHATIFANALYSE) {
            context.getSession().setAttribute(workload.getName() + COMPONENT.WIA, workloadInfo);
          }
          final Properties fwhatIfProperties2show = whatIfProperties2show;
          switch (ftype) {
            case WHATIFANALYSE:
              // display: the index advisor review shows the what-if result (WIAReviewController)
              Display.getDefault().asyncExec(new Runnable() {
                public void run() {
                  // Listeners receive the what-if result as the new value, with null as the old
                  // one, on the UI thread.
                  firePropertyChange("whatIfWIAInfo", null, fwiainfo);
                }

              });
              break;
            default:
              break;
          }
          // True when the code below posts a runnable that continues the workflow. A what-if run
          // with no next action posts none, records no status and only fires the property change.
          workflowContinued = nextAction != null || ftype != WHATIFANALYSE;
          if (nextAction != null) {
            Display.getDefault().asyncExec(new Runnable() {
              public void run() {
                // The begin timestamp is set on both contexts before the next action runs, and
                // COMPONENT.WIA is marked "FINISHED" in the session's status map.
                context.setWiaTimestamp(ftimestamp);
                context.getWorkflowContext().setWiaTimestamp(ftimestamp);
                @SuppressWarnings("unchecked")
                HashMap<COMPONENT, String> statusMap =
                    (HashMap<COMPONENT, String>) context.getWorkflowContext().getSession()
                        .getAttribute("WORKLOAD_COMPONENTS_STATUS");
                statusMap.put(COMPONENT.WIA, "FINISHED");
                // run next action
                Action temp = nextAction;
                temp.run();
                nextAction = null;
              }
            });

          } else {
            if (ftype != WHATIFANALYSE) {

              Display.getDefault().asyncExec(new Runnable() {
                public void run() {
                  // Same timestamp and "FINISHED" updates as the next-action branch, followed by
                  // the review event for this workload.
                  context.setWiaTimestamp(ftimestamp);
                  context.getWorkflowContext().setWiaTimestamp(ftimestamp);
                  @SuppressWarnings("unchecked")
                  HashMap<COMPONENT, String> statusMap =
                      (HashMap<COMPONENT, String>) context.getWorkflowContext().getSession()
                          .getAttribute("WORKLOAD_COMPONENTS_STATUS");
                  statusMap.put(COMPONENT.WIA, "FINISHED");
                  Event event = new Event("REVIEW_WORKLOAD_RECOMMENDATIONS");
                  event.getData().put("WORKLOAD_TO_REVIEW", wrkld);
                  context.setRefreshWorkloadView(true);
                  context.getWorkflowContext().setRefreshWorkloadView(true);
                  context.getService().sendEvent(event);
                }
              });// end runnable
            }
          }// end set run finished
        } catch (DSOEException e1) {
          // Errors thrown while setting up or polling, such as a failed connection or timestamp
          // query, end here. The run is reported as "FAILED" and any opened connection is
          // released.
          OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, (DSOEException) e1);
          dialogThread.start();

          showBusy(false);
          timeThread.setStop(true);

          if (GUIUtil.isTraceEnabled()) {
            GUIUtil.exceptionTraceOnly((DSOEException) e1, CLASSNAME, "run wsa",
                "exception when getting event list");
          }

          handleWIANotRun("FAILED");
          if (conn != null)
            subsystem.releaseWorkloadConnection(conn);

          return org.eclipse.core.runtime.Status.CANCEL_STATUS;
        } catch (Exception e1) {
          OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e1);
          dialogThread.start();

          showBusy(false);
          timeThread.setStop(true);

          if (GUIUtil.isTraceEnabled()) {
            GUIUtil.exceptionTraceOnly((Exception) e1, CLASSNAME, "run wsa",
                "exception when getting event list");
          }

          handleWIANotRun("FAILED");
          if (conn != null)
            subsystem.releaseWorkloadConnection(conn);

          return org.eclipse.core.runtime.Status.CANCEL_STATUS;
        }
        // search for interrupt
        if (monitor.isCanceled()) {
          // A cancel that arrives after the analysis finished is treated as not run and recorded
          // as "FAILED" only if the workflow was not already continued above.
          showBusy(false);
          timeThread.setStop(true);

          if (GUIUtil.isTraceEnabled())
            GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with user cancelling");
          if (!workflowContinued)
            handleWIANotRun("FAILED");
          if (conn != null)
            subsystem.releaseWorkloadConnection(conn);

          return org.eclipse.core.runtime.Status.CANCEL_STATUS;
        }

        // finish the task
        showBusy(false);
        timeThread.setStop(true);
        if (conn != null)
          subsystem.releaseWorkloadConnection(conn);

        // Normal completion, which also covers demo runs and what-if runs that have no next
        // action.
        return org.eclipse.core.runtime.Status.OK_STATUS;
      }

      // busy indication is currently a no-op
      private void showBusy(boolean busy) {
      }

    };
    // setUser(true) makes this a user job, so the platform shows its progress to the user.
    // schedule() returns at once, so run() ends before the analysis starts.
    job.setUser(true);
    job.schedule();

  }

  /**
   * Copies the list into an array used by the next GENERAL job. An empty list still yields a
   * non-null array, so the advisor's setDisabledIndexes is called with zero entries; a null list
   * throws at size().
   */
  public void setDisabledIndexes(List<VirtualIndex> disabledList) {
    VirtualIndex[] disabledIndexes = new VirtualIndex[disabledList.size()];
    disabledList.toArray(disabledIndexes);
    this.disabledIndexes = disabledIndexes;
  }

  /**
   * Callback from the asynchronous analysis. It only stores the notification, and the job's
   * polling loop treats a non-null value as one of its exit conditions.
   */
  @Override
  public void notify(Notification notification2) {
    notification = notification2;
  }

  /**
   * Reports a failed or cancelled run to the workflow on the UI thread. It writes status under
   * COMPONENT.WIA in the session map and stores the map back, then runs the next action if one is
   * set, otherwise sends the review event. Callers pass "CANCELED" or "FAILED".
   */
  private void handleWIANotRun(final String status) {
    if (nextAction != null) {
      Display.getDefault().asyncExec(new Runnable() {
        public void run() {
          @SuppressWarnings("unchecked")
          HashMap<COMPONENT, String> statusMap =
              (HashMap<COMPONENT, String>) context.getWorkflowContext().getSession()
                  .getAttribute("WORKLOAD_COMPONENTS_STATUS");
          statusMap.put(COMPONENT.WIA, status);
          context.getWorkflowContext().getSession()
              .setAttribute("WORKLOAD_COMPONENTS_STATUS", statusMap);
          // The field is read when the runnable executes, not when it was posted, so a next action
          // set in between is the one that runs.
          Action temp = nextAction;
          temp.run();
          nextAction = null;
        }
      });
    } else {
      Display.getDefault().asyncExec(new Runnable() {
        public void run() {
          @SuppressWarnings("unchecked")
          HashMap<COMPONENT, String> statusMap =
              (HashMap<COMPONENT, String>) context.getWorkflowContext().getSession()
                  .getAttribute("WORKLOAD_COMPONENTS_STATUS");
          statusMap.put(COMPONENT.WIA, status);
          context.getWorkflowContext().getSession()
              .setAttribute("WORKLOAD_COMPONENTS_STATUS", statusMap);
          Event event = new Event("REVIEW_WORKLOAD_RECOMMENDATIONS");
          event.getData().put("WORKLOAD_TO_REVIEW", wrkld);
          context.setRefreshWorkloadView(true);
          context.getWorkflowContext().setRefreshWorkloadView(true);
          context.getService().sendEvent(event);
        }
      });// end runnable
    }
  }
}
