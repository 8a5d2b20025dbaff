package com.ibm.datatools.dsoe.ss.zos;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.list.Tables;
import com.ibm.datatools.dsoe.ss.zos.exception.ServiceSQLException;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Per-run state (lists, options, outputs) is instance data that resetAllData clears, while the
 * default* values are static, so they are shared by all instances and survive a reset.
 */
public class ServiceSQL implements Processor {
    private Connection connection;
    private DynamicSQLExecutor sqlExecutor;
    private ServiceSQLDataList dataLists;
    private String[] inputSimpleTables;
    private Tables inputComplexTables;
    private static String defaultScope;
    private static String defaultEdited;
    private static String defaultParallelism;
    private static String defaultVersionFormat;
    private static String defaultOutputDir;
    private String scope;
    private String edited;
    private String parallelism;
    private int convertToVersion;
    private String[] pmrNumber_parts = null;
    private String importMqt;

    private int currentVersion;
    private int realVersion;
    private boolean currentNewFunctionMode = false;
    private boolean convertToNFMode = false;

    private String sqlStr = "";
    private String ddlStr = "";
    private String statsStr = "";
    private String colstatsStr = "";
    private String parmStr = "";
    private String explStr = "";
    private String[] additionalFiles;
    private String sqlProdDdl = "";

    private File sqlFile;
    private File parmFile;
    private File ddlFile;
    private File statsFile;
    private File colstatsFile;

    private String className = this.getClass().getName();

    /**
     * Adds an MQT unless one with the same creator and name is already listed, and returns whether
     * it was added. Matching is exact and case-sensitive.
     */
    private boolean addToMQTList(String mqtCreator, String mqtName, MQT depMQT) {
        String methodName = "addToMQTList";
        if (SSRoutine.isTraceEnabled()) {
            SSRoutine.entryTrace(className, methodName);
        }
        boolean dup = false;
        for (int i = 0; i < dataLists.getListOfMQT().size(); i++) {
            MQT mqt = (MQT) dataLists.getListOfMQT().get(i);
            if (mqt.getTableCreator().compareTo(mqtCreator) == 0 && mqt.getTableName().compareTo(mqtName) == 0) {
                dup = true;
                break;
            }
        }

        if (!dup) {
            MQT newMqt = new MQT(mqtCreator, mqtName);

            int insertPos;
            if (dataLists.getListOfMQT().size() > 0) {
                // This is the index of the current last entry, so the new MQT lands before it
                // rather than at the end. For example, with 3 entries it goes in at index 2.
                insertPos = dataLists.getListOfMQT().size() - 1; // make here as the default position
            } else {
                insertPos = 0;
            }

            // If depMQT is not in the list, the default position above is kept.
            if (depMQT != null) { // insert in front of the MQT this one depends on
                for (int i = 0; i < dataLists.getListOfMQT().size(); i++) {
                    MQT mqt = (MQT) dataLists.getListOfMQT().get(i);
                    if (mqt.getTableCreator().compareTo(depMQT.getTableCreator()) == 0
                            && mqt.getTableName().compareTo(depMQT.getTableName()) == 0) {
                        insertPos = i;
                        break;
                    }
                }
            }

            dataLists.getListOfMQT().add(insertPos, newMqt);

            if (SSRoutine.isTraceEnabled()) {
                SSRoutine.exitTrace(className, methodName);
            }
            return true;
        } else {
            if (SSRoutine.isTraceEnabled()) {
                SSRoutine.exitTrace(className, methodName);
            }
            return false;
        }
    }

