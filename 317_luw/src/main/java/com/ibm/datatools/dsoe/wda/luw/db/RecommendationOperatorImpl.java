/*
 * Reads the output tables of one advisor run, plus a few DB2 catalog views, and turns the rows
 * into recommendation objects for indexes, MDC tables, MQTs, table partitioning and replicated
 * tables. Each public getter follows the same steps. It sets its SQL on the shared
 * DynamicSQLExecutor, replacing the _SCHEMA_ placeholder with the explain-table schema. It binds
 * either the run ID (as TIMESTAMP) or the workload name (as CHAR), both taken from DB2AdvisOutput.
 * It then walks the ResultSet and hands each row to OperatorUtils for conversion. Most results are
 * grouped into maps keyed by a "schema.name" string, each holding a list, so one key can gather
 * several rows. The partition count is fetched once and then cached on the instance.
 */
package com.ibm.datatools.dsoe.wda.luw.db;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.wda.common.WDARecommendation;
import com.ibm.datatools.dsoe.wda.luw.WDAConfigurationLUW;
import com.ibm.datatools.dsoe.wda.luw.WDARecommendedIndex;
import com.ibm.datatools.dsoe.wda.luw.WDARecommendedMDC;
import com.ibm.datatools.dsoe.wda.luw.WDARecommendedMQT;
import com.ibm.datatools.dsoe.wda.luw.WDARecommendedTP;
import com.ibm.datatools.dsoe.wda.util.WDATraceLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RecommendationOperatorImpl implements RecommendationOperator {

    /**
     * Single executor shared by every query method; each method calls setSQLStatement right before
     * executeQueryPreparedStmt, so the statement set last is the one that runs.
     */
    private DynamicSQLExecutor dExec;

    /**
     * Source of the bind values: getRun_ID() feeds the run-scoped queries as a TIMESTAMP and
     * getAdviseWorkloadName() feeds the workload queries as a CHAR.
     */
    private DB2AdvisOutput db2advisOutput;

    /**
     * Cached partition count; -1 means isDPF has not yet read it, and any value of 0 or more is
     * returned from the cache without another query.
     */
    private int totalPartition = -1;

    private static String className = RecommendationOperatorImpl.class.getName();

    /**
     * Counts the distinct partition numbers in the partition group definitions; it contains no
     * _SCHEMA_ placeholder, so the replace in isDPF leaves it unchanged.
     */
    private static String GET_DPF_INFO = "SELECT COUNT(DISTINCT DBPARTITIONNUM) FROM SYSCAT.DBPARTITIONGROUPDEF";

    /**
     * Selects only indexes that do not exist yet (EXISTS = 'N') and that the advisor would use
     * (USE_INDEX = 'Y') for a single run; generateRecommendedIndex reads CREATOR and NAME from
     * these rows to build its keys.
     */
    private static String FETCH_INDEXES = "SELECT        NAME,                                               CREATOR,                                            TBNAME,                                             TBCREATOR,                                          COLNAMES,                                           UNIQUERULE,                                         COLCOUNT,                                           NLEAF,                                              NLEVELS,                                            FIRSTKEYCARD,                                       FULLKEYCARD,                                        CLUSTERRATIO,                                       CLUSTERFACTOR,                                      FIRST2KEYCARD,                                      FIRST3KEYCARD,                                      FIRST4KEYCARD,                                      PCTFREE,                                            UNIQUE_COLCOUNT,                                    REVERSE_SCANS,                                      USE_INDEX,                                          CREATION_TEXT,                                      EXISTS,                                             AVGPARTITION_CLUSTERRATIO,                          AVGPARTITION_CLUSTERFACTOR,                         AVGPARTITION_PAGE_FETCH_PAIRS,                      DATAPARTITION_CLUSTERFACTOR,                        DENSITY,                                            INDEXTYPE                                       FROM _SCHEMA_.ADVISE_INDEX                          WHERE RUN_ID = ?                                      AND EXISTS = 'N'                                    AND USE_INDEX = 'Y'                               "; //$NON-NLS-1$

    /**
     * MDC candidates are ADVISE_TABLE rows whose SELECTION_FLAG contains a C; TABLE_NAME is
     * selected twice, and the rows are read by name through OperatorUtils.generateRecommendedMDC.
     */
    private static String GET_MDC_INFO = "SELECT TABLE_NAME,                                                TABLE_NAME,TABLE_SCHEMA, TABLESPACE, SELECTION_FLAG, TABLE_EXISTS, USE_TABLE, CREATION_TEXT ,ORGANIZE_BY " //$NON-NLS-1$
        + "\tFROM _SCHEMA_.ADVISE_TABLE                             WHERE                                                      " //$NON-NLS-1$
        + "\tRUN_ID = ?     AND SELECTION_FLAG LIKE '%C%'  "; //$NON-NLS-1$

    /**
     * Joins each table flagged with a P to its ADVISE_PARTITION rows by name, schema and run ID,
     * so a table with two partition rows comes back twice and ends up with two entries under one
     * key.
     */
    private static String GET_TP_INFO = "SELECT T.TABLE_NAME,                                                T.TABLE_NAME,T.TABLE_SCHEMA, T.TABLESPACE, T.SELECTION_FLAG, T.TABLE_EXISTS, T.USE_TABLE, T.CREATION_TEXT ,T.ORGANIZE_BY," //$NON-NLS-1$
        + "     P.COLNAMES, P.REPLICATE, P.USEIT, P.COST, P.USEIT\t   FROM _SCHEMA_.ADVISE_TABLE   T,  _SCHEMA_.ADVISE_PARTITION P                      WHERE                                                      " //$NON-NLS-1$
        + "\tT.RUN_ID = ?  AND T.SELECTION_FLAG LIKE '%P%'  AND  T.TABLE_NAME = P.TBNAME AND  T.TABLE_SCHEMA = P.TBCREATOR   AND T.RUN_ID = P.RUN_ID "; //$NON-NLS-1$

    /**
     * Picks tables whose flag is exactly 'M' and pairs them with replicated partition rows
     * (REPLICATE = 'Y') whose table name occurs anywhere in the table's CREATION_TEXT, because
     * LOCATE returns 0 only when the name is absent.
     */
    private static String GET_TP_REPLICATE_INFO = "SELECT                                                T.TABLE_NAME,T.TABLE_SCHEMA, T.TABLESPACE,  T.TABLE_EXISTS, T.USE_TABLE, T.CREATION_TEXT " //$NON-NLS-1$
        + "\t   FROM _SCHEMA_.ADVISE_TABLE   T, _SCHEMA_.ADVISE_PARTITION   P              WHERE                                                      " //$NON-NLS-1$
        + "\tT.RUN_ID = ?  AND T.SELECTION_FLAG = 'M'  AND  T.RUN_ID = P.RUN_ID AND P.REPLICATE = 'Y'  AND LOCATE(P.TBNAME,T.CREATION_TEXT)<>0"; //$NON-NLS-1$

    /**
     * New MQTs only: rows that do not exist yet and that the advisor marks as used, for the bound
     * run ID.
     */
    private static String GET_MQT_INFO = "SELECT                                                        NAME,                                           CREATOR,                                             NUMROWS,                                          NUMCOLS,                                           ROWSIZE,                                         USE_MQT,                                           MQT_SOURCE,                                              CREATION_TEXT,                                            TBSPACE,                                       REFRESH_TYPE,                                        EXISTS                                   FROM _SCHEMA_.ADVISE_MQT                            WHERE RUN_ID =  ?                                         AND EXISTS = 'N'                                     AND USE_MQT = 'Y'                                "; //$NON-NLS-1$

    /**
     * Existing, used tables flagged with M, joined to catalog tables of TYPE 'S' to pick up column
     * count, refresh type, cardinality and average row size; RUN_ID and SELECTION_FLAG are
     * unqualified and resolve to ADVISE_TABLE columns.
     */
    private static String GET_EXIST_MQT_INFO = "SELECT                                                 AT.TABLE_NAME,AT.TABLE_SCHEMA, AT.TABLESPACE, AT.SELECTION_FLAG, AT.TABLE_EXISTS, AT.USE_TABLE, AT.CREATION_TEXT,  CT.COLCOUNT, CT.REFRESH, CT.CARD, CT.AVGROWSIZE \tFROM _SCHEMA_.ADVISE_TABLE AT, SYSCAT.TABLES CT                             WHERE                                                      " //$NON-NLS-1$
        + "\tRUN_ID = ?     AND SELECTION_FLAG LIKE '%M%'   AND TABLE_EXISTS = 'Y'            AND USE_TABLE = 'Y'            AND CT.TYPE='S' AND CT.TABSCHEMA = AT.TABLE_SCHEMA AND CT.TABNAME = AT.TABLE_NAME "; //$NON-NLS-1$

    /**
     * Lists every catalog table of TYPE 'S' with no run filter and no placeholder;
     * getRecommandedMQTs drops the ones already recommended or existing in Java.
     */
    private static String GET_UNUSED_MQT_INFO = "SELECT                                                TABSCHEMA , TABNAME ,TBSPACE,  COLCOUNT, REFRESH, CARD, AVGROWSIZE " //$NON-NLS-1$
        + "\tFROM SYSCAT.TABLES                          WHERE                                                       TYPE='S' "; //$NON-NLS-1$

    /**
     * Same SQL text as GET_UNUSED_MQT_INFO.
     */
    private static String GET_ALL_MQT_INFO = "SELECT                                                TABSCHEMA , TABNAME ,TBSPACE,  COLCOUNT, REFRESH, CARD, AVGROWSIZE " //$NON-NLS-1$
        + "\tFROM SYSCAT.TABLES                          WHERE                                                       TYPE='S' "; //$NON-NLS-1$

    /**
     * Fraction of workload cost saved: for costs before 100 and 300 and after 50 and 150, the
     * result is (400 - 200) / 400 = 0.5.
     */
    private static String GET_PERF_INFO = "SELECT        SUM(COST_BEFORE - COST_AFTER)/                                               SUM(COST_BEFORE)                                        FROM _SCHEMA_.ADVISE_WORKLOAD                            WHERE WORKLOAD_NAME = ? "; //$NON-NLS-1$

    /**
     * Total DISKUSE over every ADVISE_TABLE row of the run, with no filter on selection flag.
     */
    private static String GET_DSAD_USAGE = "SELECT    SUM(DISKUSE) FROM _SCHEMA_.ADVISE_TABLE                          WHERE RUN_ID = ? "; //$NON-NLS-1$

    /**
     * Joins explain objects of type IX, taken from the given explain-time window, to their
     * optimized statements (EXPLAIN_LEVEL 'O') on all five source key columns, and returns 8
     * characters of the statement text starting at position 3 as INSTANCE_ID.
     */
    private static String GET_RELATED_SQL = "SELECT O.OBJECT_SCHEMA, O.OBJECT_NAME,                                     SUBSTR(S.STATEMENT_TEXT, 3, 8) AS INSTANCE_ID          " //$NON-NLS-1$
        + "\tFROM _SCHEMA_.EXPLAIN_OBJECT O, _SCHEMA_.EXPLAIN_STATEMENT S WHERE                                                         " //$NON-NLS-1$
        + "\tO.SOURCE_NAME = 'DB2ADVWO'                                   " //$NON-NLS-1$
        + "\tAND O.EXPLAIN_TIME BETWEEN ? AND ?                           " //$NON-NLS-1$
        + "\tAND O.OBJECT_TYPE = 'IX'                                     " //$NON-NLS-1$
        + "\tAND O.EXPLAIN_REQUESTER = S.EXPLAIN_REQUESTER                " //$NON-NLS-1$
        + "\tAND O.EXPLAIN_TIME = S.EXPLAIN_TIME                          " //$NON-NLS-1$
        + "\tAND O.SOURCE_NAME = S.SOURCE_NAME                            " //$NON-NLS-1$
        + "\tAND O.SOURCE_SCHEMA = S.SOURCE_SCHEMA                        " //$NON-NLS-1$
        + "\tAND O.SOURCE_VERSION = S.SOURCE_VERSION                      " //$NON-NLS-1$
        + "\tAND S.EXPLAIN_LEVEL = 'O'                                    "; //$NON-NLS-1$

    /**
     * Per-statement costs and the COMPILABLE column for one workload; getStatementDetail reads
     * every column by name.
     */
    private static String GET_ALL_STMT_INFO = "SELECT STATEMENT_NO, WORKLOAD_NAME,                                                              COST_BEFORE,                                     COST_AFTER,                             COMPILABLE                              \tFROM _SCHEMA_.ADVISE_WORKLOAD                             WHERE                                                      \tWORKLOAD_NAME = ?                                         "; //$NON-NLS-1$

    /**
     * Base objects that one object depends on, read from SYSCAT.TABDEP; this query has no
     * placeholder and is set on the executor as is.
     */
    private static String GET_MQT_REF_INFO = "SELECT BSCHEMA, BNAME FROM SYSCAT.TABDEP WHERE   TABSCHEMA = ? AND TABNAME= ?  "; //$NON-NLS-1$

    /**
     * Replaces _SCHEMA_ in every query that contains it; it is read from the configuration once,
     * in the constructor.
     */
    private String explainTableSchema;

    // tests whether the database is in DPF mode (more than one partition)
    public boolean isDPF() throws ConnectionFailException, OSCSQLException, SQLException {
        final String methodName = "isDPF";
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceEntry(className, methodName);
        }
        // Cache hit: answers from the stored count without a query; on this path no trace exit is
        // written.
        if (this.totalPartition > -1) {
            if (this.totalPartition > 1) {
                return true;
            }
            return false;
        }

        //execute the query
        ParaType[] para = new ParaType[] {};
        Object[] data = new Object[] {};

        dExec.setSQLStatement(GET_DPF_INFO.replace("_SCHEMA_", this.explainTableSchema)); //$NON-NLS-1$
        ResultSet rs = dExec.executeQueryPreparedStmt(para, data);

        // COUNT returns one row, so the loop stores it once; partitions 0, 1, 2 and 3 give 4, and
        // an empty definition table gives 0, which also counts as not DPF.
        while (rs.next()) {
            this.totalPartition = rs.getInt(1);
        }
        rs.close();

        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceExit(className, methodName);
        }
        // More than one partition means DPF; a count of 1 or 0 returns false.
        if (this.totalPartition > 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores the executor and run output and copies the explain schema string now; later queries
     * use this copy.
     */
    public RecommendationOperatorImpl(DynamicSQLExecutor exec, WDAConfigurationLUW config,
        DB2AdvisOutput output) {
        this.dExec = exec;
        this.db2advisOutput = output;
        this.explainTableSchema = config.getExplainTableSchema();
    }

    /**
     * Returns [schema, name] pairs for the base objects behind one object. Every SQL error is
     * logged and swallowed, and the method then returns the pairs gathered so far, so callers get
     * an empty list, never null, when the query fails.
     */
    public List<String[]> getMQTRefs(String schema, String name) {
        final String methodName = "getMQTRefs";
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceEntry(className, methodName);
        }
        List<String[]> refList = new ArrayList<String[]>();
        ParaType[] para = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
        Object[] data = new Object[] { schema, name };
        this.dExec.setSQLStatement(GET_MQT_REF_INFO);
        try {
            ResultSet rs = this.dExec.executeQueryPreparedStmt(para, data);
            // Placeholders only; each row overwrites both values.
            String _schema = "", _name = "";
            while (rs.next()) {
                String[] ref = new String[2];
                _schema = rs.getString("BSCHEMA");
                // A null column becomes an empty string, and other values are trimmed, so each
                // pair always holds two non-null strings.
                _schema = _schema == null ? "" : _schema.trim();
                ref[0] = _schema;
                _name = rs.getString("BNAME");
                _name = _name == null ? "" : _name.trim();
                ref[1] = _name;
                refList.add(ref);
            }
            rs.close();
        } catch (ConnectionFailException e) {
            WDATraceLogger.logException(e, className, methodName, e.getMessage());
        } catch (OSCSQLException e) {
            WDATraceLogger.logException(e, className, methodName, e.getMessage());
        } catch (SQLException e) {
            WDATraceLogger.logException(e, className, methodName, e.getMessage());
        }
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceExit(className, methodName);
        }
        return refList;
    }

    public List<String[]> getIndexRelatedStatement() throws ConnectionFailException,
        OSCSQLException, SQLException {
        return null;
    }

    /**
     * Binds the workload name and returns the cost-saving ratio from GET_PERF_INFO. When no
     * workload rows match, SUM yields NULL and JDBC getDouble returns 0, so the result is 0 rather
     * than an error.
     */
    public double getPerferenceImprovement() throws ConnectionFailException, OSCSQLException,
        SQLException {
        final String methodName = "getPerferenceImprovement";
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceEntry(className, methodName);
        }

        ParaType[] para = new ParaType[] { ParaType.CHAR };
        Object[] data = new Object[] { db2advisOutput.getAdviseWorkloadName() };
        this.dExec.setSQLStatement(GET_PERF_INFO.replace("_SCHEMA_", this.explainTableSchema)); //$NON-NLS-1$
        ResultSet rs = dExec.executeQueryPreparedStmt(para, data);
        // Starts at 0 so a result set with no rows also yields 0.
        double p = 0;
        while (rs.next()) {
            p = rs.getDouble(1);
        }
        rs.close();

        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceExit(className, methodName);
        }

        return p;
    }

    /**
     * Builds a map from statement number to an array laid out as [costBefore, costAfter, workload
     * name, COMPILABLE]; callers must read it by position. If two rows share a STATEMENT_NO, the
     * later row replaces the earlier one.
     */
    public HashMap<Integer, Object[]> getStatementDetail() throws ConnectionFailException,
        OSCSQLException, SQLException {
        final String methodName = "getStatementCost";
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceEntry(className, methodName);
        }

        ParaType[] para = new ParaType[] { ParaType.CHAR };
        Object[] data = new Object[] { db2advisOutput.getAdviseWorkloadName() };
        this.dExec.setSQLStatement(GET_ALL_STMT_INFO.replace("_SCHEMA_", this.explainTableSchema)); //$NON-NLS-1$
        ResultSet rs = dExec.executeQueryPreparedStmt(para, data);

        HashMap<Integer, Object[]> ret = new HashMap<Integer, Object[]>();
        while (rs.next()) {
            int stmtId = rs.getInt("STATEMENT_NO");
            double costBefore = rs.getDouble("COST_BEFORE");
            double costAfter = rs.getDouble("COST_AFTER");
            String name = rs.getString("WORKLOAD_NAME");

            // COMPILABLE is kept as the raw string, null included, without interpretation.
            String error = rs.getString("COMPILABLE");
            // The doubles are autoboxed to Double inside the Object array.
            ret.put(stmtId, new Object[] { costBefore, costAfter, name, error });
        }
        rs.close();

        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceExit(className, methodName);
        }

        return ret;
    }

    /**
     * Fetches the new, used indexes of this run and groups them with generateRecommendedIndex; the
     * result set is closed only after that helper has read every row.
     */
    public Map<String, List<WDARecommendedIndex>> getRecommandedIndexes() throws SQLException,
        ConnectionFailException, OSCSQLException {
        final String methodName = "getRecommandedIndexes";
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceEntry(className, methodName,
                "Start to build the index recommendations from the result set."); //$NON-NLS-1$
        }

        dExec.setSQLStatement(FETCH_INDEXES.replace("_SCHEMA_", this.explainTableSchema)); //$NON-NLS-1$

        ParaType[] paraTypes = new ParaType[] { ParaType.TIMESTAMP };
        Object[] paras = new Object[] { db2advisOutput.getRun_ID() };
        ResultSet rs = dExec.executeQueryPreparedStmt(paraTypes, paras);
        HashMap<String, List<WDARecommendedIndex>> rixMap = this.generateRecommendedIndex(rs);
        rs.close();

        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceExit(className, methodName,
                "Finished to build the index recommendations. "); //$NON-NLS-1$
        }
        return rixMap;
    }

    /**
     * Reads MDC candidates of this run through GET_MDC_INFO and groups them by trimmed
     * "schema.table" in generateRecommendedMDCs.
     */
    public Map<String, List<WDARecommendedMDC>> getRecommandedMDCs() throws SQLException,
        ConnectionFailException, OSCSQLException {
        final String methodName = "getRecommandedMDCs";
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceEntry(className, methodName,
                "Start to build the index recommendations from the result set."); //$NON-NLS-1$
        }

        dExec.setSQLStatement(GET_MDC_INFO.replace("_SCHEMA_", this.explainTableSchema)); //$NON-NLS-1$

        ParaType[] paraTypes = new ParaType[] { ParaType.TIMESTAMP };
        Object[] paras = new Object[] { db2advisOutput.getRun_ID() };
        ResultSet rs = dExec.executeQueryPreparedStmt(paraTypes, paras);
        HashMap<String, List<WDARecommendedMDC>> rixMap = this.generateRecommendedMDCs(rs);
        rs.close();

        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceExit(className, methodName,
                "Finished to build the index recommendations. "); //$NON-NLS-1$
        }
        return rixMap;
    }

    /**
     * Runs three queries in a fixed order: new MQTs, then existing used MQTs, then every catalog
     * MQT. The third step filters against the first two lists, so both must be complete before it
     * runs. All three lists are merged into one map keyed by "creator.name", in the order
     * recommended, existing, unused, so one key can hold entries from different lists.
     */
    public Map<String, List<WDARecommendedMQT>> getRecommandedMQTs() throws SQLException,
        ConnectionFailException, OSCSQLException {
        final String methodName = "WDARecommendedMQT";
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceEntry(className, methodName,
                "Start to build the index recommendations from the result set."); //$NON-NLS-1$
        }

        dExec.setSQLStatement(GET_MQT_INFO.replace("_SCHEMA_", this.explainTableSchema)); //$NON-NLS-1$

        ParaType[] paraTypes = new ParaType[] { ParaType.TIMESTAMP };
        Object[] paras = new Object[] { db2advisOutput.getRun_ID() };
        ResultSet rs = dExec.executeQueryPreparedStmt(paraTypes, paras);

        // Rows stay in query order; each row becomes one object through
        // OperatorUtils.generateRecommendedMQT.
        List<WDARecommendedMQT> recMQTList = new LinkedList<WDARecommendedMQT>();
        while (rs.next()) {
            WDARecommendedMQT mqt = OperatorUtils.generateRecommendedMQT(rs);
            recMQTList.add(mqt);
        }
        rs.close();

        dExec.setSQLStatement(GET_EXIST_MQT_INFO.replace("_SCHEMA_", this.explainTableSchema)); //$NON-NLS-1$

        paraTypes = new ParaType[] { ParaType.TIMESTAMP };
        paras = new Object[] { db2advisOutput.getRun_ID() };
        rs = dExec.executeQueryPreparedStmt(paraTypes, paras);

        // Existing MQTs use a separate converter because their row shape differs, carrying catalog
        // statistics instead of ADVISE_MQT columns.
        List<WDARecommendedMQT> existMQTs = new ArrayList<WDARecommendedMQT>();
        while (rs.next()) {
            WDARecommendedMQT m = OperatorUtils.generateExistingMQT(rs);
            existMQTs.add(m);
        }
        rs.close();

        dExec.setSQLStatement(GET_UNUSED_MQT_INFO.replace("_SCHEMA_", this.explainTableSchema)); //$NON-NLS-1$

        paraTypes = new ParaType[] {};
        paras = new Object[] {};
        rs = dExec.executeQueryPreparedStmt(paraTypes, paras);

        List<WDARecommendedMQT> unusedMQTs = new ArrayList<WDARecommendedMQT>();

        // Hold the current catalog row's schema and name; they are overwritten for each row.
        String s = "", n = "";

        while (rs.next()) {
            s = rs.getString("TABSCHEMA");
            n = rs.getString("TABNAME");
            // A catalog row is unused only if it matches neither a recommended nor an existing
            // MQT. For example, catalog row S1.M1 is skipped when a recommended MQT has creator S1
            // and name M1.
            boolean noR = true;
            for (WDARecommendedMQT m : recMQTList) {
                // The raw schema and name are compared exactly as read, with no trimming; a null
                // schema never matches, so such a row is treated as unused.
                if (m.getName().equals(n) && s != null && s.equals(m.getCreator())) {
                    noR = false;
                    break;
                }
            }
            boolean noE = true;
            for (WDARecommendedMQT m : existMQTs) {
                if (m.getName().equals(n) && s != null && s.equals(m.getCreator())) {
                    noE = false;
                    break;
                }
            }
            if (noR && noE) {
                // The converter reads the current row, so it must be called before the next
                // rs.next().
                WDARecommendedMQT um = OperatorUtils.generateUnusedMQT(rs);
                unusedMQTs.add(um);
            }
        }

        rs.close();

        // Recommended entries are added first, then existing, then unused, which sets the order
        // within each key's list.
        HashMap<String, List<WDARecommendedMQT>> mqtMap = new HashMap<String, List<WDARecommendedMQT>>();
        this.addMQT(mqtMap, recMQTList);
        this.addMQT(mqtMap, existMQTs);
        this.addMQT(mqtMap, unusedMQTs);
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceExit(className, methodName,
                "Finished to build the mqt recommendations. "); //$NON-NLS-1$
        }
        return mqtMap;
    }

    /**
     * Same flow as the overload without arguments, except that the scan for unused catalog MQTs
     * runs only when adviseType contains "M". With "IM" the unused list is filled; with "I" or
     * null it stays empty.
     */
    public Map<String, List<WDARecommendedMQT>> getRecommandedMQTs(String adviseType)
        throws SQLException, ConnectionFailException, OSCSQLException {
        // The advise type is added to the trace name so entry and exit lines show which mode ran.
        final String methodName = "WDARecommendedMQT with advise type " + adviseType;
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceEntry(className, methodName,
                "Start to build the index recommendations from the result set."); //$NON-NLS-1$
        }

        dExec.setSQLStatement(GET_MQT_INFO.replace("_SCHEMA_", this.explainTableSchema)); //$NON-NLS-1$

        ParaType[] paraTypes = new ParaType[] { ParaType.TIMESTAMP };
        Object[] paras = new Object[] { db2advisOutput.getRun_ID() };
        ResultSet rs = dExec.executeQueryPreparedStmt(paraTypes, paras);

        List<WDARecommendedMQT> recMQTList = new LinkedList<WDARecommendedMQT>();
        while (rs.next()) {
            WDARecommendedMQT mqt = OperatorUtils.generateRecommendedMQT(rs);
            recMQTList.add(mqt);
        }
        rs.close();

        dExec.setSQLStatement(GET_EXIST_MQT_INFO.replace("_SCHEMA_", this.explainTableSchema)); //$NON-NLS-1$

        paraTypes = new ParaType[] { ParaType.TIMESTAMP };
        paras = new Object[] { db2advisOutput.getRun_ID() };
        rs = dExec.executeQueryPreparedStmt(paraTypes, paras);

        List<WDARecommendedMQT> existMQTs = new ArrayList<WDARecommendedMQT>();
        while (rs.next()) {
            WDARecommendedMQT m = OperatorUtils.generateExistingMQT(rs);
            existMQTs.add(m);
        }
        rs.close();

        List<WDARecommendedMQT> unusedMQTs = new ArrayList<WDARecommendedMQT>();
        // With a null or M-free advise type the catalog query is skipped, and the empty unusedMQTs
        // list adds nothing to the map.
        if (adviseType != null && adviseType.indexOf("M") > -1) {
            dExec.setSQLStatement(GET_UNUSED_MQT_INFO.replace("_SCHEMA_", this.explainTableSchema)); //$NON-NLS-1$

            paraTypes = new ParaType[] {};
            paras = new Object[] {};
            rs = dExec.executeQueryPreparedStmt(paraTypes, paras);

            String s = "", n = "";

            while (rs.next()) {
                s = rs.getString("TABSCHEMA");
                n = rs.getString("TABNAME");
                boolean noR = true;
                for (WDARecommendedMQT m : recMQTList) {
                    if (m.getName().equals(n) && s != null && s.equals(m.getCreator())) {
                        noR = false;
                        break;
                    }
                }
                boolean noE = true;
                for (WDARecommendedMQT m : existMQTs) {
                    if (m.getName().equals(n) && s != null && s.equals(m.getCreator())) {
                        noE = false;
                        break;
                    }
                }
                if (noR && noE) {
                    WDARecommendedMQT um = OperatorUtils.generateUnusedMQT(rs);
                    unusedMQTs.add(um);
                }
            }
            rs.close();
        }

        HashMap<String, List<WDARecommendedMQT>> mqtMap = new HashMap<String, List<WDARecommendedMQT>>();
        this.addMQT(mqtMap, recMQTList);
        this.addMQT(mqtMap, existMQTs);
        this.addMQT(mqtMap, unusedMQTs);
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceExit(className, methodName,
                "Finished to build the mqt recommendations. "); //$NON-NLS-1$
        }
        return mqtMap;
    }

    /**
     * Appends each MQT to the list stored under creator + "." + name, creating that list on first
     * use. Keys are not trimmed, and string concatenation turns a null creator into the text
     * "null".
     */
    private void addMQT(HashMap<String, List<WDARecommendedMQT>> mqtMap, List<WDARecommendedMQT> list) {
        for (WDARecommendedMQT m : list) {
            String fullname = m.getCreator() + "." + m.getName();
            List<WDARecommendedMQT> rqtList;
            if (mqtMap.containsKey(fullname)) {
                rqtList = mqtMap.get(fullname);
            } else {
                rqtList = new LinkedList<WDARecommendedMQT>();
                mqtMap.put(fullname, rqtList);
            }
            rqtList.add(m);
        }
    }

    /**
     * Reads the partitioning rows of the run and groups them by trimmed "schema.table" through
     * generateRecommendedTPs.
     */
    public Map<String, List<WDARecommendedTP>> getRecommandedTPs() throws SQLException,
        ConnectionFailException, OSCSQLException {
        final String methodName = "getRecommandedMDCs";
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceEntry(className, methodName,
                "Start to build the index recommendations from the result set."); //$NON-NLS-1$
        }

        dExec.setSQLStatement(GET_TP_INFO.replace("_SCHEMA_", this.explainTableSchema)); //$NON-NLS-1$

        ParaType[] paraTypes = new ParaType[] { ParaType.TIMESTAMP };
        Object[] paras = new Object[] { db2advisOutput.getRun_ID() };
        ResultSet rs = dExec.executeQueryPreparedStmt(paraTypes, paras);
        HashMap<String, List<WDARecommendedTP>> rixMap = this.generateRecommendedTPs(rs);
        rs.close();

        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceExit(className, methodName,
                "Finished to build the index recommendations. "); //$NON-NLS-1$
        }
        return rixMap;
    }

    /**
     * Each replicated-table row is turned into a WDARecommendedMQT by
     * OperatorUtils.generateReplicateInfo and stored under its trimmed "schema.table" key. Because
     * the join matches by LOCATE, one table can produce several rows, and each lands in the same
     * list.
     */
    public Map<String, List<WDARecommendation>> getPartitionReplications() throws SQLException,
        ConnectionFailException, OSCSQLException {
        final String methodName = "getPartitionReplications";
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceEntry(className, methodName,
                "Start to build the index recommendations from the result set."); //$NON-NLS-1$
        }

        dExec.setSQLStatement(GET_TP_REPLICATE_INFO.replace("_SCHEMA_", this.explainTableSchema)); //$NON-NLS-1$

        ParaType[] paraTypes = new ParaType[] { ParaType.TIMESTAMP };
        Object[] paras = new Object[] { db2advisOutput.getRun_ID() };
        ResultSet rs = dExec.executeQueryPreparedStmt(paraTypes, paras);
        HashMap<String, List<WDARecommendation>> map = new HashMap<String, List<WDARecommendation>>();
        while (rs.next()) {
            WDARecommendedMQT m = OperatorUtils.generateReplicateInfo(rs);
            // The key is read after the converter, from the same row; trim requires both columns
            // to be non-null.
            String tbName = rs.getString("TABLE_SCHEMA").trim() + "." + rs.getString("TABLE_NAME").trim();
            List<WDARecommendation> rixList;
            if (map.containsKey(tbName)) {
                rixList = map.get(tbName);
            } else {
                rixList = new LinkedList<WDARecommendation>();
                map.put(tbName, rixList);
            }
            rixList.add(m);
        }
        rs.close();
        return map;
    }

    /**
     * Returns the summed DISKUSE for the run, or 0 when the run has no ADVISE_TABLE rows, because
     * the NULL sum reads as 0.
     */
    public double getEstimatedDASDUsage() throws ConnectionFailException, OSCSQLException,
        SQLException {
        final String methodName = "getEstimatedDASDUsage";
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceEntry(className, methodName);
        }

        ParaType[] paraTypes = new ParaType[] { ParaType.TIMESTAMP };
        Object[] paras = new Object[] { db2advisOutput.getRun_ID() };
        dExec.setSQLStatement(GET_DSAD_USAGE.replace("_SCHEMA_", this.explainTableSchema)); //$NON-NLS-1$
        ResultSet rs = dExec.executeQueryPreparedStmt(paraTypes, paras);
        double p = 0;
        while (rs.next()) {
            p = rs.getDouble(1);
        }
        rs.close();

        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceExit(className, methodName);
        }

        return p;
    }

    /**
     * Returns existing, used MQTs as a flat list in query order, not grouped by name.
     */
    public List<WDARecommendedMQT> getExistingObjecs() throws SQLException,
        ConnectionFailException, OSCSQLException {
        final String methodName = "getExistingObjecs";
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceEntry(className, methodName,
                "Start to build the index recommendations from the result set."); //$NON-NLS-1$
        }

        dExec.setSQLStatement(GET_EXIST_MQT_INFO.replace("_SCHEMA_", this.explainTableSchema)); //$NON-NLS-1$

        ParaType[] paraTypes = new ParaType[] { ParaType.TIMESTAMP };
        Object[] paras = new Object[] { db2advisOutput.getRun_ID() };
        ResultSet rs = dExec.executeQueryPreparedStmt(paraTypes, paras);

        List<WDARecommendedMQT> mqtlist = new ArrayList<WDARecommendedMQT>();
        while (rs.next()) {
            WDARecommendedMQT m = OperatorUtils.generateExistingMQT(rs);
            mqtlist.add(m);
        }
        rs.close();
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceExit(className, methodName, "Finished to exisint mqts ");
        }
        return mqtlist;
    }

    /**
     * Runs GET_EXIST_MQT_INFO for the run and converts each row with generateExistingMQT into a
     * flat list.
     */
    public List<WDARecommendedMQT> getUnusedObjecs() throws SQLException, ConnectionFailException,
        OSCSQLException {
        final String methodName = "getExistingObjecs";
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceEntry(className, methodName,
                "Start to build the index recommendations from the result set."); //$NON-NLS-1$
        }

        dExec.setSQLStatement(GET_EXIST_MQT_INFO.replace("_SCHEMA_", this.explainTableSchema)); //$NON-NLS-1$

        ParaType[] paraTypes = new ParaType[] { ParaType.TIMESTAMP };
        Object[] paras = new Object[] { db2advisOutput.getRun_ID() };
        ResultSet rs = dExec.executeQueryPreparedStmt(paraTypes, paras);

        List<WDARecommendedMQT> mqtlist = new ArrayList<WDARecommendedMQT>();
        while (rs.next()) {
            WDARecommendedMQT m = OperatorUtils.generateExistingMQT(rs);
            mqtlist.add(m);
        }
        rs.close();
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceExit(className, methodName, "Finished to exisint mqts ");
        }
        return mqtlist;
    }

    /**
     * Reads the result set to its end and groups each converted row by trimmed TABLE_SCHEMA "."
     * TABLE_NAME; the caller owns the result set and closes it afterwards.
     */
    private HashMap<String, List<WDARecommendedMDC>> generateRecommendedMDCs(ResultSet rs)
        throws SQLException {
        final String methodName = "WDARecommendation";
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceEntry(className, methodName);
        }

        HashMap<String, List<WDARecommendedMDC>> rixMap = new HashMap<String, List<WDARecommendedMDC>>();
        while (rs.next()) {
            // The converter reads the current row before the key columns are read from that same
            // row; moving rs.next() between them would mix two rows.
            WDARecommendedMDC ix = OperatorUtils.generateRecommendedMDC(rs);
            String tbName = rs.getString("TABLE_SCHEMA").trim() + "." + rs.getString("TABLE_NAME").trim();
            List<WDARecommendedMDC> rixList;
            if (rixMap.containsKey(tbName)) {
                rixList = rixMap.get(tbName);
            } else {
                rixList = new LinkedList<WDARecommendedMDC>();
                rixMap.put(tbName, rixList);
            }
            rixList.add(ix);
        }
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceExit(className, methodName);
        }
        return rixMap;
    }

    /**
     * Groups converted index rows under the index's own CREATOR and NAME, trimmed and joined by a
     * dot, not under TBCREATOR and TBNAME; the caller closes the result set.
     */
    private HashMap<String, List<WDARecommendedIndex>> generateRecommendedIndex(ResultSet rs)
        throws SQLException {
        final String methodName = "generateRecommendedIndex";
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceEntry(className, methodName);
        }

        HashMap<String, List<WDARecommendedIndex>> rixMap = new HashMap<String, List<WDARecommendedIndex>>();
        while (rs.next()) {
            WDARecommendedIndex ix = OperatorUtils.generateRecommendedIndex(rs);
            // Trimming makes "S1 " and "S1" produce the same key "S1.IX1"; a null CREATOR or NAME
            // would fail here.
            String tbName = rs.getString("CREATOR").trim() + "." + rs.getString("NAME").trim();
            List<WDARecommendedIndex> rixList;
            if (rixMap.containsKey(tbName)) {
                rixList = rixMap.get(tbName);
            } else {
                rixList = new LinkedList<WDARecommendedIndex>();
                rixMap.put(tbName, rixList);
            }
            rixList.add(ix);
        }
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceExit(className, methodName);
        }
        return rixMap;
    }

    /**
     * Groups partitioning rows by trimmed "schema.table". Since GET_TP_INFO returns one row per
     * partition entry, a table with two entries gets a two-element list under one key.
     */
    private HashMap<String, List<WDARecommendedTP>> generateRecommendedTPs(ResultSet rs)
        throws SQLException {
        final String methodName = "generateRecommendedTPs";
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceEntry(className, methodName);
        }

        HashMap<String, List<WDARecommendedTP>> rixMap = new HashMap<String, List<WDARecommendedTP>>();
        while (rs.next()) {
            WDARecommendedTP ix = OperatorUtils.generateRecommendedTP(rs);
            // Same key rule as the MDC grouping, so TP and MDC maps for one table share the same
            // key string.
            String tbName = rs.getString("TABLE_SCHEMA").trim() + "." + rs.getString("TABLE_NAME").trim();
            List<WDARecommendedTP> rixList;
            if (rixMap.containsKey(tbName)) {
                rixList = rixMap.get(tbName);
            } else {
                rixList = new LinkedList<WDARecommendedTP>();
                rixMap.put(tbName, rixList);
            }
            rixList.add(ix);
        }
        if (WDATraceLogger.isTraceEnabled()) {
            WDATraceLogger.traceExit(className, methodName);
        }
        return rixMap;
    }
}
