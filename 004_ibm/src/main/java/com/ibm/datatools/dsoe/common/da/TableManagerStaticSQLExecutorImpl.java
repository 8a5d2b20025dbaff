/*
 * Runs a fixed list of 26 SELECT statements against the SYSIBM catalog tables through precompiled
 * SQLJ statements and hands each JDBC result set back to the caller. executeQuery checks the
 * statement number and the host-variable arrays with checkInputGeneral, then executeQueryBody
 * builds the SQLJ connection and execution contexts on first use. For the chosen statement it
 * checks the argument count with checkInputSpecial, binds the host variables in SQL order and
 * stores the result in the rs field. getNextResultSet pulls further result sets from the same
 * execution context into rs, and close releases rs and the SQLJ context. Update and
 * stored-procedure calls are rejected.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTStatement;

/**
 * Instances keep state between calls: the two SQLJ contexts are created once and reused, and rs
 * holds only the most recent result set, which is the one close() will close.
 */
public class TableManagerStaticSQLExecutorImpl extends SQLExecutorImpl implements StaticSQLExecutor {
    /**
     * Used as the class label in every trace call and returned by getClassName.
     */
    private static final String className = TableManagerStaticSQLExecutorImpl.class.getName();

    /**
     * The colon-prefixed markers in these strings only name the host variables. The statements
     * that run come from the SQLJ profile through registerStatement, so these strings serve
     * getSQLStatement and the trace message in executeQuery.
     */
    private static String getTbName = "SELECT NAME FROM SYSIBM.SYSTABLES WHERE NAME = :TBNAME AND CREATOR = :CREATOR";

    private static String getIdxName = "SELECT NAME FROM SYSIBM.SYSINDEXES WHERE NAME = :IDXNAME AND CREATOR =:IDXCREATOR AND TBNAME = :TBNAME AND TBCREATOR = :TBCREATOR";

    private static String getDbName = "SELECT NAME, STGROUP, BPOOL, INDEXBP FROM SYSIBM.SYSDATABASE WHERE NAME = :DBNAME";

    private static String getTsName = "SELECT NAME FROM SYSIBM.SYSTABLESPACE WHERE NAME= :TSNAME AND DBNAME= :DBNAME";

    private static String getBpName = "SELECT BPOOL FROM SYSIBM.SYSTABLESPACE WHERE NAME= :TSNAME AND DBNAME=:DBNAE";

    // auth id taken from the statement cache table
    private static String getAuthIDForCache = " SELECT CREATOR FROM SYSIBM.SYSTABLES WHERE NAME='DSN_STATEMENT_CACHE_TABLE'";

    // auth id taken from the explain table
    private static String getAuthIDForExplain = " SELECT CREATOR FROM SYSIBM.SYSTABLES WHERE NAME='PLAN_TABLE'";

    /**
     * Statement 7 is run with 40 name slots plus the creator, 41 parameters in all, rather than
     * the single marker shown in this text; see case 7 in executeQueryBody.
     */
    private static String getExistingExplainTB = " SELECT NAME FROM SYSIBM.SYSTABLES WHERE NAME IN( :NAMELIST ) AND CREATOR = :CREATOR ORDER BY NAME";

    private static String getColumnCount = "SELECT COLCOUNT FROM SYSIBM.SYSTABLES WHERE NAME=:NAME AND CREATOR= :CREATOR";

    private static String getColumnAttributes = "SELECT NAME, COLTYPE, LENGTH, NULLS, DEFAULT FROM SYSIBM.SYSCOLUMNS "
            + "WHERE TBNAME= :TBNAME AND TBCREATOR= :TBCREATOR ORDER BY COLNO";

    private static String getSequnce = "SELECT NAME FROM SYSIBM.SYSSEQUENCES WHERE NAME=:NAME AND SCHEMA=:SCHEMA";

    private static String getDbAndTs = "SELECT DBNAME,TSNAME FROM SYSIBM.SYSTABLES WHERE NAME=:NAME AND CREATOR=:CREATOR";

    private static String getStgName = "SELECT NAME FROM SYSIBM.SYSSTOGROUP WHERE NAME=:NAME";

    private static String getTableType = "SELECT TBNAME,TBCREATOR FROM SYSIBM.SYSTABLES WHERE NAME=:NAME AND CREATOR=:CREATOR AND TYPE='A'";

    /**
     * The 40 placeholders match the fixed 40-slot binding in case 14; the creator is the 41st
     * parameter, only tables and aliases (TYPE 'T' or 'A') are returned, and rows come back sorted
     * by NAME.
     */
    private static String getTableList = "SELECT NAME,CREATOR,TBNAME,TBCREATOR,TYPE,COLCOUNT,ENCODING_SCHEME FROM SYSIBM.SYSTABLES WHERE NAME IN("
            + ":h1,:h2,:h3,:h4,:h5,:h6,:h7,:h8,:h9,:h10,"
            + ":h11,:h12,:h13,:h14,:h15,:h16,:h17,:h18,:h19,:h20,"
            + ":h21,:h22,:h23,:h24,:h25,:h26,:h27,:h28,:h29,:h30,"
            + ":h31,:h32,:h33,:h34,:h35,:h36,:h37,:h38,:h39,:h40" + ") AND CREATOR = :CREATOR AND TYPE IN ('T','A')"
            + "\tORDER BY NAME";

    /**
     * Yields a single row holding 1 when the named column exists on the table, and an empty result
     * set when it does not.
     */
    private static String testIsCoexist = "SELECT 1 AS RESULT FROM SYSIBM.SYSCOLUMNS WHERE TBCREATOR = :TBCREATOR AND TBNAME = :TBNAME AND NAME = :NAME";

    private static String getIsVolatile = "SELECT SPLIT_ROWS FROM SYSIBM.SYSTABLES "
            + "WHERE CREATOR = :CREATOR AND NAME = :NAME";

    private static String getAlias = "SELECT CREATOR,NAME FROM SYSIBM.SYSTABLES WHERE TBCREATOR=:CREATOR AND TBNAME=:NAME AND TYPE='A'";

