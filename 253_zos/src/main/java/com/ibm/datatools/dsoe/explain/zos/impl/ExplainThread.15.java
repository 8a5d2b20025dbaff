package com.ibm.datatools.dsoe.explain.zos.impl;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ExplainerSQLs;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.exception.CatalogInfoException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExtractExplainDataException;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.zos.util.XMLUtil;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Properties;

public class ExplainThread extends Thread {
    private final static String className = ExplainThread.class.getName();
    //Explain info
    private ExplainInfoImpl epInfo;
    //Explain parameters
    private ExplainParameters epParas;
    private Connection conn;
    private SQL sql;
    private DynamicSQLExecutor dSQLExecutor;
    private DynamicSQLExecutor dSQLExecutor01;
    private DynamicSQLExecutor dSQLExecutor02;
    private StaticSQLExecutor sSQLExecutor;
    private StaticSQLExecutor sSQLExecutor01;

    boolean isLoadFromFile = false;

    //Explain data
    private EPResultSet epData = null;
    private EPResultSet epDataTable = null;
    private EPResultSet epDataColGroup = null;

    private int dbVersion;
    private boolean isV11NFMAbove = false;

    private Boolean isStaticSQL = false;//is static SQL

    /**
     * Runs explain table statement sqlNo for one explain key, either against the database or from
     * data loaded from file. The key supplies QUERYNO as an Integer, EXPLAIN_TIME as a Timestamp
     * and GROUP_MEMBER, plus optional EXPANSION_REASON and SECTNOI.
     */
    private ResultSet executeSQLExplainTableBody(int sqlNo, Properties expKeyPro,
            boolean isReduceSelList, int lowerDBVer) throws ConnectionFailException,
            OSCSQLException, SQLException {
        String methodName =
                "executeSQLExplainTable(int sqlNo, Properties expKeyPro)";
        if (!isLoadFromFile) {
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.entryTraceOnly(className, methodName,
                        "Starts to execute the SQL of ExplainThread as a dynamic SQL. SQL # "
                                + sqlNo);
            }
            DynamicSQLExecutor executor = null;
            // Statements 0 and 1 keep their own executor so their result set is not replaced by
            // the other statements run on the shared executor.
            if (sqlNo == 0 || sqlNo == 1) {
                if (dSQLExecutor01 == null) {
                    dSQLExecutor01 =
                            SQLExecutorFactory.newDynamicSQLExecutor(conn);
                }
                executor = dSQLExecutor01;
            } else {
                if (dSQLExecutor == null) {
                    dSQLExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
                }
                executor = dSQLExecutor;
            }
            String epSQL = null;
            String planTbSchema = null;
            Boolean isStaticSQL = false;
            Boolean isIncludeExpansionReason = false;
            Boolean isIncludeSectnoi = false;
            // Always true here since the outer branch already tests it; the key attributes are
            // read only for a live explain.
            if (!isLoadFromFile) {
                isStaticSQL = (Boolean) sql.getAttr("IS_STATIC_SQL");
                if (expKeyPro.getProperty("EXPANSION_REASON") != null) {
                    isIncludeExpansionReason = true;
                }
                if (expKeyPro.get("SECTNOI") != null) {
                    isIncludeSectnoi = true;
                }
            }
            //table schema from epParas
            planTbSchema = getPlanTbSchema();
            epInfo.setExplainTableSchema(planTbSchema);

            if (sqlNo == 0 || sqlNo == 1) {
                // Statement 0 and 1 pick between the full and the partial SQL by whether the
                // explain tables are full; the boolean says whether the SQL adds the
                // EXPANSION_REASON filter.
                if (epInfo.isExplainTablesFull()) {
                    // The extra filter is used only for a static SQL being explained without
                    // REEXPLAIN when the key carries EXPANSION_REASON; a null IS_STATIC_SQL counts
                    // as dynamic.
                    if (!(isStaticSQL != null && isStaticSQL && !epParas.isREEXPLAIN() && isIncludeExpansionReason)) {
                        epSQL =
                                ExplainerSQLs.getSQL(sqlNo, conn, planTbSchema,
                                        false, isReduceSelList, lowerDBVer);
                    } else {
                        epSQL =
                                ExplainerSQLs.getSQL(sqlNo, conn, planTbSchema,
                                        true, isReduceSelList, lowerDBVer);
                    }
                } else {
                    if (!(isStaticSQL != null && isStaticSQL && !epParas.isREEXPLAIN() && isIncludeExpansionReason)) {
                        epSQL =
                                ExplainerSQLs.getSQLPartial(sqlNo, conn, planTbSchema,
                                        false);
                    } else {
                        epSQL =
                                ExplainerSQLs.getSQLPartial(sqlNo, conn, planTbSchema,
                                        true);
                    }
                }
            } else {
                // All other statements key the extra filter on SECTNOI instead of
                // EXPANSION_REASON.
                if (!(isStaticSQL != null && isStaticSQL && !epParas.isREEXPLAIN() && isIncludeSectnoi)) {
                    epSQL =
                            ExplainerSQLs.getSQL(sqlNo, conn, planTbSchema, false,
                                    isReduceSelList, lowerDBVer);
                } else {
                    epSQL =
                            ExplainerSQLs.getSQL(sqlNo, conn, planTbSchema, true,
                                    isReduceSelList, lowerDBVer);
                }
            }
            executor.setSQLStatement(epSQL);
            ResultSet rs;
            int queryNo = (Integer) expKeyPro.get("QUERYNO");
            Timestamp explainTime = (Timestamp) expKeyPro.get("EXPLAIN_TIME");
            String groupMember = expKeyPro.getProperty("GROUP_MEMBER");
            // Unlike the checks above, isStaticSQL is unboxed here with no null guard, so a
            // missing IS_STATIC_SQL attribute on a V11 NFM or later connection throws before the
            // query runs.
            if (isV11NFMAbove && isStaticSQL && !epParas.isREEXPLAIN() && (isIncludeExpansionReason || isIncludeSectnoi)) {
                String expansionReason =
                        expKeyPro.getProperty("EXPANSION_REASON");
                ParaType[] paraTypes =
                        new ParaType[] {ParaType.INTEGER, ParaType.TIMESTAMP,
                                ParaType.VARCHAR, ParaType.VARCHAR};
                Object[] paras =
                        new Object[] {new Integer(queryNo), explainTime, groupMember,
                                expansionReason};
                // Statements 1 and 26 bind the query number a second time in place of the explain
                // time, so their second marker is an INTEGER.
                if (sqlNo == 1 || sqlNo == 26) {
                    paraTypes[1] = ParaType.INTEGER;
                    paras[1] = new Integer(queryNo);
                }
                // For these statements the fourth marker is the SECTNOI integer rather than the
                // expansion reason string.
                if (sqlNo == 6 || sqlNo == 7 || sqlNo == 8 || sqlNo == 9
                        || sqlNo == 10 || sqlNo == 12 || sqlNo == 13 || sqlNo == 24
                        || sqlNo == 26) {
                    paraTypes[3] = ParaType.INTEGER;
                    paras[3] = (Integer) expKeyPro.get("SECTNOI");
                }
                rs = executor.executeQueryPreparedStmt(paraTypes, paras);
            } else {
                ParaType[] paraTypes =
                        new ParaType[] {ParaType.INTEGER, ParaType.TIMESTAMP,
                                ParaType.VARCHAR};
                Object[] paras =
                        new Object[] {new Integer(queryNo), explainTime,groupMember};
                if (sqlNo == 1 || sqlNo == 26) {
                    paraTypes[1] = ParaType.INTEGER;
                    paras[1] = new Integer(queryNo);
                }
                // Before version 9 these statements take only query number and explain time, so
                // the group member is dropped from both arrays.
                if (dbVersion < 9) {
                    if (sqlNo == 7 || sqlNo == 8 || sqlNo == 9 || sqlNo == 10
                            || sqlNo == 12 || sqlNo == 13) {
                        paraTypes =
                                new ParaType[] {ParaType.INTEGER, ParaType.TIMESTAMP};
                        paras = new Object[] {new Integer(queryNo), explainTime};
                    }
                    rs = executor.executeQueryPreparedStmt(paraTypes, paras);
                } else {
                    rs = executor.executeQueryPreparedStmt(paraTypes, paras);
                }
            }
            // Statements 0, 1, 11 and 15 are returned to the caller unrecorded; every other result
            // is copied into the explain data and, when present, the table and column group data
            // sets, all under the key "NO".
            if (!(sqlNo == 0 || sqlNo == 1 || sqlNo == 11 || sqlNo == 15)) {
                epData.newResultSet(rs, sqlNo, "NO");
                if (epDataTable != null) {
                    epDataTable.newResultSet(rs, sqlNo, "NO");
                }
                if (epDataColGroup != null) {
                    epDataColGroup.newResultSet(rs, sqlNo, "NO");
                }
            }
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.exitTraceOnly(className, methodName,
                        "Succeeds to execute the SQL for ExplainThread as a dynamic SQL. SQL # "
                                + sqlNo);
            }

