package com.ibm.datatools.dsoe.ia.zos.merge;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAdvisor;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Connection;
import java.util.Properties;

/**
 * 
 * Index Advisor used to generate index recommendations for a sql statement through the workload
 * index advisor.
 * 
 * 
 */
public class MergedIndexAdvisor implements Processor {
  /**
   * class name
   */
  private static final String CLASS_NAME = MergedIndexAdvisor.class.getName();

  // DB2 Workload index advisor
  private WorkloadIndexAdvisor wia;

  /**
   * Worker thread; it calls wia.asyncProcess and wia.process
   */
  private MergedIndexAdvisorThread iaThread = null;

  /**
   * Static, so it serialises asyncProcess across every MergedIndexAdvisor instance, not just this
   * one.
   */
  private static Object mutex = new Object();

  /**
   * constructor
   */
  public MergedIndexAdvisor() {
    wia = new WorkloadIndexAdvisor();
  }

  /**
   * This api process SQL asynchronously, it may return before the process of IA finishes After
   * calling the process, you may check on the information of this SQL
   * 
   * @param connection
   * 
   *          - database connection
   * 
   * @param sql
   * 
   *          - input SQL, the process result will be saved to this SQL
   * 
   * @param parameters
   * 
   *          - user specified parameters affecting IA behaviors
   * 
   * @param caller
   * 
   *          - interface to notify the complete of the process
   */
  public void asyncProcess(Connection connection, SQL sql, Properties parameters,
      Notifiable caller) throws DSOEException {
    String METHOD_NAME = "asyncProcess";
    if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
      WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts asynchronous index analysis");

    // ia worker thread
    if (iaThread == null) {
      // The worker thread is created lazily once and reused; it is a Thread, so asyncProcess can
      // start it only once. A second asyncProcess call on the same advisor reaches Thread.start
      // again, which throws IllegalThreadStateException.
      iaThread = new MergedIndexAdvisorThread(wia);
    }

    // Only the call into the worker is guarded; the lazy creation above is outside the lock.
    synchronized (mutex) {
      iaThread.asyncProcess(connection, sql, parameters, caller);
    }

    if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
      WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME,
          "A thread is started to perform asynchronous index analysis");

    return;
  }

  /**
   * RESOURCE: initialize This method sets up initial environment for the workload index advisor
   * 
   * @param properties
   *          the Properties object passed to the workload index advisor
   */
  public boolean initialize(Properties properties) throws DSOEException {
    String METHOD_NAME = "initialize(Properties)";
    if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
      WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts to initialize WIA");

    // A null argument is replaced by empty properties so wia.initialize always gets a non-null
    // object.
    if (properties == null)
      properties = new Properties();

    wia.initialize(properties);

    if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
      WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "WIA is initialized successfully");
    return true;
  }

  /**
   * This api process SQL synchronously, it does not return before the process of IA finishes
   * After calling the process, you may check on the information of this SQL, IndexAnalysisInfo
   * 
   * 
   * @param connection
   * 
   *          - database connection
   * 
   * @param sql
   * 
   *          - input SQL, the process result will be saved to this SQL
   * 
   * @param parameters
   * 
   *          - user specified parameters affecting IA behaviors
   * 
   */
  public void process(Connection connection, SQL sql, Properties parameters) throws DSOEException {
    String METHOD_NAME = "process";
    if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
      WIATraceLogger.logEntry(CLASS_NAME, METHOD_NAME, "Starts synchronous index analysis");

    // ia worker thread
    if (iaThread == null) {
      iaThread = new MergedIndexAdvisorThread(wia);
    }
    // Shares the same worker as asyncProcess; its process method is synchronized, so it waits
    // while asyncProcess holds that worker's monitor.
    iaThread.process(connection, sql, parameters);

    if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
      WIATraceLogger.logExit(CLASS_NAME, METHOD_NAME, "Finish synchronous index analysis");

    return;
  }

}