    private static String getTableAuth = "SELECT GRANTEE, UPDATECOLS, ALTERAUTH, DELETEAUTH, INDEXAUTH, INSERTAUTH, SELECTAUTH, UPDATEAUTH, REFERENCESAUTH, REFCOLS, "
            + "TRIGGERAUTH " + "FROM SYSIBM.SYSTABAUTH WHERE TCREATOR=:TCREATOR AND TTNAME=:TTNAME";

    private static String getColAuth = "SELECT COLNAME FROM SYSIBM.SYSCOLAUTH "
            + "WHERE CREATOR=:CREATOR AND TNAME=:TNAME AND GRANTEE=:GRANTEE AND PRIVILEGE=:PRIVILEGE";

    private static String getIndexUniqueRule = "SELECT UNIQUERULE FROM SYSIBM.SYSINDEXES "
            + "WHERE TBNAME=:TBNAME AND TBCREATOR=:TBCREATOR AND NAME=:NAME AND CREATOR=:CREATOR";

    private static String getTableSpaceSize = "SELECT NTABLES FROM SYSIBM.SYSTABLESPACE WHERE DBNAME=:DBNAME AND NAME=:NAME";

    private static String getPackSTMTNOI = "SELECT STMTNOI FROM SYSIBM.SYSPACKSTMT WHERE LOCATION='' AND COLLID=:COLLID AND NAME=:NAME AND VERSION=:VERSION AND SECTNOI=:SECTNOI";

    private static String getPlanSTMTNOI = "SELECT STMTNOI FROM SYSIBM.SYSSTMT WHERE NAME=:NAME AND PLNAME=:PLNAME AND SECTNOI=:SECTNOI";

    private static String getRemarks = "SELECT REMARKS FROM SYSIBM.SYSTABLES WHERE NAME = :NAME AND CREATOR = :CREATOR";

    private static String getSpName = "SELECT NAME FROM sysibm.sysroutines WHERE SCHEMA = :SCHEMA AND NAME = :NAME";

    /**
     * The array position is the statement number: the same number picks the switch case in
     * executeQueryBody and the statement index passed to registerStatement. Adding or reordering
     * entries must keep all three in step, and the length bounds the numbers checkInputGeneral
     * accepts.
     */
    private static final String[] sqls = { TableManagerStaticSQLExecutorImpl.getTbName,
            TableManagerStaticSQLExecutorImpl.getIdxName, TableManagerStaticSQLExecutorImpl.getDbName,
            TableManagerStaticSQLExecutorImpl.getTsName, TableManagerStaticSQLExecutorImpl.getBpName,
            TableManagerStaticSQLExecutorImpl.getAuthIDForCache, TableManagerStaticSQLExecutorImpl.getAuthIDForExplain,
            TableManagerStaticSQLExecutorImpl.getExistingExplainTB, TableManagerStaticSQLExecutorImpl.getColumnCount,
            TableManagerStaticSQLExecutorImpl.getColumnAttributes, TableManagerStaticSQLExecutorImpl.getSequnce,
            TableManagerStaticSQLExecutorImpl.getDbAndTs, TableManagerStaticSQLExecutorImpl.getStgName,
            TableManagerStaticSQLExecutorImpl.getTableType, TableManagerStaticSQLExecutorImpl.getTableList,
            TableManagerStaticSQLExecutorImpl.testIsCoexist, TableManagerStaticSQLExecutorImpl.getIsVolatile,
            TableManagerStaticSQLExecutorImpl.getAlias, TableManagerStaticSQLExecutorImpl.getTableAuth,
            TableManagerStaticSQLExecutorImpl.getColAuth, TableManagerStaticSQLExecutorImpl.getIndexUniqueRule,
            TableManagerStaticSQLExecutorImpl.getTableSpaceSize, TableManagerStaticSQLExecutorImpl.getPackSTMTNOI,
            TableManagerStaticSQLExecutorImpl.getPlanSTMTNOI, TableManagerStaticSQLExecutorImpl.getRemarks, TableManagerStaticSQLExecutorImpl.getSpName };

    /**
     * Equals 26, the number of entries in sqls; checkInputGeneral rejects any statement number at
     * or above it. Inside executeQueryBody a local variable also named size hides this field.
     */
    private final int size = TableManagerStaticSQLExecutorImpl.sqls.length;

    private static int SELECT = 21;

    private static int NON_SELECT = 0;

    private static int STORED_PROC = 0;

    /**
     * Created from the inherited connection on the first query and reused afterwards; close()
     * releases it and sets it back to null.
     */
    SQLJContextTBManager sqljCxt = null;
    /**
     * Taken once from sqljCxt and shared by every statement: each case locks on it while a
     * statement is registered, and getNextResultSet reads from it.
     */
    ExecutionContext execSQLJCxt = null;
    /**
     * The latest result set: set by every query, replaced by getNextResultSet and closed by
     * close(). A new query overwrites it with the new result set.
     */
    private ResultSet rs;

    /**
     * Leaves the inherited connection field as the base class sets it; executeQueryBody reads that
     * field when it builds the SQLJ context on the first query, so a connection must be in place
     * by then.
     */
    public TableManagerStaticSQLExecutorImpl() {
    }

    public TableManagerStaticSQLExecutorImpl(Connection conn) {
        // The connection is handed to the base class and is used only later, when the first query
        // creates the SQLJ context.
        super(conn);
    }

    /**
     * 
     * Gets SQL statements by the SQL number.
     * 
     * @param sqlNo
     *            SQL number
     * @return the SQL statement requested
     */
    @Override
    public String getSQLStatement(int sqlNo) {
        // Indexes the array directly with no bounds check, so a number outside 0 to 25 throws
        // ArrayIndexOutOfBoundsException. The returned text is the readable form of the statement,
        // not the form bound at run time.
        return sqls[sqlNo];
    }

