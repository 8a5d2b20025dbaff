/*
 * Creates, checks, migrates and drops the WCC tables, views, aliases and sequence kept in the
 * DB2OSC database and schema, together with the explain tables under that qualifier. enable works
 * in a fixed order: tablespaces, then explain tables via ExplainTableManager, then WCC tables via
 * enableWCC, then the sequence; checkEnabled is the read-only counterpart and disable undoes it.
 * Out-of-date (17020116) and unknown-format (17020115) errors from both table groups are merged
 * into one comma-joined token and thrown only after the other steps run. Callers share two static
 * structures: TB_TS_MAP, filled once by initialize, and the warnings list that enableWCC and
 * recreateWCCView append to.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Every member is static, so all callers share the table-to-tablespace map and the warning list,
 * whatever connection they pass in.
 */
public class WCCTableManager
{

    /**
     * Passed as the class argument to every AdminConst trace and log call so entries can be
     * grouped by this class.
     */
    private static final String    className                     = WCCTableManager.class.getName();
    /**
     * Package-visible copy of the schema name; several methods declare a local final qualifier
     * with the same value that shadows this field.
     */
    final static String            qualifier                     = "DB2OSC";
    /**
     * Default buffer pool names, used by checkDbAndTs whenever the matching caller argument is
     * null or only whitespace.
     */
    private static final String    BUFFERPOOL_3_DEFAULT          = "BP3";
    private static final String    BUFFERPOOL_4_DEFAULT          = "BP4";
    private static final String    BUFFERPOOL_8_DEFAULT          = "BP8K0";
    private static final String    BUFFERPOOL_16_DEFAULT         = "BP16K0";
    /**
     * Encoding scheme passed to TableManager.createDB when the DB2OSC database has to be created.
     */
    private static final String    CCSID                         = "UNICODE";


    /**
     * Maps a bare table name to the name of the tablespace that holds it. It stays empty until
     * initialize runs, so getTsName returns an empty string for every table before the first call
     * to checkDbAndTs.
     */
    private static Properties      TB_TS_MAP                     = new Properties();

    /**
     * Used both as the database name in CREATE TABLESPACE statements and as the schema qualifier
     * of every WCC table, view and sequence.
     */
    public static final String     DATABASE                      = "DB2OSC";
    /**
     * Tablespace names for the WCC tables. Names with the LOBTS_ prefix are created as LOB
     * tablespaces by checkDbAndTs; the rest are created as regular tablespaces.
     */
    private static final String    TS_WCCDEFTS                   = "DSNWDFTS";
    private static final String    TS_WCCLGTS                    = "DSNWLGTS";
    private static final String    TS_WCCTXTS                    = "DSNWTXTS";
    private static final String    LOBTS_TXLOBTS                 = "DSNTXLTS";
    private static final String    TS_WCCISTS                    = "DSNWISTS";
    private static final String    TS_WCCTKTS                    = "DSNWTKTS";
    private static final String    LOBTS_TKLOBTS                 = "DSNTKLTS";
    private static final String    TS_WCCRTTS                    = "DSNWRTTS";
    private static final String    TS_WCCWITS                    = "DSNWWITS";
    private static final String    LOBTS_WILOBTS                 = "DSNWILTS";
    private static final String    TS_WCCEITS                    = "DSNWEITS";
    private static final String    LOBTS_EILOBTS                 = "DSNEILTS";
    private static final String    TS_WCCTEMTS                   = "DSNWTMTS";
    private static final String    LOBTS_TEMLOBTS                = "DSNTMLTS";

    /**
     * TS_RTDS holds the same string as TS_WCCRTTS, so the object runtime tables mapped to TS_RTDS
     * land in the same tablespace as the statement runtime table.
     */
    private static final String    TS_RPTS                       = "DSNWRPTS";
    private static final String    TS_RTDS                       = "DSNWRTTS";

    /**
     * Tablespaces for the explain-related tables; checkDbAndTs builds their CREATE statements by
     * hand in its second loop rather than through TableManager.createTS.
     */
    private static final String    TS_FXNTS                      = "DSNFXNTS";
    private static final String    TS_PGRTS                      = "DSNPGRTS";
    private static final String    TS_PTKTS                      = "DSNPTKTS";
    private static final String    TS_EXPTS                      = "DSNEXPTS";
    private static final String    TS_DSNQRYTS                   = "DSNQRYTS";
    private static final String    LOBTS_DSNLOBT2                = "DSNLOBT2";
    private static final String    LOBTS_DSNLOBT3                = "DSNLOBT3";

    /**
     * Public so other managers can name these two tablespaces; checkDbAndTs creates both with the
     * bp3 buffer pool choice.
     */
    public static final String     TS_WCCCHTS                    = "DSNSUMTS";
    public static final String     LOBTS_WCCCHLTS                = "DSNLOBC1";
    /**
     * WCC table names, each used as a key of TB_TS_MAP.
     */
    private static final String    TB_WORKLOADS                  = "DSN_WCC_WORKLOADS";
    private static final String    TB_SOURCES                    = "DSN_WCC_WL_SOURCES";
    private static final String    TB_SOURCE_DETAIL              = "DSN_WCC_SOURCE_DTL";
    private static final String    TB_AUTHIDS                    = "DSN_WCC_WL_AUTHIDS";
    private static final String    TB_EVENT_HISTORY              = "DSN_WCC_EV_HISTORY";
    private static final String    TB_EXPLAIN_HISTORY            = "DSN_WCC_EP_HISTORY";
    private static final String    TB_STATEMENT_TEXTS            = "DSN_WCC_STMT_TEXTS";
    private static final String    TB_STATEMENT_TEXT_AUX         = "DSN_WCC_SMTXTS_AUX";
    private static final String    TB_INSTANCES                  = "DSN_WCC_STMT_INSTS";
    private static final String    TB_RUNTIME                    = "DSN_WCC_STMT_RUNTM";
    private static final String    TB_TEMP_RESULT                = "DSN_WCC_CAP_TMP_RS";
    private static final String    TB_TEMP_RESULT_AUX            = "DSN_WCC_CAP_AUX";
    private static final String    TB_TABLE_STATUS               = "DSN_WCC_TB_STATUS";

    private static final String    TB_TASKS                      = "DSN_WCC_TASKS";
    private static final String    TB_TASKS_AUX                  = "DSN_WCC_TASKS_AUX";
    private static final String    TB_WORKLOAD_INFO              = "DSN_WCC_WL_INFO";
    private static final String    TB_WORKLOADINFO_AUX           = "DSN_WCC_WLINFO_AUX";
    private static final String    TB_STATEMENT_INFO             = "DSN_WCC_STMT_INFO";
    private static final String    TB_STATEMENT_INFO_AUX         = "DSN_WCC_SMINFO_AUX";
    private static final String    TB_REPORT_TABLES              = "DSN_WCC_RP_TBS";
    private static final String    TB_REPORT_TABLES_HISTORY      = "DSN_WCC_RP_TBS_HIS";
    private static final String    TB_REPORT_INDEXES             = "DSN_WCC_RP_IDXES";
    private static final String    TB_REPORT_INDEXES_HISTORY     = "DSN_WCC_RP_IDX_HIS";
    private static final String    TB_REPORT_STATEMENT_INSTANCES = "DSN_WCC_RP_STMTS";
    private static final String    TB_MESSAGES                   = "DSN_WCC_MESSAGES";
    private static final String    TB_STATEMENT_INSTANCES_SUMMARY= "DSN_WCC_INST_SUMMY";
    private static final String    TB_OBJECT_RUNTIME             = "DSN_WCC_OBJ_RUNTM";
    private static final String    TB_STMT_RTDS                  = "DSN_WCC_STMT_RTDS";
    /**
     * Explain table names under the same DB2OSC qualifier, also mapped to their tablespaces in
     * initialize.
     */
    private static final String    TB_PLAN_TABLE                 = "PLAN_TABLE";
    private static final String    TB_STATEMNT_TABLE             = "DSN_STATEMNT_TABLE";
    private static final String    TB_FUNCTION_TABLE             = "DSN_FUNCTION_TABLE";
    private static final String    TB_PREDICAT_TABLE             = "DSN_PREDICAT_TABLE";
    private static final String    TB_STRUCT_TABLE               = "DSN_STRUCT_TABLE";
    private static final String    TB_PGROUP_TABLE               = "DSN_PGROUP_TABLE";
    private static final String    TB_PTASK_TABLE                = "DSN_PTASK_TABLE";
    private static final String    TB_FILTER_TABLE               = "DSN_FILTER_TABLE";
    private static final String    TB_DETCOST_TABLE              = "DSN_DETCOST_TABLE";
    private static final String    TB_SORT_TABLE                 = "DSN_SORT_TABLE";
    private static final String    TB_SORTKEY_TABLE              = "DSN_SORTKEY_TABLE";
    private static final String    TB_PGRANGE_TABLE              = "DSN_PGRANGE_TABLE";
    private static final String    TB_VIEWREF_TABLE              = "DSN_VIEWREF_TABLE";
    private static final String    TB_QUERY_TABLE                = "DSN_QUERY_TABLE";
    private static final String    TB_QUERY_AUX                  = "DSN_QUERY_AUX";
    private static final String    TB_USERQUERY_TABLE            = "DSN_USERQUERY_TABLE";
    private static final String    TB_USERQUERY_AUX              = "DSN_USERQUERY_TABLE_AUX";
    private static final String    TB_COLDIST_TABLE              = "DSN_COLDIST_TABLE";
    private static final String    TB_KEYTGTDIST_TABLE           = "DSN_KEYTGTDIST_TABLE";	


    /**
     * The two WCC views. checkWCCEnabled stops counting them as missing when old-version tables
     * exist, and migrate drops and recreates both.
     */
    private static final String    DSN_WCC_STMT_VIEW             = "DSN_WCC_STMT_VIEW";
    private static final String    DSN_WCC_STMT_V2               = "DSN_WCC_STMT_V2";	
    /**
     * GRANT statement prefixes; grantDynamic appends ALIAS, so the grantee is always the DB2OSCA
     * authorization id.
     */
    private static final String    GRANT_DSN_WCC_STMT_VIEW       = "GRANT ALL ON DB2OSC.DSN_WCC_STMT_VIEW TO ";
    private static final String    GRANT_DSN_WCC_STMT_V2         = "GRANT ALL ON DB2OSC.DSN_WCC_STMT_V2 TO ";
    private static final String    GRANT_DSN_WCC_CAP_TMP_RS      = "GRANT ALL ON DB2OSC.DSN_WCC_CAP_TMP_RS TO ";
    /**
     * Schema under which aliases of the DB2OSC objects are created and dropped; it is also the
     * grantee of the dynamic grants.
     */
    private static final String    ALIAS                         = "DB2OSCA";

