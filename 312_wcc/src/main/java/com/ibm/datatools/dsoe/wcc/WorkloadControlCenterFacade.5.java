package com.ibm.datatools.dsoe.wcc;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.memory.TaskGenerator;
import com.ibm.datatools.dsoe.wcc.memory.WorkloadGenerator;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Static entry points for workload and task operations. Each method logs entry and exit only when
 * logging or tracing is enabled. It wraps lower-level loading and SQL exceptions in the wcc
 * exception types, with an OSCMessage id.
 */
public class WorkloadControlCenterFacade {

    /**
     * A single list shared by all callers and threads. getWarnings returns this same instance.
     */
    private static List warnings = new ArrayList();

    /**
     * create a WorkloadProcessor task
     * 
     * @throws DataAccessException
     * @throws ResourceNotFoundException
     */
    public static Task createAnalyzeTask(Connection con, String workloadName, Timestamp startTime,
            WorkloadProcessor processor, Properties parameter) throws DataAccessException,
            ResourceNotFoundException, IllegalTaskScheduleException,
            InSufficientPrivilegeException {
        String methodName =
                "createAnalyzeTask(Connection con, String workloadName, Timestamp startTime, WorkloadProcessor processor, Properties parameter)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                    methodName,
                    "starts to create an analyze task for workload: " + workloadName);
        WorkloadImpl workload = null;
        try {
            // Both IllegalArgumentException and FilterCreateFailException from loading are
            // reported as ResourceNotFoundException, with different message ids, so callers can
            // tell the two causes apart only by message.
            workload = WorkloadGenerator.generate(con, workloadName, true);
        } catch (IllegalArgumentException iae) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(iae,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to create filter in the workload.");
            throw new ResourceNotFoundException(iae, new OSCMessage("14010701"));
        } catch (FilterCreateFailException fcfe) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(fcfe,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to create filter in the workload.");
            throw new ResourceNotFoundException(fcfe, new OSCMessage("14010702"));
        }
        // The privilege check runs after the workload is loaded, so a missing workload reports
        // ResourceNotFoundException before any privilege failure. The message tokens are the
        // current user's name followed by the workload name.
        if (!workload.checkAccessPrivilege()) {
            String[] token = {
                SecurityManager.getCurrentUser(con).getName(), workloadName};
            InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
                    new OSCMessage("14010501", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(ispe,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "user " + token[0]
                                + " does not have the privilege to analyze workload "
                                + workloadName);
            throw ispe;
        }

        AnalyzeType analyzeType = AnalyzeType.STATISTICS_ADVISOR;
        // The processor kind comes only from a substring of its fully qualified class name. The
        // statistics test runs first, so a name containing both substrings counts as a statistics
        // advisor. Any other name becomes QUERY_ADVISOR; for example, a class named
        // MyWorkloadIndexAdvisorImpl maps to INDEX_ADVISOR. Renaming a processor class can
        // therefore change its analyze type.
        if (processor.getClass().getName()
                .indexOf("WorkloadStatisticsAdvisor") != -1)
            analyzeType = AnalyzeType.STATISTICS_ADVISOR;
        else if (processor.getClass().getName()
                .indexOf("WorkloadIndexAdvisor") != -1)
            analyzeType = AnalyzeType.INDEX_ADVISOR;
        else
            analyzeType = AnalyzeType.QUERY_ADVISOR;

        // The task is built from the workload, start time and ANALYZE type alone. Every other
        // option is passed as null, 0 or false.
        TaskImpl task = TaskGenerator.generate(con, workload, startTime, null, 0, null,
                TaskType.ANALYZE, analyzeType, false, null, false, false, false, 0, false, null);
        // The task records the same class name used above to choose analyzeType, together with the
        // caller's parameter.
        task.setAnalyzeProperties(processor.getClass().getName(), parameter);
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                    methodName,
                    "succeeds to create a " + processor.getClass().getName()
                            + " analyze task for workload: " + workloadName);
        return task;
    }

    /**
     * creates Workload instance.
     * 
     * @throws DataAccessException
     * @throws ResourceNotFoundException
     */
    public static Workload getWorkload(Connection con, String workloadName)
            throws DataAccessException, ResourceNotFoundException {
        String methodName = "getWorkload(Connection con, String workloadName)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                    methodName,
                    "starts to retrieve workload definition for workload: " + workloadName);
        Workload workload = null;
        try {
            workload = WorkloadGenerator.generate(con, workloadName, true);
        } catch (IllegalArgumentException iae) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(iae,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to create filter in the workload.");
            throw new ResourceNotFoundException(iae, new OSCMessage("14010701"));
        } catch (FilterCreateFailException fcfe) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(fcfe,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to create filter in the workload.");
            throw new ResourceNotFoundException(fcfe, new OSCMessage("14010702"));
        }
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                    methodName,
                    "succeeds to retrieve workload definition for workload: " + workloadName);
        return workload;
    }

    /**
     * deletes a workload.
     * 
     * @throws DataAccessException
     * @throws ResourceNotFoundException
     * @throws ResourceNotAvailableException
     */
    public static void deleteWorkload(Connection con, String workloadName)
            throws DataAccessException, ResourceNotFoundException, ResourceNotAvailableException,
            InSufficientPrivilegeException {
        String methodName = "deleteWorkload(Connection con, String workloadName)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                    methodName, "starts to delete workload " + workloadName);
        WorkloadImpl workload = null;
        try {
            workload = WorkloadGenerator.generate(con, workloadName, false);
        } catch (IllegalArgumentException iae) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(iae,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to create filter in the workload.");
            throw new ResourceNotFoundException(iae, new OSCMessage("14010701"));
        } catch (FilterCreateFailException fcfe) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(fcfe,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to create filter in the workload.");
            throw new ResourceNotFoundException(fcfe, new OSCMessage("14010702"));
        }
        // Deletion needs update privilege, while analyze needs only access privilege. The check
        // runs before the status check, so a user without privilege never learns the workload's
        // state.
        if (!workload.checkUpdatePrivilege()) {
            String[] token = {
                SecurityManager.getCurrentUser(con).getName(), workloadName};
            InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
                    new OSCMessage("14010501", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(ispe,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "user " + token[0]
                                + " does not have the privilege to explain workload "
                                + workloadName);
            throw ispe;
        }
        WorkloadStatusType status = workload.getStatus();
        // Deletion is refused while the workload is in any of these busy states. Any other status,
        // including one not listed here, lets the delete go ahead. The status text becomes the
        // only message token.
        if (status == WorkloadStatusType.ANALYZING || status == WorkloadStatusType.CAPTURING
                || status == WorkloadStatusType.CONSOLIDATING
                || status == WorkloadStatusType.EXPLAINING
                || status == WorkloadStatusType.IN_PROCESSING
                || status == WorkloadStatusType.UPDATING
                || status == WorkloadStatusType.LOCKED) {
            String[] token = {status.toString()};
            ResourceNotAvailableException rnae = new ResourceNotAvailableException(null,
                    new OSCMessage("14010202", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(rnae,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "the workload " + workloadName + " is being " + status.toString());
            throw rnae;
        }
        // Statements are removed before the update below runs. If statement 4088 then fails, the
        // workload's statements are already gone, and the DataAccessException is thrown after
        // that.
        workload.deleteStatements();

        // Statement 4088 takes the workload name as its only VARCHAR host variable.
        ParaType[] hvType = {
            ParaType.VARCHAR};
        Object[] hvData = {
            workloadName};
        StaticSQLExecutor executor = null;
        try {
            executor = WCCConst.newStaticSQLExecutor(con);
            executor.executeUpdate(4088, hvType, hvData);
        } catch (StaticSQLExecutorException ssee) {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(ssee,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to initialize a static sql executor.");
            throw new DataAccessException(ssee, new OSCMessage("14010113"));
        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(cfe,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "there is no database connection");
            throw new DataAccessException(cfe, new OSCMessage("14010101"));
        } catch (OSCSQLException ose) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(ose,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to delete workload because of JDBC error");
            throw new DataAccessException(ose, new OSCMessage("14010102"));
        } finally {
            // This runs on every path, including when newStaticSQLExecutor threw and executor is
            // still null.
            SQLExecutorFactory.releaseSQLExecutor(executor);
        }
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                    methodName, "succeeds to delete workload " + workloadName);
    }

    /**
     * gets the warnings.
     */
    public static List getWarnings() {
        // Returns the shared list itself. Changes made by one caller are seen by every other
        // caller.
        return warnings;
    }

    /**
     * 
     * Unlock statement cache table.
     * 
     * @throws DataAccessException
     */
    public static void unlockStatementCacheTable(Connection con) throws DataAccessException {
        String methodName = "unlockStatementCacheTable(Connection con)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                    methodName, "starts to  unlock statement cache table");
        StaticSQLExecutor executor = null;
        try {
            executor = WCCConst.newStaticSQLExecutor(con);
            int taskId = 0;
            ParaType[] hvType = {
                ParaType.VARCHAR};
            // The lock is looked up by this fixed table name, as the only VARCHAR host variable of
            // statement 1157. getTaskLockStatementCacheTable uses the same name, so both methods
            // see the same lock row.
            Object[] hvData = {
                "DSN_STATEMENT_CACHE_TABLE"};
            ResultSet rs = executor.executeQuery(1157, hvType, hvData);
            // Only the last row's TASKID is kept. With no rows, taskId stays 0. JDBC getInt
            // returns 0 for SQL NULL, so a null TASKID also counts as no lock holder.
            while (rs.next())
                taskId = rs.getInt("TASKID");
            rs.close();
            // Zero means no task holds the lock. Any other id, including a negative one, is passed
            // to statement 4002 as its single INTEGER host variable.
            if (taskId != 0) {
                hvType = new ParaType[] {
                    ParaType.INTEGER};
                hvData = new Object[] {
                    new Integer(taskId)};
                executor.executeUpdate(4002, hvType, hvData);
            }
        } catch (StaticSQLExecutorException ssee) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(ssee,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to initialize static sql executor.");
            throw new DataAccessException(ssee, new OSCMessage("14010113"));
        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(cfe,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "there is no database connection");
            throw new DataAccessException(cfe, new OSCMessage("14010101"));
        } catch (OSCSQLException ose) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(ose,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to unlock statement cache table because of JDBC error");
            throw new DataAccessException(ose, new OSCMessage("14010102"));
        } catch (SQLException sqle) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(sqle,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to unlock statement cache table because of JDBC error");
            throw new DataAccessException(sqle, new OSCMessage("14010102"));
        } finally {
            // Guarded because executor stays null when newStaticSQLExecutor throws.
            if (executor != null)
                SQLExecutorFactory.releaseSQLExecutor(executor);
        }
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                    methodName, "succeeds to  unlock statement cache table");
    }

    /**
     * 
     * Gets the capture task holding the lock of statement cache table.
     * 
     * @throws DataAccessException
     */
    public static Task getTaskLockStatementCacheTable(Connection con) throws DataAccessException {
        String methodName = "getTaskLockStatementCacheTable(Connection con)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                    methodName, "starts to gets the capture task locking the statement cache table");
        Task captureTask = null;
        int taskId = 0;
        StaticSQLExecutor executor = null;
        try {
            executor = WCCConst.newStaticSQLExecutor(con);
            ParaType[] hvType = {
                ParaType.VARCHAR};
            Object[] hvData = {
                "DSN_STATEMENT_CACHE_TABLE"};
            ResultSet rs = executor.executeQuery(1157, hvType, hvData);
            while (rs.next())
                taskId = rs.getInt("TASKID");
            rs.close();
            // Only a positive id is looked up. With no rows, a zero or negative id, or an empty
            // collection, the method returns null.
            if (taskId > 0) {
                List taskIds = new ArrayList();
                taskIds.add(new Integer(taskId));
                TaskCollection tasks = getTasks(con, taskIds);
                // The loop keeps the last task the iterator yields, so the result is the final
                // element of the collection.
                for (TaskIterator taskIterator = tasks.iterator(); taskIterator.hasNext();) {
                    captureTask = taskIterator.next();
                }
            }
        } catch (StaticSQLExecutorException ssee) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(ssee,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to initialize static sql executor.");
            throw new DataAccessException(ssee, new OSCMessage("14010113"));
        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(cfe,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "there is no database connection");
            throw new DataAccessException(cfe, new OSCMessage("14010101"));
        } catch (OSCSQLException ose) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(ose,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to get the capture task locking the statement cache table because of JDBC error");
            throw new DataAccessException(ose, new OSCMessage("14010102"));
        } catch (SQLException sqle) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(sqle,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to get the capture task locking the statement cache table because of JDBC error");
            throw new DataAccessException(sqle, new OSCMessage("14010102"));
        } finally {
            if (executor != null)
                SQLExecutorFactory.releaseSQLExecutor(executor);
        }
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                    methodName, "succeeds to gets the capture task locking the statement cache table");
        return captureTask;
    }

}