    /**
     * Looks up the database and tablespace of a table in SYSIBM.SYSTABLES and links shared
     * Database and Tablespace objects to it. Each distinct one is recorded once in dataLists.
     */
    private void getListOfDBAndTS(Table table) throws ServiceSQLException {
        String methodName = "getListOfDBAndTS";
        if (SSRoutine.isTraceEnabled()) {
            SSRoutine.entryTrace(className, methodName);
        }
        try {
            // The name is passed through SpecialCharUtil before it goes into the literal, as the
            // creator is below.
            String tableName = SpecialCharUtil
                    .CAndRTablename(table.getTableName(), SpecialCharUtil.PredicateUsed);
            // quotes in the creator are doubled so it stays inside the string literal
            String tableCreator = table.getTableCreator() == null ? null
                    : table.getTableCreator().replace("'", "''");
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT DBNAME , TSNAME FROM SYSIBM.SYSTABLES WHERE NAME = '");
            sb.append(tableName);
            sb.append("' AND CREATOR ='");
            sb.append(tableCreator);
            sb.append("'");
            sqlExecutor.setSQLStatement(sb.toString());
            ResultSet rs = sqlExecutor.executeQuery();

            // Only the first row is used. If no row matches, the table is left without a database
            // or tablespace and no error is raised.
            if (rs.next()) {
                String dbName = rs.getString("DBNAME");
                String tablespaceName = rs.getString("TSNAME");

                boolean dup = false;
                // add Database into dataLists
                for (int i = 0; i < dataLists.getListOfDatabase().size(); i++) {
                    Database database = (Database) dataLists.getListOfDatabase().get(i);
                    if (database.getDbName().compareTo(dbName) == 0) {
                        dup = true;
                        table.setDatabase(database);
                        break;
                    }
                }

                if (!dup) {
                    Database newDatabase = new Database(dbName);
                    table.setDatabase(newDatabase);
                    dataLists.getListOfDatabase().add(newDatabase);
                }

                // add Tablespace into dataLists
                dup = false;
                for (int i = 0; i < dataLists.getListOfTablespace().size(); i++) {
                    Tablespace tablespace = (Tablespace) dataLists.getListOfTablespace().get(i);
                    // A tablespace is identified by its name together with its database, because
                    // the same tablespace name can occur in different databases.
                    if (tablespace.getTablespaceName().compareTo(tablespaceName) == 0
                            && tablespace.getDatabaseName().compareTo(dbName) == 0) {
                        dup = true;
                        table.setTablespace(tablespace);
                        break;
                    }
                }

                if (!dup) {
                    Tablespace newTablespace = new Tablespace(tablespaceName, dbName);
                    table.setTablespace(newTablespace);
                    dataLists.getListOfTablespace().add(newTablespace);
                }
            }
        } catch (Throwable ex) {
            String[] tokens = new String[2];

            tokens[0] = table.getTableName();
            tokens[1] = table.getTableCreator();
            if (SSRoutine.isLogEnabled() || SSRoutine.isTraceEnabled()) {
                SSRoutine.exceptionLogTrace(ex, className, methodName,
                        "Failed to retrieve the related database and tablespace "
                                + "for the given table:" + tokens[1] + ":" + tokens[0]
                                + " because " + ex.getMessage());
            }
            throw new ServiceSQLException(ex, new OSCMessage(
                    "06000003", tokens));
        }
        if (SSRoutine.isTraceEnabled()) {
            SSRoutine.exitTrace(className, methodName);
        }
    }

    /**
     * realVersion comes from the connection, while currentVersion comes from the catalog, so the
     * two can differ.
     */
    private void getCatalogVersion() {
        String methodName = "getCatalogVersion";
        if (SSRoutine.isTraceEnabled()) {
            SSRoutine.entryTrace(className, methodName);
        }
        realVersion = ConnectionFactory.getDBVersion(connection);
        currentVersion = SSRoutine.getCatalogVersion(connection);
        // Catalog mode is only queried from version 8 on. Below that, new-function mode stays
        // false.
        if (currentVersion >= 8) {
            currentNewFunctionMode = SSRoutine.getCatalogMode(connection, currentVersion);
        }

        // -1 means no target version was chosen, so the target follows the current catalog version
        // and its mode.
        if (convertToVersion == -1) {
            convertToVersion = currentVersion;
            convertToNFMode = currentNewFunctionMode;
        }
        if (SSRoutine.isTraceEnabled()) {
            SSRoutine.exitTrace(className, methodName);
        }

    }

    /**
     * Puts every per-run field back to its empty state and sets the versions to -1. The static
     * defaults are not touched.
     */
    private void resetAllData() {
        dataLists = new ServiceSQLDataList();
        inputSimpleTables = null;
        inputComplexTables = null;

        scope = null;
        edited = null;
        parallelism = null;
        convertToVersion = -1;
        pmrNumber_parts = null;
        importMqt = null;

        currentVersion = -1;
        currentNewFunctionMode = false;
        convertToNFMode = false;

        sqlStr = ""; // in string format
        ddlStr = "";
        statsStr = "";
        colstatsStr = "";
        parmStr = "";
        explStr = "";

        additionalFiles = null;
        sqlFile = null;
        parmFile = null;
        ddlFile = null;
        statsFile = null;
        colstatsFile = null;
        sqlProdDdl = "";
    }

    String getDefaultVersionFormat() {
        return defaultVersionFormat;
    }

    String getDefaultEdited() {
        return defaultEdited;
    }

    String getDefaultOutputDir() {
        return defaultOutputDir;
    }

    String getDefaultParallelism() {
        return defaultParallelism;
    }

    String getDefaultScope() {
        return defaultScope;
    }
}
