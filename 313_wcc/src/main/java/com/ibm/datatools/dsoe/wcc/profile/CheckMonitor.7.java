package com.ibm.datatools.dsoe.wcc.profile;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CheckMonitor {

    /**
     * Both methods call this executor with no null check, so it must be assigned before either
     * method runs.
     */
    private static StaticSQLExecutor staExecutor = null;
    private static String className = "com.ibm.datatools.dsoe.wcc.profile.CheckMonitor";

    /**
     * Copies runtime statistics from the current row of rs into the row for queryInstanceId,
     * updating that row if it exists and inserting it otherwise. The caller must already have
     * positioned rs on a row; this method neither advances nor closes it. Totals are stored as
     * read, and per-execution averages are derived from them.
     */
    private static void mergeRuntimeInfo(int queryInstanceId, ResultSet rs)
            throws DataAccessException {

        String methodName = "mergeRuntimeInfo(int queryInstanceId)";

        // The entry and exit traces are written only when tracing is on.
        if (WCCConst.isTraceEnabled()) {
            // trace the entry
            WCCConst.entryTraceOnly(className, methodName, "starts to merge runtime info for query instance "
                    + queryInstanceId);
        }
        try {

            int STAT_EXEC = rs.getInt("STAT_EXEC");
            int EXCEPTION_COUNT = rs.getInt("EXCEPTION_COUNT");
            int STAT_GPAG = rs.getInt("STAT_GPAG");
            int STAT_SYNR = rs.getInt("STAT_SYNR");
            int STAT_WRIT = rs.getInt("STAT_WRIT");
            int STAT_EROW = rs.getInt("STAT_EROW");
            int STAT_PROW = rs.getInt("STAT_PROW");
            int STAT_SORT = rs.getInt("STAT_SORT");
            int STAT_INDX = rs.getInt("STAT_INDX");
            int STAT_RSCN = rs.getInt("STAT_RSCN");
            int STAT_PGRP = rs.getInt("STAT_PGRP");
            // The elapsed, CPU and suspension columns are read as float. All other counters are
            // read as int.
            float STAT_ELAP = rs.getFloat("STAT_ELAP");
            float STAT_CPU = rs.getFloat("STAT_CPU");
            float STAT_SUS_SYNIO = rs.getFloat("STAT_SUS_SYNIO");
            float STAT_SUS_LOCK = rs.getFloat("STAT_SUS_LOCK");
            float STAT_SUS_SWIT = rs.getFloat("STAT_SUS_SWIT");
            float STAT_SUS_GLCK = rs.getFloat("STAT_SUS_GLCK");
            float STAT_SUS_OTHR = rs.getFloat("STAT_SUS_OTHR");
            float STAT_SUS_OTHW = rs.getFloat("STAT_SUS_OTHW");
            int STAT_RIDLIMT = rs.getInt("STAT_RIDLIMT");
            int STAT_RIDSTOR = rs.getInt("STAT_RIDSTOR");

            // calculate the averages
            if (STAT_EXEC == 0) {
                // A zero execution count is replaced by 1, so each average below equals its total
                // instead of dividing by zero. The replaced value of 1 is also what gets stored as
                // the execution count in position 1.
                STAT_EXEC = 1;
            }

            // Both operands are cast to float so the average keeps its fraction. For example, 10
            // getpages over 4 executions gives 2.5, not 2.
            float AVG_STAT_GPAG = (float) STAT_GPAG / (float) STAT_EXEC;
            float AVG_STAT_SYNR = (float) STAT_SYNR / (float) STAT_EXEC;
            float AVG_STAT_WRIT = (float) STAT_WRIT / (float) STAT_EXEC;
            float AVG_STAT_EROW = (float) STAT_EROW / (float) STAT_EXEC;
            float AVG_STAT_PROW = (float) STAT_PROW / (float) STAT_EXEC;
            float AVG_STAT_SORT = (float) STAT_SORT / (float) STAT_EXEC;
            float AVG_STAT_INDX = (float) STAT_INDX / (float) STAT_EXEC;
            float AVG_STAT_RSCN = (float) STAT_RSCN / (float) STAT_EXEC;
            float AVG_STAT_PGRP = (float) STAT_PGRP / (float) STAT_EXEC;
            float AVG_STAT_ELAP = (float) STAT_ELAP / (float) STAT_EXEC;
            float AVG_STAT_CPU = (float) STAT_CPU / (float) STAT_EXEC;
            float AVG_STAT_SUS_SYNIO = STAT_SUS_SYNIO / (float) STAT_EXEC;
            float AVG_STAT_SUS_LOCK = STAT_SUS_LOCK / (float) STAT_EXEC;
            float AVG_STAT_SUS_SWIT = STAT_SUS_SWIT / (float) STAT_EXEC;
            float AVG_STAT_SUS_GLCK = STAT_SUS_GLCK / (float) STAT_EXEC;
            float AVG_STAT_SUS_OTHR = STAT_SUS_OTHR / (float) STAT_EXEC;
            float AVG_STAT_SUS_OTHW = STAT_SUS_OTHW / (float) STAT_EXEC;
            float AVG_STAT_RIDLIMT = (float) STAT_RIDLIMT / (float) STAT_EXEC;
            float AVG_STAT_RIDSTOR = (float) STAT_RIDSTOR / (float) STAT_EXEC;

            // The same two arrays feed both the update and the insert below, so the position order
            // here must match the parameter order of both statements.
            ParaType[] hvType = new ParaType[44];
            Object[] hvData = new Object[44];
            hvType[0] = ParaType.TIMESTAMP;
            // Both timestamps are read straight from rs while the parameters are built. Any read
            // failure therefore lands in the SQLException handler before any statement runs.
            hvData[0] = rs.getTimestamp("STAT_TS");

            hvType[1] = ParaType.INTEGER;
            hvData[1] = new Integer(STAT_EXEC);

            hvType[2] = ParaType.INTEGER;
            hvData[2] = new Integer(STAT_GPAG);
            hvType[3] = ParaType.INTEGER;
            hvData[3] = new Integer(STAT_SYNR);
            hvType[4] = ParaType.INTEGER;
            hvData[4] = new Integer(STAT_WRIT);
            hvType[5] = ParaType.INTEGER;
            hvData[5] = new Integer(STAT_EROW);
            hvType[6] = ParaType.INTEGER;
            hvData[6] = new Integer(STAT_PROW);
            hvType[7] = ParaType.INTEGER;
            hvData[7] = new Integer(STAT_SORT);
            hvType[8] = ParaType.INTEGER;
            hvData[8] = new Integer(STAT_INDX);
            hvType[9] = ParaType.INTEGER;
            hvData[9] = new Integer(STAT_RSCN);
            hvType[10] = ParaType.INTEGER;
            hvData[10] = new Integer(STAT_PGRP);

            hvType[11] = ParaType.FLOAT;
            hvData[11] = new Float(STAT_ELAP);
            hvType[12] = ParaType.FLOAT;
            hvData[12] = new Float(STAT_CPU);
            hvType[13] = ParaType.FLOAT;
            hvData[13] = new Float(STAT_SUS_SYNIO);
            hvType[14] = ParaType.FLOAT;
            hvData[14] = new Float(STAT_SUS_LOCK);
            hvType[15] = ParaType.FLOAT;
            hvData[15] = new Float(STAT_SUS_SWIT);
            hvType[16] = ParaType.FLOAT;
            hvData[16] = new Float(STAT_SUS_GLCK);
            hvType[17] = ParaType.FLOAT;
            hvData[17] = new Float(STAT_SUS_OTHR);
            hvType[18] = ParaType.FLOAT;
            hvData[18] = new Float(STAT_SUS_OTHW);

            hvType[19] = ParaType.INTEGER;
            hvData[19] = new Integer(STAT_RIDLIMT);
            hvType[20] = ParaType.INTEGER;
            hvData[20] = new Integer(STAT_RIDSTOR);

            hvType[21] = ParaType.FLOAT;
            hvData[21] = new Float(AVG_STAT_GPAG);
            hvType[22] = ParaType.FLOAT;
            hvData[22] = new Float(AVG_STAT_SYNR);
            hvType[23] = ParaType.FLOAT;
            hvData[23] = new Float(AVG_STAT_WRIT);
            hvType[24] = ParaType.FLOAT;
            hvData[24] = new Float(AVG_STAT_EROW);
            hvType[25] = ParaType.FLOAT;
            hvData[25] = new Float(AVG_STAT_PROW);
            hvType[26] = ParaType.FLOAT;
            hvData[26] = new Float(AVG_STAT_SORT);
            hvType[27] = ParaType.FLOAT;
            hvData[27] = new Float(AVG_STAT_INDX);
            hvType[28] = ParaType.FLOAT;
            hvData[28] = new Float(AVG_STAT_RSCN);
            hvType[29] = ParaType.FLOAT;
            hvData[29] = new Float(AVG_STAT_PGRP);
            hvType[30] = ParaType.FLOAT;
            hvData[30] = new Float(AVG_STAT_ELAP);
            hvType[31] = ParaType.FLOAT;
            hvData[31] = new Float(AVG_STAT_CPU);
            hvType[32] = ParaType.FLOAT;
            hvData[32] = new Float(AVG_STAT_SUS_SYNIO);
            hvType[33] = ParaType.FLOAT;
            hvData[33] = new Float(AVG_STAT_SUS_LOCK);
            hvType[34] = ParaType.FLOAT;
            hvData[34] = new Float(AVG_STAT_SUS_SWIT);
            hvType[35] = ParaType.FLOAT;
            hvData[35] = new Float(AVG_STAT_SUS_GLCK);
            hvType[36] = ParaType.FLOAT;
            hvData[36] = new Float(AVG_STAT_SUS_OTHR);
            hvType[37] = ParaType.FLOAT;
            hvData[37] = new Float(AVG_STAT_SUS_OTHW);
            hvType[38] = ParaType.FLOAT;
            hvData[38] = new Float(AVG_STAT_RIDLIMT);
            hvType[39] = ParaType.FLOAT;
            hvData[39] = new Float(AVG_STAT_RIDSTOR);

            hvType[40] = ParaType.INTEGER;
            hvData[40] = new Integer(EXCEPTION_COUNT);
            hvType[41] = ParaType.INTEGER;
            hvData[41] = new Integer(queryInstanceId);
            hvType[42] = ParaType.TIMESTAMP;
            hvData[42] = rs.getTimestamp("EXPLAIN_TS");

            // check if this row already exists
            ParaType[] hvTypeExisting = new ParaType[1];
            Object[] hvDataExisting = new Object[1];
            hvTypeExisting[0] = ParaType.INTEGER;
            hvDataExisting[0] = new Integer(queryInstanceId);
            // The choice between update and insert rests only on whether any row comes back for
            // this query instance id. The id is bound here and again at position 41 of the main
            // parameters.
            ResultSet rsExisting = staExecutor.executeQuery(1017,
                    hvTypeExisting, hvDataExisting);

            // query instance already exists, update
            if (rsExisting.next()) {
                staExecutor.executeUpdate(2072, hvType, hvData);
            } else { // insert runtime info
                staExecutor.executeUpdate(3016, hvType, hvData);
            }
            rsExisting.close();
        }  catch (SQLException sqle) {
            DataAccessException dae = new DataAccessException(sqle,
                    new OSCMessage("14010102"));
            // trace the exceptions
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(
                        dae,
                        className,
                        methodName,
                        "fail to retrieve runtime information because of JDBC error.");

            }
            throw dae;
        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(cfe, className, methodName,
                        "there is no database connection");
            }
            throw new DataAccessException(cfe, new OSCMessage(
                    "14010101"));

        } catch (OSCSQLException ose) {
            DataAccessException dae = new DataAccessException(ose,
                    new OSCMessage("14010102"));
            // trace the exceptions
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(
                        dae,
                        className,
                        methodName,
                        "fail to retrieve runtime information because of JDBC error.");

            }
            throw dae;
        }

        if (WCCConst.isTraceEnabled()) {
            // trace the exit
            WCCConst.exitTraceOnly(className, methodName, "succeeds to merge runtime info for query instance "
                    + queryInstanceId);
        }
    }

    /**
     * Points object runtime info from oldQueryInstanceId to newQueryInstanceId. The new id is
     * bound first and the old id second.
     */
    private static void updateObjectRuntimeInfoId(int newQueryInstanceId, int oldQueryInstanceId) {
        String methodName = "updateObjectRuntimeInfoId(int newQueryInstanceId, int oldQueryInstanceId)";

        if (WCCConst.isTraceEnabled()) {
            // trace the entry
            WCCConst.entryTraceOnly(className, methodName, "starts to update object runtime info from "
                    + oldQueryInstanceId + " to " + newQueryInstanceId);
        }

        ParaType[] hvType = new ParaType[2];
        Object[] hvData = new Object[2];
        hvType[0] = ParaType.INTEGER;
        hvData[0] = new Integer(newQueryInstanceId);
        hvType[1] = ParaType.INTEGER;
        hvData[1] = new Integer(oldQueryInstanceId);

        try {
            staExecutor.executeUpdate(2079, hvType, hvData);
        } catch (DSOEException ose) {
            // the failure is only traced
            if (WCCConst.isTraceEnabled()) {
                WCCConst.exceptionTraceOnly(ose, className, methodName,
                        "fail to update object runtime info id");
            }
        }

        // trace the exit
        if (WCCConst.isTraceEnabled()) {
            WCCConst.exitTraceOnly(className,
                    methodName, "succeeds to update object runtime info");
        }
    }

}