    /**
     * Executes the static SELECT statement with the given number and returns its result set.
     * 
     * @param sqlNo
     *            SQL number
     * @param hostVarTypes
     *            the data types of user input parameters that will be used in a SQL statement
     * @param hostVars
     *            user input parameters that will be used in a SQL statement
     * 
     * @return the SQL result set
     * @throws ConnectionFailException
     *             the connection exception
     * @throws OSCSQLException
     *             the SQL statement execution fails if it has this exception thrown
     */
    @Override
    public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
            throws ConnectionFailException, OSCSQLException {
        // Used only as the method label in trace output.
        final String methodName = "executeQuery(int sqlNo, Object[] hostVar)";

        // Runs before the trace message so that a number of 26 or more is rejected before
        // sqls[sqlNo] is read to build that message.
        checkInputGeneral(sqlNo, hostVarTypes, hostVars);

        // The guard keeps the long message from being concatenated when tracing is off; the same
        // pattern is used for every trace call in this class.
        if (DAConst.isTraceEnabled())
            DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + sqls[sqlNo]
                    + ". Parameters: " + getArrayString(hostVars) + ". Parameter types: "
                    + getArrayString(hostVarTypes));

        try {
            // First attempt; on success rs already holds the new result set.
            executeQueryBody(sqlNo, hostVarTypes, hostVars);
        } catch (SQLException sqlEx) {
            // Both conditions must hold for a retry: vendor code -4498 and an exception class the
            // common helper recognises, judged from the class's toString form, which begins with
            // "class ". Any other SQLException goes straight to the else branch.
            if (sqlEx.getErrorCode() == -4498
                    && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
                // client reroute: run the statement once more
                if (DAConst.isTraceEnabled())
                    DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
                try {
                    // The retry reuses the SQLJ contexts created on the first attempt and is made
                    // only once; a second failure is not retried again.
                    executeQueryBody(sqlNo, hostVarTypes, hostVars);
                } catch (SQLException e) {
                    if (DAConst.isTraceEnabled())
                        DAConst.exceptionTraceOnly(e, className, methodName,
                                "Fails to execute the SQL statement.");
                    // The retry's error, not the first one, is wrapped; its vendor code and
                    // SQLState are copied into the OSCSQLException along with the fixed message
                    // id.
                    throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
                }
            } else {
                if (DAConst.isTraceEnabled())
                    DAConst.exceptionTraceOnly(sqlEx, className, methodName,
                            "Fails to execute the SQL statement.");
                // Every other SQL failure is wrapped the same way, keeping the driver's vendor
                // code and SQLState for the caller.
                throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
            }
        }

