/*
 * Runs one workload analysis as a thread and keeps the task's stored status, times, error text and
 * event history in step with it. run() picks a workload processor from the PROCESSOR_NAME runtime
 * property. It starts the analysis on a cloned connection and then polls the returned WorkloadInfo
 * until it reaches FINISHED, CANCELLED or ABEND. While polling, a CANCELLING task status makes it
 * cancel the analysis and wait for the processor to stop. Every path, including failures, ends in
 * the finally block, which stores the end time, the error and the event and then marks the task
 * finished.
 */
package com.ibm.datatools.dsoe.wcc.task;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.CompareTask;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;

import java.sql.Connection;
import java.sql.Timestamp;

/**
 * A task that analyzes a Workload with a workload processor, designed to run as a thread. While
 * the analysis runs, the task polls the workload info status and reacts to a user cancel request.
 */
public class ComparisonTaskImpl extends AnalyzeTask implements CompareTask {

  private static String className = "com.ibm.datatools.dsoe.dc.wcc.task.ComparisonTask";

  /**
   * Can be injected through setWorkloadProcessor; run() keeps it only when its class name equals
   * PROCESSOR_NAME, and otherwise replaces it with a new instance.
   */
  private WorkloadProcessor processor;

  /**
   * Set from the result of analyze(); its status is what the polling loops read.
   */
  private WorkloadInfo workloadInfo = null;


  public void setWorkloadProcessor(WorkloadProcessor processor) {
    this.processor = processor;
  }

  public void run() {

    String methodName = "run()";

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
      WCCConst.entryLogTrace(className, methodName,
          "starts to run the analyze task: " + this.id);
    }

    // A task with a start time first calls waitForFire() and then refresh(). A refresh failure is
    // only traced, so the run goes on with the definition it already holds.
    if (this.startTime != null) {
      try {
        waitForFire();
        refresh();
      } catch (DataAccessException dae) {
        if (WCCConst.isTraceEnabled()) {
          WCCConst.exceptionTraceOnly(dae, className, methodName,
              " fail to refresh task definition before starting");
        }
      }
    }

    String processorName = null;
    Timestamp startRunTime = null;

