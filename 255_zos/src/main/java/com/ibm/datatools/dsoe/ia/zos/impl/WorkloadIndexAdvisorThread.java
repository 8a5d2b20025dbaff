/*
 * Runs one workload index analysis on its own thread by passing the connection, workload,
 * configuration and caller to the generator. It makes sure the caller ends up holding a
 * notification. When generate throws a RuntimeException, a FINISHED notification carrying that
 * exception is sent unless the caller already has one. The finally block then checks again and
 * sends a FINISHED notification with null data if the caller still has none. The caller must be a
 * WIACaller, because its getNotification result decides whether to notify.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;

/**
 * 
 * The worker thread to perform workload index advisor
 * 
 * 
 */
public class WorkloadIndexAdvisorThread extends Thread {
  /**
   * class name
   */
  private static final String className = WorkloadIndexAdvisorThread.class.getName();

  private WorkloadIndexAnalysisInfoGenerator generator;
  private Connection connection;
  private Workload workload;
  private WIAConfiguration config;
  // caller's Notification received, that is WIACaller' notification
  private Notifiable caller;

  public WorkloadIndexAdvisorThread(WorkloadIndexAnalysisInfoGenerator generator,
      Connection conn, Workload workload, WIAConfiguration config, Notifiable caller) {
    this.generator = generator;
    this.connection = conn;
    this.workload = workload;
    this.config = config;
    this.caller = caller;
  }

  /**
   * Errors that are not a RuntimeException are not caught here, but they still pass through the
   * finally block before leaving run.
   */
  public void run() {
    String methodName = "run()";
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceEntry(className, methodName, "Started...");
    try {
      generator.generate(connection, workload, config, caller);
    } catch (RuntimeException e)
    {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceException(e, className, methodName, "Exception occured: "
            + e.getMessage());
      // The exception becomes the notification data so the caller can see why the analysis ended.
      if (((WIACaller) caller).getNotification() == null) {
        Notification nf = new Notification();
        nf.sender = this;
        nf.message = EventStatusType.FINISHED;
        nf.data = e;
        caller.notify(nf);
      }
    } finally {
      // Drops the reference so this thread no longer holds the generator once the analysis is
      // over.
      generator = null;

      // make sure the caller always receives a notification
      if (((WIACaller) caller).getNotification() == null) {
        if (WIATraceLogger.isTraceEnabled())
          WIATraceLogger.traceInfo(className, methodName, "WARNNING: No notification, add a notification.");
        Notification nf = new Notification();
        nf.sender = this;
        nf.message = EventStatusType.FINISHED;
        nf.data = null;
        caller.notify(nf);
      } else {
        if (WIATraceLogger.isTraceEnabled())
          WIATraceLogger.traceInfo(className, methodName, "Notification exists.");
      }
    }

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(className, methodName, "Ended.");
    return;
  }
}