        if (DAConst.isTraceEnabled())
            DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
        // Returns the field itself, so the caller and this executor share the same result set
        // object; close() will close it unless a later call has replaced it.
        return rs;
    }

    /**
     * Does the actual work for executeQuery: creates the contexts on first use, then one switch
     * case per statement number binds that statement's host variables and puts the result into rs.
     * SQLExceptions are thrown to executeQuery, which decides whether to retry.
     */
    private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException,
            OSCSQLException {
        final String methodName = "executeQueryBody(int sqlNo, Object[] hostVar)";
        // create the SQLJ contexts on first use
        if (sqljCxt == null) {

            // Built once from the inherited connection; later calls and the retry in executeQuery
            // reuse this context.
            sqljCxt = new SQLJContextTBManager(connection);
        }
        
        if (execSQLJCxt == null) {
            // Fetched once and kept, so the same execution context is used by every statement and
            // by getNextResultSet.
            execSQLJCxt = sqljCxt.getExecutionContext();

        }
        // Every number from 0 to 25 has a case. The whole switch body is one scope, so local
        // variables declared in an early case are assigned, not redeclared, in later ones.
        switch (sqlNo) {

            // "SELECT NAME FROM SYSIBM.SYSTABLES WHERE NAME = :TBNAME AND CREATOR = :CREATOR"
            case 0:
                // Needs exactly two values, table name then creator. Each value is cast to String,
                // so a value of another type fails with ClassCastException.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                String TBNAME = (String) hostVars[0];
                String CREATOR = (String) hostVars[1];
                {
                    // The contexts are copied into locals and checked; if either is null the SQLJ
                    // runtime raises its null-context error. This block repeats unchanged in every
                    // case.
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterTbName iterTbName;
                    // Locking the shared execution context keeps register, bind, execute and
                    // release of one statement from interleaving with another thread using the
                    // same instance.
                    synchronized (execCtx) {
                        // Statement 0 of profile key 0 is registered; the statement index always
                        // equals the case number and the position in sqls.
                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 0);
                        try {
                            // Parameters are 1-based and follow the order of the markers in the
                            // SQL: table name, then creator.
                            stmt.setString(1, TBNAME);
                            stmt.setString(2, CREATOR);
                            // The iterator wraps the executed query and takes the context's
                            // current fetch size and row limit.
                            iterTbName = new IterTbName(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            // Released in finally so the execution context is freed even when a
                            // bind or the query throws.
                            execCtx.releaseStatement();
                        }
                    }
                    // Outside the lock the underlying JDBC result set is taken from the iterator;
                    // only this result set is kept, in rs.
                    rs = iterTbName.getResultSet();
                }
                break;
            // "SELECT NAME FROM SYSIBM.SYSINDEXES WHERE NAME = :IDXNAME AND CREATOR =:IDXCREATOR AND TBNAME = :TBNAME AND TBCREATOR = :TBCREATOR"
            case 1:
                // Needs four values in this order: index name, index creator, table name, table
                // creator, matching the SQL's markers.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
                String IDXNAME = (String) hostVars[0];
                String IDXCREATOR = (String) hostVars[1];
                // TBNAME was declared in case 0; sharing the switch scope lets this case assign it
                // directly.
                TBNAME = (String) hostVars[2];
                String TBCREATOR = (String) hostVars[3];

                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterIdxName iterIdxName;
                    synchronized (execCtx) {
                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 1);
                        try {
                            stmt.setString(1, IDXNAME);
                            stmt.setString(2, IDXCREATOR);
                            stmt.setString(3, TBNAME);
                            stmt.setString(4, TBCREATOR);

                            iterIdxName = new IterIdxName(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    rs = iterIdxName.getResultSet();
                }
                break;
            // "SELECT NAME, STGROUP, BPOOL, INDEXBP FROM SYSIBM.SYSDATABASE WHERE NAME = :DBNAME"
            case 2:
                // Takes one value, the database name, and returns its storage group and the two
                // buffer pool names.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                String DBNAME = (String) hostVars[0];

                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterDBAttr iterDBAttr;
                    synchronized (execCtx) {
                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 2);
                        try {
                            stmt.setString(1, DBNAME);

                            iterDBAttr = new IterDBAttr(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    rs = iterDBAttr.getResultSet();
                }
                break;

            // "SELECT NAME FROM SYSIBM.SYSTABLESPACE WHERE NAME= :TSNAME AND DBNAME= :DBNAME"
            case 3:
                // Two values, tablespace name first and database name second.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                String TSNAME = (String) hostVars[0];
                DBNAME = (String) hostVars[1];

                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterTsName iterTsName;
                    synchronized (execCtx) {
                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 3);
                        try {

                            stmt.setString(1, TSNAME);
                            stmt.setString(2, DBNAME);

                            iterTsName = new IterTsName(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    rs = iterTsName.getResultSet();
                }
                break;

            // "SELECT BPOOL FROM SYSIBM.SYSTABLESPACE WHERE NAME= :TSNAME AND DBNAME=:DBNAE"
            case 4:

                // Same two inputs and order as case 3, but the result carries the tablespace's
                // BPOOL column instead of its name.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                TSNAME = (String) hostVars[0];
                DBNAME = (String) hostVars[1];

                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterBpName iterBpName;
                    synchronized (execCtx) {
                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 4);
                        try {
                            stmt.setString(1, TSNAME);
                            stmt.setString(2, DBNAME);
                            iterBpName = new IterBpName(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    rs = iterBpName.getResultSet();
                }
                break;

            // auth id from the statement cache table
            case 5:
                // Takes no host variables, but both arrays must still be non-null and empty; null
                // arrays fail in checkInputSpecial.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 0);

                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterAuthID iterAuthId;
                    synchronized (execCtx) {
                        // Nothing is bound, so the registered statement is not kept in a local.
                        execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 5);
                        try {
                            iterAuthId = new IterAuthID(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    rs = iterAuthId.getResultSet();
                }
                break;
            // auth id from the explain table
            case 6:
                // Same shape as case 5, with empty non-null arrays; it reads the creator of
                // PLAN_TABLE rather than of the statement cache table, using the same iterator
                // type.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 0);
                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterAuthID iterAuthId;
                    synchronized (execCtx) {
                        execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 6);
                        try {
                            iterAuthId = new IterAuthID(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    rs = iterAuthId.getResultSet();
                }
                break;
            // existing explain tables; up to 40 names are bound, unused slots stay null
            case 7:

                // Two values: a String array of table names and the creator. The first value is
                // cast to String[], so an array of any other type fails with ClassCastException.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

                // Exactly 40 slots, one per name placeholder in the bound statement; slots not
                // filled stay null.
                String[] colNams = new String[40];

                // More than 40 names is rejected before binding, with the literal text used as the
                // message. For example 41 names throws here, while 40 fills every slot.
                if (((String[]) hostVars[0]).length > 40) {
                    if (DAConst.isTraceEnabled())
                        DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
                    throw new OSCSQLException(null, new OSCMessage("Host variables' number exceeds the limitation."));
                }

                // Because longer arrays were already rejected, size works out to the actual count;
                // for 3 names it is 3, so only the first 3 slots are copied.
                int actureSize = ((Object[]) hostVars[0]).length;
                int hostVarsSize = colNams.length;
                int size = hostVarsSize > actureSize ? actureSize : hostVarsSize;

                // Copies the names into the front of the slot array; for 3 names, slots 0 to 2 are
                // set and slots 3 to 39 remain null.
                System.arraycopy(hostVars[0], 0, colNams, 0, size);

                String h1 = colNams[0];
                String h2 = colNams[1];
                String h3 = colNams[2];
                String h4 = colNams[3];
                String h5 = colNams[4];
                String h6 = colNams[5];
                String h7 = colNams[6];
                String h8 = colNams[7];
                String h9 = colNams[8];
                String h10 = colNams[9];
                String h11 = colNams[10];
                String h12 = colNams[11];
                String h13 = colNams[12];
                String h14 = colNams[13];
                String h15 = colNams[14];
                String h16 = colNams[15];
                String h17 = colNams[16];
                String h18 = colNams[17];
                String h19 = colNams[18];
                String h20 = colNams[19];
                String h21 = colNams[20];
                String h22 = colNams[21];
                String h23 = colNams[22];
                String h24 = colNams[23];
                String h25 = colNams[24];
                String h26 = colNams[25];
                String h27 = colNams[26];
                String h28 = colNams[27];
                String h29 = colNams[28];
                String h30 = colNams[29];
                String h31 = colNams[30];
                String h32 = colNams[31];
                String h33 = colNams[32];
                String h34 = colNams[33];
                String h35 = colNams[34];
                String h36 = colNams[35];
                String h37 = colNams[36];
                String h38 = colNams[37];
                String h39 = colNams[38];
                String h40 = colNams[39];
                // The second value is the creator, bound after all 40 name slots.
                String CREATOR1 = (String) hostVars[1];
                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterTbNames iterTbNames;
                    synchronized (execCtx) {
                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 7);
                        try {

                            // Null slots are bound as SQL nulls; a NULL in an IN list never
                            // compares equal, so only the names given can match. An empty array
                            // leaves all 40 slots null and yields no rows.
                            stmt.setString(1, h1);
                            stmt.setString(2, h2);
                            stmt.setString(3, h3);
                            stmt.setString(4, h4);
                            stmt.setString(5, h5);
                            stmt.setString(6, h6);
                            stmt.setString(7, h7);
                            stmt.setString(8, h8);
                            stmt.setString(9, h9);
                            stmt.setString(10, h10);
                            stmt.setString(11, h11);
                            stmt.setString(12, h12);
                            stmt.setString(13, h13);
                            stmt.setString(14, h14);
                            stmt.setString(15, h15);
                            stmt.setString(16, h16);
                            stmt.setString(17, h17);
                            stmt.setString(18, h18);
                            stmt.setString(19, h19);
                            stmt.setString(20, h20);
                            stmt.setString(21, h21);
                            stmt.setString(22, h22);
                            stmt.setString(23, h23);
                            stmt.setString(24, h24);
                            stmt.setString(25, h25);
                            stmt.setString(26, h26);
                            stmt.setString(27, h27);
                            stmt.setString(28, h28);
                            stmt.setString(29, h29);
                            stmt.setString(30, h30);
                            stmt.setString(31, h31);
                            stmt.setString(32, h32);
                            stmt.setString(33, h33);
                            stmt.setString(34, h34);
                            stmt.setString(35, h35);
                            stmt.setString(36, h36);
                            stmt.setString(37, h37);
                            stmt.setString(38, h38);
                            stmt.setString(39, h39);
                            stmt.setString(40, h40);
                            // Parameter 41 is the creator, following the 40 name parameters.
                            stmt.setString(41, CREATOR1);

                            iterTbNames = new IterTbNames(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    rs = iterTbNames.getResultSet();
                }
                break;
            // "SELECT COLCOUNT FROM SYSIBM.SYSTABLES WHERE NAME=:NAME AND CREATOR= :CREATOR"
            case 8:
                // Table name then creator; the result is the table's COLCOUNT.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                String NAME = (String) hostVars[0];
                CREATOR = (String) hostVars[1];

                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterColCount iterColCount;
                    synchronized (execCtx) {
                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 8);
                        try {
                            stmt.setString(1, NAME);
                            stmt.setString(2, CREATOR);
                            iterColCount = new IterColCount(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    rs = iterColCount.getResultSet();
                }
                break;
            // "SELECT NAME, COLTYPE, LENGTH, NULLS, DEFAULT FROM SYSIBM.SYSCOLUMNS WHERE TBNAME= :TBNAME AND TBCREATOR= :TBCREATOR ORDER BY COLNO"
            case 9:
                // Table name then table creator; rows come back one per column in COLNO order.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                TBNAME = (String) hostVars[0];
                TBCREATOR = (String) hostVars[1];

                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterColAttr iterColAtt;
                    synchronized (execCtx) {
                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 9);
                        try {
                            stmt.setString(1, TBNAME);
                            stmt.setString(2, TBCREATOR);
                            iterColAtt = new IterColAttr(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    rs = iterColAtt.getResultSet();
                }
                break;
            // "SELECT NAME FROM SYSIBM.SYSSEQUENCES WHERE NAME=:NAME AND SCHEMA=:SCHEMA"
            case 10:
                // Sequence name first, then schema.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                NAME = (String) hostVars[0];
                String SCHEMA = (String) hostVars[1];

                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterSeqName iterSeqName;
                    synchronized (execCtx) {
                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 10);
                        try {
                            stmt.setString(1, NAME);
                            stmt.setString(2, SCHEMA);

                            iterSeqName = new IterSeqName(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    rs = iterSeqName.getResultSet();
                }
                break;

            // "SELECT DBNAME,TSNAME FROM SYSIBM.SYSTABLES WHERE NAME=:NAME AND CREATOR=:CREATOR"
            case 11:
                // Here the caller passes the creator first and the name second, but the SQL wants
                // NAME before CREATOR, so the binding below swaps them back.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                CREATOR = (String) hostVars[0];
                NAME = (String) hostVars[1];

                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterDbAndTs iterDbAndTs;
                    synchronized (execCtx) {
                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 11);
                        try {
                            // NAME is bound to parameter 1 and CREATOR to parameter 2, following
                            // the SQL rather than the order of hostVars.
                            stmt.setString(1, NAME);
                            stmt.setString(2, CREATOR);

                            iterDbAndTs = new IterDbAndTs(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    rs = iterDbAndTs.getResultSet();
                }
                break;

            // "SELECT NAME FROM SYSIBM.SYSSTOGROUP WHERE NAME=:NAME"
            case 12:
                // One value, the storage group name; an empty result means no such storage group.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                NAME = (String) hostVars[0];

                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterStgName iterStgName;
                    synchronized (execCtx) {
                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 12);
                        try {
                            stmt.setString(1, NAME);

                            iterStgName = new IterStgName(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    rs = iterStgName.getResultSet();
                }
                break;
            // "SELECT TBNAME,TBCREATOR FROM SYSIBM.SYSTABLES WHERE NAME=:NAME AND CREATOR=:CREATOR AND TYPE='A'"
            case 13:
                // Creator first and name second in hostVars, as in case 11; they are bound in the
                // SQL's NAME, CREATOR order. Only alias rows match, so a name that is not an alias
                // gives an empty result.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                CREATOR = (String) hostVars[0];
                NAME = (String) hostVars[1];

                {
                    // Check if the input table is an ALIAS, and find the base table
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterTableType iterTableType;
                    synchronized (execCtx) {
                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 13);
                        try {
                            stmt.setString(1, NAME);
                            stmt.setString(2, CREATOR);

                            iterTableType = new IterTableType(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    rs = iterTableType.getResultSet();
                }
                break;

            // "SELECT NAME,CREATOR,TBNAME,TBCREATOR,TYPE,COLCOUNT,ENCODING_SCHEME FROM SYSIBM.SYSTABLES WHERE NAME IN(...)"
            case 14:
                // Same inputs and limits as case 7: a String array of up to 40 table names and the
                // creator.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

                // up to 40 table names are bound, unused slots stay null
                colNams = new String[40];

                // More than 40 names is rejected with the same literal message as in case 7.
                if (((String[]) hostVars[0]).length > 40) {
                    if (DAConst.isTraceEnabled())
                        DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
                    throw new OSCSQLException(null, new OSCMessage("Host variables' number exceeds the limitation."));
                }

                // The locals from case 7 are reused; size ends up equal to the number of names
                // given.
                actureSize = ((Object[]) hostVars[0]).length;
                hostVarsSize = colNams.length;
                size = hostVarsSize > actureSize ? actureSize : hostVarsSize;
                // Names fill the front slots and the rest stay null, which never match in the IN
                // list.
                System.arraycopy(hostVars[0], 0, colNams, 0, size);

                h1 = colNams[0];
                h2 = colNams[1];
                h3 = colNams[2];
                h4 = colNams[3];
                h5 = colNams[4];
                h6 = colNams[5];
                h7 = colNams[6];
                h8 = colNams[7];
                h9 = colNams[8];
                h10 = colNams[9];
                h11 = colNams[10];
                h12 = colNams[11];
                h13 = colNams[12];
                h14 = colNams[13];
                h15 = colNams[14];
                h16 = colNams[15];
                h17 = colNams[16];
                h18 = colNams[17];
                h19 = colNams[18];
                h20 = colNams[19];
                h21 = colNams[20];
                h22 = colNams[21];
                h23 = colNams[22];
                h24 = colNams[23];
                h25 = colNams[24];
                h26 = colNams[25];
                h27 = colNams[26];
                h28 = colNams[27];
                h29 = colNams[28];
                h30 = colNams[29];
                h31 = colNams[30];
                h32 = colNams[31];
                h33 = colNams[32];
                h34 = colNams[33];
                h35 = colNams[34];
                h36 = colNams[35];
                h37 = colNams[36];
                h38 = colNams[37];
                h39 = colNams[38];
                h40 = colNams[39];
                // The creator becomes parameter 41, after the 40 name slots.
                String CREATOR2 = (String) hostVars[1];
                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterTbProper iterTbProper;
                    synchronized (execCtx) {
                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 14);
                        try {
                            // Binding mirrors case 7; with 2 names, parameters 1 and 2 carry them,
                            // 3 to 40 are null, and 41 is the creator.
                            stmt.setString(1, h1);
                            stmt.setString(2, h2);
                            stmt.setString(3, h3);
                            stmt.setString(4, h4);
                            stmt.setString(5, h5);
                            stmt.setString(6, h6);
                            stmt.setString(7, h7);
                            stmt.setString(8, h8);
                            stmt.setString(9, h9);
                            stmt.setString(10, h10);
                            stmt.setString(11, h11);
                            stmt.setString(12, h12);
                            stmt.setString(13, h13);
                            stmt.setString(14, h14);
                            stmt.setString(15, h15);
                            stmt.setString(16, h16);
                            stmt.setString(17, h17);
                            stmt.setString(18, h18);
                            stmt.setString(19, h19);
                            stmt.setString(20, h20);
                            stmt.setString(21, h21);
                            stmt.setString(22, h22);
                            stmt.setString(23, h23);
                            stmt.setString(24, h24);
                            stmt.setString(25, h25);
                            stmt.setString(26, h26);
                            stmt.setString(27, h27);
                            stmt.setString(28, h28);
                            stmt.setString(29, h29);
                            stmt.setString(30, h30);
                            stmt.setString(31, h31);
                            stmt.setString(32, h32);
                            stmt.setString(33, h33);
                            stmt.setString(34, h34);
                            stmt.setString(35, h35);
                            stmt.setString(36, h36);
                            stmt.setString(37, h37);
                            stmt.setString(38, h38);
                            stmt.setString(39, h39);
                            stmt.setString(40, h40);
                            stmt.setString(41, CREATOR2);
                            iterTbProper = new IterTbProper(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    // Rows list name, creator, base table, type, column count and encoding scheme
                    // for each matching table or alias, sorted by name.
                    rs = iterTbProper.getResultSet();
                }
                break;
            // "SELECT 1 AS RESULT FROM SYSIBM.SYSCOLUMNS WHERE TBCREATOR = :TBCREATOR AND TBNAME = :TBNAME AND NAME = :NAME"
            case 15:
                // This case skips checkInputSpecial, and checkInputGeneral skips its length
                // comparison for number 15, so hostVarTypes may be null or any length. hostVars
                // must hold at least three Strings: creator, table name, column name; extra values
                // are ignored, a shorter array throws ArrayIndexOutOfBoundsException and a null
                // one NullPointerException.
                TBCREATOR = (String) hostVars[0];
                TBNAME = (String) hostVars[1];
                NAME = (String) hostVars[2];

                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterIXExtType iterIXExtType;
                    synchronized (execCtx) {
                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 15);
                        try {

                            stmt.setString(1, TBCREATOR);
                            stmt.setString(2, TBNAME);
                            stmt.setString(3, NAME);
                            iterIXExtType = new IterIXExtType(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    // A row holding 1 means the column exists on that table; an empty result means
                    // it does not.
                    rs = iterIXExtType.getResultSet();
                }
                break;
            // "SELECT SPLIT_ROWS FROM SYSIBM.SYSTABLES WHERE CREATOR = :CREATOR AND NAME = :NAME"
            case 16:
                // Creator then table name, in the same order as the SQL; the result carries
                // SPLIT_ROWS.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                CREATOR = (String) hostVars[0];
                NAME = (String) hostVars[1];
                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterVolatile iterVolatile;
                    synchronized (execCtx) {
                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 16);
                        try {
                            stmt.setString(1, CREATOR);
                            stmt.setString(2, NAME);
                            iterVolatile = new IterVolatile(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    rs = iterVolatile.getResultSet();
                }
                break;
            // "SELECT CREATOR,NAME FROM SYSIBM.SYSTABLES WHERE TBCREATOR=:CREATOR AND TBNAME=:NAME AND TYPE='A'"
            case 17:

                // Finds every alias whose base table is the given one: the creator and name are
                // matched against TBCREATOR and TBNAME, and each row gives the alias's own creator
                // and name.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                CREATOR = (String) hostVars[0];
                NAME = (String) hostVars[1];
                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterAlias iterAlias;
                    synchronized (execCtx) {
                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 17);
                        try {
                            stmt.setString(1, CREATOR);
                            stmt.setString(2, NAME);

                            iterAlias = new IterAlias(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    rs = iterAlias.getResultSet();
                }
                break;
            // "SELECT GRANTEE, UPDATECOLS, ALTERAUTH, DELETEAUTH, INDEXAUTH, INSERTAUTH, SELECTAUTH, UPDATEAUTH, REFERENCESAUTH, REFCOLS, TRIGGERAUTH "
            // "FROM SYSIBM.SYSTABAUTH WHERE TCREATOR=:TCREATOR AND TTNAME=:TTNAME"
            case 18:

                // Table creator then table name; returns every SYSTABAUTH row for that table with
                // all the privilege columns listed in the SQL.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                String TCREATOR = (String) hostVars[0];
                String TTNAME = (String) hostVars[1];
                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterTableAuth iterTableAuth;
                    synchronized (execCtx) {
                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 18);
                        try {
                            stmt.setString(1, TCREATOR);
                            stmt.setString(2, TTNAME);

                            iterTableAuth = new IterTableAuth(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    rs = iterTableAuth.getResultSet();
                }
                break;
            // "SELECT COLNAME FROM SYSIBM.SYSCOLAUTH "
            // "WHERE CREATOR=:CREATOR AND TNAME=:TNAME AND GRANTEE=:GRANTEE AND PRIVILEGE=:PRIVILEGE"
            case 19:

                // Four values in SQL order: table creator, table name, grantee and privilege; rows
                // list the columns covered.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
                CREATOR = (String) hostVars[0];
                String TNAME = (String) hostVars[1];
                String GRANTEE = (String) hostVars[2];
                String PRIVILEGE = (String) hostVars[3];
                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterColAuth iterColAuth;
                    synchronized (execCtx) {
                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 19);
                        try {
                            stmt.setString(1, CREATOR);
                            stmt.setString(2, TNAME);
                            stmt.setString(3, GRANTEE);
                            stmt.setString(4, PRIVILEGE);

                            iterColAuth = new IterColAuth(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    rs = iterColAuth.getResultSet();
                }
                break;

            // "SELECT UNIQUERULE FROM SYSIBM.SYSINDEXES WHERE TBNAME=:TBNAME AND TBCREATOR=:TBCREATOR AND NAME=:NAME AND CREATOR=:CREATOR"
            case 20:

                // Four values: table name, table creator, index name, index creator, bound in that
                // order.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
                TBNAME = (String) hostVars[0];
                TBCREATOR = (String) hostVars[1];
                NAME = (String) hostVars[2];
                CREATOR = (String) hostVars[3];

                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterUniqueRule iterUniqueRule;
                    synchronized (execCtx) {
                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 20);
                        try {

                            stmt.setString(1, TBNAME);
                            stmt.setString(2, TBCREATOR);
                            stmt.setString(3, NAME);
                            stmt.setString(4, CREATOR);
                            iterUniqueRule = new IterUniqueRule(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    rs = iterUniqueRule.getResultSet();
                }
                break;

            //  "SELECT NTABLES FROM SYSIBM.SYSTABLESPACE WHERE DBNAME=:DBNAME AND NAME=:NAME"
            case 21:

                // Database name first, then tablespace name; the result carries NTABLES.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                DBNAME = (String) hostVars[0];
                NAME = (String) hostVars[1];
                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterTableSpaceSize iterTableSpaceSize;
                    synchronized (execCtx) {
                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 21);
                        try {
                            stmt.setString(1, DBNAME);
                            stmt.setString(2, NAME);
                            iterTableSpaceSize = new IterTableSpaceSize(execCtx.executeQuery(),
                                    execCtx.getFetchSize(), execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    rs = iterTableSpaceSize.getResultSet();
                }
                break;

            //  "SELECT STMTNOI FROM SYSIBM.SYSPACKSTMT WHERE LOCATION='' AND COLLID=:COLLID AND NAME=:NAME AND VERSION=:VERSION AND SECTNOI=:SECTNOI"
            case 22:

                // Four values: collection id, package name, version and section number.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
                String COLLID = (String) hostVars[0];
                NAME = (String) hostVars[1];
                String VERSION = (String) hostVars[2];
                // The section number must be an Integer: null fails with NullPointerException on
                // unboxing and any other type with ClassCastException.
                int SECTNOI = (Integer) hostVars[3];

                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterSTMTNOI iterSTMTNOI;
                    synchronized (execCtx) {

                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 22);
                        try {

                            stmt.setString(1, COLLID);
                            stmt.setString(2, NAME);
                            stmt.setString(3, VERSION);
                            // The section number is the only value bound as an int rather than a
                            // String.
                            stmt.setInt(4, SECTNOI);
                            iterSTMTNOI = new IterSTMTNOI(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    rs = iterSTMTNOI.getResultSet();
                }
                break;

            // "SELECT STMTNOI FROM SYSIBM.SYSSTMT WHERE NAME=:NAME AND PLNAME=:PLNAME AND SECTNOI=:SECTNOI"
            case 23:

                // Three values: statement name, plan name and section number, the last again
                // unboxed from an Integer.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
                NAME = (String) hostVars[0];
                String PLNAME = (String) hostVars[1];
                SECTNOI = (Integer) hostVars[2];

                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterSTMTNOI iterSTMTNOI;
                    synchronized (execCtx) {
                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 23);
                        try {
                            stmt.setString(1, NAME);
                            stmt.setString(2, PLNAME);
                            stmt.setInt(3, SECTNOI);
                            iterSTMTNOI = new IterSTMTNOI(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    rs = iterSTMTNOI.getResultSet();
                }
                break;

            //  "SELECT REMARKS FROM SYSIBM.SYSTABLES WHERE NAME = :NAME AND CREATOR = :CREATOR"
            case 24:

                // Table name then creator; the result carries the table's REMARKS.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                NAME = (String) hostVars[0];
                CREATOR = (String) hostVars[1];
                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    IterRemarks iterRemarks;
                    synchronized (execCtx) {
                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 24);
                        try {
                            stmt.setString(1, NAME);
                            stmt.setString(2, CREATOR);
                            iterRemarks = new IterRemarks(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    rs = iterRemarks.getResultSet();
                }
                break;
                
            // "SELECT NAME FROM sysibm.sysroutines WHERE SCHEMA = :SCHEMA AND NAME = :NAME"
            case 25:
                // Schema first, then routine name, matching the SQL's marker order.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                SCHEMA = (String) hostVars[0];
                NAME = (String) hostVars[1];

                {
                    ConnectionContext connCtx = this.sqljCxt;
                    if (connCtx == null) {
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    }
                    ExecutionContext execCtx = this.execSQLJCxt;
                    if (execCtx == null) {
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    }

                    // Reuses the iterator type from case 1 to wrap this statement's result.
                    IterIdxName iterSpName;
                    synchronized (execCtx) {
                        RTStatement stmt = execCtx.registerStatement(connCtx,
                                TableManagerStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 25);
                        try {
                            stmt.setString(1, SCHEMA);
                            stmt.setString(2, NAME); 

                            iterSpName = new IterIdxName(execCtx.executeQuery(), execCtx.getFetchSize(),
                                    execCtx.getMaxRows());
                        } finally {
                            execCtx.releaseStatement();
                        }
                    }
                    rs = iterSpName.getResultSet();
                }
                break;

        }
    }

    /**
     * check the input parameter type and input parameter value for general needs.
     * 
     * @param sqlNo
     * @param hostVarTypes
     * @param hostVars
     * @return true if the check is passed
     * @throws OSCSQLException
     */
    private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws OSCSQLException {
        final String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
        // Only the upper bound is checked here; for example 26 is rejected with message id
        // 04010203, while 25 passes.
        if (sqlNo >= size) {
            if (DAConst.isTraceEnabled())
                DAConst.traceOnly(
                        className,
                        methodName,
                        "SQL number exceeds the number of SQLs in the static SQL executor."
                                + "sqlNo is: " + sqlNo);
            throw new OSCSQLException(null, new OSCMessage("04010203"));
        }
        // Number 15 is exempt from the length comparison, in line with case 15 also skipping
        // checkInputSpecial.
        if (sqlNo != 15) {
            // The lengths are compared only when both arrays are present; null arrays pass here
            // and are rejected later in checkInputSpecial.
            if (hostVars != null && hostVarTypes != null) {
                if (hostVars.length != hostVarTypes.length) {
                    if (DAConst.isTraceEnabled())
                        DAConst.traceOnly(className, methodName,
                                "Fails to execute the SQL statement."
                                        + "Length of input parameters and parameter types are not same");
                    // For example three values with two types are rejected here before any SQLJ
                    // context is created.
                    throw new OSCSQLException(null, new OSCMessage("04010204"));
                }
            }
        } 
        // It either returns true or throws, and executeQuery ignores the returned value.
        return true;
    }

    /**
     * Check the input parameter type and input parameter value for special needs.
     * 
     * @param sqlNo
     * @param hostVarTypes
     * @param hostVars
     * @param hostVarnumber
     * @return true if the check is passed
     * @throws OSCSQLException
     */
    private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)
            throws OSCSQLException {

        final String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";

        // Both arrays must be non-null even for statements that take no host variables, such as 5
        // and 6, which need empty arrays.
        if (hostVars == null || hostVarTypes == null) {
            if (DAConst.isTraceEnabled())
                DAConst.traceOnly(className, methodName,
                        "Fails to execute the SQL statement.The parameter, which should not be null, is null.");
            throw new OSCSQLException(null, new OSCMessage("04010206"));
        }
        // Only the value count is compared with the case's expected number; the type array is
        // covered because checkInputGeneral already required equal lengths. For example case 0
        // given three values fails here with message id 04010205.
        if (hostVars.length != hostVarnumber) {
            if (DAConst.isTraceEnabled())
                DAConst.traceOnly(className, methodName,
                        "Fails to execute the SQL statement."
                                + "Input parameter's number doesn't match the host variable's number.");
            throw new OSCSQLException(null, new OSCMessage("04010205"));
        }

        return true;
    }

    /**
     * Not supported by this executor.
     * 
     * @throws UnsupportedOperationException
     *             always
     */
    @Override
    public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException,
            OSCSQLException {
        // This executor only reads, so every call throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    /**
     * Stored procedures are not supported either; every call throws UnsupportedOperationException.
     */
    @Override
    public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas,
            ParaType[] outParaTypes, Object[] outParas) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultSet getNextResultSet() throws OSCSQLException {
        // Used only as the method label in trace output.
        final String methodName = "getMoreResults()";
        if (DAConst.isTraceEnabled())
            DAConst.entryTraceOnly(className, methodName, "");

        ResultSet retValue = null;

        try {
            // Before the first query the execution context does not exist yet, so this returns
            // null.
            if (this.execSQLJCxt != null) {
                // The assignment replaces rs even when no further result set exists, leaving rs
                // null in that case; only a non-null result is returned.
                if ((this.rs = this.execSQLJCxt.getNextResultSet()) != null)
                    retValue = rs;
            }
        } catch (SQLException sqlEx) {
            if (DAConst.isTraceEnabled())
                DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
            // Failures are wrapped with the same message id as query failures, keeping the vendor
            // code and SQLState.
            throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
        }

        if (DAConst.isTraceEnabled())
            DAConst.exitTraceOnly(className, methodName, "");

        // Null means there is no further result set, or that no query has run yet.
        return retValue;
    }

    public String getClassName() {
        // Returns the fully qualified class name held in className.
        return className;
    }

    @Override
    public void close() {
        final String methodName = "close()";
        if (DAConst.isTraceEnabled())
            DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");

        try {
            // The inner try closes the result set first; its finally still closes the SQLJ context
            // when closing the result set throws.
            try {
                if (rs != null)
                    rs.close();
            } finally {
                // Passing false closes the SQLJ context while keeping the underlying JDBC
                // connection open, so the connection stays with whoever supplied it.
                if (sqljCxt != null)
                    sqljCxt.close(false);
            }
        } catch (SQLException sqlEx) {
            // A close failure is traced and logged as a warning, not thrown, so close() never
            // reports an error to its caller.
            if (DAConst.isTraceEnabled())
                DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
            if (DAConst.isLogEnabled() || DAConst.isTraceEnabled())
                DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
        } finally {
            // The fields are cleared whether closing worked or not; a later query would build new
            // SQLJ contexts from the cleared connection field.
            this.rs = null;
            this.connection = null;
            this.sqljCxt = null;
            this.execSQLJCxt = null;
        }

        if (DAConst.isTraceEnabled())
            DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
    }
}
