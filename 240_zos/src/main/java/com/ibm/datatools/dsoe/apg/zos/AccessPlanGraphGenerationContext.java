/*
 * Holds the per-statement state shared while an access plan graph is built: the connection, SQL
 * id, query number, statement text, DB2 version, degree and timestamps, plus collections filled
 * during generation. setDb2Version checks the version string and sets the v7 or v8 flag, and
 * setSqlid rebuilds the schema-qualified names of the explain tables. setDbConnection also fetches
 * the decimal character through DB2AccessUtil, and warnings collect in a shared Warning object for
 * later retrieval or printing.
 */
package com.ibm.datatools.dsoe.apg.zos;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Retrieve and store common information for APG generation
 * 
 */
class AccessPlanGraphGenerationContext
{
    /**
     * Class name passed to every trace and log call in this class.
     */
    private static String className = AccessPlanGraphGenerationContext.class.getName();

    /**
     * At most one of v7 and v8 is true; both stay false until setDb2Version finds a version digit.
     */
    private boolean v7 = false;
    private boolean v8 = false;

    private Connection dbConnection = null;
    private String sqlid = "";
    private int queryno;
    private String sql = new String("");
    private String db2Version = new String("");
    /**
     * A value of -1 means no degree has been set.
     */
    private int degree = -1;
    private String timestamp;
    private String javaTimestamp;
    private String decimalChar;

    /**
     * Each CUR_ name is the explain table qualified by the SQL id in double quotes, for example
     * sqlid ABC gives "ABC".PLAN_TABLE; these start from the default sqlid and follow later
     * changes only through setSqlid, which calls refresh.
     */
    String CUR_PLANTABLE = "\"" + sqlid + "\".PLAN_TABLE";

    String CUR_STMTTABLE = "\"" + sqlid + "\".DSN_STATEMNT_TABLE";

    String CUR_FUNCTABLE = "\"" + sqlid + "\".DSN_FUNCTION_TABLE";

    String CUR_COSTTABLE = "\"" + sqlid + "\".DSN_DETCOST_TABLE";

    String CUR_PREDTABLE = "\"" + sqlid + "\".DSN_PREDICAT_TABLE";

    String CUR_STRUCTABLE = "\"" + sqlid + "\".DSN_STRUCT_TABLE";

    String CUR_FILTABLE = "\"" + sqlid + "\".DSN_FILTER_TABLE";

    String CUR_SORTTABLE = "\"" + sqlid + "\".DSN_SORT_TABLE";

    String CUR_SORTKTABLE = "\"" + sqlid + "\".DSN_SORTKEY_TABLE";

    String CUR_GROUPTABLE = "\"" + sqlid + "\".DSN_PGROUP_TABLE";

    String CUR_TASKTABLE = "\"" + sqlid + "\".DSN_PTASK_TABLE";

    String CUR_PGRANGETABLE = "\"" + sqlid + "\".DSN_PGRANGE_TABLE";

    String CUR_STMTCACHETABLE = "\"" + sqlid + "\".DSN_STATEMENT_CACHE_TABLE";

    String CUR_VIEWREFTABLE = "\"" + sqlid + "\".DSN_VIEWREF_TABLE";

    HashMap descContentMap = new HashMap();

    int viewIDCount = 0;

    HashMap tableDescHashForCatalogCenter = new HashMap();

    ArrayList tableKeyVecForCatalogCenter = new ArrayList();

    HashMap tableFuncDescHashForCatalogCenter = new HashMap();

    boolean isLastRowForCatalogCenter = false;

    HashMap tablesForQuery = new HashMap();

    ArrayList predListForPredicates = new ArrayList();

    Query queryForPlan;

    Warning warnings = new Warning();

    private void setDBVersion() throws DAException
    {
        String methodName = "static void setDBVersion()";
        if (InputConst.isTraceEnabled())
            InputConst.entryTraceOnly(className, methodName, "Began to check DB2 version.");

        // Both flags are cleared first, so a second call never leaves a flag from an earlier
        // version set.
        this.v8 = false;
        this.v7 = false;

        // The first non-zero digit of the version string decides the version
        char[] charArray = db2Version.toCharArray();
        // Only the first non-zero digit is looked at: for "08.01" the '0' is skipped and '8' sets
        // v8. A string with no non-zero digit leaves both flags false and throws nothing.
        for (int i = 0; i < charArray.length; i++)
        {
            if (Character.isDigit(charArray[i]) && charArray[i] != '0')
            {
                if (charArray[i] == '8')
                {
                    this.v8 = true;
                    if (InputConst.isTraceEnabled())
                        InputConst.exitTraceOnly(className, methodName, "DB2 version: v8");
                    break;
                }
                else if (charArray[i] == '7')
                {
                    this.v7 = true;
                    if (InputConst.isTraceEnabled())
                        InputConst.exitTraceOnly(className, methodName, "DB2 version: v7");
                    break;
                }
                else
                {
                    // Any other first non-zero digit, such as '9', is rejected with error 101019
                    // and the version string as its token.
                    if (InputConst.isTraceEnabled())
                        InputConst.exitTraceOnly(className, methodName, "DB2 version: unsupported version");

                    String[] errorToken = new String[]
                    { db2Version };
                    throw new DAException(101019, errorToken);
                }
            }
        }
    }