    /**
     * Name of the sequence created in schema DATABASE; the DDL below spells out the same qualified
     * name.
     */
    public static final String     SEQ_WCC_TUNING_BATCH_ID       = "DSN_WCC_TUNING_BATCH_ID";

    /**
     * Executed as a single statement by createWCCSequence: values start at 1, rise by 1 and never
     * wrap.
     */
    public static final String		 ddl4_SEQ_WCC_TUNING_BATCH_ID 	
						= 
						"CREATE SEQUENCE DB2OSC.DSN_WCC_TUNING_BATCH_ID AS BIGINT START WITH 1\n" +
									"INCREMENT BY 1 NO MAXVALUE NO CYCLE ORDER;";
    
    /**
     * Set once initialize has filled TB_TS_MAP, so later calls skip the puts.
     */
    private static boolean         initialized                   = false;

    /**
     * OSCMessage entries collected by enableWCC and recreateWCCView. Entries pile up across calls
     * until clearWarning empties the list; getWarning hands out a copy.
     */
    private static List            warnings                = Collections.synchronizedList(new ArrayList());

    /**
     * Fills TB_TS_MAP on first use. Several tables share one tablespace, for example the
     * workloads, sources, source detail, authids and table status tables all map to TS_WCCDEFTS,
     * so a tablespace name never identifies a single table.
     */
    private static void initialize()
    {
        if (!initialized)
        {
            TB_TS_MAP.put(TB_WORKLOADS, TS_WCCDEFTS);
            TB_TS_MAP.put(TB_SOURCES, TS_WCCDEFTS);
            TB_TS_MAP.put(TB_SOURCE_DETAIL, TS_WCCDEFTS);
            TB_TS_MAP.put(TB_AUTHIDS, TS_WCCDEFTS);

            TB_TS_MAP.put(TB_EVENT_HISTORY, TS_WCCLGTS);
            TB_TS_MAP.put(TB_EXPLAIN_HISTORY, TS_WCCLGTS);

            TB_TS_MAP.put(TB_STATEMENT_TEXTS, TS_WCCTXTS);
            // Each auxiliary table is mapped to the LOB tablespace paired with its base table's
            // tablespace.
            TB_TS_MAP.put(TB_STATEMENT_TEXT_AUX, LOBTS_TXLOBTS);

            TB_TS_MAP.put(TB_INSTANCES, TS_WCCISTS);
            TB_TS_MAP.put(TB_RUNTIME, TS_WCCRTTS);

            TB_TS_MAP.put(TB_TEMP_RESULT, TS_WCCTEMTS);
            TB_TS_MAP.put(TB_TEMP_RESULT_AUX, LOBTS_TEMLOBTS);
            TB_TS_MAP.put(TB_TABLE_STATUS, TS_WCCDEFTS);
            TB_TS_MAP.put(TB_TASKS, TS_WCCTKTS);
            TB_TS_MAP.put(TB_TASKS_AUX, LOBTS_TKLOBTS);

            TB_TS_MAP.put(TB_WORKLOAD_INFO, TS_WCCWITS);
            TB_TS_MAP.put(TB_WORKLOADINFO_AUX, LOBTS_WILOBTS);

            TB_TS_MAP.put(TB_STATEMENT_INFO, TS_WCCEITS);
            TB_TS_MAP.put(TB_STATEMENT_INFO_AUX, LOBTS_EILOBTS);

            // All five report tables share TS_RPTS.
            TB_TS_MAP.put(TB_REPORT_TABLES, TS_RPTS);
            TB_TS_MAP.put(TB_REPORT_TABLES_HISTORY, TS_RPTS);
            TB_TS_MAP.put(TB_REPORT_INDEXES, TS_RPTS);
            TB_TS_MAP.put(TB_REPORT_INDEXES_HISTORY, TS_RPTS);
            TB_TS_MAP.put(TB_REPORT_STATEMENT_INSTANCES, TS_RPTS);
            TB_TS_MAP.put(TB_MESSAGES, TS_WCCLGTS);
            TB_TS_MAP.put(TB_STATEMENT_INSTANCES_SUMMARY, TS_WCCISTS);
            TB_TS_MAP.put(TB_OBJECT_RUNTIME, TS_RTDS);
            TB_TS_MAP.put(TB_STMT_RTDS, TS_RTDS);

            // Most explain tables share TS_EXPTS; the function, column distribution and key target
            // distribution tables go to TS_FXNTS instead.
            TB_TS_MAP.put(TB_PLAN_TABLE, TS_EXPTS);
            TB_TS_MAP.put(TB_STATEMNT_TABLE, TS_EXPTS);
            TB_TS_MAP.put(TB_FUNCTION_TABLE, TS_FXNTS);
            TB_TS_MAP.put(TB_PREDICAT_TABLE, TS_EXPTS);
            TB_TS_MAP.put(TB_STRUCT_TABLE, TS_EXPTS);
            TB_TS_MAP.put(TB_PGROUP_TABLE, TS_PGRTS);
            TB_TS_MAP.put(TB_PTASK_TABLE, TS_PTKTS);
            TB_TS_MAP.put(TB_FILTER_TABLE, TS_EXPTS);
            TB_TS_MAP.put(TB_DETCOST_TABLE, TS_EXPTS);
            TB_TS_MAP.put(TB_SORT_TABLE, TS_EXPTS);
            TB_TS_MAP.put(TB_SORTKEY_TABLE, TS_EXPTS);
            TB_TS_MAP.put(TB_PGRANGE_TABLE, TS_EXPTS);
            TB_TS_MAP.put(TB_VIEWREF_TABLE, TS_EXPTS);
            // The query table and its auxiliary table use the query tablespace and its LOB
            // tablespace; the user query pair below shares the same base tablespace but has a
            // separate LOB tablespace.
            TB_TS_MAP.put(TB_QUERY_TABLE, TS_DSNQRYTS);
            TB_TS_MAP.put(TB_QUERY_AUX, LOBTS_DSNLOBT2);
            TB_TS_MAP.put(TB_COLDIST_TABLE, TS_FXNTS);
            TB_TS_MAP.put(TB_KEYTGTDIST_TABLE, TS_FXNTS);

            TB_TS_MAP.put(TB_USERQUERY_TABLE, TS_DSNQRYTS);
            TB_TS_MAP.put(TB_USERQUERY_AUX, LOBTS_DSNLOBT3);

            // The flag is set only after all puts, so a second call does not refill the map.
            initialized = true;
        }

    }

    /**
     * Returns true only when both the WCC objects and the explain tables under DB2OSC report as
     * enabled. Format errors from either check are collected rather than thrown at once; any other
     * TableManagerException is rethrown immediately. If both unknown-format and out-of-date tables
     * are found, only the unknown-format error is thrown and the out-of-date list is lost.
     */
    public static boolean checkEnabled(Connection connection) throws TableManagerException
    {
        String methodName = "boolean checkEnabled(Connection connection)";

        if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
            AdminConst.entryLogTrace(className, methodName, "Began to check whether the WCC tables are created .");

        // Shadows the static qualifier field; the value is the same DB2OSC schema name.
        final String qualifier = DATABASE;
        boolean wccEnabled = false;
        boolean isExpTbEnabled = false;
        // Accumulate comma-separated lists of table names taken from the token of caught
        // exceptions.
        String wrongFormatTbs = "";
        String wrongVersionTbs = "";

        try
        {
            // checkWCCEnabled returns false for missing objects but throws through validFormat
            // when tables are out of date or of unknown format.
            wccEnabled = checkWCCEnabled(connection);
        }
        catch (TableManagerException e)
        {
            if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(e, className, methodName, "Failed to check whether the WCC tables are created.");

            // The message token is cast to a String array and its first element holds the already
            // joined table list from the failing check.
            String srcId = e.getOSCMessage().getResourceID();
            String[] tokens = (String[]) e.getOSCMessage().getToken();

            // As the first contributor, this block appends the token without a separator.
            if (srcId.equals("17020116"))
            {
                if (tokens[0] != null && tokens[0].length() > 0)
                    wrongVersionTbs += tokens[0];
            }
            else if (srcId.equals("17020115"))
            {
                if (tokens[0] != null && tokens[0].length() > 0)
                    wrongFormatTbs += tokens[0];
            }
            else
            {
                // Any other resource ID aborts before the explain tables are checked.
                throw e;
            }

        }

        try
        {
            // Only a status of exactly 1 counts as enabled; every other value leaves
            // isExpTbEnabled false.
            int expTbStatus = ExplainTableManager.checkEnabled(connection, qualifier);
            if (AdminConst.isTraceEnabled())
                AdminConst.traceOnly(className, methodName, "Explain table status of " + qualifier + ":" + expTbStatus);
            isExpTbEnabled = (expTbStatus == 1 ? true : false);
        }
        catch (TableManagerException e)
        {
            if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create WCC tables.");

            String srcId = e.getOSCMessage().getResourceID();
            String[] tokens = (String[]) e.getOSCMessage().getToken();

            // A separator is added only when the WCC check already contributed. Example: WCC
            // reports DB2OSC.A out of date and the explain check reports DB2OSC.PLAN_TABLE, giving
            // "DB2OSC.A, DB2OSC.PLAN_TABLE".
            if (srcId.equals("17020116"))
            {
                if (tokens[0] != null && tokens[0].length() > 0)
                    if (wrongVersionTbs.length() > 0)
                        wrongVersionTbs += ", " + tokens[0];
                    else
                        wrongVersionTbs += tokens[0];
            }
            else if (srcId.equals("17020115"))
            {
                if (tokens[0] != null && tokens[0].length() > 0)
                    if (wrongFormatTbs.length() > 0)
                        wrongFormatTbs += ", " + tokens[0];
                    else
                        wrongFormatTbs += tokens[0];
            }
            else
            {
                throw e;
            }

        }

        // Unknown-format tables are reported first; when this branch throws, the out-of-date check
        // below never runs.
        if (wrongFormatTbs.length() > 0)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exitTraceOnly(className, methodName, "The format of the following tables " + wrongFormatTbs + " is unknown.");

            throw new TableManagerException(null, new OSCMessage("17020115", wrongFormatTbs));
        }

