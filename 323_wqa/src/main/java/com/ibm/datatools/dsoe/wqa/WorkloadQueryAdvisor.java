/*
 * Runs query rewrite analysis over a workload for the workload processing framework. Both entry
 * points first check the connection and the workload, plus the callback for the asynchronous one.
 * When per-call parameters are given, they pass through initialize, which only validates them via
 * WorkloadQueryAdvisorConfiguration.validateConfig. process builds the analysis result on the
 * calling thread and returns it. asyncProcess returns a result object obtained from the generator
 * at once and hands the same generator, workload, callback and parameters to a new thread.
 */
package com.ibm.datatools.dsoe.wqa;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;
import com.ibm.datatools.dsoe.wqa.util.WQAConstant;

import java.sql.Connection;
import java.util.Properties;

/**
 * WorkloadQueryAdvisor is an implementation of WorkloadProcessor interface to check the query
 * rewrite suggestions for a workload of SQL statements.
 * 
 * 
 */
public class WorkloadQueryAdvisor implements WorkloadProcessor {

  private static String className = WorkloadQueryAdvisor.class.getName();

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.wcc.WorkloadProcessor#initialize(java.util.Properties)
   * 
   * 
   */
  public void initialize(Properties properties) throws DSOEException {
    String methodName = "initialize(Properties properties)";
    if (QRTraceLogger.isTraceEnabled())
      WQAConstant.entryLogTrace(className, methodName,
          new StringBuilder("Start initializing the WorkloadQueryAdvisor with properties: ").append(properties).toString());
    // Validation is the only effect: the properties are not stored here. An invalid value raises
    // InvalidConfigurationException before any analysis starts.
    WorkloadQueryAdvisorConfiguration.validateConfig(properties);
    if (QRTraceLogger.isTraceEnabled())
      WQAConstant.exitLogTrace(className, methodName, "Finish initializing the WorkloadQueryAdvisor,");
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.wcc.WorkloadProcessor#process(java.sql.Connection,
   * com.ibm.datatools.dsoe.wcc.Workload, java.util.Properties)
   * 
   * 
   */
  public WorkloadInfo process(Connection connection, Workload workload, Properties parameters) throws DSOEException {
    String methodName = "process(Connection connection, Workload workload,Properties parameters)";
    if (QRTraceLogger.isTraceEnabled())
      WQAConstant.entryLogTrace(className, methodName, "Start processing the workload by WQA");

    // Null checks run before the parameters are validated, so a missing connection or workload is
    // reported as NullPointerException ahead of any configuration error.
    validateInput(connection, workload, false, null);

    if (parameters != null) {
      if (QRTraceLogger.isTraceEnabled())
        WQAConstant.traceOnly(className, methodName, "Parameter is not null, use the temp parameter.");
      initialize(parameters);
    }

    WorkloadQueryAnalysisInfoGenerator wqaInfoGen = new WorkloadQueryAnalysisInfoGenerator(connection);
    // Synchronous path: the generator receives the parameters as passed, possibly null, together
    // with false and no callback.
    WorkloadQueryAnalysisInfoImpl wqi = wqaInfoGen.generate(connection, workload, parameters, false, null);

    WQAConstant.exitLogTrace(className, methodName, "Finish processing the workload by WQA");
    return wqi;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.wcc.WorkloadProcessor#asyncProcess(java.sql.Connection,
   * com.ibm.datatools.dsoe.wcc.Workload, java.util.Properties,
   * com.ibm.datatools.dsoe.wcc.Notifiable)
   */
  public WorkloadInfo asyncProcess(Connection connection, Workload workload, Properties parameters, Notifiable caller) throws DSOEException {
    String methodName = "asyncProcess(Connection connection, Workload workload,Properties parameters)";
    if (QRTraceLogger.isTraceEnabled())
      WQAConstant.entryLogTrace(className, methodName, "Start processing the workload by WQA");

    validateInput(connection, workload, true, caller);

    if (parameters != null) {
      if (QRTraceLogger.isTraceEnabled())
        WQAConstant.traceOnly(className, methodName, "Parameter is not null, use the temp parameter.");
      initialize(parameters);
    }

    WorkloadQueryAnalysisInfoGenerator wqaInfoGen = new WorkloadQueryAnalysisInfoGenerator(connection);
    // The object returned to the caller comes from the generator's no-argument generate; the
    // thread started below receives the same generator.
    WorkloadQueryAnalysisInfoImpl wli = wqaInfoGen.generate();
    WorkloadQueryAdvisorThread analize = new WorkloadQueryAdvisorThread(connection, wqaInfoGen, workload, caller, parameters);
    Thread thread = new Thread(analize);
    // The thread is started and not joined, so this method returns while the worker may still be
    // running.
    thread.start();

    WQAConstant.exitLogTrace(className, methodName, "Finish processing the workload by WQA");

    return wli;
  }

  /**
   * Validate the input
   * 
   * 
   */
  private void validateInput(Connection conn, Workload workload, boolean isAsync, Notifiable caller) {
    String methodName = "validateInput(Connection,SQL)";
    if (QRTraceLogger.isTraceEnabled())
      WQAConstant.entryTraceOnly(className, methodName, "Start validating WQA input");

    // These checks throw unchecked NullPointerException rather than DSOEException, so callers
    // catching only DSOEException do not catch them.
    if (conn == null) {
      if (QRTraceLogger.isTraceEnabled())
        WQAConstant.exitTraceOnly(className, methodName, "Database connection is not found");
      throw new NullPointerException("Connection is null");
    }

    if (workload == null) {
      if (QRTraceLogger.isTraceEnabled())
        WQAConstant.exitTraceOnly(className, methodName, "Workload object is not found");
      throw new NullPointerException("SQL object is null");
    }

    // The callback is required only for asynchronous runs; process passes false and null.
    if (isAsync && caller == null) {
      if (QRTraceLogger.isTraceEnabled())
        WQAConstant.exitTraceOnly(className, methodName, "Notifiable object is not found");
      throw new NullPointerException("Notifiable object is null");
    }

    WQAConstant.exitLogTrace(className, methodName, "Finish validating WQA input");
  }

}
