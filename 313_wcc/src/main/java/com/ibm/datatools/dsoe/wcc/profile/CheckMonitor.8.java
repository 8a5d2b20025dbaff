package com.ibm.datatools.dsoe.wcc.profile;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Map;

/**
 * Static helpers that fold a snapshot query instance's runtime statistics into a permanent one and
 * lock a workload source. All database access goes through the shared static staExecutor.
 */
public class CheckMonitor {

    private static StaticSQLExecutor staExecutor = null;

    private static String className = "com.ibm.datatools.dsoe.wcc.profile.CheckMonitor";

    // Adds the snapshot instance's runtime statistics to the permanent instance and recomputes the averages.
    static private void consolidateSnapshotToPermanent(int snapshotQueryInstanceId,
            int permanentQueryInstanceId) throws DataAccessException {

        final String methodName = "consolidateSnapshotToPermanent(int snapshotQueryInstanceId, int permanentQueryInstanceId)";

        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(className, methodName,
                    "starts to consolidate snapshot " + snapshotQueryInstanceId
                            + " to permanent " + permanentQueryInstanceId);
        }

        try {
            ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
            Object[] hvData = new Object[] { new Integer(snapshotQueryInstanceId) };
            // Statement 1017 is run once per instance id, and the same column names are read from
            // both result sets.
            ResultSet rsSnapshot = staExecutor.executeQuery(1017, hvType, hvData);
            hvData[0] = new Integer(permanentQueryInstanceId);
            // The same one-element parameter arrays are reused for the permanent lookup. Both
            // result sets are open at once, and the snapshot set is read and closed before the
            // permanent set is walked.
            ResultSet rsPermanent = staExecutor.executeQuery(1017, hvType, hvData);

            int STAT_EXEC = 0, EXCEPTION_COUNT = 0;
            int STAT_GPAG = 0;
            int STAT_SYNR = 0;
            int STAT_WRIT = 0;
            int STAT_EROW = 0;
            int STAT_PROW = 0;
            int STAT_SORT = 0;
            int STAT_INDX = 0;
            int STAT_RSCN = 0;
            int STAT_PGRP = 0;
            float STAT_ELAP = 0;
            float STAT_CPU = 0;
            float STAT_SUS_SYNIO = 0;
            float STAT_SUS_LOCK = 0;
            float STAT_SUS_SWIT = 0;
            float STAT_SUS_GLCK = 0;
            float STAT_SUS_OTHR = 0;
            float STAT_SUS_OTHW = 0;
            int STAT_RIDLIMT = 0;
            int STAT_RIDSTOR = 0;
            float AVG_STAT_GPAG = 0;
            float AVG_STAT_SYNR = 0;
            float AVG_STAT_WRIT = 0;
            float AVG_STAT_EROW = 0;
            float AVG_STAT_PROW = 0;
            float AVG_STAT_SORT = 0;
            float AVG_STAT_INDX = 0;
            float AVG_STAT_RSCN = 0;
            float AVG_STAT_PGRP = 0;
            float AVG_STAT_ELAP = 0;
            float AVG_STAT_CPU = 0;
            float AVG_STAT_SUS_SYNIO = 0;
            float AVG_STAT_SUS_LOCK = 0;
            float AVG_STAT_SUS_SWIT = 0;
            float AVG_STAT_SUS_GLCK = 0;
            float AVG_STAT_SUS_OTHR = 0;
            float AVG_STAT_SUS_OTHW = 0;
            float AVG_STAT_RIDLIMT = 0;
            float AVG_STAT_RIDSTOR = 0;
            Timestamp BEGIN_TS = null;

            // Only the last snapshot row's values survive this loop. With no snapshot row, every
            // count stays zero and BEGIN_TS stays null, and that null is still bound as the first
            // update value.
            while (rsSnapshot.next()) {
                STAT_EXEC = rsSnapshot.getInt("STAT_EXEC");
                EXCEPTION_COUNT = rsSnapshot.getInt("EXCEPTION_COUNT");
                STAT_GPAG = rsSnapshot.getInt("STAT_GPAG");
                STAT_SYNR = rsSnapshot.getInt("STAT_SYNR");
                STAT_WRIT = rsSnapshot.getInt("STAT_WRIT");
                STAT_EROW = rsSnapshot.getInt("STAT_EROW");
                STAT_PROW = rsSnapshot.getInt("STAT_PROW");
                STAT_SORT = rsSnapshot.getInt("STAT_SORT");
                STAT_INDX = rsSnapshot.getInt("STAT_INDX");
                STAT_RSCN = rsSnapshot.getInt("STAT_RSCN");
                STAT_PGRP = rsSnapshot.getInt("STAT_PGRP");
                STAT_ELAP = rsSnapshot.getFloat("STAT_ELAP");
                STAT_CPU = rsSnapshot.getFloat("STAT_CPU");
                STAT_SUS_SYNIO = rsSnapshot.getFloat("STAT_SUS_SYNIO");
                STAT_SUS_LOCK = rsSnapshot.getFloat("STAT_SUS_LOCK");
                STAT_SUS_SWIT = rsSnapshot.getFloat("STAT_SUS_SWIT");
                STAT_SUS_GLCK = rsSnapshot.getFloat("STAT_SUS_GLCK");
                STAT_SUS_OTHR = rsSnapshot.getFloat("STAT_SUS_OTHR");
                STAT_SUS_OTHW = rsSnapshot.getFloat("STAT_SUS_OTHW");
                STAT_RIDLIMT = rsSnapshot.getInt("STAT_RIDLIMT");
                STAT_RIDSTOR = rsSnapshot.getInt("STAT_RIDSTOR");
                BEGIN_TS = rsSnapshot.getTimestamp("BEGINTS");
            }
            rsSnapshot.close();

            // Every permanent row returned is updated with the same snapshot figures added. With
            // no permanent row, nothing is written.
            while (rsPermanent.next()) {
                // A combined execution count of zero skips this permanent row entirely, so no
                // update is issued and its totals stay as they were; this guard is also what keeps
                // every average below from dividing by zero.
                if ((STAT_EXEC + rsPermanent.getInt("STAT_EXEC")) != 0) {
                    // Each average is the summed total divided by the summed execution count.
                    // Casting to float before adding avoids integer division. For example, 30
                    // pages over 2 snapshot runs plus 71 pages over 3 permanent runs gives 101 / 5
                    // = 20.2, where int arithmetic would give 20.
                    AVG_STAT_GPAG = ((float) STAT_GPAG + rsPermanent.getInt("STAT_GPAG"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_SYNR = ((float) STAT_SYNR + rsPermanent.getInt("STAT_SYNR"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_WRIT = ((float) STAT_WRIT + rsPermanent.getInt("STAT_WRIT"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_EROW = ((float) STAT_EROW + rsPermanent.getInt("STAT_EROW"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_PROW = ((float) STAT_PROW + rsPermanent.getInt("STAT_PROW"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_SORT = ((float) STAT_SORT + rsPermanent.getInt("STAT_SORT"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_INDX = ((float) STAT_INDX + rsPermanent.getInt("STAT_INDX"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_RSCN = ((float) STAT_RSCN + rsPermanent.getInt("STAT_RSCN"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_PGRP = ((float) STAT_PGRP + rsPermanent.getInt("STAT_PGRP"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    // The elapsed-time average reads the permanent execution count as a float,
                    // whereas the other averages add it as an int. The resulting quotient is float
                    // either way.
                    AVG_STAT_ELAP = (STAT_ELAP + rsPermanent.getFloat("STAT_ELAP"))
                            / (STAT_EXEC + rsPermanent.getFloat("STAT_EXEC"));
                    AVG_STAT_CPU = (STAT_CPU + rsPermanent.getFloat("STAT_CPU"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_SUS_SYNIO = (STAT_SUS_SYNIO + rsPermanent.getFloat("STAT_SUS_SYNIO"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_SUS_LOCK = (STAT_SUS_LOCK + rsPermanent.getFloat("STAT_SUS_LOCK"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_SUS_SWIT = (STAT_SUS_SWIT + rsPermanent.getFloat("STAT_SUS_SWIT"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_SUS_GLCK = (STAT_SUS_GLCK + rsPermanent.getFloat("STAT_SUS_GLCK"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_SUS_OTHR = (STAT_SUS_OTHR + rsPermanent.getFloat("STAT_SUS_OTHR"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_SUS_OTHW = (STAT_SUS_OTHW + rsPermanent.getFloat("STAT_SUS_OTHW"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_RIDLIMT = ((float) STAT_RIDLIMT + rsPermanent.getInt("STAT_RIDLIMT"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));
                    AVG_STAT_RIDSTOR = ((float) STAT_RIDSTOR + rsPermanent.getInt("STAT_RIDSTOR"))
                            / (STAT_EXEC + rsPermanent.getInt("STAT_EXEC"));

                    // Exactly 43 values are bound, in the order statement 2072 expects: the
                    // snapshot begin timestamp, 20 summed totals from STAT_EXEC through
                    // STAT_RIDSTOR, 19 averages, the summed exception count, then the permanent id
                    // and that row's current BEGINTS. Adding a column means changing this length,
                    // the statement and the sequence together.
                    hvType = new ParaType[43];
                    hvData = new Object[hvType.length];
                    int indexCount = 0;
                    hvType[indexCount] = ParaType.TIMESTAMP;
                    // The snapshot's begin timestamp is written as the new value. The permanent
                    // row's own BEGINTS, read before the update, is bound separately at the end.
                    hvData[indexCount++] = BEGIN_TS;
                    hvType[indexCount] = ParaType.INTEGER;
                    // The int sums here and below wrap to negative values once the two counts
                    // together exceed Integer.MAX_VALUE.
                    hvData[indexCount++] = new Integer(STAT_EXEC
                            + rsPermanent.getInt("STAT_EXEC"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(STAT_GPAG
                            + rsPermanent.getInt("STAT_GPAG"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(STAT_SYNR
                            + rsPermanent.getInt("STAT_SYNR"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(STAT_WRIT
                            + rsPermanent.getInt("STAT_WRIT"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(STAT_EROW
                            + rsPermanent.getInt("STAT_EROW"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(STAT_PROW
                            + rsPermanent.getInt("STAT_PROW"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(STAT_SORT
                            + rsPermanent.getInt("STAT_SORT"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(STAT_INDX
                            + rsPermanent.getInt("STAT_INDX"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(STAT_RSCN
                            + rsPermanent.getInt("STAT_RSCN"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(STAT_PGRP
                            + rsPermanent.getInt("STAT_PGRP"));
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(STAT_ELAP
                            + rsPermanent.getFloat("STAT_ELAP"));
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(STAT_CPU
                            + rsPermanent.getFloat("STAT_CPU"));
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(STAT_SUS_SYNIO
                            + rsPermanent.getFloat("STAT_SUS_SYNIO"));
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(STAT_SUS_LOCK
                            + rsPermanent.getFloat("STAT_SUS_LOCK"));
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(STAT_SUS_SWIT
                            + rsPermanent.getFloat("STAT_SUS_SWIT"));
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(STAT_SUS_GLCK
                            + rsPermanent.getFloat("STAT_SUS_GLCK"));
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(STAT_SUS_OTHR
                            + rsPermanent.getFloat("STAT_SUS_OTHR"));
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(STAT_SUS_OTHW
                            + rsPermanent.getFloat("STAT_SUS_OTHW"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(STAT_RIDLIMT
                            + rsPermanent.getInt("STAT_RIDLIMT"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(STAT_RIDSTOR
                            + rsPermanent.getInt("STAT_RIDSTOR"));
                    // From here on, the averages are bound in the same column order as the totals
                    // above, from GPAG through RIDSTOR.
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_GPAG);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_SYNR);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_WRIT);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_EROW);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_PROW);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_SORT);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_INDX);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_RSCN);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_PGRP);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_ELAP);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_CPU);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_SUS_SYNIO);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_SUS_LOCK);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_SUS_SWIT);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_SUS_GLCK);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_SUS_OTHR);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_SUS_OTHW);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_RIDLIMT);
                    hvType[indexCount] = ParaType.FLOAT;
                    hvData[indexCount++] = new Float(AVG_STAT_RIDSTOR);
                    // Exception counts are summed like the statistics but are never averaged.
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(EXCEPTION_COUNT
                            + rsPermanent.getInt("EXCEPTION_COUNT"));
                    hvType[indexCount] = ParaType.INTEGER;
                    hvData[indexCount++] = new Integer(permanentQueryInstanceId);
                    hvType[indexCount] = ParaType.TIMESTAMP;
                    hvData[indexCount++] = rsPermanent.getTimestamp("BEGINTS");
                    staExecutor.executeUpdate(2072, hvType, hvData);
                }
            }

            // The permanent result set is closed only after every update for its rows has been
            // issued.
            rsPermanent.close();

        }
        catch (SQLException sqle) {
            DataAccessException dae = new DataAccessException(sqle,
                    new OSCMessage("14010102"));
            if (WCCConst.isTraceEnabled()) {
                WCCConst
                        .exceptionTraceOnly(
                                dae,
                                className,
                                methodName,
                                "fail to consolidate snapshot to permanent runtime information because of JDBC error.");
            }
            throw dae;
        }
        catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(cfe, className, methodName,
                        "there is no database connection");
            }
            throw new DataAccessException(cfe, new OSCMessage("14010101"));
        } catch (OSCSQLException ose) {
            DataAccessException dae = new DataAccessException(ose,
                    new OSCMessage("14010102"));
            if (WCCConst.isTraceEnabled()) {
                WCCConst
                        .exceptionTraceOnly(
                                dae,
                                className,
                                methodName,
                                "fail to consolidate snapshot to permanent runtime information because of JDBC error.");
            }
            throw dae;
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(className, methodName,
                    "succeeds to consolidate snapshot " + snapshotQueryInstanceId
                            + " to permanent " + permanentQueryInstanceId);
        }

    }

    /**
     * Tries to move the source to the capturing status and then marks the workload as in
     * processing. Returns true only when both updates ran and the first changed exactly one row.
     */
    static private boolean lockWorkload(int sourceId, Map filter) {
        final String methodName = "lockWorkload(int sourceId)";
        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(className, methodName, "starts to lock source "
                    + sourceId);
        }
        boolean succeed = false;
        try {
            int updateCount = 0;
            ParaType[] updateSourceStatusType = new ParaType[12];
            Arrays.fill(updateSourceStatusType, ParaType.INTEGER);
            Object[] updateSourceStatus = new Object[] {
                    WorkloadStatusType.CAPTURING.toInt(), new Integer(sourceId),
                    WorkloadStatusType.UPDATING.toInt(),
                    WorkloadStatusType.CAPTURING.toInt(),
                    WorkloadStatusType.CONSOLIDATING.toInt(),
                    WorkloadStatusType.EXPLAINING.toInt(),
                    WorkloadStatusType.ANALYZING.toInt(),
                    WorkloadStatusType.LOCKED.toInt(), new Integer(0), new Integer(0),
                    new Integer(0), new Integer(0) };
            // Statement 2052 gets eight status or id values followed by four zeros. All twelve are
            // bound as INTEGER, matching the array filled above.
            updateCount = staExecutor.executeUpdate(2052, updateSourceStatusType,
                    updateSourceStatus);

            // The source counts as locked only when exactly one row changed. Zero or several
            // changed rows return false without touching the workload status.
            if (updateCount == 1) {
                ParaType[] updateWorkloadStatusType = new ParaType[] { ParaType.INTEGER,
                        ParaType.INTEGER };
                Object[] updateWorkloadStatus = new Object[] {
                        WorkloadStatusType.IN_PROCESSING.toInt(), filter.get("WLID") };
                // The workload id comes from the "WLID" entry of filter, so a null filter throws
                // NullPointerException, which the DSOEException handler does not catch. If this
                // second update throws, the source row has already been changed by 2052, yet the
                // method still returns false.
                staExecutor.executeUpdate(2001, updateWorkloadStatusType,
                        updateWorkloadStatus);
                succeed = true;
            } else
                succeed = false;
        }
        catch (DSOEException ose) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(ose, className, methodName,
                        "fail to lock source because of JDBC error");
            }
            succeed = false;
        }

        if (WCCConst.isTraceEnabled()) {
            WCCConst.entryTraceOnly(className, methodName, "starts to lock source "
                    + sourceId);
        }
        return succeed;
    }

}
