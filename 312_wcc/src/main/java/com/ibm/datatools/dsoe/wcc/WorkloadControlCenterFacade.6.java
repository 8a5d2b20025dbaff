package com.ibm.datatools.dsoe.wcc;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.impl.SourceImpl;
import com.ibm.datatools.dsoe.wcc.memory.TaskGenerator;
import com.ibm.datatools.dsoe.wcc.profile.MessageType;
import com.ibm.datatools.dsoe.wcc.profile.ProfileConst;
import com.ibm.datatools.dsoe.wcc.profile.ProfileManager;
import com.ibm.datatools.dsoe.wcc.task.TaskCollectionImpl;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;
import com.ibm.datatools.dsoe.wcc.util.ConnectionFatory;
import com.ibm.datatools.dsoe.wcc.util.ZPARM;
import com.ibm.datatools.dsoe.wcc.util.ZPARMViewer;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WorkloadControlCenterFacade
{
  /**
   * Get tasks by task IDs
   * 
   * @param con contains all information required to connect to the DB2 subsystem 
   * 
   * @param taskIds all task IDs need to be retrieved
   * 
   * @throws DataAccessException Fail to access the properties or metadata
   *  
   * @return TaskCollection
   */
  public static TaskCollection getTasks(Connection con, List taskIds) throws DataAccessException {
    String methodName = "TaskCollection getTasks(List taskIds)";
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "starts to get tasks");
    TaskCollection tasks = new TaskCollectionImpl();
    Iterator taskIDIterator = taskIds.iterator();
    StaticSQLExecutor executor = null;
    // Query 1074 takes exactly ten host variables, all bound as INTEGER, so the given ids must be
    // integers.
    ParaType[] hvType = new ParaType[10];
    Arrays.fill(hvType, ParaType.INTEGER);
    Object[] hvData = new Object[10];
    // Every slot gets 0 so all ten INTEGER host variables are bound even when fewer than ten ids
    // remain.
    Arrays.fill(hvData, new Integer(0));
    try {
      executor = WCCConst.newStaticSQLExecutor(con);
      int i = 0;
      // An id is consumed only while a slot is free; when all ten are full, the next pass runs
      // that batch and resets without reading, so no id is skipped. For example, 23 ids run as
      // batches of 10, 10 and 3.
      while (taskIDIterator.hasNext()) {
        if (i < 10) {
          hvData[i] = taskIDIterator.next();
          i++;
        } else {
          i = 0;
          getTasks(tasks, executor, hvType, hvData);
          // Clears the previous batch's ids so a short final batch does not reuse them.
          Arrays.fill(hvData, new Integer(0));
        }
      }
      // Runs the last partial or full batch. With exactly 10 ids the loop exits with i at 10, so
      // that batch only runs here. An empty list never queries and returns an empty collection.
      if (i != 0)
        getTasks(tasks, executor, hvType, hvData);
    } catch (StaticSQLExecutorException ssee) {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(ssee, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to initialize static sql executor.");
      throw new DataAccessException(ssee, new OSCMessage("14010113"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(ose, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to get the db2 mode.");
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } finally {
      if (executor != null)
        SQLExecutorFactory.releaseSQLExecutor(executor);
    }
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "succeeds to get tasks");
    return tasks;

  }

  /**
   * Get the tasks for a batch of up to 10 task IDs and add them to the collection
   * 
   * @param tasks collection the retrieved tasks are added to
   * @param executor executor used to run the query
   * @param hvType host variable types
   * @param hvData host variable values (task IDs)
   * 
   * @throws DataAccessException Fail to access the properties or metadata
   */
  private static void getTasks(TaskCollection tasks, StaticSQLExecutor executor, ParaType[] hvType, Object[] hvData) throws DataAccessException {
    String methodName = "getTask(TaskCollection tasks, ResultSet rs)";
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "starts to get 10 tasks");
    try {
      ResultSet rs = executor.executeQuery(1074, hvType, hvData);
      TaskImpl task = null;
      TaskType taskType = null;
      Workload workload = null;
      SourceImpl source = null;
      Object subType = null;
      boolean consolidateRuntimeInfo = false;
      ConsolidateAccessPlan consolidateExplainInfo = null;
      boolean consolidateLiterals = false;
      boolean keepStatements = false;
      boolean startTrace = false;
      boolean stopTrace = false;
      while (rs.next()) {
        try {
          workload = getWorkload(executor.getConnection(), rs.getString("WLNAME"));
        } catch (DataAccessException dae) {
          if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exceptionLogTrace(dae, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to get workload " + rs.getString("WLNAME"));
          continue;
        } catch (ResourceNotFoundException rnfe) {
          if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exceptionLogTrace(rnfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to get workload " + rs.getString("WLNAME"));
          continue;
        }
        taskType = TaskType.getTaskType(rs.getInt("TYPE"));
        // Only "Y" counts as true; any other non-null value gives false.
        if (rs.getString("CONSOLIDATE_RTINFO") != null)
          consolidateRuntimeInfo = rs.getString("CONSOLIDATE_RTINFO").equals("Y");
        consolidateExplainInfo = ConsolidateAccessPlan.getConsolidateAccessPlan(rs.getInt("CONSOLIDATE_EPINFO"));
        if (rs.getString("CONSOLIDATE_LITERA") != null) {
          consolidateLiterals = rs.getString("CONSOLIDATE_LITERA").equals("Y");
        }
        if (rs.getString("KEEP_STATEMENTS") != null)
          keepStatements = rs.getString("KEEP_STATEMENTS").equals("Y");
        if (rs.getString("START_TRACE") != null) {
          startTrace = rs.getString("START_TRACE").equals("Y");
        }
        if (rs.getString("STOP_TRACE") != null) {
          stopTrace = rs.getString("STOP_TRACE").equals("Y");
        }
        try {
          source = (SourceImpl) workload.getSource(rs.getString("SRCNAME"));
        } catch (ResourceNotFoundException rnfe) {
          if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exceptionLogTrace(rnfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to get source " + rs.getString("SRCNAME"));
          continue;
        }

        // CAPTURE and the two consolidate types are built from the source; EXPLAIN and ANALYZE are
        // built from the workload. Consolidate tasks get no subtype.
        if (taskType == TaskType.CAPTURE) {
          subType = CaptureType.getType(rs.getInt("SUBTYPE"));
          task = TaskGenerator.generate(executor.getConnection(), source, rs.getInt("TASKID"), rs.getString("CREATOR"), rs.getTimestamp("START_TIME"),
              rs.getTimestamp("END_TIME"), rs.getInt("INTERVAL"), rs.getTimestamp("CONSOLIDATION_TIME"), taskType, subType, consolidateRuntimeInfo, consolidateExplainInfo,
              consolidateLiterals, keepStatements, rs.getString("STATUS"), startTrace, rs.getInt("WARMUP_TIME"), stopTrace, rs.getTimestamp("LAST_UPDATE_TS"),
              rs.getInt("SCHEDULED_TASKID"));
          // The result is not used here. The call is made while the executor's connection is still
          // open.
          task.getDataSharingMembers();
        } else if (taskType == TaskType.EXPLAIN) {
          subType = ExplainType.getType(rs.getInt("SUBTYPE"));
          task = TaskGenerator.generate(executor.getConnection(), workload, rs.getInt("TASKID"), rs.getString("CREATOR"), rs.getTimestamp("START_TIME"), rs.getTimestamp("END_TIME"),
              rs.getInt("INTERVAL"), rs.getTimestamp("CONSOLIDATION_TIME"), taskType, subType, consolidateRuntimeInfo, consolidateExplainInfo, consolidateLiterals, keepStatements,
              rs.getString("STATUS"), startTrace, rs.getInt("WARMUP_TIME"), stopTrace, rs.getTimestamp("LAST_UPDATE_TS"), rs.getInt("SCHEDULED_TASKID"));
          // The result is not used here. The call is made while the executor's connection is still
          // open.
          task.getProperties();
        } else if (taskType == TaskType.ANALYZE) {
          subType = AnalyzeType.getType(rs.getInt("SUBTYPE"));
          task = TaskGenerator.generate(executor.getConnection(), workload, rs.getInt("TASKID"), rs.getString("CREATOR"), rs.getTimestamp("START_TIME"), rs.getTimestamp("END_TIME"),
              rs.getInt("INTERVAL"), rs.getTimestamp("CONSOLIDATION_TIME"), taskType, subType, consolidateRuntimeInfo, consolidateExplainInfo, consolidateLiterals, keepStatements,
              rs.getString("STATUS"), startTrace, rs.getInt("WARMUP_TIME"), stopTrace, rs.getTimestamp("LAST_UPDATE_TS"), rs.getInt("SCHEDULED_TASKID"));
          task.getProperties();
        } else if (taskType == TaskType.CONSOLIDATE_ACCESSPLAN || taskType == TaskType.CONSOLIDATE_LITERALS)
          task = TaskGenerator.generate(executor.getConnection(), source, rs.getInt("TASKID"), rs.getString("CREATOR"), rs.getTimestamp("START_TIME"), rs.getTimestamp("END_TIME"),
              rs.getInt("INTERVAL"), rs.getTimestamp("CONSOLIDATION_TIME"), taskType, null, consolidateRuntimeInfo, consolidateExplainInfo, consolidateLiterals, keepStatements,
              rs.getString("STATUS"), startTrace, rs.getInt("WARMUP_TIME"), stopTrace, rs.getTimestamp("LAST_UPDATE_TS"), rs.getInt("SCHEDULED_TASKID"));
        ((TaskCollectionImpl) tasks).add(task);
      }
      rs.close();
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        WCCConst.exceptionLogTrace(cfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "there is no database connection");
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        WCCConst.exceptionLogTrace(ose, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to retrieve tasks because of JDBC error");
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } catch (SQLException sqle) {
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        WCCConst.exceptionLogTrace(sqle, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to retrieve tasks because of JDBC error");
      throw new DataAccessException(sqle, new OSCMessage("14010102"));
    }
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "succeeds to get 10 tasks");
  }

  /**
   * Check if dynamic statement cache is enabled in dsnzparm
   */
  private static void checkDynamicStatementCache(Connection con) {
    String methodName = "checkDynamicStatementCache()";
    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "starts to check whether the dynamic statement cache is enabled.");

    try {
      Map zparms = ZPARMViewer.list(con);
      // A non-empty map means the ZPARMs were readable. A warning is added when CACHEDYN is
      // anything other than YES, ignoring case.
      if (zparms != null && zparms.size() != 0) {
        String cache = ((ZPARM) zparms.get("CACHEDYN")).getValue();
        if (cache.compareToIgnoreCase("YES") != 0) {
          if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.warningLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "14010103");
          ProfileConst.addMessage(con, MessageType.WARNING, "The dynamic statement cache is disabled, the monitor of dynamic statements may be fail.");
        }
      } else if (zparms != null && zparms.size() == 0) {
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
          WCCConst.warningLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
              "fail to check the statement cache, the user don't have the privilege to view the zparm");
        ProfileConst.addMessage(con, MessageType.WARNING, "fail to check the statement cache, the user don't have the privilege to view the zparm");
      }
    } catch (DataAccessException e) {
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        WCCConst.warningLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "SYSPROC.DSNWZP does not exist.");
      ProfileConst.addMessage(con, MessageType.WARNING, "Fail to check ZPARM with SYSPROC.DSNWZP.");
    }
    if (WCCConst.isTraceEnabled())
      WCCConst.exitTraceOnly("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "succeeds to check whether the dynamic statement cache is enabled.");
  }

  /**
   * Stop the real time monitor task
   * 
   * @param monitorTask contains all information about monitor task
   * @throws DataAccessException
   */

  private static void stopMonitor(Task monitorTask, Connection con) throws DataAccessException {
    List SSIDs = monitorTask.getDataSharingMembers();
    if (!SSIDs.isEmpty()) {
      String alias = WCCConst.getDBAlias(con);
      // If the alias has no stored connection properties, nothing is stopped and no warning is
      // logged.
      if (WCCConst.connectionProperties.get(alias) != null) {
        HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
        if (conProperties.get("DATA_SHARING_ENABLED") != null && conProperties.get("DATA_SHARING_ENABLED").equals("Y")) {
          Connection memberCon = null;
          DataSharingMember ssid = null;
          Iterator ssidIterator = SSIDs.iterator();
          while (ssidIterator.hasNext()) {
            ssid = (DataSharingMember) ssidIterator.next();
            // Each member gets its own connection, which is released right after its profile is
            // stopped. A member whose connection comes back null is skipped without a message.
            memberCon = ConnectionFatory.getConnection(ssid.getHostname(), ssid.getLocationName(), ssid.getPort(), ssid.getGroupMemberName(), con);
            if (memberCon != null) {
              ProfileManager.stopProfile(memberCon);
              ConnectionFatory.releaseConnection(memberCon);
            }
          }
        } else {
          // Members are listed but the connection is not marked data sharing enabled, so no
          // profile is stopped; only a warning is logged.
          if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.warningLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", "stopMonitor(MonitorTask monitorTask, Connection con)", "The task "
                + monitorTask.getId()
                + " is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");
        }
      }
    } else
      ProfileManager.stopProfile(con);
  }
}
