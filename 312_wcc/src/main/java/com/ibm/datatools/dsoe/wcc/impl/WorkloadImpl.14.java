package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import java.sql.Connection;

public class WorkloadImpl implements Workload
{

    /**
     * Workload id used as the WLID filter value. With the default 0, the query looks for rows with
     * WLID 0.
     */
    private int id = 0;
    /**
     * Used only as the source name passed to the trace calls in this method.
     */
    private String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";



    /*
     * Builds the collection of statements in the workload that have not yet been
     * explained, choosing the query text according to the monitoring mode and the
     * DB2 version.
     */
    @Override
    public SQLCollection getStatementsNotExplained(Connection conLocal, int stmtNumber) throws DataAccessException, ResourceNotFoundException, InSufficientPrivilegeException, IllegalArgumentException
    {

        // Entry and exit trace calls are guarded, so nothing is logged when tracing is off. The
        // exit trace is reached only if building the collection did not throw.
        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly(className, "getStatementsNotExplained", "Begin to get the unexplained statements in the workload.");

        // The size is read before the query is built and is handed to the collection in either
        // branch.
        int workloadSize = getWorkloadSize(conLocal, "getStatementsNotExplained");

        boolean monitorWorkload = false;
        // Any monitor type other than NONE selects the aggregating query.
        if (getMonitorType() != MonitorType.NONE)
        {// monitor workload
            monitorWorkload = true;
        }

        // Shared filter for both branches. It selects this workload's rows with a positive INSTID
        // and no METHOD, which is how unexplained statements are told apart. The leading space
        // matters because it is appended straight after "WHERE " or "AND ".
        String reportSQL = new StringBuilder(" WLID = ").append(id)
                .append(" AND V.INSTID > 0 AND V.METHOD IS NULL ").toString();

        // Both branches below assign this, so the method never returns null from here.
        SQLCollection sqls = null;

        //get the statements of the workload that have not been explained
        if (monitorWorkload)
        {
            // Monitored workloads need two SELECTs joined by UNION ALL, and both must list the
            // same columns in the same order. Rows without a SEQNO keep their stored statistics.
            // Rows with a SEQNO get statistics summed per SEQNO, and only the row whose INSTID
            // equals that group's highest INSTID is returned.
            sqls = new WCCSQLCollectionImpl(this, workloadSize, null, null, conLocal,
                    new StringBuilder("SELECT V.SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, V.REOPT, V.PRIMAUTH, V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, V.BIND_CHOLD, V.CACHED_TS, V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, ")
                            .append(
                                    "V.STAT_EXEC AS STAT_EXEC, V.STAT_GPAG AS STAT_GPAG, V.STAT_SYNR AS STAT_SYNR, V.STAT_WRIT AS STAT_WRIT, V.STAT_EROW AS STAT_EROW, V.STAT_PROW AS STAT_PROW, V.STAT_SORT AS STAT_SORT, V.STAT_INDX AS STAT_INDX, V.STAT_RSCN AS STAT_RSCN, V.STAT_PGRP AS STAT_PGRP, V.STAT_ELAP AS STAT_ELAP, V.STAT_CPU AS STAT_CPU, V.STAT_SUS_SYNIO AS STAT_SUS_SYNIO, V.STAT_SUS_LOCK AS STAT_SUS_LOCK, V.STAT_SUS_SWIT AS STAT_SUS_SWIT, V.STAT_SUS_GLCK AS STAT_SUS_GLCK, V.STAT_SUS_OTHR AS STAT_SUS_OTHR, V.STAT_SUS_OTHW AS STAT_SUS_OTHW, V.STAT_RIDLIMT AS STAT_RIDLIMT, V.STAT_RIDSTOR AS STAT_RIDSTOR, ")
                            .append(
                                    "V.AVG_STAT_GPAG AS AVG_STAT_GPAG, V.AVG_STAT_SYNR AS AVG_STAT_SYNR, V.AVG_STAT_WRIT AS AVG_STAT_WRIT, V.AVG_STAT_EROW AS AVG_STAT_EROW, V.AVG_STAT_PROW AS AVG_STAT_PROW, V.AVG_STAT_SORT AS AVG_STAT_SORT, V.AVG_STAT_INDX AS AVG_STAT_INDX, V.AVG_STAT_RSCN AS AVG_STAT_RSCN, V.AVG_STAT_PGRP AS AVG_STAT_PGRP, V.AVG_STAT_ELAP AS AVG_STAT_ELAP, V.AVG_STAT_CPU AS AVG_STAT_CPU, V.AVG_STAT_SUS_SYNIO AS AVG_STAT_SUS_SYNIO, V.AVG_STAT_SUS_LOCK AS AVG_STAT_SUS_LOCK, V.AVG_STAT_SUS_SWIT AS AVG_STAT_SUS_SWIT, V.AVG_STAT_SUS_GLCK AS AVG_STAT_SUS_GLCK, V.AVG_STAT_SUS_OTHR AS AVG_STAT_SUS_OTHR, V.AVG_STAT_SUS_OTHW AS AVG_STAT_SUS_OTHW, V.AVG_STAT_RIDLIMT AS AVG_STAT_RIDLIMT, V.AVG_STAT_RIDSTOR AS AVG_STAT_RIDSTOR, V.EXCEPTION_COUNT, V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, V.METHOD ")
                            .append("FROM DB2OSC.DSN_WCC_STMT_VIEW V WHERE ")
                            .append("V.SEQNO IS NULL AND  ").append(reportSQL).append(" UNION ALL ")
                            .append("SELECT V.SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, V.REOPT, V.PRIMAUTH, V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, V.BIND_CHOLD, V.CACHED_TS, V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, ")
                            .append("R.STAT_EXEC AS STAT_EXEC, R.STAT_GPAG AS STAT_GPAG, R.STAT_SYNR AS STAT_SYNR, R.STAT_WRIT AS STAT_WRIT, R.STAT_EROW AS STAT_EROW, R.STAT_PROW AS STAT_PROW, R.STAT_SORT AS STAT_SORT, R.STAT_INDX AS STAT_INDX, R.STAT_RSCN AS STAT_RSCN, R.STAT_PGRP AS STAT_PGRP, R.STAT_ELAP AS STAT_ELAP, R.STAT_CPU AS STAT_CPU, R.STAT_SUS_SYNIO AS STAT_SUS_SYNIO, R.STAT_SUS_LOCK AS STAT_SUS_LOCK, R.STAT_SUS_SWIT AS STAT_SUS_SWIT, R.STAT_SUS_GLCK AS STAT_SUS_GLCK, R.STAT_SUS_OTHR AS STAT_SUS_OTHR, R.STAT_SUS_OTHW AS STAT_SUS_OTHW, R.STAT_RIDLIMT AS STAT_RIDLIMT, R.STAT_RIDSTOR AS STAT_RIDSTOR, ")
                            .append("R.STAT_GPAG/R.STAT_EXEC AS AVG_STAT_GPAG, R.STAT_SYNR/R.STAT_EXEC AS AVG_STAT_SYNR, R.STAT_WRIT/R.STAT_EXEC AS AVG_STAT_WRIT, R.STAT_EROW/R.STAT_EXEC AS AVG_STAT_EROW, R.STAT_PROW/R.STAT_EXEC AS AVG_STAT_PROW, R.STAT_SORT/R.STAT_EXEC AS AVG_STAT_SORT, R.STAT_INDX/R.STAT_EXEC AS AVG_STAT_INDX, R.STAT_RSCN/R.STAT_EXEC AS AVG_STAT_RSCN, R.STAT_PGRP/R.STAT_EXEC AS AVG_STAT_PGRP, R.STAT_ELAP/R.STAT_EXEC AS AVG_STAT_ELAP, R.STAT_CPU/R.STAT_EXEC AS AVG_STAT_CPU, R.STAT_SUS_SYNIO/R.STAT_EXEC AS AVG_STAT_SUS_SYNIO, R.STAT_SUS_LOCK/R.STAT_EXEC AS AVG_STAT_SUS_LOCK, R.STAT_SUS_SWIT/R.STAT_EXEC AS AVG_STAT_SUS_SWIT, R.STAT_SUS_GLCK/R.STAT_EXEC AS AVG_STAT_SUS_GLCK, R.STAT_SUS_OTHR/R.STAT_EXEC AS AVG_STAT_SUS_OTHR, R.STAT_SUS_OTHW/R.STAT_EXEC AS AVG_STAT_SUS_OTHW, R.STAT_RIDLIMT/R.STAT_EXEC AS AVG_STAT_RIDLIMT, R.STAT_RIDSTOR/R.STAT_EXEC AS AVG_STAT_RIDSTOR, R.EXCEPTION_COUNT, V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, V.METHOD ")
                            .append("FROM DB2OSC.DSN_WCC_STMT_VIEW V, ")
                            .append("TABLE ( SELECT SEQNO, MAX(INSTID) AS INSTID, SUM(STAT_EXEC) AS STAT_EXEC, SUM(STAT_GPAG) AS STAT_GPAG ")
                            .append(", SUM(STAT_SYNR) AS STAT_SYNR, SUM(STAT_WRIT) AS STAT_WRIT, SUM(STAT_EROW) AS STAT_EROW, SUM(STAT_PROW) AS STAT_PROW ")
                            .append(", SUM(STAT_SORT) AS STAT_SORT, SUM(STAT_INDX) AS STAT_INDX, SUM(STAT_RSCN) AS STAT_RSCN, SUM(STAT_PGRP) AS STAT_PGRP ")
                            .append(", SUM(STAT_ELAP) AS STAT_ELAP, SUM(STAT_CPU) AS STAT_CPU, SUM(STAT_SUS_SYNIO) AS STAT_SUS_SYNIO, SUM(STAT_SUS_LOCK) AS STAT_SUS_LOCK ")
                            .append(", SUM(STAT_SUS_SWIT) AS STAT_SUS_SWIT, SUM(STAT_SUS_GLCK) AS STAT_SUS_GLCK, SUM(STAT_SUS_OTHR) AS STAT_SUS_OTHR ")
                            .append(", SUM(STAT_SUS_OTHW) AS STAT_SUS_OTHW, SUM(STAT_RIDLIMT) AS STAT_RIDLIMT, SUM(STAT_RIDSTOR) AS STAT_RIDSTOR, SUM(EXCEPTION_COUNT) AS EXCEPTION_COUNT ")
                            .append(" FROM TABLE( SELECT DISTINCT SEQNO, INSTID,    STAT_EXEC  , STAT_GPAG    , STAT_SYNR    , STAT_WRIT    , STAT_EROW    , STAT_PROW    , STAT_SORT    , STAT_INDX    , STAT_RSCN    , STAT_PGRP   , STAT_ELAP    , STAT_CPU    , STAT_SUS_SYNIO    , STAT_SUS_LOCK    , STAT_SUS_SWIT    , STAT_SUS_GLCK    , STAT_SUS_OTHR    , STAT_SUS_OTHW    , STAT_RIDLIMT    , STAT_RIDSTOR    , EXCEPTION_COUNT ")
                            .append("FROM DB2OSC.DSN_WCC_STMT_VIEW ) AS R2 ")
                            .append(" WHERE SEQNO IS NOT NULL GROUP BY SEQNO \t ) AS R WHERE V.SEQNO IS NOT NULL AND V.INSTID = R.INSTID  AND ")
                            .append(reportSQL).append(" OPTIMIZE FOR 100 ROWS").toString(), stmtNumber);
        }
        else
        {
            // Only unmonitored workloads check the DB2 version. The monitored branch always uses
            // the same query text.
            boolean isV10 = WCCConst.isDB2V10(conLocal);

            StringBuffer sb = new StringBuffer();
            if (isV10)
            {
                // The V10 query also returns GROUP_MEMBER, LITERAL_REPL, the B-suffixed
                // statistics, the latch/drain/claim/log suspensions and STMT_TOKEN, with SEQNO
                // placed before those extra columns.
                sb.append("SELECT V.SRCTYPE AS SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, ")
                        .append("V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, V.REOPT, V.PRIMAUTH, ")
                        .append("V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, ")
                        .append("V.BIND_CHOLD, V.CACHED_TS, V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, ")
                        .append("V.STAT_EXEC, V.STAT_GPAG, V.STAT_SYNR, V.STAT_WRIT, V.STAT_EROW, ")
                        .append("V.STAT_PROW, V.STAT_SORT, V.STAT_INDX, V.STAT_RSCN, V.STAT_PGRP, ")
                        .append("V.STAT_ELAP, V.STAT_CPU, V.STAT_SUS_SYNIO, V.STAT_SUS_LOCK, V.STAT_SUS_SWIT, ")
                        .append("V.STAT_SUS_GLCK, V.STAT_SUS_OTHR, V.STAT_SUS_OTHW, V.STAT_RIDLIMT, V.STAT_RIDSTOR, ")
                        .append("V.AVG_STAT_GPAG, V.AVG_STAT_SYNR, V.AVG_STAT_WRIT, V.AVG_STAT_EROW, V.AVG_STAT_PROW, ")
                        .append("V.AVG_STAT_SORT, V.AVG_STAT_INDX, V.AVG_STAT_RSCN, V.AVG_STAT_PGRP, ")
                        .append("V.AVG_STAT_ELAP, V.AVG_STAT_CPU, V.AVG_STAT_SUS_SYNIO, V.AVG_STAT_SUS_LOCK, ")
                        .append("V.AVG_STAT_SUS_SWIT, V.AVG_STAT_SUS_GLCK, V.AVG_STAT_SUS_OTHR, V.AVG_STAT_SUS_OTHW, ")
                        .append("V.AVG_STAT_RIDLIMT, V.AVG_STAT_RIDSTOR, V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, V.SEQNO ")
                        .append(", V.INST_GROUP_MEMBER AS GROUP_MEMBER, V.LITERAL_REPL, ")
                        .append("V.STAT_EXECB, V.STAT_GPAGB, V.STAT_SYNRB, V.STAT_WRITB, V.STAT_EROWB, ")
                        .append("V.STAT_PROWB, V.STAT_SORTB, V.STAT_INDXB, V.STAT_RSCNB, V.STAT_PGRPB, ")
                        .append("V.STAT_RIDLIMTB, V.STAT_RIDSTORB, V.STAT_SUS_LATCH, V.STAT_SUS_PLATCH, V.STAT_SUS_DRAIN, ")
                        .append("V.STAT_SUS_CLAIM, V.STAT_SUS_LOG, V.STMT_TOKEN ");
                sb.append(" FROM DB2OSC.DSN_WCC_STMT_VIEW V WHERE ");
            }
            else
            {
                // The pre-V10 query returns only the common columns, ending with SEQNO and
                // STMT_TOKEN.
                sb.append("SELECT V.SRCTYPE AS SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, ")
                        .append("V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, V.REOPT, V.PRIMAUTH, ")
                        .append("V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, ")
                        .append("V.BIND_CHOLD, V.CACHED_TS, V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, ")
                        .append("V.STAT_EXEC, V.STAT_GPAG, V.STAT_SYNR, V.STAT_WRIT, V.STAT_EROW, ")
                        .append("V.STAT_PROW, V.STAT_SORT, V.STAT_INDX, V.STAT_RSCN, V.STAT_PGRP, ")
                        .append("V.STAT_ELAP, V.STAT_CPU, V.STAT_SUS_SYNIO, V.STAT_SUS_LOCK, V.STAT_SUS_SWIT, ")
                        .append("V.STAT_SUS_GLCK, V.STAT_SUS_OTHR, V.STAT_SUS_OTHW, V.STAT_RIDLIMT, V.STAT_RIDSTOR, ")
                        .append("V.AVG_STAT_GPAG, V.AVG_STAT_SYNR, V.AVG_STAT_WRIT, V.AVG_STAT_EROW, V.AVG_STAT_PROW, ")
                        .append("V.AVG_STAT_SORT, V.AVG_STAT_INDX, V.AVG_STAT_RSCN, V.AVG_STAT_PGRP, ")
                        .append("V.AVG_STAT_ELAP, V.AVG_STAT_CPU, V.AVG_STAT_SUS_SYNIO, V.AVG_STAT_SUS_LOCK, ")
                        .append("V.AVG_STAT_SUS_SWIT, V.AVG_STAT_SUS_GLCK, V.AVG_STAT_SUS_OTHR, V.AVG_STAT_SUS_OTHW, ")
                        .append("V.AVG_STAT_RIDLIMT, V.AVG_STAT_RIDSTOR, V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, ")
                        .append("V.SEQNO, V.STMT_TOKEN ");
                sb.append(" FROM DB2OSC.DSN_WCC_STMT_VIEW V WHERE ");
            }
            sb.append(reportSQL);
            // This DB2 clause asks the optimizer to favour delivering the first 100 rows quickly.
            // It does not cap the number of rows returned.
            sb.append(" OPTIMIZE FOR 100 ROWS");
            // Both branches build the collection with the same workload size, connection and
            // stmtNumber. Only the query text differs.
            sqls = new WCCSQLCollectionImpl(this, workloadSize, null, null, conLocal, sb.toString(), stmtNumber);
        }

        if (WCCConst.isTraceEnabled())
            WCCConst.exitTraceOnly(className, "getStatementsNotExplained", "Succeeded to get the unexplained statements in the workload.");

        return sqls;
    }


}