    try {
      startRunTime = WCCConst.getCurrentTimestamp(this.con);

      // If the task was cancelled before it started, nothing runs. The finally block still stores
      // the end time, and it adds an event because CANCELLING is one of the statuses it accepts.
      if (this.getStatus() != EventStatusType.CANCELLING) {

        this.setActualStartTS(startRunTime);
        this.updateActualStartTime();
        this.setStatus(EventStatusType.RUNNING, true);

        // get runtime parameter
        getProperties();

        // get workload processor from runtime parameter
        processorName = this.parameter.getProperty("PROCESSOR_NAME");

        if (processorName != null) {
          // Reflection needs a public no-argument constructor. A missing class, an abstract class
          // or a private constructor lands in one of the catch blocks below, which sets the task
          // to ABEND.
          if (this.processor == null || !this.processor.getClass().getName().equals(processorName)) {
            // use reflection
            Class workloadProcessorClass = Class.forName(processorName);
            this.processor = (WorkloadProcessor) workloadProcessorClass.newInstance();
          }
          // Collects any exception raised during the analysis; it is read only after polling ends.
          AnalyzeTaskCaller caller = new AnalyzeTaskCaller();

          // Create a cloned connection for the comparison thread
          Connection conClone = ConnectionFactory.cloneConnection(con);
          ((WorkloadImpl) this.object).setConnection(conClone);

          // The analysis status is then read from workloadInfo, so the loop below depends on this
          // object being updated while the processor runs.
          workloadInfo = ((WorkloadImpl) this.object).analyze(processor, false, this.parameter,
              caller);

          // The status is checked before every 60-second sleep, so checks happen at about 0, 60,
          // 120 and 180 seconds. A processor that finishes at 150 seconds is noticed at the
          // 180-second check.
          while (this.workloadInfo.getStatus() != EventStatusType.FINISHED
              && this.workloadInfo.getStatus() != EventStatusType.CANCELLED
              && this.workloadInfo.getStatus() != EventStatusType.ABEND) {
            this.refresh();
            // The loop needs refresh() to update this.status, because this is the only place a
            // user cancel request is noticed.
            if (this.status == EventStatusType.CANCELLING) {
              if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.infoLogTrace(className, methodName, "the analyze task is cancelled by user");
              }
              // The processor may stop only after cancel() returns, so the task rechecks the
              // status every 5 seconds until it reads CANCELLED, FINISHED or ABEND.
              workloadInfo.cancel();

              // In case that processor is cancelled asynchronously, make sure that the processor
              // status becomes canceled or otherwise final.
              while (this.workloadInfo.getStatus() != EventStatusType.CANCELLED
                  && this.workloadInfo.getStatus() != EventStatusType.FINISHED
                  && this.workloadInfo.getStatus() != EventStatusType.ABEND) {
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                  WCCConst.infoLogTrace(className, methodName,
                      "workload info has been cancelled, wait for the processor clean up");
                }
                try {
                  // An interrupt only cuts one 5-second wait short; the loop keeps waiting until
                  // the status is final.
                  Thread.sleep(5000);
                } catch (InterruptedException e) {
                  if (WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionTraceOnly(e, className, methodName,
                        "fail to wait for workload processor cancelled");
                  }
                }
              }
              // At this point the status is already final, so breaking out only skips the
              // 60-second sleep that would otherwise follow.
              break;
            }
            // try to wait for the WLP
            try {
              if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.infoLogTrace(className, methodName,
                    "wait for 1 minute to check the processor status");
              }
              // An interrupt is traced and the loop goes on, so interrupting the thread does not
              // end the polling.
              Thread.sleep(60 * 1000);// XXX make it as configurable, 60sec now
            } catch (InterruptedException e) {
              if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(e, className, methodName,
                    "fail to wait for check processor status");
              }
            }
          }

          // Only a DSOEException's message becomes the task error; any other exception type leaves
          // this.error as it was.
          if (caller.getException() != null) {
            Exception e = caller.getException();
            if (e instanceof DSOEException) {
              this.error = ((DSOEException) e).getOSCMessage().getEnglishString();
            }
          }
          // The task's final status copies the analysis status.
          this.setStatus(this.workloadInfo.getStatus(), false);
        } else {
          // With no PROCESSOR_NAME property, no processor is loaded and the task ends in ABEND
          // with message 14010803.
          String[] token = new String[1];
          token[0] = "";
          this.error = (new OSCMessage("14010803", token)).getEnglishString();
          this.setStatus(EventStatusType.ABEND, true);
        }
      }
    } catch (ClassNotFoundException cnfe) {
      // Each reflection failure follows the same steps: record the exception, set ABEND, log, then
      // build message 14010803 naming the processor. A failing setStatus is collected rather than
      // thrown, so the error message is still set.
      this.exceptions.add(cnfe);
      try {
        this.setStatus(EventStatusType.ABEND, true);
      } catch (DataAccessException dae) {
        this.exceptions.add(dae);
      }

      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
        WCCConst.exceptionLogTrace(cnfe, className, methodName,
            "workload processor cannot be found");
      }

      String[] token = new String[1];
      token[0] = processorName;
      this.error = (new OSCMessage("14010803", token)).getEnglishString();
    } catch (InstantiationException ie) {
      this.exceptions.add(ie);
      try {
        this.setStatus(EventStatusType.ABEND, true);
      } catch (DataAccessException dae) {
        this.exceptions.add(dae);
      }

      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
        WCCConst.exceptionLogTrace(ie, className, methodName,
            "workload processor cannot be instantiated");
      }

      String[] token = new String[1];
      token[0] = processorName;
      this.error = (new OSCMessage("14010803", token)).getEnglishString();
    } catch (IllegalAccessException iae) {
      this.exceptions.add(iae);
      try {
        this.setStatus(EventStatusType.ABEND, true);
      } catch (DataAccessException dae) {
        this.exceptions.add(dae);
      }

      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
        WCCConst.exceptionLogTrace(iae, className, methodName,
            "workload processor cannot be accessed");
      }

      String[] token = new String[1];
      token[0] = processorName;
      this.error = (new OSCMessage("14010803", token)).getEnglishString();
    } catch (DSOEException ose) {
      this.exceptions.add(ose);
      try {
        this.setStatus(EventStatusType.ABEND, true);
      } catch (DataAccessException dae) {
        this.exceptions.add(dae);
      }

      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
        WCCConst.exceptionLogTrace(ose, className, methodName, "workload processor failed");
      }

      // A processor failure keeps the exception's own message as the task error.
      this.error = ((DSOEException) ose).getOSCMessage().getEnglishString();
    } finally {
      // The finally block runs on every path. The error is stored only when it is non-null and
      // non-empty, so an unset error writes nothing.
      if (this.error != null) {
        if (this.error.length() != 0) {
          try {
            this.setError(this.error);
          } catch (DataAccessException dae) {
            this.exceptions.add(dae);
          }
        }
      }

      try {
        // A failure to store the end time is collected and does not stop the steps after it.
        this.setActualEndTS(WCCConst.getCurrentTimestamp(this.con));
        this.updateActualEndTime();
      } catch (DataAccessException e) {
        this.exceptions.add(e);
      }

      // An event is added only for these four statuses; any other status, such as RUNNING, leaves
      // no ANALYZE event.
      if (this.status == EventStatusType.CANCELLED || this.status == EventStatusType.CANCELLING
          || this.status == EventStatusType.ABEND || this.status == EventStatusType.FINISHED) {
        this.addTaskEvent(startRunTime, EventType.ANALYZE,
            "Analyze Workload " + ((Workload) this.object).getName());
      }

      // release the cloned connection to the pool
      ConnectionFactory.releaseConnection(((WorkloadImpl) this.object).getConnection());

      // Only scheduled tasks, those with a start time, call cleanUp().
      if (this.startTime != null) {
        this.cleanUp();
      }

      // Set last, after all bookkeeping, so a reader that sees isFinished also sees the stored end
      // time and error.
      this.isFinished = true;
    }
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
      WCCConst.exitLogTrace(className, methodName,
          "succeeds to run the analyze task: " + this.id);
    }
  }

}
