/*
 * Builds WorkloadImpl objects, taken from WorkloadFactory's pool, in one of three ways: by reading
 * a stored workload from the database, from values the caller already holds, or from a name plus
 * user filters. The read path folds result rows into WorkloadRS and SourceRS holders. It then
 * turns each SourceRS into a Filter through WCCFilterManager and into a SourceImpl through
 * SourceGenerator, and attaches them to the workload. getCondition turns one row's condition
 * columns into a Condition or ReportCondition. The static SQL executor is released in a finally
 * block whether the read succeeds or fails.
 */
package com.ibm.datatools.dsoe.wcc.memory;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.MonitorStatusType;
import com.ibm.datatools.dsoe.wcc.ReportCondition;
import com.ibm.datatools.dsoe.wcc.ReportType;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.WCCFilterManager;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.impl.SourceImpl;
import com.ibm.datatools.dsoe.wcc.impl.WCCFilterImpl;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * To generate Workload instance.
 * 
 * 
 */
public class WorkloadGenerator {

    /**
     * This method is to generate the Workload
     * object. In full mode it constructs a "full" Workload, which
     * includes the Workload properties and its Sources and Filters.
     * 
     * @param con
     *            Database connection object.
     * @param workloadName
     *            String type.
     * @param full
     *            To indicate whether it is a complete Workload object,
     *            including all source objects
     * @return WorkloadImpl Object.
     * @throws DataAccessException
     *             If database access error occurs.
     * @throws ResourceNotFoundException
     *             If targeted workload is not found.
     * @throws FilterCreateFailException
     *             if create filter fail
     */
    public static WorkloadImpl generate(Connection con, String workloadName, boolean full)
            throws DataAccessException, ResourceNotFoundException, FilterCreateFailException {
        String methodName = "WorkloadImpl generate(Connection con, String workloadName, boolean full)";
        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(className, methodName,
                    "starts to generate a workload: " + workloadName + " object.");
        }
        WorkloadImpl workload = WorkloadFactory.create();
        StaticSQLExecutor executor = null;
        // isV8 decides later whether the monitor columns are read and which monitor values each
        // source receives.
        boolean isV8 = false;
        try {
            if (WCCConst.isDB2V8(con)) {
                isV8 = true;
            }
            executor = WCCConst.newStaticSQLExecutor(con);

        } catch (StaticSQLExecutorException ssee) {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(ssee, className, methodName,
                        "fail to initialize a static sql executor.");
            }
            // Executor setup failures and failures to detect the mode both surface as
            // DataAccessException, each with its own message code.
            throw new DataAccessException(ssee, new OSCMessage("14010113"));
        } catch (OSCSQLException ose) {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(ose, className, methodName,
                        "fail to get the db2 mode.");
            }
            throw new DataAccessException(ose, new OSCMessage("14010102"));
        }

        // The workload name is the single VARCHAR host variable for either query.
        ParaType[] hvType = new ParaType[] { ParaType.VARCHAR };
        Object[] hvData = new Object[] { workloadName };
        ResultSet rs = null;
        boolean exists = false;
        try {
            // Full mode runs statement 1031, whose rows also carry source and condition columns;
            // otherwise statement 1025 is run and only its workload columns are read.
            if (full) {
                rs = executor.executeQuery(1031, hvType, hvData);
            } else {
                rs = executor.executeQuery(1025, hvType,
                        hvData);
            }

            String sourceName = null;
            WorkloadRS workloadRS = new WorkloadRS();
            SourceRS sourceRS = null;

            while (rs.next()) {
                // Any row at all marks the workload as found; with no rows a
                // ResourceNotFoundException is thrown below.
                exists = true;

                // desc doubles as a first-row marker, so the workload columns are copied once. A
                // stored null description leaves it null, however, so the next row copies them
                // again.
                if (workloadRS.desc == null) {
                    workloadRS.wlid = rs.getInt("WLID");
                    if (full) {
                        // Full-mode rows hold both workload and source descriptions, so the
                        // workload's comes from WL_DESCRIPTION rather than DESCRIPTION.
                        workloadRS.desc = rs.getString(("WL_DESCRIPTION"));;
                    } else {
                        workloadRS.desc = rs.getString("DESCRIPTION");
                    }

                    workloadRS.owner = rs.getString("OWNER");
                    workloadRS.status = WorkloadStatusType.getStatus(rs.getInt("STATUS"));
                    workloadRS.analysisCount = rs.getInt("ANALYZE_COUNT");
                    workloadRS.explainStatus = ExplainStatusType.getType(rs.getInt("EXPLAIN_STATUS"));
                }

                if (!full) {
                    //In order to get the basic information of Workload, in fast generation mode,
                    //we don't need to query source and filter information. So we will leave the loop here
                    break;
                }

                //In full generation mode, we also need to set back the Sources and Filters of the Workload
                if (sourceName == null || !sourceName.equals(rs.getString("SRC_NAME"))) {
                    // A new SourceRS starts whenever SRC_NAME differs from the previous row's, so
                    // rows of one source must arrive together. For example, names A, A, B give
                    // source A with two rows and B with one. If A came back after B, a fresh
                    // holder would replace the first one in sourceMap.
                    sourceName = rs.getString("SRC_NAME");

                    sourceRS = new SourceRS();
                    sourceRS.name = rs.getString("SRC_NAME");
                    sourceRS.desc = rs.getString("SRC_DESCRIPTION");
                    sourceRS.type = rs.getInt("TYPE");
                    sourceRS.id = rs.getInt("SRCID");
                    sourceRS.queryCount = rs.getInt("QUERY_COUNT");
                    sourceRS.status = WorkloadStatusType.getStatus(rs.getInt("SRCSTATUS"));
                    sourceRS.consolidateStatus = WorkloadStatusType.getStatus(rs.getInt("CONSOLIDATE_STATUS"));
                    // Monitor status, profile id and the enabled flag are read only when not in V8
                    // mode; otherwise they keep null and 0 here and get fixed values below.
                    if (!isV8) {
                        sourceRS.monitorStatus = MonitorStatusType.getType(rs.getInt("MONITOR_STATUS"));
                        sourceRS.profileID = rs.getInt("PROFILEID");
                        sourceRS.monitorEnabled = rs.getString("MONITOR_ENABLED");
                    }
                    workloadRS.sourceMap.put(sourceRS.name, sourceRS);
                }

                if (sourceRS != null) {
                    // Each row of a source, including the one that created it, adds at most one
                    // condition. getCondition returns null when CONDITION is null, so a source
                    // stored without conditions ends with an empty list.
                    Condition condition = getCondition(rs);
                    if (condition != null) {
                        sourceRS.conditions.add(condition);
                    }
                }
            }

            // This runs before the exists check, so when no row matched, the workload gets the
            // holder's defaults (0 and nulls) just before the not-found exception is thrown.
            workload.setAttributes(con, workloadRS.wlid, workloadName, workloadRS.desc, workloadRS.owner, workloadRS.status,
                    workloadRS.analysisCount, workloadRS.explainStatus);

            SourceImpl source = null;
            // sourceMap is a HashMap, so sources are added in hash order of their names, not in
            // row order.
            for (Iterator iterator = workloadRS.sourceMap.keySet().iterator(); iterator.hasNext();) {
                String sourceNameKey = (String) iterator.next();
                SourceRS srcRS = workloadRS.sourceMap.get(sourceNameKey);

                Filter filter = null;
                // Any Throwable from filter creation is only traced, and the source is still built
                // with a null filter, so one bad saved filter does not stop the workload from
                // loading.
                try {
                    filter = WCCFilterManager.createFilter(srcRS.name, srcRS.desc,
                            SourceType.getSourceType(srcRS.type), srcRS.conditions);
                } catch (Throwable t) {
                    if (Tracer.isEnabled()) {
                        Tracer.trace(0,
                                className,
                                methodName,
                                "Workload is retrieved without the saved filter becauase the filter cannot be created."
                                + " Workload name=" + (workloadName != null ? workloadName : "null")
                                + "; source name=" + (srcRS.name != null ? srcRS.name : "null")
                                + "; conditions[]="
                                + (srcRS.conditions != null ? srcRS.conditions.toString() : "null"));

                        Tracer.exception(
                                0,
                                className,
                                methodName,
                                t);
                    }
                }

                // In V8 mode every source gets monitor status START_PENDING, profile id 0 and
                // enabled flag "Y" instead of column values.
                if (isV8) {
                    source = SourceGenerator.generate(srcRS.type, srcRS.id, srcRS.name, srcRS.desc, filter, workload,
                            srcRS.queryCount, srcRS.status, srcRS.consolidateStatus, MonitorStatusType.START_PENDING, 0, "Y");
                } else {
                    source = SourceGenerator.generate(srcRS.type, srcRS.id, srcRS.name, srcRS.desc, filter, workload,
                            srcRS.queryCount, srcRS.status, srcRS.consolidateStatus, srcRS.monitorStatus, srcRS.profileID, srcRS.monitorEnabled);
                }

                if (source != null) {
                    workload.addSource(source);
                    if (source.getType() == SourceType.MONITOR && source.getFilter() != null) {
                        ((WCCFilterImpl) source.getFilter()).setConditionMap(null);
                    }
                }
            }

            // The workload name is passed as the message token so the error names the missing
            // workload.
            if (!exists) {
                String[] token = { workloadName };
                ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010201", token));
                //logging according to the above message
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionLogTrace(rnfe, className, methodName,
                            "workload: " + workloadName + " cannot be found.");
                }
                throw rnfe;
            }
            rs.close();
        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(cfe, className, methodName,
                        "there is no database connection");
            }
            // Connection loss, executor SQL errors and JDBC errors from reading the result set are
            // each rethrown as DataAccessException, with the cause attached.
            throw new DataAccessException(cfe, new OSCMessage("14010101"));
        } catch (OSCSQLException ose) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(ose, className, methodName,
                        "fail to retrieve workload information because of JDBC error");
            }
            throw new DataAccessException(ose, new OSCMessage("14010102"));

        } catch (SQLException sqle) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(sqle, className, methodName,
                        "fail to retrieve workload information because of JDBC error");
            }
            throw new DataAccessException(sqle, new OSCMessage("14010102"));
        } finally {
            // Runs on success and on every exception path, so the executor is returned even when
            // the workload is not found.
            SQLExecutorFactory.releaseSQLExecutor(executor);
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(className, methodName,
                    "succeeds to generate a workload: " + workloadName);
        }
        return workload;

    }

    /**
     * This method is to construct the basic Workload object. This "basic" Workload object only
     * includes the workload properties.
     * 
     * @param con
     *            Database connection object.
     * @param id
     *            WorkloadId.
     * @param name
     *            Workload name
     * @param description
     *            Workload description
     * @param owner
     *            The owner of workload
     * @param status
     *            int type.
     * @param analyzeCount
     *            int type.
     * @return WorkloadImpl Object.
     *
     */
    public static final WorkloadImpl generate(Connection con, int id, String name, String description, String owner,
            int status, int analyzeCount, ExplainStatusType explainStatus) {
        // Builds a workload from values already read elsewhere, with no query of its own; the int
        // status becomes a WorkloadStatusType through getStatus.
        String methodName = "generate(Connection con, int id, String name, "
                + "String description, String owner, int status, int analyzeCount)";

        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(className, methodName,
                    "starts to  generate a workload object with the basic information retrieved from database.");
        }
        WorkloadImpl workload = WorkloadFactory.create();
        try {
            workload.setAttributes(con, id, name, description, owner, WorkloadStatusType.getStatus(status), analyzeCount, explainStatus);
        } catch (DataAccessException dae) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(dae, className, methodName,
                        "fail to initailize a static sql executor.");
            }
            //no exception thrown 
        }
        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(className, methodName,
                    "succeeds to  generate a workload object with the basic information retrieved from database.");
        }
        return workload;
    }

    /**
     * This method is to construct a complete, ready-to-use Workload object.
     * 
     * @param con
     *            Database connection object.
     * @param workloadName
     *            String type
     * @param workloadDesc
     *            Workload description.
     * @param filters
     *            List Object. List of Filter objects.
     * @return WorkloadImpl Object.
     * @throws DataAccessException
     *             If database access error occurs.
     * @throws DuplicateNameException
     *             if error is occurred
     * 
     */
    public static final WorkloadImpl generate(Connection con, String workloadName, String workloadDesc, List filters)
            throws DataAccessException, DuplicateNameException {
        String methodName = "generate(Connection con, String workloadName, String workloadDesc, List filters)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            WCCConst.entryLogTrace(
                    className, methodName, "starts to generate a workload " + workloadName + " with user input information");
        }
        WorkloadImpl workload = null;
        try {
            // Looks up a stored workload by name first; ResourceNotFoundException is the signal to
            // build a new one instead.
            workload = (WorkloadImpl) new WorkloadControlCenterZOS().getWorkload(con, workloadName);
        } catch (ResourceNotFoundException e) {
            // workload does not exist. So a new workload will be created
        }

        // Only a newly built workload takes workloadName and workloadDesc, so for an existing
        // workload the passed description is not applied.
        if (workload == null) {
            workload = WorkloadFactory.create();
            workload.setConnection(con);
            workload.setAttributes(workloadName, workloadDesc);
        }
        // With a null filter list the workload is returned without any sources added.
        if (filters != null) {
            try {
                workload.addSources(filters);
            } catch (DuplicateNameException dne) {
                throw dne;
            } catch (DSOEException rnae) {
                if (WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionTraceOnly(rnae, className, methodName, "");
                }
            }
        }
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
            WCCConst.exitLogTrace(
                    className, methodName, "succeeds to generate a workload " + workloadName + " with user input information");
        }

        return workload;

    }

    /**
     * Reads CONDITION, OPERATOR and VALUE from the row the cursor is on; the caller must already
     * have called next.
     */
    private static final Condition getCondition(ResultSet rs) throws DataAccessException {

        String methodName = "Condition getCondition(ResultSet rs)";
        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(className, methodName, "starts to construct a Condition object.");
        }
        Condition condition = null;
        String lhs = null;
        try {
            lhs = rs.getString("CONDITION");
            if (lhs != null) {
                try {
                    // A numeric CONDITION names a report type: "12" becomes
                    // ReportCondition(ReportType.getType(12), ...). A value such as "ABC" throws
                    // NumberFormatException and becomes a plain Condition with "ABC" as its left
                    // side.
                    int reportType = Integer.parseInt(lhs);
                    condition = new ReportCondition(ReportType.getType(reportType),
                            rs.getString("OPERATOR"), rs.getString("VALUE"));
                } catch (NumberFormatException e) {
                    condition = new Condition(lhs, rs.getString("OPERATOR"),
                            rs.getString("VALUE"));
                }
            }
        } catch (SQLException sqle) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(sqle, className, methodName,
                        "fail to create a Condition object because of JDBC error.");
            }
            // Any JDBC error while reading the condition columns is rethrown as
            // DataAccessException, which generate lets propagate.
            throw new DataAccessException(sqle, new OSCMessage("14010102"));
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(className, methodName, "succeeds to construct a Condition object.");
        }
        return condition;

    }

    private static final String className = "com.ibm.datatools.dsoe.dc.wcc.memory.WorkloadGenerator";

    /**
     * Holds one source's columns, copied from its first row, and the conditions gathered from all
     * of its rows. The public fields are filled directly by generate.
     */
    public static class SourceRS {
        public String name;
        public String desc;
        public int type;
        public int id;
        public int queryCount;
        public WorkloadStatusType status;
        public WorkloadStatusType consolidateStatus;
        public MonitorStatusType monitorStatus;
        public int profileID;
        public String monitorEnabled;
        public List<Condition> conditions = new ArrayList<Condition>();
    }

    /**
     * Holds the workload columns taken from the first row, plus its sources keyed by source name.
     */
    public static class WorkloadRS {
        public int wlid;
        public String desc;
        public String owner;
        public WorkloadStatusType status;
        public int analysisCount;
        public ExplainStatusType explainStatus;
        /**
         * Keying by name means two groups of rows with the same SRC_NAME keep only the holder
         * created last.
         */
        public Map<String, SourceRS> sourceMap = new HashMap<String, SourceRS>();
    }
}