            return rs;
        } else {
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.entryTraceOnly(className, methodName,
                        "Starts to get data from file for SQL #" + sqlNo);
            }
            epData.getSQLResult(sqlNo, "NO");
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.exitTraceOnly(className, methodName,
                        "Succeeds to get data from file for SQL #" + sqlNo);
            }
            return epData;
        }
    }

    /**
     * A re-explain reads the explain tables under the current SQLID; otherwise the SCHEMA
     * parameter names them.
     */
    private String getPlanTbSchema() {
        String planTbSchema;
        if (epParas.isREEXPLAIN()) {
            planTbSchema = epParas.getSQLID();
        } else {
            planTbSchema = epParas.getSCHEMA();
        }
        return planTbSchema;
    }

    /**
     * Runs catalog statement sqlNo for one table, or reads its stored result when loading from
     * file, where the result is keyed by creator.table.
     */
    private ResultSet executeSQLCatalogTable(int sqlNo, String tableCreator,
            String tableName, String[] colNames) throws ConnectionFailException,
            OSCSQLException, StaticSQLExecutorException, SQLException {
        String methodName =
                "executeSQLCatalogTable(int sqlNo, String tableCreator, String tableName, "
                        + "String[] colNames)";
        if (!isLoadFromFile) {
            ResultSet rs = null;
            boolean isUseFakeSQLExecutor = false;
            try {
                rs =
                        accessCatalogTable(sqlNo, tableCreator, tableName, colNames,
                                methodName, isUseFakeSQLExecutor);
            } catch (OSCSQLException e) {
                // on -805 retry with the executor that needs no bound package
                if (e.getSqlCode().equals("-805")) {
                    isUseFakeSQLExecutor = true;
                    rs =
                            accessCatalogTable(sqlNo, tableCreator, tableName,
                                    colNames, methodName, isUseFakeSQLExecutor);
                } else {
                    throw e;
                }
            }
            return rs;
        } else {
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.entryTraceOnly(className, methodName,
                        "Starts to get data from file for SQL #" + sqlNo);
            }
            epData.getSQLResult(sqlNo, tableCreator + "." + tableName);
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.exitTraceOnly(className, methodName,
                        "Succeeds to get data from file for SQL #" + sqlNo);
            }
            return epData;
        }
    }

    /**
     * Runs catalog statement sqlNo through a static executor and records the result under the
     * escaped creator.table key, as for the explain table statements.
     */
    private ResultSet accessCatalogTable(int sqlNo, String tableCreator,
            String tableName, String[] colNames, String methodName,
            boolean isUseFakeSQLExecutor) throws StaticSQLExecutorException,
            ConnectionFailException, OSCSQLException, SQLException {
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryTraceOnly(className, methodName,
                    "Starts to execute the SQL for ExplainThread as a static SQL. SQL # "
                            + sqlNo);
        }
        StaticSQLExecutor executor = null;
        // A zero version means it was not yet known, so it is read from the connection once and
        // kept.
        if (dbVersion == 0) {
            dbVersion = ConnectionFactory.getDBVersion(conn);
        }
        // The executor is switched to the no-bind kind only if one exists and is not already of
        // that kind; otherwise executor stays null and the query below fails with a
        // NullPointerException.
        if (isUseFakeSQLExecutor) {
            if (sSQLExecutor != null
                    && (sSQLExecutor.getClass().getName().indexOf("com.ibm.datatools.dsoe.common.da.sqljs4NoBind") == -1)) {
                SQLExecutorFactory.releaseSQLExecutor(sSQLExecutor);
                sSQLExecutor = ExplainUtil.createStaticExecutor(conn, true);
                executor = sSQLExecutor;
            }
        } else {
            if (sSQLExecutor == null) {
                sSQLExecutor = ExplainUtil.createStaticExecutor(conn);
            }
            executor = sSQLExecutor;
        }
        ParaType[] paraTypes;
        Object[] paras;
        // Statements 11 and 16 bind creator, name and the column list, 15 binds only the column
        // list, and 17 to 19 bind the name before the creator.
        if (sqlNo == 11) {
            paraTypes =
                    new ParaType[] {ParaType.VARCHAR, ParaType.VARCHAR,
                            ParaType.STRING_ARRAY};
            paras =
                    new Object[] {tableCreator, tableName,
                            colNames};
        } else if (sqlNo == 15) {
            paraTypes = new ParaType[] {ParaType.STRING_ARRAY};
            paras = new Object[] {colNames};
        } else if (sqlNo == 16) {
            paraTypes =
                    new ParaType[] {ParaType.VARCHAR, ParaType.VARCHAR,
                            ParaType.STRING_ARRAY};
            paras =
                    new Object[] {tableCreator, tableName,
                            colNames};
        } else if (sqlNo == 17) {
            paraTypes = new ParaType[] {ParaType.VARCHAR, ParaType.VARCHAR};
            paras = new Object[] {tableName, tableCreator};
        } else if (sqlNo == 18) {
            paraTypes = new ParaType[] {ParaType.VARCHAR, ParaType.VARCHAR};
            paras = new Object[] {tableName, tableCreator};
        } else if (sqlNo == 19) {
            paraTypes = new ParaType[] {ParaType.VARCHAR, ParaType.VARCHAR};
            paras = new Object[] {tableName, tableCreator};
        } else {
            paraTypes = new ParaType[] {ParaType.VARCHAR, ParaType.VARCHAR};
            paras = new String[] {tableCreator, tableName};
        }

        ResultSet rs = executor.executeQuery(sqlNo, paraTypes, paras);
        if (!(sqlNo == 0 || sqlNo == 1 || sqlNo == 11 || sqlNo == 15)) {
            epData.newResultSet(rs, sqlNo, XMLUtil.replaceIllegalChar(tableCreator + "." + tableName));
            if (epDataTable != null) {
                epDataTable.newResultSet(rs, sqlNo, XMLUtil.replaceIllegalChar(tableCreator + "." + tableName));
            }
            if (epDataColGroup != null) {
                epDataColGroup.newResultSet(rs, sqlNo, XMLUtil.replaceIllegalChar(tableCreator + "." + tableName));
            }
        }
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "Succeeds to execute the SQL for ExplainThread as a static SQL. SQL # "
                            + sqlNo);
        }
        return rs;
    }

    /**
     * Extracts the catalog information of a base table for the cache.
     */
    Table extractTableForCache(String tbCreator, String tbName, Connection conn)
            throws DSOEException, SQLException {
        String methodName =
                "extractTableForCache(String tbCreator, String tbName, Connection conn)";
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryTraceOnly(className, methodName,
                    "Starts to extract the catalog infomation for table: "
                            + tbCreator + "." + tbName);
        }

        // Reads the catalog rows of the table from the database, then fills in its XML data.
        this.conn = conn;
        TableImpl table;
        try {
            epParas = ExplainParameters.initialize(null);
            epInfo =
                    (ExplainInfoImpl) EPElementFactory.generate(ExplainInfoImpl.class.getName());
            epInfo.setEpParas(epParas);
            QueryImpl query =
                    (QueryImpl) EPElementFactory.generate(QueryImpl.class.getName());
            query.inializeMaps();
            this.epInfo.setQuery(query);
            this.epData = epInfo.getEpData();

            table = extractCatalogInfoFromDB(tbCreator, tbName);

            extractXmlTable(table);

        } catch (DSOEException e) {
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.exceptionTraceOnly(e, className, methodName,
                        "Fails to extract the catalog infomation for table: "
                                + tbCreator + "." + tbName);
            }
            throw e;
        } catch (SQLException e) {
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.exceptionTraceOnly(e, className, methodName,
                        "Fails to extract the catalog infomation for table: "
                                + tbCreator + "." + tbName);
            }
            throw e;
        } finally {
            releaseSQLExecutors();
        }
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "Succeeds to extract the catalog infomation for table: "
                            + tbCreator + "." + tbName);
        }

        return table;
    }

    /**
     * Extracts the column group information for the cache.
     *
     * @param leadingColName the leading column as creator.table.column
     */
    ArrayList extractColGroupForCache(String leadingColName, Connection conn)
            throws DSOEException, SQLException {
        String methodName =
                "extractColGroupForCache(String leadingColName, Connection conn)";
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryTraceOnly(className, methodName,
                    "Starts to extract the catalog infomation for column group, leading column: "
                            + leadingColName);
        }
        this.conn = conn;
        ArrayList colGroups;
        try {
            epParas = ExplainParameters.initialize(null);
            // This local epInfo hides the field, so the field keeps its earlier value for this
            // lookup.
            ExplainInfoImpl epInfo =
                    (ExplainInfoImpl) EPElementFactory.generate(ExplainInfoImpl.class.getName());
            epInfo.setEpParas(epParas);
            QueryImpl query =
                    (QueryImpl) EPElementFactory.generate(QueryImpl.class.getName());
            query.inializeMaps();
            epInfo.setQuery(query);
            TableImpl tempTable =
                    (TableImpl) EPElementFactory.generate(TableImpl.class.getName());
            String value =
                    leadingColName.substring(0, leadingColName.indexOf('.'));
            tempTable.setCreator(value);
            value =
                    leadingColName.substring(leadingColName.indexOf('.') + 1,
                            leadingColName.lastIndexOf('.'));
            tempTable.setName(value);
            value =
                    leadingColName.substring(leadingColName.lastIndexOf(".") + 1,
                            leadingColName.length());
            colGroups = extractColGroupFreqHistFromDB(tempTable, new String[] {value});
        } catch (DSOEException e) {
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.exceptionTraceOnly(e, className, methodName,
                        "Fails to extract the catalog infomation for column group, leading column: "
                                + leadingColName);
            }
            throw e;
        } catch (SQLException e) {
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.exceptionTraceOnly(e, className, methodName,
                        "Fails to extract the catalog infomation for column group, leading column: "
                                + leadingColName);
            }
            throw e;
        } finally {
            releaseSQLExecutors();
        }
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "Succeeds to extract the catalog infomation for column group, leading column: "
                            + leadingColName);
        }

        return colGroups;
    }

    /**
     * Releases every executor and clears the field so the next call builds a fresh one; the
     * connection is not closed here, only its state is traced.
     */
    private void releaseSQLExecutors() {
        String methodName = "releaseSQLExecutors()";
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryTraceOnly(className, methodName,
                    "Start to release the SQL executors.");
        }

        SQLExecutorFactory.releaseSQLExecutor(dSQLExecutor);
        dSQLExecutor = null;
        SQLExecutorFactory.releaseSQLExecutor(dSQLExecutor01);
        dSQLExecutor01 = null;
        // Only this executor is null-checked before release; the others are passed to the factory
        // even when they were never created.
        if (dSQLExecutor02 != null) {
            SQLExecutorFactory.releaseSQLExecutor(dSQLExecutor02);
            dSQLExecutor02 = null;
        }

        SQLExecutorFactory.releaseSQLExecutor(sSQLExecutor);
        sSQLExecutor = null;
        SQLExecutorFactory.releaseSQLExecutor(sSQLExecutor01);
        sSQLExecutor01 = null;
        try {
            if (conn != null && EPLogTracer.isTraceEnabled()) {
                EPLogTracer.traceOnly(className, methodName, "conn.isClosed(): "
                        + conn.isClosed());
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "Succeeds to release the SQL executors.");
        }
    }

    /**
     * load the EXPLAIN information from file into the model. the model is to be created here.
     * @param epInfo - the EXPLAIN informaiton loaded from file
     */
    synchronized void loadEPInfo(ExplainInfo epInfo)
            throws ExtractExplainDataException, ExplainInfoException,
            CatalogInfoException, ExplainException {
        this.isLoadFromFile = true;
        this.epData = ((ExplainInfoImpl) epInfo).getEpData();
        this.epInfo = (ExplainInfoImpl) epInfo;
        // The loaded info is treated as a re-explain with catalog refresh, so the plan table
        // schema comes from SQLID; only the query number, invoke source and virtual index flag are
        // copied over.
        this.epParas = new ExplainParameters();
        this.epParas.setREEXPLAIN(true);
        this.epParas.setREFRESHCATALOG(true);
        this.epParas.setQUERYNO(((ExplainInfoImpl) epInfo).getEpParas()
                .getQUERYNO());
        // take the invoke source over from the epParas of the loaded EXPLAIN info
        this.epParas.setInvokeSource(((ExplainInfoImpl) epInfo).getEpParas()
                .getInvokeSource());
        this.epParas.setRETURNVIRINDEXES(((ExplainInfoImpl) epInfo).getEpParas()
                .isRETURNVIRINDEXES());

        // The stored DB2 version drives the version checks during the rebuild since no connection
        // is queried.
        this.dbVersion = ((ExplainInfoImpl) epInfo).getDB2Version();

        buildExplainModel();
    }
}