    void setDb2Version(String db2Version) throws DAException
    {
        String methodName = "public void setDb2Version(String db2Version)";
        if (InputConst.isTraceEnabled())
            InputConst.entryTraceOnly(className, methodName, "Began to set DB2 version.");

        if (InputConst.isTraceEnabled())
            InputConst.infoTraceOnly(className, methodName, "The inputted db2 version is " + db2Version);

        // The version is stored before it is checked, so after a rejected version getDb2Version
        // still returns it while isV7 and isV8 both return false.
        this.db2Version = db2Version;

        try
        {
            setDBVersion();
        }
        catch (DAException er)
        {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.exceptionLogTrace(er, className, methodName, er.getMessage());

            // The exception is logged here and then passed on unchanged to the caller.
            throw er;
        }

        if (InputConst.isTraceEnabled())
            InputConst.exitTraceOnly(className, methodName, "Setted to set DB2 version successfully.");
    }

    /**
     * Must run after every change to sqlid, or the CUR_ table names keep pointing at the old
     * schema.
     */
    private void refresh()
    {
        CUR_PLANTABLE = "\"" + sqlid + "\".PLAN_TABLE";
        CUR_STMTTABLE = "\"" + sqlid + "\".DSN_STATEMNT_TABLE";
        CUR_FUNCTABLE = "\"" + sqlid + "\".DSN_FUNCTION_TABLE";
        CUR_COSTTABLE = "\"" + sqlid + "\".DSN_DETCOST_TABLE";
        CUR_PREDTABLE = "\"" + sqlid + "\".DSN_PREDICAT_TABLE";
        CUR_STRUCTABLE = "\"" + sqlid + "\".DSN_STRUCT_TABLE";
        CUR_FILTABLE = "\"" + sqlid + "\".DSN_FILTER_TABLE";
        CUR_SORTTABLE = "\"" + sqlid + "\".DSN_SORT_TABLE";
        CUR_SORTKTABLE = "\"" + sqlid + "\".DSN_SORTKEY_TABLE";
        CUR_GROUPTABLE = "\"" + sqlid + "\".DSN_PGROUP_TABLE";
        CUR_TASKTABLE = "\"" + sqlid + "\".DSN_PTASK_TABLE";
        CUR_PGRANGETABLE = "\"" + sqlid + "\".DSN_PGRANGE_TABLE";
        CUR_STMTCACHETABLE = "\"" + sqlid + "\".DSN_STATEMENT_CACHE_TABLE";
        CUR_VIEWREFTABLE = "\"" + sqlid + "\".DSN_VIEWREF_TABLE";
    }

    boolean isV7()
    {
        return v7;
    }

    boolean isV8()
    {
        return v8;
    }

    Connection getDbConnection()
    {
        return dbConnection;
    }

    /**
     * The connection is stored before the decimal character is read, so if that lookup throws, the
     * new connection stays set and decimalChar keeps its earlier value.
     */
    void setDbConnection(Connection dbConnection) throws DAException
    {
        this.dbConnection = dbConnection;
        try
        {
            this.decimalChar = DB2AccessUtil.getDecimalChar(dbConnection);
        }
        catch (DAException er)
        {
            throw er;
        }
    }

    int getDegree()
    {
        return degree;
    }

    void setDegree(int degree)
    {
        this.degree = degree;
    }

    String getJavaTimestamp()
    {
        return javaTimestamp;
    }

    void setJavaTimestamp(String javaTimestamp)
    {
        this.javaTimestamp = javaTimestamp;
    }

    int getQueryno()
    {
        return queryno;
    }

    void setQueryno(int queryno)
    {
        this.queryno = queryno;
    }

    String getSql()
    {
        return sql;
    }

    void setSql(String sql)
    {
        this.sql = sql;
    }

    String getSqlid()
    {
        return sqlid;
    }

    /**
     * Goes through refresh so that all fourteen CUR_ table names are rebuilt with the new SQL id.
     */
    void setSqlid(String sqlid)
    {
        this.sqlid = sqlid;
        refresh();
    }

    String getTimestamp()
    {
        return timestamp;
    }

    void setTimestamp(String timestamp)
    {
        this.timestamp = timestamp;
    }

    String getDb2Version()
    {
        return db2Version;
    }

    /**
     * Returns the warnings added through addWarning since this context was created.
     */
    ArrayList retrieveWarning()
    {
        return warnings.getAllWarnings();
    }

    void addWarning(int warning_code, String[] warning_token)
    {
        this.warnings.addWarning(warning_code, warning_token);
    }

    void printWarnings()
    {
        this.warnings.printAllWarnings();
    }

    /**
     * Null until setDbConnection has succeeded once.
     */
    String getDecimalChar()
    {
        return decimalChar;
    }
}
