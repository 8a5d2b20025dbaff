package com.ibm.datatools.dsoe.wcc.profile;

import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.ExplainInfoGranularityType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.util.AccessPlanManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Map;

/**
 * All state is held in static fields shared by every call, so two consolidations must not run at
 * the same time.
 */
public class CheckMonitor {
    private static StaticSQLExecutor staExecutor = null;
    private static boolean newStatementText = false;
    private static Object[] consolidatedQueryText = new Object[3];
    private static int originalTextId = 0;
    private static int parentProfileId = 0;
    private static int childProfileAttribute = 0;
    private static int parentProfileAttribute = 0;

    private static String className = CheckMonitor.class.getName();


    /**
     * Consolidates a pushed-out statement into a permanent query instance.
     */
    private static void consolidateCacheFullorStopProfile(int sourceId, ResultSet rs,
            boolean normalMonitor, Map filter) throws DataAccessException, OSCSQLException {

        String methodName = "consolidateCacheFullorStopProfile(int sourceId, ResultSet rs, boolean normalMonitor, Map filter)";
        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly(className, methodName,
                    "starts to consolidate pushed-out statement in source " + sourceId);

        int queryInstanceId = 0;
        int queryTextId = 0;

        // Declared outside the try so the rollback traces can name the statement; it stays 0 if
        // the read fails.
        int stmtRuntimeInfoId = 0; // the pushout dynamic statement in pushout row

        try {
            // The result set must be on a row with these three columns. A SQL NULL EXCEPTION_TYPE
            // reads as 0 and is treated as an ordinary statement.
            stmtRuntimeInfoId = rs.getInt("STMT_RUNTIME_INFO_ID");
            Timestamp cachedTs = rs.getTimestamp("CACHED_TS");
            int exceptionType = rs.getInt("EXCEPTION_TYPE");

            // Clear the per-statement static results before the text lookup, so values left by the
            // previous row cannot be taken for this one.
            originalTextId = 0;
            consolidatedQueryText[0] = null;
            consolidatedQueryText[1] = null;
            consolidatedQueryText[2] = null;
            // Only the exact value "Y" selects the transformed text. A missing key or any other
            // value falls back to the original text.
            if ((filter.get("CONSOLIDATE_LITERAL_VALUES") != null)
                    && (filter.get("CONSOLIDATE_LITERAL_VALUES").equals("Y"))) {
                // consolidate by transformed text
                queryTextId = getQueryTextIdForTransformedText(stmtRuntimeInfoId, rs);
            } else {
                // consolidate by original text
                queryTextId = getQueryTextIdForOriginalText(stmtRuntimeInfoId, rs);
            }
            // Return before any write or commit, so nothing is changed for this row. The exit
            // trace is also skipped.
            if (queryTextId == 0) {
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                    WCCConst.infoLogTrace(className, methodName,
                            "cannot find the sql in catalog, go to the next sql");
                }
                return;
            }
            // newStatementText is read from the shared static field as the text lookup above left
            // it.
            if (newStatementText) {
                queryInstanceId = addQueryInstance(stmtRuntimeInfoId, queryTextId, "Y", sourceId,
                        filter, cachedTs);

                if (!normalMonitor)
                    addSummary(new Integer(sourceId), new Integer(queryInstanceId), null);
            } else {
                // if the same text exists, reuse its permanent query instance,
                // otherwise add a new one
                Object[] permanentQueryInstance = getQueryInstanceID(sourceId,
                        stmtRuntimeInfoId, queryTextId, "Y");
                // A null or 0 id both mean no permanent instance exists for this text yet.
                if ((permanentQueryInstance[0] == null)
                        || (((Integer) permanentQueryInstance[0]).intValue() == 0)) {
                    queryInstanceId = addQueryInstance(stmtRuntimeInfoId, queryTextId, "Y", sourceId,
                            filter, cachedTs);
                } else {
                    queryInstanceId = ((Integer) permanentQueryInstance[0]).intValue();
                    // this dynamic statement's runtime info has the same text as statement in
                    // catalog.
                    addRuntimeInfo(stmtRuntimeInfoId, queryInstanceId, 3);
                    if (!normalMonitor)
                        AccessPlanManager.copyObjectRuntimeInfo(stmtRuntimeInfoId, queryInstanceId,
                                staExecutor);

                    updateLastUpdateTimestamp(queryInstanceId, cachedTs);

                    ConsolidateAccessPlan consolidateAccessPlan = ConsolidateAccessPlan
                            .getConsolidateAccessPlan(Integer.valueOf(
                                    (String) filter.get("CONSOLIDATE_ACCESS_PLAN")));
                    if (consolidateAccessPlan != ConsolidateAccessPlan.NONE) {
                        updateExplainTimestamp(queryInstanceId, cachedTs);
                        // copy the access plan according to the granularity
                        ExplainInfoGranularityType granularity = ExplainInfoGranularityType
                                .getType(Integer.valueOf((String) filter
                                        .get("EXPLAIN_GRANULARITY"), 2));
                        // Any other granularity copies no access plan, but the timestamp update
                        // above and the replace or consolidate step below still run.
                        if (granularity == ExplainInfoGranularityType.MAXIMUM) {// consolidate all
                                                                                // levels
                            AccessPlanManager.copyAccessPlanFoLI800(stmtRuntimeInfoId, cachedTs,
                                    queryInstanceId, false, staExecutor);
                        } else if (granularity == ExplainInfoGranularityType.MINIMUM) {// consolidate
                                                                                       // leaf level
                            AccessPlanManager.copyAccessPlanFoLI800(stmtRuntimeInfoId, cachedTs,
                                    queryInstanceId, true, staExecutor);
                        }
                        // replace or consolidate the existing access plans
                        if (consolidateAccessPlan == ConsolidateAccessPlan.REPLACE) {
                            // This runs after the new plan has been copied, with the same cached
                            // timestamp.
                            AccessPlanManager.deleteAccessPlanForReplaceAccessPlan(
                                    staExecutor, queryInstanceId, cachedTs);
                        } else if (consolidateAccessPlan == ConsolidateAccessPlan.CONSOLIDATE) {
                            AccessPlanManager.consolidateAccessPlan(staExecutor, queryInstanceId,
                                    cachedTs);
                        }

                    }
                }

                if (!normalMonitor) {
                    // move a snapshot instance of the same text to the permanent instance
                    Object[] snapshotQueryInstance = getQueryInstanceID(sourceId,
                            stmtRuntimeInfoId, queryTextId, "N");
                    // Only a positive id counts as an existing snapshot instance.
                    if ((snapshotQueryInstance[0] != null)
                            && (((Integer) snapshotQueryInstance[0]).intValue() > 0)) {
                        // update the object runtime info snapshot to use the permanent instance
                        updateObjectRuntimeInfoId(queryInstanceId,
                                ((Integer) snapshotQueryInstance[0]).intValue());
                        // References are moved to the permanent instance before the snapshot's
                        // access plan is deleted, so they are not lost with it.
                        AccessPlanManager.updateQueryNoForMoveSnapshotToPermanent(staExecutor,
                                ((Integer) snapshotQueryInstance[0]).intValue(), queryInstanceId);

                        AccessPlanManager.deleteAccessPlanForDeleteStatementInstance(
                                staExecutor, ((Integer) snapshotQueryInstance[0]).intValue());
                    }
                    // The summary is written for the permanent instance, whether it was reused or
                    // newly added.
                    addSummary(new Integer(sourceId), new Integer(queryInstanceId), null);

                } else // delete the access plan of the snapshot instance
                {
                    Object[] snapshotQueryInstance = getQueryInstanceID(sourceId,
                            stmtRuntimeInfoId, queryTextId, "N");
                    if ((snapshotQueryInstance[0] != null)
                            && (((Integer) snapshotQueryInstance[0]).intValue() > 0)) {
                        AccessPlanManager.deleteAccessPlanForDeleteStatementInstance(
                                staExecutor, ((Integer) snapshotQueryInstance[0]).intValue());
                    }
                }
            }

            // if the pushout dynamic statement belongs to the parent profile and
            // the child profile does NOT capture the exception, then update its profile id
            if (normalMonitor && (exceptionType == 0)) {
                // Bit 0 of the parent attribute decides whether an ordinary pushed-out statement
                // is handed to the parent profile or its details are deleted.
                if ((parentProfileId > 0)
                        && ((parentProfileAttribute & 1) == 1)) {
                    updateProfileId(stmtRuntimeInfoId);
                }
                else {
                    // delete the detail info of the pushout dynamic statement
                    deleteStatementRuntimeInfo(stmtRuntimeInfoId);
                }
            } else if (normalMonitor && (exceptionType > 0) && (parentProfileId > 0)) {
                // The child keeps the row only if its attribute has the bit for this exception
                // type. The type is shifted left one place and tested against bits 1 to 4 (mask
                // 30). Example: type 4 gives 8; child attribute 10 gives 10 & 30 = 10, and 8 & 10
                // = 8, so the child keeps it. Child attribute 2 gives 8 & 2 = 0, so it moves to
                // the parent. Type 16 gives 32, outside the mask, so it always moves.
                if (((exceptionType * 2) & (childProfileAttribute & 30)) == 0) {
                    if (WCCConst.isTraceEnabled()) {
                        WCCConst.traceOnly(className, methodName,
                                "the pushout result " + stmtRuntimeInfoId + " belongs to the "
                                        + "parent profile " + parentProfileId);
                    }
                    updateProfileId(stmtRuntimeInfoId);
                }
            } else if (!normalMonitor) {
                clearExceptionAndSummaryRecord(stmtRuntimeInfoId, (String) filter.get("MONITOR_TYPE"),
                        exceptionType);
            }

            // Commit only when auto-commit is off. A failed commit is only traced, so the caller
            // is not told of it.
            try {
                if (!staExecutor.getConnection().getAutoCommit())
                    staExecutor.getConnection().commit();
            } catch (SQLException sqle) {
                if (WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionTraceOnly(sqle, className, methodName,
                            "fail to commit after capture query " + stmtRuntimeInfoId);
                }
            }

        } catch (DataAccessException dae) {
            // Roll back this statement's partial writes. A failed rollback is only traced, and the
            // original error is still rethrown.
            try {
                if (!staExecutor.getConnection().getAutoCommit())
                    staExecutor.getConnection().rollback();
            } catch (SQLException sqle) {
                if (WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionTraceOnly(sqle, className, methodName,
                            "fail to rollback after capture query " + stmtRuntimeInfoId);
                }
            }
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(dae, className, methodName,
                        "fail to consolidate pushout result.");
            }
            // The cause is chained into the new exception, so callers see one error type with
            // message 14010102 for any failure here.
            throw new DataAccessException(dae, new OSCMessage("14010102"));
        } catch (SQLException sqle) {
            try {
                if (!staExecutor.getConnection().getAutoCommit())
                    staExecutor.getConnection().rollback();
            } catch (SQLException sqle2) {
                if (WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionTraceOnly(sqle2, className, methodName,
                            "fail to rollback after capture query " + stmtRuntimeInfoId);
                }
            }
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(sqle, className, methodName,
                        "fail to consolidate pushout result.");
            }
            throw new DataAccessException(sqle, new OSCMessage("14010102"));
        }

        if (WCCConst.isTraceEnabled())
            WCCConst.exitTraceOnly(className, methodName,
                    "succeeds to consolidate pushed-out statement in source " + sourceId);
    }

    /**
     * Consolidates a pushed-out statement into a snapshot query instance.
     */
    private static void consolidateStopProfileWhenCacheTraceOn(int sourceId, ResultSet rs,
            boolean normalMonitor, Map filter) throws DataAccessException, OSCSQLException {

        String methodName = "consolidateStopProfileWhenCacheTraceOn(int sourceId, ResultSet rs, boolean normalMonitor, Map filter)";
        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly(className, methodName,
                    "starts to consolidate pushed-out statement in source " + sourceId);

        int queryInstanceId = 0;
        int queryTextId = 0;

        int stmtRuntimeInfoId = 0; // the pushout dynamic statement in pushout row

        try {
            stmtRuntimeInfoId = rs.getInt("STMT_RUNTIME_INFO_ID");
            Timestamp cachedTs = rs.getTimestamp("CACHED_TS");
            int exceptionType = rs.getInt("EXCEPTION_TYPE");

            originalTextId = 0;
            consolidatedQueryText[0] = null;
            consolidatedQueryText[1] = null;
            consolidatedQueryText[2] = null;
            // Stays null when the text is new, because that branch never looks up a snapshot.
            Object[] snapshotQueryInstance = null;
            // Starts as an all-null array, so the summary update sees no permanent instance unless
            // the lookup below replaces it.
            Object[] permanentQueryInstance = new Object[2];

            if ((filter.get("CONSOLIDATE_LITERAL_VALUES") != null)
                    && (filter.get("CONSOLIDATE_LITERAL_VALUES").equals("Y"))) {
                // consolidate by transformed text
                queryTextId = getQueryTextIdForTransformedText(stmtRuntimeInfoId, rs);
            } else {
                // consolidate by original text
                queryTextId = getQueryTextIdForOriginalText(stmtRuntimeInfoId, rs);
            }
            if (queryTextId == 0) {
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                    WCCConst.infoLogTrace(className, methodName,
                            "cannot find the sql in catalog, go to the next sql");
                }
                return;
            }
            // A new text gets a snapshot instance and a summary only. The profile handling and
            // commit below are skipped, because they sit in the else branch.
            if (newStatementText) {
                queryInstanceId = addQueryInstance(stmtRuntimeInfoId, queryTextId, "N", sourceId,
                        filter, cachedTs);
                // The snapshot id goes in the third argument, where the permanent-instance method
                // passes its id in the second.
                addSummary(new Integer(sourceId), null, new Integer(queryInstanceId));
            } else {
                // if the same text exists, reuse its snapshot query instance,
                // otherwise add a new one
                snapshotQueryInstance = getQueryInstanceID(sourceId,
                        stmtRuntimeInfoId, queryTextId, "N");

                // The permanent instance is only looked up here, to tell the summary update
                // whether one exists.
                permanentQueryInstance = getQueryInstanceID(sourceId,
                        stmtRuntimeInfoId, queryTextId, "Y");

                // A null or 0 id both mean no snapshot instance exists for this text yet.
                if ((snapshotQueryInstance[0] == null)
                        || (((Integer) snapshotQueryInstance[0]).intValue() == 0)) {
                    queryInstanceId = addQueryInstance(stmtRuntimeInfoId, queryTextId, "N", sourceId,
                            filter, cachedTs);

                } else {
                    queryInstanceId = ((Integer) snapshotQueryInstance[0]).intValue();
                    // this dynamic statement's runtime info has the same text as statement in
                    // catalog.
                    addRuntimeInfo(stmtRuntimeInfoId, queryInstanceId, 3);
                    if (!normalMonitor)
                        AccessPlanManager.copyObjectRuntimeInfo(stmtRuntimeInfoId, queryInstanceId,
                                staExecutor);
                    updateLastUpdateTimestamp(queryInstanceId, cachedTs);
                    ConsolidateAccessPlan consolidateAccessPlan = ConsolidateAccessPlan
                            .getConsolidateAccessPlan(Integer.valueOf(
                                    (String) filter.get("CONSOLIDATE_ACCESS_PLAN")));
                    if (consolidateAccessPlan != ConsolidateAccessPlan.NONE) {
                        updateExplainTimestamp(queryInstanceId, cachedTs);
                        // copy the access plan according to the granularity
                        ExplainInfoGranularityType granularity = ExplainInfoGranularityType
                                .getType(Integer.valueOf((String) filter
                                        .get("EXPLAIN_GRANULARITY"), 2));
                        if (granularity == ExplainInfoGranularityType.MAXIMUM) {// consolidate all
                                                                                // levels
                            AccessPlanManager.copyAccessPlanFoLI800(stmtRuntimeInfoId, cachedTs,
                                    queryInstanceId, false, staExecutor);
                        } else if (granularity == ExplainInfoGranularityType.MINIMUM) {// consolidate
                                                                                       // leaf level
                            AccessPlanManager.copyAccessPlanFoLI800(stmtRuntimeInfoId, cachedTs,
                                    queryInstanceId, true, staExecutor);
                        }
                        // replace or consolidate the existing access plans
                        if (consolidateAccessPlan == ConsolidateAccessPlan.REPLACE) {
                            AccessPlanManager.deleteAccessPlanForReplaceAccessPlan(
                                    staExecutor, queryInstanceId, cachedTs);
                        } else if (consolidateAccessPlan == ConsolidateAccessPlan.CONSOLIDATE) {
                            AccessPlanManager.consolidateAccessPlan(staExecutor, queryInstanceId,
                                    cachedTs);
                        }
                    }
                }

                // update the snapshot statement text's summary
                updateSummaryForMoveSnapshotToPermanent(new Integer(sourceId),
                        (Integer) permanentQueryInstance[0], new Integer(queryInstanceId),
                        (permanentQueryInstance[0] == null) ? new Integer(1) : new Integer(2),
                        new Integer(queryInstanceId));

                // if the pushout dynamic statement belongs to the parent profile and
                // the child profile does NOT capture the exception, then update its profile id
                if (normalMonitor && (exceptionType == 0)) {
                    if ((parentProfileId > 0)
                            && ((parentProfileAttribute & 1) == 1)) {
                        updateProfileId(stmtRuntimeInfoId);
                    }
                    else {
                        // delete the detail info of the pushout dynamic statement
                        deleteStatementRuntimeInfo(stmtRuntimeInfoId);
                    }
                } else if (normalMonitor && (exceptionType > 0) && (parentProfileId > 0)) {
                    if (((exceptionType * 2) & (childProfileAttribute & 30)) == 0) {
                        if (WCCConst.isTraceEnabled()) {
                            WCCConst.traceOnly(className, methodName,
                                    "the pushout result " + stmtRuntimeInfoId + " belongs to the "
                                            + "parent profile " + parentProfileId);
                        }
                        updateProfileId(stmtRuntimeInfoId);
                    }
                } else if (!normalMonitor) {
                    clearExceptionAndSummaryRecord(stmtRuntimeInfoId, (String) filter.get("MONITOR_TYPE"),
                            exceptionType);
                }

                // Reached only when the text already existed. Commit is skipped under auto-commit,
                // and a failure is only traced.
                try {
                    if (!staExecutor.getConnection().getAutoCommit())
                        staExecutor.getConnection().commit();
                } catch (SQLException sqle) {
                    if (WCCConst.isTraceEnabled()) {
                        WCCConst.exceptionTraceOnly(sqle, className, methodName,
                                "fail to commit after capture query " + stmtRuntimeInfoId);
                    }
                }
            }

        } catch (DataAccessException dae) {
            // Roll back whatever was written for this statement before rethrowing. A failed
            // rollback is only traced.
            try {
                if (!staExecutor.getConnection().getAutoCommit())
                    staExecutor.getConnection().rollback();
            } catch (SQLException sqle) {
                if (WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionTraceOnly(sqle, className, methodName,
                            "fail to rollback after capture query " + stmtRuntimeInfoId);
                }
            }
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(dae, className, methodName,
                        "fail to consolidate pushout result.");
            }
            throw new DataAccessException(dae, new OSCMessage("14010102"));
        } catch (SQLException sqle) {
            try {
                if (!staExecutor.getConnection().getAutoCommit())
                    staExecutor.getConnection().rollback();
            } catch (SQLException sqle2) {
                if (WCCConst.isTraceEnabled()) {
                    WCCConst.exceptionTraceOnly(sqle2, className, methodName,
                            "fail to rollback after capture query " + stmtRuntimeInfoId);
                }
            }
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(sqle, className, methodName,
                        "fail to consolidate pushout result.");
            }
            throw new DataAccessException(sqle, new OSCMessage("14010102"));
        }

        if (WCCConst.isTraceEnabled())
            WCCConst.exitTraceOnly(className, methodName,
                    "succeeds to consolidate pushed-out statement in source " + sourceId);

    }

}