        if (wrongVersionTbs.length() > 0)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exitTraceOnly(className, methodName, "The format of the following tables " + wrongVersionTbs
                        + " is out of date.");
            throw new TableManagerException(null, new OSCMessage("17020116", wrongVersionTbs));
        }

        // Reached only when neither list collected names; both checks must report enabled for
        // true.
        return ((wccEnabled && isExpTbEnabled) ? true : false);
    }

    /**
     * Chooses buffer pools, verifies the storage group, creates the DB2OSC database if absent,
     * then creates each absent WCC tablespace and each absent explain-related tablespace. The
     * second group is built from literal DDL and committed one by one when auto-commit is off.
     * Every checked failure is wrapped into TableManagerException with resource 17020101.
     */
    private static void checkDbAndTs(Connection con, String bp_1, String bp_2, String bp8k, String bp16k, String stgGroup)
            throws TableManagerException
    {
        String methodName = "checkDbAndTs(Connection con,String bp3, String bp4,String bp8k,String bp16k,String stgGroup)";
        if (AdminConst.isTraceEnabled())
            AdminConst.entryTraceOnly(className, methodName, "Began to check the databases and tablespaces for the WCC tables.");

        if (AdminConst.isTraceEnabled())
            AdminConst.traceOnly(className, methodName, "Bp1: " + bp_1 + "; " + "Bp2: " + bp_2 + "; " + "Bp8k: " + bp8k + "; "
                    + "bp16k: " + bp16k + "; " + "STGROUP: " + stgGroup);

        String bp3 = BUFFERPOOL_3_DEFAULT;
        String bp4 = BUFFERPOOL_4_DEFAULT;
        String bp8 = BUFFERPOOL_8_DEFAULT;
        String bp16 = BUFFERPOOL_16_DEFAULT;

        // The blank test trims, but the argument is kept as passed: " BP5" replaces the default
        // with the untrimmed string, while "  " keeps BP3.
        if (bp_1 != null && bp_1.trim().length() > 0)
        {
            bp3 = bp_1;
        }
        if (bp_2 != null && bp_2.trim().length() > 0)
        {
            bp4 = bp_2;
        }
        if (bp8k != null && bp8k.trim().length() > 0)
        {
            bp8 = bp8k;
        }
        if (bp16k != null && bp16k.trim().length() > 0)
        {
            bp16 = bp16k;
        }

        // An empty storage group becomes null so the create calls receive no group; only a
        // non-empty name is checked for existence, and it is not trimmed first.
        if (stgGroup == null || stgGroup.length() == 0)
            stgGroup = null;
        else
        {
            try
            {
                // A group that does not exist raises 17020134 with the group name as token, before
                // anything is created.
                if (!TableManager.isStgExist(con, stgGroup))
                {
                    String oldStgGrop = stgGroup;
                    stgGroup = null;
                    if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
                        AdminConst.exitLogTrace(className, methodName, "The specified storage group " + oldStgGrop
                                + " does not exist.");
                    throw new TableManagerException(null, new OSCMessage("17020134", oldStgGrop));
                }

            }
            catch (OSCSQLException e)
            {
                if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
                    AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create WCC tables.");

                throw new TableManagerException(e, new OSCMessage("17020101", "WCC TABLES"));
            }
            catch (ConnectionFailException e)
            {
                if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
                    AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create WCC tables.");

                throw new TableManagerException(e, new OSCMessage("17020101", "WCC TABLES"));
            }
            catch (StaticSQLExecutorException e)
            {
                if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
                    AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create WCC tables.");

                throw new TableManagerException(e, new OSCMessage("17020101", "WCC TABLES"));
            }
        }

        // The map must be filled here, since this path is one place where initialize runs.
        initialize();
        // Each name in this list is created as a WCC tablespace when it does not yet exist in
        // DATABASE.
        String[] tableSpaces = { TS_WCCDEFTS, TS_WCCLGTS, TS_WCCTXTS, LOBTS_TXLOBTS, TS_WCCISTS, TS_WCCTKTS, LOBTS_TKLOBTS,
                TS_WCCRTTS, TS_WCCWITS, LOBTS_WILOBTS, TS_WCCEITS, LOBTS_EILOBTS, TS_WCCTEMTS, LOBTS_TEMLOBTS, TS_RPTS };
        // LOBTS_DSNLOBT3 must stay the last entry, because the loop below drops the final element
        // on versions other than 10.
        String[] tableSpacesPlanTb = { TS_FXNTS, TS_PGRTS, TS_PTKTS, TS_EXPTS, TS_DSNQRYTS, LOBTS_DSNLOBT2, TS_WCCCHTS,
                LOBTS_WCCCHLTS, LOBTS_DSNLOBT3 };
        String curObjName;
        String dbName;
        int length;
        // Created before the try so the finally block can always release it, whichever step fails.
        DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
        try
        {

            // The database is created only when TableManager reports it as new; the two empty
            // strings are passed through unchanged and stgGroup may be null.
            if (TableManager.isNewDatabase(con, DATABASE))
            {
                if (AdminConst.isTraceEnabled())
                    AdminConst.traceOnly(className, methodName, "Database " + DATABASE + " does not exist.");
                TableManager.createDB(con, DATABASE, "", "", stgGroup, CCSID);
            }

            length = tableSpaces.length;
            for (int i = 0; i < length; i++)
            {
                curObjName = tableSpaces[i];
                dbName = DATABASE;
                if (TableManager.isNewTablespace(con, dbName, curObjName))
                {
                    if (AdminConst.isTraceEnabled())
                        AdminConst.traceOnly(dbName, methodName, "tablespace " + curObjName + " does not exist.");
                    // Buffer pool choice per tablespace: the text LOB tablespace and the text
                    // tablespace use bp4; the tasks, statement info and temp LOB tablespaces use
                    // bp3; the workload info LOB tablespace uses bp16. Among regular ones,
                    // default, log, runtime, workload info, report and instances use bp16, and
                    // tasks, statement info and temp fall to the final bp3 branch.
                    if (curObjName.equals(LOBTS_TXLOBTS))
                    {
                        TableManager.createLOBTS(con, dbName, curObjName, bp4, stgGroup);
                    }
                    else if (curObjName.equals(LOBTS_TKLOBTS) || curObjName.equals(LOBTS_EILOBTS)
                            || curObjName.equals(LOBTS_TEMLOBTS))
                    {
                        TableManager.createLOBTS(con, dbName, curObjName, bp3, stgGroup);
                    }
                    else if (curObjName.equals(LOBTS_WILOBTS))
                    {
                        TableManager.createLOBTS(con, dbName, curObjName, bp16, stgGroup);
                    }
                    else if (curObjName.equals(TS_WCCDEFTS) || curObjName.equals(TS_WCCLGTS) || curObjName.equals(TS_WCCRTTS)
                            || curObjName.equals(TS_WCCWITS) || curObjName.equals(TS_RPTS) || curObjName.equals(TS_WCCISTS)
                            || curObjName.equals(TS_WCCRTTS))
                    {
                        // The three createTS calls pass identical arguments except the buffer
                        // pool, and all request UNICODE.
                        TableManager.createTS(con, dbName, curObjName, 4, stgGroup, 0, 0, 0, 0, bp16, "UNICODE");
                    }
                    else if (curObjName.equals(TS_WCCTXTS))
                    {
                        TableManager.createTS(con, dbName, curObjName, 4, stgGroup, 0, 0, 0, 0, bp4, "UNICODE");

                    }
                    else
                    {
                        TableManager.createTS(con, dbName, curObjName, 4, stgGroup, 0, 0, 0, 0, bp3, "UNICODE");
                    }
                }
            }

            // isV10 is true only for a version of exactly 10; every other version, lower or
            // higher, counts as not V10.
            int db2Version = ConnectionFactory.getDBVersion(con);
            boolean isV10 = false;
            if (db2Version == 10)
            {
                isV10 = true;
            }
            // tsCcsid is a single space, so the regular tablespace DDL ends with trailing blanks
            // and names no encoding.
            String explanTsDdl = "";
            String tsCcsid = " ";
            length = tableSpacesPlanTb.length;
            // the last tablespace (DSNLOBT3) is only created on V10
            if (!isV10)
            {
                // Example: the list holds 9 names; on version 10 all 9 are visited, on any other
                // version the loop stops after 8 and LOBTS_DSNLOBT3 is never created.
                length = length - 1;
            }

            for (int i = 0; i < length; i++)
            {
                curObjName = tableSpacesPlanTb[i];
                dbName = DATABASE;
                if (TableManager.isNewTablespace(con, dbName, curObjName))
                {

                    // The five regular explain tablespaces get segmented DDL with bp8. Example
                    // with defaults: "CREATE TABLESPACE DSNFXNTS IN DB2OSC BUFFERPOOL BP8K0
                    // SEGSIZE 16 CLOSE NO" followed by blanks. The two explain LOB tablespaces
                    // also use bp8; the summary tablespace and its LOB tablespace use bp3, the LOB
                    // one with table-space locking.
                    if (curObjName.equalsIgnoreCase(TS_FXNTS))
                    {
                        explanTsDdl = "CREATE TABLESPACE " + TS_FXNTS + " IN " + DATABASE + " BUFFERPOOL " + bp8
                                + " SEGSIZE 16 CLOSE NO " + tsCcsid;
                    }
                    else if (curObjName.equalsIgnoreCase(TS_PGRTS))
                    {
                        explanTsDdl = "CREATE TABLESPACE " + TS_PGRTS + " IN " + DATABASE + " BUFFERPOOL " + bp8
                                + " SEGSIZE 16 CLOSE NO " + tsCcsid;
                    }
                    else if (curObjName.equalsIgnoreCase(TS_PTKTS))
                    {
                        explanTsDdl = "CREATE TABLESPACE " + TS_PTKTS + " IN " + DATABASE + " BUFFERPOOL " + bp8
                                + " SEGSIZE 16 CLOSE NO " + tsCcsid;
                    }
                    else if (curObjName.equalsIgnoreCase(TS_EXPTS))
                    {
                        explanTsDdl = "CREATE TABLESPACE " + TS_EXPTS + " IN " + DATABASE + " BUFFERPOOL " + bp8
                                + " SEGSIZE 16 CLOSE NO " + tsCcsid;
                    }
                    else if (curObjName.equalsIgnoreCase(TS_DSNQRYTS))
                    {
                        explanTsDdl = "CREATE TABLESPACE " + TS_DSNQRYTS + " IN " + DATABASE + " BUFFERPOOL " + bp8
                                + " SEGSIZE 16 CLOSE NO " + tsCcsid;
                    }
                    else if (curObjName.equalsIgnoreCase(LOBTS_DSNLOBT2))
                    {
                        explanTsDdl = "CREATE LOB TABLESPACE " + LOBTS_DSNLOBT2 + " IN " + DATABASE + " BUFFERPOOL " + bp8;
                    }
                    else if (isV10 && curObjName.equalsIgnoreCase(LOBTS_DSNLOBT3))
                    {
                        explanTsDdl = "CREATE LOB TABLESPACE " + LOBTS_DSNLOBT3 + " IN " + DATABASE + " BUFFERPOOL " + bp8;
                    }
                    else if (curObjName.equalsIgnoreCase(TS_WCCCHTS))
                    {
                        explanTsDdl = "CREATE TABLESPACE " + TS_WCCCHTS + " IN " + DATABASE + " BUFFERPOOL " + bp3 + " "
                                + tsCcsid;
                    }
                    else if (curObjName.equalsIgnoreCase(LOBTS_WCCCHLTS))
                    {
                        explanTsDdl = "CREATE LOB TABLESPACE " + LOBTS_WCCCHLTS + " IN " + DATABASE + " BUFFERPOOL " + bp3
                                + " LOCKSIZE TABLESPACE";
                    }
                    // Each statement runs on the same executor, replacing the previous text, and
                    // is committed at once when auto-commit is off, so tablespaces created before
                    // a later failure are kept.
                    sqlExecutor.setSQLStatement(explanTsDdl);
                    sqlExecutor.executeUpdate();
                    if (!con.getAutoCommit())
                    {
                        con.commit();
                    }
                }
            }
        }

        catch (SQLException sqlE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(sqlE, className, methodName, "Failed to create WCC tables.");
            throw new TableManagerException(sqlE, new OSCMessage("17020101", "WCC TABLES"));
        }
        catch (ConnectionFailException conFailEx)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(conFailEx, className, methodName, "Failed to create WCC tables.");
            throw new TableManagerException(conFailEx, new OSCMessage("17020101", "WCC TABLES"));
        }
        catch (OSCSQLException oscSqlE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(oscSqlE, className, methodName, "Failed to create WCC tables.");
            throw new TableManagerException(oscSqlE, new OSCMessage("17020101", "WCC TABLES"));
        }
        catch (StaticSQLExecutorException staticSqlE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(staticSqlE, className, methodName, "Failed to create WCC tables.");
            throw new TableManagerException(staticSqlE, new OSCMessage("17020101", "WCC Tables"));
        }
        catch (DSOEException e)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create WCC tables.");
            throw new TableManagerException(e, new OSCMessage("17020101", "WCC Tables"));
        }
        finally
        {
            // Released on every path, success or failure.
            SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
        }

        if (AdminConst.isTraceEnabled())
            AdminConst.exitTraceOnly(className, methodName, "Began to check the databases and tablespaces for the WCC tables.");
    }

    /**
     * Takes the WCC tablespace definitions for the given version and mode, removes every
     * definition whose table already exists either among the explain tables or among the WCC
     * tables under DB2OSC, and passes the rest to TableManagerUtil.checkDbAndTs. methodName comes
     * from the caller so the traces carry the caller's name.
     */
    private static void checkDBAndTSAfterRemoveTsForExistingTb(Connection connection, String db_name, String stgGroup, String bp4k,
            String bp8k, String bp16k, String bp32k, String bp4k_idx, int dbVersion, int dbMode, String methodName)
            throws TableManagerException
    {
    	try
    	{
    		// tablespaces of tables that already exist are not checked or created again
    		TableStatus ts=null;
    		// Status is read from the database rather than a cache, so tables created just before
    		// this call are seen.
    		ts = TableManagerUtil.getTableStatusFromDB(connection, TableType.EXPLAIN, DATABASE);
    		ArrayList<String> existingTbNames =ts.getExistingTableNames();
    		
    		// This list is edited in place below and what remains is the set of tablespaces still
    		// to be checked or created.
    		List<TableSpace> tablespaces = TableManagerUtil.getTablespaces(TableType.WCC, dbVersion,
    																	dbMode);
    		for(String tbNameTemp:existingTbNames)
    		{
    		       // Removal goes through the iterator; removing inside a for-each over the list
    		       // would raise ConcurrentModificationException. The comparison ignores case and
    		       // every matching entry is removed, not only the first.
    		       Iterator<TableSpace> tsIt = tablespaces.iterator();
    		       while(tsIt.hasNext())
    		       {
    		    	   if(tsIt.next().getTableName().equalsIgnoreCase(tbNameTemp))
                	   {
                		   tsIt.remove();
                	   }
    		       }
    		}
    		
    		
    		// Same filtering for the WCC tables. Example: if DSN_WCC_WORKLOADS already exists, its
    		// entry is dropped and its tablespace is neither checked nor created.
    		ts = TableManagerUtil.getTableStatusFromDB(connection, TableType.WCC, DATABASE);
    		existingTbNames =ts.getExistingTableNames();
    		for(String tbNameTemp:existingTbNames)
    		{
    		       Iterator<TableSpace> tsIt = tablespaces.iterator();
    		       while(tsIt.hasNext())
    		       {
    		    	   if(tsIt.next().getTableName().equalsIgnoreCase(tbNameTemp))
                	   {
                		   tsIt.remove();
                	   }
    		       }
    		}

          if (AdminConst.isTraceEnabled())
              AdminConst.traceOnly(className, methodName, "Checks the Database and the tablespaces.");

          // bp32k and bp4k_idx are only used here; the older checkDbAndTs in this class takes
          // neither.
          TableManagerUtil.checkDbAndTs(connection, db_name, stgGroup, bp4k, bp8k, bp16k, bp32k, bp4k_idx,tablespaces, TableType.WCC);
          
    	}
      catch (StaticSQLExecutorException staticSqlE)
      {
          if (AdminConst.isTraceEnabled())
              AdminConst.exceptionLogTrace(staticSqlE, className, methodName, "Failed to create WCC tables.");
          throw new TableManagerException(staticSqlE, new OSCMessage("17020101", "WCC TABLES"));
      }
      catch (XMLParserFailException e)
      {
          if (AdminConst.isTraceEnabled())
              AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create WCC tables.");
          throw new TableManagerException(e, new OSCMessage("17020101", "WCC TABLES"));
      }
      catch (ConnectionFailException e)
      {
          if (AdminConst.isTraceEnabled())
              AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create WCC tables.");
          throw new TableManagerException(e, new OSCMessage("17020101", "WCC TABLES"));
      }
      catch (OSCSQLException e)
      {
          if (AdminConst.isTraceEnabled())
              AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create WCC tables.");
          throw new TableManagerException(e, new OSCMessage("17020101", "WCC TABLES"));
      }
    }

    /**
     * Does nothing when the connection does not support sequences; otherwise creates the sequence
     * only when checkSequenceExist reports it absent. The DDL runs without an explicit commit
     * here, so it follows the connection's current auto-commit setting.
     */
    public static void createWCCSequence(Connection conn) throws TableManagerException
    {
        if (!TableManagerUtil.isSupportSequence(conn))
            return;

        String methodName = "createWCCSequence";
        String sequenceName = SEQ_WCC_TUNING_BATCH_ID;
        String sequenceSchema = DATABASE;

        DynamicSQLExecutor dynamicSqlExecutor = null;
        try
        {
            // Any TableManagerException from the existence check propagates unchanged.
            boolean isWCCSequenceExist = checkSequenceExist(conn, sequenceName, sequenceSchema);
            if (!isWCCSequenceExist)
            {
                // The executor is only obtained when DDL must run, which is why the finally block
                // tests it for null.
                dynamicSqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
                String createSequenceDDL = ddl4_SEQ_WCC_TUNING_BATCH_ID;
                dynamicSqlExecutor.setSQLStatement(createSequenceDDL);
                dynamicSqlExecutor.executeUpdate();
            }
            else
            {
                if (AdminConst.isTraceEnabled())
                    AdminConst.traceOnly(className, methodName, "This WCC sequence " + DATABASE + "." + SEQ_WCC_TUNING_BATCH_ID
                            + " already exists.");
            }
        }
        catch (ConnectionFailException e)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create WCC sequence.");

            // Failures are wrapped with resource 17020101 and the token spelled "WCC SEQEUENCE",
            // exactly as it stands.
            throw new TableManagerException(e, new OSCMessage("17020101", "WCC SEQEUENCE"));
        }
        catch (OSCSQLException e)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create WCC sequence.");

            throw new TableManagerException(e, new OSCMessage("17020101", "WCC SEQEUENCE"));
        }
        finally
        {
            if (dynamicSqlExecutor != null)
            {
                SQLExecutorFactory.releaseSQLExecutor(dynamicSqlExecutor);
            }
        }
    }

    /**
     * Reports true when sequences are unsupported, so callers treat the sequence as present and
     * skip both creating and dropping it. Otherwise runs static statement 10 of
     * TableManagerStaticSQLExecutorImpl with the name and schema as two VARCHAR host variables;
     * any returned row means the sequence exists.
     */
    public static boolean checkSequenceExist(Connection conn, String sequenceName, String sequenceSchema)
            throws TableManagerException
    {
        boolean isSequenceExist = false;
        if (!TableManagerUtil.isSupportSequence(conn))
        {
            isSequenceExist = true;
            return isSequenceExist;
        }

        String methodName = "checkSequenceExist";
        ParaType[] pType = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
        // Host variables must stay in this order, name before schema, to match the parameters of
        // the static statement.
        Object[] hostVars = new Object[] { sequenceName, sequenceSchema };
        int sqlid = 10;
        StaticSQLExecutor staticSqlExecutor = null;
        try
        {
            staticSqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,
                    TableManagerStaticSQLExecutorImpl.class.getName());
            ResultSet rsSequence = staticSqlExecutor.executeQuery(sqlid, pType, hostVars);

            if (rsSequence.next())
                isSequenceExist = true;
            else
            {
                if (AdminConst.isTraceEnabled())
                    AdminConst.traceOnly(className, methodName, "This sequence " + sequenceSchema + "." + sequenceName
                            + " does not exist.");
            }
            // The result set is closed before the executor is released in the finally block.
            rsSequence.close();
        }
        catch (StaticSQLExecutorException e)
        {
            // Every failure, including a plain SQLException from reading rows, becomes 17020101
            // with the token "SEQEUENCE".
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create sequence.");

            throw new TableManagerException(e, new OSCMessage("17020101", "SEQEUENCE"));
        }
        catch (ConnectionFailException e)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create sequence.");

            throw new TableManagerException(e, new OSCMessage("17020101", "SEQEUENCE"));
        }
        catch (OSCSQLException e)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create sequence.");

            throw new TableManagerException(e, new OSCMessage("17020101", "SEQEUENCE"));
        }
        catch (SQLException e)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create sequence.");

            throw new TableManagerException(e, new OSCMessage("17020101", "SEQEUENCE"));
        }
        finally
        {
            if (staticSqlExecutor != null)
                SQLExecutorFactory.releaseSQLExecutor(staticSqlExecutor);
        }

        return isSequenceExist;
    }

    /**
     * Uses the cached table status. When old-version tables exist, the two views are not counted
     * as missing, because migrate drops and recreates them. Returns true only when nothing is
     * missing and the sequence exists, and then validFormat may still throw for out-of-date or
     * unknown tables.
     */
    private static boolean checkWCCEnabled(Connection connection) throws TableManagerException
    {
        String methodName = "boolean checkWCCEnabled(Connection connection)";
        if (AdminConst.isTraceEnabled())
            AdminConst.entryLogTrace(className, methodName, "Began to check whether the WCC tables are created .");

        // true selects the cached status rather than a fresh database read.
        TableStatus ts = getTableStatus(connection, DATABASE, true);
        List missingTb = ts.getMissingTables();
        boolean wccEnabled = false;

        HashMap oldVersionTabs = ts.getOldVersionTables();
        // The null check guards the map; an empty map leaves the view names in the missing list.
        if (oldVersionTabs != null && oldVersionTabs.keySet().size() > 0)
        {
            // List.remove(Object) drops the first matching entry and does nothing when the view is
            // not listed.
            missingTb.remove(DSN_WCC_STMT_VIEW);
            missingTb.remove(DSN_WCC_STMT_V2);
        }
        
        // Starts true so that connections without sequence support are judged on tables alone.
        boolean isSequenceExist = true;
        if (TableManagerUtil.isSupportSequence(connection))
            isSequenceExist = checkSequenceExist(connection, SEQ_WCC_TUNING_BATCH_ID, DATABASE);
        
        if (missingTb.size() <= 0 && isSequenceExist)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.traceOnly(className, methodName, "All WCC tables exist.");

            // Even with every object present this can throw 17020116 or 17020115 instead of
            // returning.
            validFormat(ts);
            if (AdminConst.isTraceEnabled())
                AdminConst.exitLogTrace(className, methodName, "WCC tables are created.");
            wccEnabled = true;
        }
        else
        {
            if (missingTb.size() > 0)
            {
                // Joined only for the trace: for missing tables A and B it reads "A, B".
                String missingTable = "";
                for (int i = 0; i < missingTb.size(); i++)
                {
                    if (i == 0)
                        missingTable += (String) missingTb.get(i);
                    else
                        missingTable += ", " + (String) missingTb.get(i);
                }
                if (AdminConst.isTraceEnabled())
                {
                    AdminConst.exitLogTrace(className, methodName,
                            "Succeeded to check whether the WCC tables are created. The tables " + missingTable
                                    + " are missing.");
                }

            }
            
            if(!isSequenceExist)
            {
            	if (AdminConst.isTraceEnabled())
                    AdminConst.exitLogTrace(className, methodName,
                            "Succeeded to check whether the WCC sequence is created. The sequence " + DATABASE + "."
                                    + SEQ_WCC_TUNING_BATCH_ID + " is missing.");
            }
                
            wccEnabled = false;

        }
        return wccEnabled;
    }

    /**
     * Empties the shared list for every caller, not only the current one.
     */
    public static void clearWarning()
    {
        warnings.clear();
    }

    /**
     * First drops the WCC tables through TableManagerUtil, then the aliases under DB2OSCA, the
     * sequence, and finally the explain tables under DB2OSC and under DB2OSCA. wccDropped is never
     * set false, so the result is true exactly when both explain disables return true. Any
     * TableManagerException from the second phase is rewrapped with resource 17020102.
     */
    public static boolean disable(Connection connection) throws TableManagerException
    {
        String methodName = "boolean disable(Connection connection, String sqlid,String qualifier)";
        if (AdminConst.isTraceEnabled())
            AdminConst.entryLogTrace(className, methodName, "Began to disable the WCC tables .");
        boolean wccDropped = true;
        try
        {
            // A failure here stops the method before any alias, sequence or explain table is
            // touched.
            TableManagerUtil.disable(connection, TableType.WCC, DATABASE);
        }
        catch (OSCSQLException oscSqlE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(oscSqlE, className, methodName, "Failed to disable the WCC tables for " + DATABASE
                        + ".");
            throw new TableManagerException(oscSqlE, new OSCMessage("17020102", "WCC Tables"));
        }
        catch (ConnectionFailException conFailE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(conFailE, className, methodName, "Failed to disable the WCC tables for " + DATABASE
                        + ".");
            throw new TableManagerException(conFailE, new OSCMessage("17020102", "WCC Tables"));
        }
        catch (XMLParserFailException xmlE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(xmlE, className, methodName, "Failed to disable the WCC tables for " + DATABASE + ".");
            throw new TableManagerException(xmlE, new OSCMessage("17020102", "WCC Tables"));
        }
        catch (StaticSQLExecutorException staticSqlE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(staticSqlE, className, methodName, "Failed to disable the WCC tables for " + DATABASE
                        + ".");
            throw new TableManagerException(staticSqlE, new OSCMessage("17020102", "WCC Tables"));
        }

        try
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.traceOnly(className, methodName, "Drops WCC aliases.");
            // Aliases are dropped before the explain tables they refer to.
            dropAliases(connection);

            if (TableManagerUtil.isSupportSequence(connection))
                dropWCCSequence(connection);
            boolean expDropped = true;
            if (AdminConst.isTraceEnabled())
                AdminConst.traceOnly(className, methodName, "Drops Explain tables.");
            // The explain tables are dropped under both DATABASE and ALIAS; the results are
            // combined in the return below.
            expDropped = ExplainTableManager.disable(connection, DATABASE);
            boolean expAliasDropped = ExplainTableManager.disable(connection, ALIAS);
            if (wccDropped == true && expDropped == true && expAliasDropped == true)
                return true;
            else
                return false;
        }
        catch (TableManagerException e)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(e, className, methodName, "Failed to disable the WCC tables for " + DATABASE + ".");
            throw new TableManagerException(e, new OSCMessage("17020102", "WCC Tables"));
        }
    }


    /**
     * Drops the explain aliases under DB2OSCA first, then, on version above 8 or mode 5 and up,
     * the statement cache aliases and the two runtime aliases, each only if it exists. Failures
     * dropping the runtime aliases carry the alias being handled, for example
     * "DB2OSCA.DSN_OBJECT_RUNTIME_INFO", as the token of 17020102.
     */
    private static void dropAliases(Connection con) throws TableManagerException
    {
        String methodName = "dropAliases(Connection con)";
        if (AdminConst.isTraceEnabled())
            AdminConst.entryTraceOnly(className, methodName, "Begin to drop aliases under DB2OSCA for tables under DB2OSC");

        String aliasId = ALIAS;

        String stmtRuntimeAlias = "DSN_STATEMENT_RUNTIME_INFO";
        String objRuntimeAlias = "DSN_OBJECT_RUNTIME_INFO";

        if (AdminConst.isTraceEnabled())
            AdminConst.traceOnly(className, methodName, "Begin to drop aliases under DB2OSCA for explain"
                    + " tables under DB2OSC");
        // Exceptions from this call propagate as thrown and are not rewrapped here.
        ExplainTableManager.disable(con, aliasId);

        try
        {
            // Either condition is enough: a version 8 connection in mode 5 still drops these
            // aliases.
            if (ConnectionFactory.getDBVersion(con) > 8 || ConnectionFactory.getDbMode(con) >= 5)
            {
                if (AdminConst.isTraceEnabled())
                    AdminConst.traceOnly(className, methodName, "Begin to drop aliases under DB2OSCA for cache"
                            + " tables under DB2OSC");
                StatementCacheTableManager.disable(con, aliasId);

                if (AdminConst.isTraceEnabled())
                    AdminConst.traceOnly(className, methodName, "Begin to drop aliases under DB2OSCA for"
                            + " object runtime tables under DB2OSC");
                // tokens[0] is overwritten before each step so a failure names the alias that was
                // being processed.
                String[] tokens = new String[] { "" };
                try
                {
                    tokens[0] = aliasId + "." + stmtRuntimeAlias;
                    // isTableExist takes the name before the schema, while dropAlias takes the
                    // schema first; swapping them would test or drop the wrong object.
                    if (TableManager.isTableExist(con,stmtRuntimeAlias, aliasId))
                    {
                        TableManager.dropAlias(con, aliasId, stmtRuntimeAlias);
                    }
                    tokens[0] = aliasId + "." + objRuntimeAlias;
                    if (TableManager.isTableExist(con,objRuntimeAlias, aliasId))
                    {
                        TableManager.dropAlias(con, aliasId, objRuntimeAlias);
                    }
                }
                catch (OSCSQLException e)
                {
                    if (AdminConst.isTraceEnabled())
                        AdminConst.exceptionLogTrace(e, className, methodName, "Failed to drop the aliases for "
                                + "explain tables of " + DATABASE + ".");
                    throw new TableManagerException(e, new OSCMessage("17020102", tokens));

                }
                catch (ConnectionFailException e)
                {
                    if (AdminConst.isTraceEnabled())
                        AdminConst.exceptionLogTrace(e, className, methodName, "Failed to drop the aliases for "
                                + "explain tables of " + DATABASE + ".");
                    throw new TableManagerException(e, new OSCMessage("17020102", tokens));

                }
                catch (StaticSQLExecutorException e)
                {
                    if (AdminConst.isTraceEnabled())
                        AdminConst.exceptionLogTrace(e, className, methodName, "Failed to drop the aliases for "
                                + "explain tables of " + DATABASE + ".");
                    throw new TableManagerException(e, new OSCMessage("17020102", tokens));

                }
            }
        }
        catch (OSCSQLException ex)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(ex, className, methodName, "Failed to get connection version and mode.");
            throw new TableManagerException(ex, new OSCMessage("17020102", "WCC Tables"));
        }

        if (AdminConst.isTraceEnabled())
            AdminConst.exitTraceOnly(className, methodName, "Successed to drop aliases under DB2OSCA for tables under DB2OSC");
    }

    /**
     * Drops DB2OSC.DSN_WCC_TUNING_BATCH_ID only when sequences are supported and it exists;
     * database and connection failures become 17020102 with the qualified sequence name as token.
     */
    private static void dropWCCSequence(Connection con) throws TableManagerException
    {
        String methodName = "dropWCCSequence(Connection con)";

        if (!TableManagerUtil.isSupportSequence(con))
            return;

        if (AdminConst.isTraceEnabled())
            AdminConst.entryTraceOnly(className, methodName, "Begin to drop sequence " + DATABASE + "." + SEQ_WCC_TUNING_BATCH_ID
                    + " under " + DATABASE);
        // The token is filled only inside the catch blocks, just before it is used in the message.
        String[] tokens = new String[] { "" };
        try
        {
            if (checkSequenceExist(con, SEQ_WCC_TUNING_BATCH_ID, DATABASE))
            {
                TableManager.dropSequence(con, DATABASE, SEQ_WCC_TUNING_BATCH_ID);
            }
        }
        catch (OSCSQLException e)
        {
            tokens[0] = DATABASE + "." + SEQ_WCC_TUNING_BATCH_ID;
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(e, className, methodName, "Failed to drop the sequence " + tokens[0]);
            throw new TableManagerException(e, new OSCMessage("17020102", tokens));

        }
        catch (ConnectionFailException e)
        {
            tokens[0] = DATABASE + "." + SEQ_WCC_TUNING_BATCH_ID;
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(e, className, methodName, "Failed to drop the sequence " + tokens[0]);
            throw new TableManagerException(e, new OSCMessage("17020102", tokens));

        }
        if (AdminConst.isTraceEnabled())
            AdminConst
                    .exitTraceOnly(className, methodName, "Succeed to drop sequence " + DATABASE + "." + SEQ_WCC_TUNING_BATCH_ID
                            + " under " + DATABASE);
    }

    /**
     * Creates each missing WCC table under the qualifier, then the explain aliases, the dynamic
     * grants and a format check. Needs version 8 or later, otherwise returns false. Tables that
     * already exist are reported as warning 17020117 rather than an error. The table status is
     * saved in the finally block on every path, including failures.
     */
    private static boolean enableWCC(Connection connection, String qualifier, String dbname, String stgGroup_idx)
            throws TableManagerException
    {
        String methodName = "boolean enableWCC(Connection connection)";
        if (AdminConst.isTraceEnabled())
            AdminConst.entryLogTrace(className, methodName, "Began to create WCC tables.");

        DynamicSQLExecutor sqlExecutor = null;

        TableStatus ts = null;
        try
        {
            int dbVersion = ConnectionFactory.getDBVersion(connection);
            int dbMode = ConnectionFactory.getDbMode(connection);

            // false forces a fresh database read, so the missing list reflects the current
            // catalog.
            ts = getTableStatus(connection, qualifier, false);
            List missingTb = ts.getMissingTables();
            List existingTbNames = ts.getExistingTableNames();
            List existingTbs = ts.getExistingTables();

            // Versions below 8 skip all work and fall through to return false.
            if (dbVersion >= 8)
            {
                // The warning token lists qualified names, for example "DB2OSC.A, DB2OSC.B" for
                // tables A and B.
                if (existingTbNames.size() > 0)
                {
                    Iterator itr = existingTbNames.iterator();
                    boolean first = true;
                    String existingTbName = "";
                    String eTbName = "";
                    while (itr.hasNext())
                    {
                        eTbName = (String) itr.next();
                        if (first)
                        {
                            existingTbName = qualifier + "." + eTbName;
                            first = false;
                        }
                        else
                        {
                            existingTbName += ", " + qualifier + "." + eTbName;
                        }
                    }
                    if (AdminConst.isTraceEnabled())
                        AdminConst.traceOnly(className, methodName, "existing table: " + existingTbName);
                    String[] warning_token = new String[] { existingTbName };
                    // The warning stays in the shared list until clearWarning is called.
                    warnings.add(new OSCMessage("17020117", warning_token));

                }
                // Other threads that also lock this connection object cannot run their work on it
                // between the table creations below.
                synchronized (connection)
                {
                    // The original auto-commit setting is remembered and restored in the finally
                    // block. When auto-commit is already off, pending work is committed first so
                    // the rollback below only undoes this method's own statements.
                    boolean autoCommit = connection.getAutoCommit();
                    if (autoCommit)
                    {
                        connection.setAutoCommit(false);
                    }
                    else
                    {
                        connection.commit();
                    }

                    Iterator itr = missingTb.iterator();

                    try
                    {

                        while (itr.hasNext())
                        {
                            String missingTbName = (String) itr.next();

                            if (AdminConst.isTraceEnabled())
                                AdminConst.infoLogTrace(className, methodName, "Missed table: " + missingTbName);

                            VersionedTable table = null;
                            GenericTableManager tableManager = GenericTableManager.getTableManager(TableType.WCC);
                            // A null definition means none exists for this version and mode;
                            // creation is skipped, but the table is still committed and moved to
                            // the existing list below.
                            table = tableManager.getLatestVersionedTable(dbVersion, dbMode, missingTbName, null);

                            if (table != null)
                            {
                                // TableManagerUtil.getTsName takes the qualified name, unlike this
                                // class's getTsName, which takes a bare table name.
                                String tsName = TableManagerUtil.getTsName(qualifier + "." + missingTbName);
                                String[] auxTabspaces = null;
                                // auxTabspaces runs parallel to the auxiliary table list and stays
                                // null when the table has no auxiliary tables.
                                if (table.getAuxTableList().size() > 0)
                                {
                                    auxTabspaces = new String[table.getAuxTableList().size()];
                                    for (int i = 0; i < table.getAuxTableList().size(); i++)
                                    {
                                        auxTabspaces[i] = TableManagerUtil.getTsName(qualifier + "."
                                                + ((AuxTableVO) table.getAuxTableList().get(i)).getAuxTableName());
                                    }
                                }
                                try
                                {

                                    tableManager.createTable(connection, qualifier, missingTbName, dbname, tsName, auxTabspaces,
                                            stgGroup_idx);
                                }
                                catch (OSCSQLException e)
                                {
                                    // SQL code -206, which the trace describes as a view with an
                                    // incorrect base table, is not rethrown: validFormat throws if
                                    // the status holds old-version or unknown tables, and
                                    // otherwise the loop goes on with the next table. Every other
                                    // SQL code is rethrown.
                                    if (e.getSqlCode().equals("-206"))
                                    {
                                        if (AdminConst.isTraceEnabled())
                                            AdminConst
                                                    .exceptionTraceOnly(e, className, methodName,
                                                            "Failed to create the view due to incorrect base table.");
                                        validFormat(ts);

                                    }
                                    else
                                    {
                                        if (AdminConst.isTraceEnabled())
                                            AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create WCC tables.");
                                        throw e;
                                    }
                                }
                            }
                            // Each table is committed on its own, so tables created before a later
                            // failure stay in place; the rollback in the catch below only undoes
                            // the table that failed.
                            connection.commit();
                            // Removing through the iterator keeps the loop over the missing list
                            // valid while the table is recorded as existing.
                            itr.remove();
                            TableProperties tp = new TableProperties();
                            tp.setName(missingTbName);
                            tp.setQualifier(qualifier);
                            existingTbs.add(tp);

                        }

                    }
                    catch (OSCSQLException oscSqlE)
                    {
                        // A SQL failure rolls back the current table and becomes 17020101; a parse
                        // failure is wrapped as 17020106 without a rollback.
                        connection.rollback();
                        throw new TableManagerException(oscSqlE, new OSCMessage("17020101", "WCC TABLES"));
                    }
                    catch (XMLParserFailException xmlE)
                    {
                        if (AdminConst.isTraceEnabled())
                            AdminConst.exceptionTraceOnly(xmlE, className, methodName,
                                    "Failed to check whether the WCC tables are created for " + qualifier + '.');
                        throw new TableManagerException(xmlE, new OSCMessage("17020106", "WCC TABLES"));
                    }
                    finally
                    {
                        // Auto-commit is switched back on only if it was on before the method
                        // turned it off.
                        if (autoCommit)
                        {
                            connection.setAutoCommit(true);
                        }
                    }
                }

                // Aliases and grants run only after every missing table has been handled; their
                // failures leave the method before validFormat.
                createAliases(connection);

                grantDynamic(connection);

                // Can throw 17020116 or 17020115 even though all tables were created.
                validFormat(ts);
                if (AdminConst.isTraceEnabled())
                    AdminConst.exitLogTrace(className, methodName, "Succeeded to create WCC tables.");
                return true;
            }
            else
            {
                if (AdminConst.isTraceEnabled())
                    AdminConst.exitLogTrace(className, methodName, "Failed to create WCC tables because the version is not supported.");
            }
        }
        catch (SQLException sqlE)
        {
            // Failures outside the table loop, such as the version lookup or auto-commit calls,
            // become 17020101 with the "WCC TABLES" token.
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(sqlE, className, methodName, "Failed to create WCC tables.");
            throw new TableManagerException(sqlE, new OSCMessage("17020101", "WCC TABLES"));
        }
        catch (OSCSQLException e)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create WCC tables.");
            throw new TableManagerException(e, new OSCMessage("17020101", "WCC TABLES"));
        }
        catch (ConnectionFailException conFailEx)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(conFailEx, className, methodName, "Failed to create WCC tables.");
            throw new TableManagerException(conFailEx, new OSCMessage("17020101", "WCC TABLES"));
        }
        finally
        {
            // ts holds whatever status was reached, so a partial creation is still saved.
            TableStatusManager.saveTableStatus(connection, ts);
            if (sqlExecutor != null)
            {
                SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
            }
        }
        // Reached only when the version is below 8.
        return false;
    }


    /**
     * Creates aliases under DB2OSCA for the explain tables in DB2OSC and grants ALL on them;
     * failures from ExplainTableManager propagate unchanged.
     */
    private static void createAliases(Connection con) throws TableManagerException
    {
        String methodName = "createAliases(Connection con)";
        if (AdminConst.isTraceEnabled())
            AdminConst.entryTraceOnly(className, methodName, "Begin to create aliases under DB2OSCA for tables under DB2OSC");

        String aliasId = ALIAS;
        final String qualifier = DATABASE;
        List priviList = new ArrayList();
        priviList.add("ALL");

        if (AdminConst.isTraceEnabled())
            AdminConst.traceOnly(className, methodName, "Begin to create aliases under DB2OSCA for explain"
                    + " tables under DB2OSC");
        ExplainTableManager.createAlias(con, qualifier, aliasId);
        ExplainTableManager.grant(con, qualifier, aliasId, priviList);

        if (AdminConst.isTraceEnabled())
            AdminConst.traceOnly(className, methodName, "Begin to create aliases under DB2OSCA for object runtime"
                    + " tables under DB2OSC");
        if (AdminConst.isTraceEnabled())
            AdminConst.exitTraceOnly(className, methodName, "Successed to create aliases under DB2OSCA for tables under DB2OSC");
    }

    /**
     * Runs four steps in order: tablespace checks, explain tables, WCC tables and the sequence.
     * Format errors from the explain and WCC steps are merged as in checkEnabled and thrown after
     * the sequence step, unknown format before out of date; any other failure aborts at once.
     * Returns true only when both the explain and the WCC steps report creation.
     */
    public static boolean enable(Connection connection, String db_name, String stgGroup, String bp4k, String bp8k, String bp16k,
            String bp32k, String stgGroup_idx, String bp4k_idx) throws TableManagerException
    {
        String methodName = "boolean enable(Connection connection,String db_name,String stgGroup,"
                + "String bp4k, String bp8k, String bp16k, String bp32k,"
                + "String stgGroup_idx,String bp4k_idx)";
        if (AdminConst.isTraceEnabled())
            AdminConst.entryTraceOnly(className, methodName, "Began to create WCC tables.");
        if (AdminConst.isTraceEnabled())
            AdminConst.traceOnly(className, methodName, "db_name: " + db_name + "; " + "stgGroup: " + stgGroup + "; " + "bp4k: "
                    + bp4k + "; " + "bp8k: " + bp8k + "; " + "bp16k: " + bp16k + "; " + "bp32k: " + bp32k + "; "
                    + "stgGroup_idx: " + stgGroup_idx + "; " + "bp4k_idx: " + bp4k_idx);

        boolean isExTbsCreated,isWccTbsCreated; 		
        final String qualifier = DATABASE;
        String wrongFormatTbs = "";
        String wrongVersionTbs = "";

        try
        {
        	int dbVersion = ConnectionFactory.getDBVersion(connection);
            int dbMode = ConnectionFactory.getDbMode(connection);
            // A TableManagerException from the tablespace check propagates directly; only SQL
            // failures of the version and mode lookups are wrapped here.
            checkDBAndTSAfterRemoveTsForExistingTb(connection, db_name, stgGroup, bp4k, bp8k, bp16k, bp32k, bp4k_idx, dbVersion, dbMode,methodName);
        	// Both flags must be assigned before the later steps read them; the catch always
        	// throws, so the compiler accepts them as assigned after this try.
        	isExTbsCreated = false;
            isWccTbsCreated = false;
        }
        catch (OSCSQLException oscSqlEx)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(oscSqlEx, className, methodName, "Failed to create WCC tables.");
            throw new TableManagerException(oscSqlEx, new OSCMessage("17020101", "WCC TABLES"));
        }
        
        try
        {
            if (AdminConst.isTraceEnabled())
            	AdminConst.traceOnly(className, methodName, "Creates the explain tables for " + qualifier);
            isExTbsCreated = ExplainTableManager.enableForWCC(connection, db_name, stgGroup_idx);
        }
        catch (TableManagerException e)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create EXPLAIN tables under " + qualifier + ".");
            // Only the first error of each kind is recorded from the explain step, so no separator
            // is needed.
            String srcId = e.getOSCMessage().getResourceID();
            String[] tokens = (String[]) e.getOSCMessage().getToken();
            if (srcId.equals("17020116"))
            {
                if (tokens[0] != null && tokens[0].length() > 0)
                    wrongVersionTbs += tokens[0];
            }
            else if (srcId.equals("17020115"))
            {
                if (tokens[0] != null && tokens[0].length() > 0)
                    wrongFormatTbs += tokens[0];
            }
            else
            {
                throw e;
            }

        }

        try
        {
            if (AdminConst.isTraceEnabled())
            	AdminConst.traceOnly(className, methodName, "Creates the WCC tables");
            isWccTbsCreated = enableWCC(connection, qualifier, db_name, stgGroup_idx);
        }
        catch (TableManagerException e)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(e, className, methodName, "Failed to create WCC tables.");
            String srcId = e.getOSCMessage().getResourceID();
            String[] tokens = (String[]) e.getOSCMessage().getToken();
            // A separator is added when the explain step already contributed, just as in
            // checkEnabled.
            if (srcId.equals("17020116"))
            {
                if (tokens[0] != null && tokens[0].length() > 0)
                    if (wrongVersionTbs.length() > 0)
                        wrongVersionTbs += ", " + tokens[0];
                    else
                        wrongVersionTbs += tokens[0];
            }
            else if (srcId.equals("17020115"))
            {
                if (tokens[0] != null && tokens[0].length() > 0)
                    if (wrongFormatTbs.length() > 0)
                        wrongFormatTbs += ", " + tokens[0];
                    else
                        wrongFormatTbs += tokens[0];
            }
            else if (srcId.equals("17020123"))
            {
                // alias creation failures caused by the table format of the base tables are ignored
                if (e.getCause() != null)
                {
                    // The cause is cast to DSOEException and its resource ID decides: an
                    // out-of-date or unknown-format cause is logged and ignored, leaving
                    // isWccTbsCreated false; any other cause is rethrown. With no cause at all,
                    // the exception is also dropped.
                    DSOEException ae = (DSOEException) e.getCause();
                    if (ae.getOSCMessage().getResourceID().equals("17020116")
                            || ae.getOSCMessage().getResourceID().equals("17020115"))
                    {
                        if (AdminConst.isTraceEnabled())
                            AdminConst
                                    .exceptionLogTrace(
                                            e,
                                            className,
                                            methodName,
                                            "Failed to create the aliases for the tables under "
                                                    + DATABASE
                                                    + " because that the format of the base tabels"
                                                    + "is wrong. This exception is ignored.");
                    }
                    else
                    {
                        if (AdminConst.isTraceEnabled())
                            AdminConst
                                    .exceptionLogTrace(
                                            e,
                                            className,
                                            methodName,
                                            "Failed to create the aliases for the tables under "
                                                    + DATABASE
                                                    + " because of the reasons other "
                                                    + "than the version"
                                                    + "problems. This exception is not ignored and will be thrown.");
                        throw e;
                    }
                }

            }
            else
            {
                throw e;
            }
        }
        
        // The sequence is created before the collected format errors are thrown, so it exists even
        // when enable fails on table format.
        if(TableManagerUtil.isSupportSequence(connection))
        	createWCCSequence(connection);
      

        // Unknown-format tables take priority; when this throws, the out-of-date list is not
        // reported.
        if (wrongFormatTbs.length() > 0)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exitTraceOnly(className, methodName, "The format of the following tables " + wrongFormatTbs
                        + " is unknown.");
            throw new TableManagerException(null, new OSCMessage("17020115", wrongFormatTbs));
        }
        if (wrongVersionTbs.length() > 0)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exitTraceOnly(className, methodName, "The format of the following tables " + wrongVersionTbs
                        + " is out of date.");
            throw new TableManagerException(null, new OSCMessage("17020116", wrongVersionTbs));
        }
        return ((isExTbsCreated && isWccTbsCreated) ? true : false);
    }

    /**
     * Returns a snapshot, so later additions or a clearWarning do not change the list a caller
     * holds.
     */
    public static List getWarning()
    {
        return new ArrayList(warnings);
    }

    /**
     * Returns the cached explain table format for DB2OSC; any TableManagerException is turned into
     * -2 instead of being thrown, so callers must treat -2 as a failure value.
     */
    public static int getWCCExplainTableFormat(Connection connection)
    {
        final String qualifier = DATABASE;
        int ret = 0;
        try
        {
            ret = ExplainTableManager.getFormatWithCache(connection, qualifier);
        }
        catch (TableManagerException e)
        {
            ret = -2;
        }
        return ret;
    }

    /**
     * isUsingCache chooses between the cached status and a fresh read from the database. All four
     * checked failure types become TableManagerException with resource 17020106 and token "WCC".
     */
    public static TableStatus getTableStatus(Connection connection, String qualifier, boolean isUsingCache)
            throws TableManagerException
    {
        String methodName = "TableStatus getTableStatus(Connection connection, String qualifier)";

        if (AdminConst.isTraceEnabled())
            AdminConst.entryTraceOnly(className, methodName, "Began to get the status of the WCC tables of " + qualifier + ".");
        TableStatus ts = null;
        try
        {
            if (isUsingCache)
            {
                ts = TableManagerUtil.getTableStatus(connection, TableType.WCC, qualifier);
            }
            else
            {
                ts = TableManagerUtil.getTableStatusFromDB(connection, TableType.WCC, qualifier);
            }
        }
        catch (OSCSQLException oscSqlE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(oscSqlE, className, methodName,
                        "Failed to check whether the WCC tables are created for " + qualifier + '.');
            throw new TableManagerException(oscSqlE, new OSCMessage("17020106", "WCC"));
        }
        catch (ConnectionFailException conFailE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(conFailE, className, methodName,
                        "Failed to check whether the WCC tables are created for " + qualifier + '.');
            throw new TableManagerException(conFailE, new OSCMessage("17020106", "WCC"));
        }
        catch (XMLParserFailException xmlE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(xmlE, className, methodName,
                        "Failed to check whether the WCC tables are created for " + qualifier + '.');
            throw new TableManagerException(xmlE, new OSCMessage("17020106", "WCC"));
        }
        catch (StaticSQLExecutorException staticSqlE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionTraceOnly(staticSqlE, className, methodName,
                        "Failed to check whether the WCC tables are created for " + qualifier + '.');
            throw new TableManagerException(staticSqlE, new OSCMessage("17020106", "WCC"));
        }
        if (AdminConst.isTraceEnabled())
            AdminConst.exitTraceOnly(className, methodName, "Succeeded to get the status of WCC tables of " + qualifier + ".");
        return ts;
    }


	/**
	 * Synchronized on the class, so only one migration runs at a time in this JVM. Drops both
	 * views, migrates each old-version WCC table to the latest version, migrates the explain
	 * tables, recreates the views, validates the formats and saves the status. Failures become
	 * 17020104.
	 */
	public synchronized static void migrate(Connection connection) throws TableManagerException
    {
        String methodName = "migrate(Connection connection)";
        if (AdminConst.isTraceEnabled())
            AdminConst.entryLogTrace(className, methodName, "Begin to migrate the WCC tables.");
        TableStatus ts = null;

        try
        {
            String[] viewNames = { DSN_WCC_STMT_VIEW, DSN_WCC_STMT_V2 };
            if (AdminConst.isTraceEnabled())
                AdminConst.traceOnly(className, methodName, "drop the WCC views to avoid -750 error");
            // Every OSCSQLException from dropping a view is caught and the loop goes on; only code
            // -204, a view that does not exist, is traced.
            for (int i = 0; i < viewNames.length; i++)
            {
                try
                {
                    TableManager.dropView(connection, DATABASE, viewNames[i]);
                }
                catch (OSCSQLException e)
                {
                    String sqlCode = e.getSqlCode();
                    if (sqlCode.equals("-204"))
                    {
                        if (AdminConst.isTraceEnabled())
                            AdminConst.traceOnly(className, methodName, viewNames[i] + " doesn" + "'" + "t exist");
                    }
                }
            }

            // The status is read after the views are dropped, so both views appear as missing
            // until they are recreated below.
            ts = TableManagerUtil.getTableStatusFromDB(connection, TableType.WCC, DATABASE);
            HashMap oldVerTabs = ts.getOldVersionTables();
            if (oldVerTabs.size() > 0)
            {
                for (Iterator iterator = oldVerTabs.keySet().iterator(); iterator.hasNext();)
                {
                    String tabName = (String) iterator.next();
                    // The map value is the table's current version id, passed to the generic
                    // manager so it can migrate from that version.
                    int versionID = ((Integer) oldVerTabs.get(tabName)).intValue();

                    if (AdminConst.isTraceEnabled())
                        AdminConst.traceOnly(className, methodName, "old version table: " + tabName + " version is: " + versionID);
                    GenericTableManager tableManager = GenericTableManager.getTableManager(TableType.WCC);
                    tableManager.migrate(connection, DATABASE, tabName, versionID);
                    // The entry is removed through the key-set iterator, which keeps the iteration
                    // valid.
                    iterator.remove();
                }
            }

            // Explain warnings are cleared first so recreateWCCView moves only the warnings of
            // this migration into the shared list.
            ExplainTableManager.clearWarning();
            ExplainTableManager.migrate(connection, DATABASE);
            List missingTables = ts.getMissingTables();
            List existingTables = ts.getExistingTables();
            // Views are recreated after the explain migration, and each is moved from the missing
            // list to the existing list so the saved status shows it as present.
            for (int i = 0; i < viewNames.length; i++)
            {
                recreateWCCView(connection, DATABASE, viewNames[i]);
                missingTables.remove(viewNames[i]);
                TableProperties tp = new TableProperties();
                tp.setName(viewNames[i]);
                tp.setQualifier(DATABASE);
                existingTables.add(tp);
            }

            // Runs before the status is saved, so a format error leaves the status unsaved.
            validFormat(ts);
            TableStatusManager.saveTableStatus(connection, ts);

        }

        catch (ConnectionFailException conE)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(conE, className, methodName, "Failed to migrate WCC tables for " + DATABASE + ".");
            throw new TableManagerException(conE, new OSCMessage("17020104", "WCC"));
        }
        catch (SQLException e)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(e, className, methodName, "Failed to migrate WCC tables for " + DATABASE + ".");
            throw new TableManagerException(e, new OSCMessage("17020104", "WCC"));
        }
        catch (StaticSQLExecutorException e)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(e, className, methodName, "Failed to migrate WCC tables for " + DATABASE + ".");
            throw new TableManagerException(e, new OSCMessage("17020104", "WCC"));
        }
        catch (OSCSQLException e)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(e, className, methodName, "Failed to migrate WCC tables for " + DATABASE + ".");
            throw new TableManagerException(e, new OSCMessage("17020104", "WCC"));
        }
        catch (XMLParserFailException e)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst.exceptionLogTrace(e, className, methodName, "Failed to migrate WCC tables for " + DATABASE + ".");
            throw new TableManagerException(e, new OSCMessage("17020104", "WCC"));
        }

    }

    /**
     * Looks up a bare table name; unknown tables, and every table before initialize has run, give
     * an empty string.
     */
    static String getTsName(String tbName)
    {
        String tsName = "";
        Object obj = TB_TS_MAP.get(tbName);
        if (obj != null)
        {
            tsName = obj.toString();
        }
        return tsName;
    }


    /**
     * Grants ALL on both WCC views and the temporary capture result table to DB2OSCA. The
     * statements run in order on one executor and the first failure stops the rest; both catches
     * rethrow unchanged and the executor is always released.
     */
    private static void grantDynamic(Connection con) throws OSCSQLException, ConnectionFailException
    {
        DynamicSQLExecutor dynamicExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
        try
        {
            // Example statement: "GRANT ALL ON DB2OSC.DSN_WCC_STMT_VIEW TO DB2OSCA".
            dynamicExecutor.setSQLStatement(GRANT_DSN_WCC_STMT_VIEW + ALIAS);
            dynamicExecutor.executeUpdate();

            dynamicExecutor.setSQLStatement(GRANT_DSN_WCC_STMT_V2 + ALIAS);
            dynamicExecutor.executeUpdate();

            dynamicExecutor.setSQLStatement(GRANT_DSN_WCC_CAP_TMP_RS + ALIAS);
            dynamicExecutor.executeUpdate();
        }
        catch (ConnectionFailException cfe)
        {
            throw cfe;
        }
        catch (OSCSQLException ose)
        {
            throw ose;
        }
        finally
        {
            SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
        }
    }

    /**
     * Creates the latest definition of a WCC view for the connection's version and mode, grants
     * SELECT on it to PUBLIC, commits when auto-commit is off, then moves the explain warnings
     * into the shared list. A missing definition skips creation and grant but still commits and
     * moves the warnings.
     */
    private static void recreateWCCView(Connection conn, String qualifier, String viewName) throws ConnectionFailException,
            SQLException, OSCSQLException, XMLParserFailException
    {
        String methodName = "recreateWCCView(Connection conn,String qualifier,String viewName)";

        try
        {
            int dbVersion = ConnectionFactory.getDBVersion(conn);
            int dbMode = ConnectionFactory.getDbMode(conn);

            VersionedTable table = null;
            GenericTableManager tableManager = GenericTableManager.getTableManager(TableType.WCC);
            table = tableManager.getLatestVersionedTable(dbVersion, dbMode, viewName, null);
            ArrayList privileges = new ArrayList();
            privileges.add("SELECT");
            if (table != null)
            {
                // Views need no database, tablespace, auxiliary tablespaces or storage group, so
                // all four are passed as null.
                tableManager.createTable(conn, qualifier, viewName, null, null, null, null);
                TableManager.grantTable(conn, qualifier + "." + viewName, privileges, "PUBLIC");
            }
            if (!conn.getAutoCommit())
            {
                conn.commit();
            }
            // Copying and then clearing keeps an explain warning from being collected twice.
            warnings.addAll(ExplainTableManager.getWarning());
            ExplainTableManager.clearWarning();
        }
        catch (OSCSQLException e)
        {
            if (AdminConst.isTraceEnabled())
                AdminConst
                        .exceptionLogTrace(e, className, methodName, "Failed to migrate WCC tables for " + qualifier + '.');
            String sqlCode = e.getSqlCode();
            // On SQL code -601 the view is dropped and creation is tried again through a recursive
            // call. Any other SQL failure is traced and rethrown.
            if (sqlCode.equals("-601"))
            {
                TableManager.dropView(conn, qualifier, viewName);
                recreateWCCView(conn, qualifier, viewName);
            }
            else
            {
                throw e;
            }
        }

    }

    /**
     * Refreshes the table status types, then throws 17020116 when any old-version tables remain,
     * or else 17020115 when unknown tables exist; otherwise it returns normally. The two tokens
     * use different separators: "DB2OSC.A,DB2OSC.B" for old versions and "DB2OSC.X, DB2OSC.Y" for
     * unknown tables.
     */
    private static void validFormat(TableStatus ts) throws TableManagerException
    {
        String methodName = "validFormat(TableStatus ts)";
        // Status types are refreshed first, so the maps read below reflect the latest
        // classification.
        TableStatusManager.updateTableStatusType(ts);

        HashMap oldTb = ts.getOldVersionTables();
        List otherTb = ts.getUnknownTables();

        if (oldTb.size() > 0)
        {
            String errorToken = "";
            for (Iterator oldVerTabsIt = ts.getOldVersionTables().keySet().iterator(); oldVerTabsIt.hasNext();)
            {
                // The first name takes the DATABASE prefix and later ones a literal ",DB2OSC."
                // prefix with no space; both spell the same schema.
                if (errorToken.length() > 0)
                    errorToken += ",DB2OSC." + (String) oldVerTabsIt.next();
                else
                    errorToken += DATABASE + "." + (String) oldVerTabsIt.next();
            }
            if (AdminConst.isTraceEnabled())
                AdminConst.exitLogTrace(className, methodName, "Tables are out of date: " + errorToken);

            throw new TableManagerException(null, new OSCMessage("17020116", errorToken));
        }
        // Reached only when no old-version tables exist, so unknown tables are reported only after
        // those are resolved.
        if (otherTb.size() > 0)
        {
            String errorToken = "";
            int length = otherTb.size();
            for (int i = 0; i < length; i++)
            {
                if (i == 0)
                    errorToken += DATABASE + "." + (String) otherTb.get(i);
                else
                    errorToken += ", " + DATABASE + "." + (String) otherTb.get(i);
            }
            if (AdminConst.isTraceEnabled())
                AdminConst.exitLogTrace(className, methodName, "Unsupported table: " + errorToken);

            throw new TableManagerException(null, new OSCMessage("17020115", errorToken));
        }
    }

}
