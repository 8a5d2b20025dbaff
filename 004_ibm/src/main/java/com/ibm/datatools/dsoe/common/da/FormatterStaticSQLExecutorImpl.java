/*
 * Runs one fixed catalog query, the view-text lookup by creator, name and type, through a static
 * SQL runtime and hands back its result set. executeQuery validates the statement number and
 * arrays, then executeQueryBody builds a connection context from the inherited connection and
 * takes its execution context, caching both in fields for later calls. The latest result set stays
 * in rs, where getNextResultSet replaces it and close closes it. close clears the result set,
 * connection and both contexts; executeUpdate only prepares the contexts.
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

public class FormatterStaticSQLExecutorImpl extends SQLExecutorImpl implements StaticSQLExecutor {

    //Static fields
    private static final String className = FormatterStaticSQLExecutorImpl.class.getName();
    /**
     * The same array instance FormatterSQLs holds, as getSqls returns its field directly.
     */
    private static final String[] sqls = FormatterSQLs.getSqls();
    /**
     * Bound for checkInputGeneral; matching the one entry in sqls, it lets only sqlNo 0 through.
     */
    private static final int size = 1;

    //Types of sqls
    private static int SELECT = 1, NON_SELECT = 2, STORED_PROC = 3;

    /**
     * Built from the inherited connection on first use and kept until close; execSQLJCxt below is
     * taken from it once and cached alike.
     */
    FormatterSQLJContext sqljCxt = null;

    ExecutionContext execSQLJCxt = null;

    private ResultSet rs;

    //Contructors
    public FormatterStaticSQLExecutorImpl() {

    }

    public FormatterStaticSQLExecutorImpl(Connection conn) {
        super(conn);

    }

    /**
     * No range check here, unlike executeQuery, so any sqlNo but 0 throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public String getSQLStatement(int sqlNo) {
        return sqls[sqlNo];
    }

    /**
     * A SQLException with error code -4498 whose class the common helper accepts as a client
     * reroute gets exactly one more attempt; any other SQLException, or a second failure, is
     * wrapped in OSCSQLException keeping the original error code and SQL state.
     */
    @Override
    @SuppressWarnings("deprecation")
    public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
            throws ConnectionFailException, OSCSQLException {
        String methodName = "executeQuery(int sqlNo, Object[] hostVar)";

        checkInputGeneral(sqlNo, hostVarTypes, hostVars);
        DAConst.entryTraceOnly(
                className,
                methodName,
                "Starts to execute the SQL statement:\n" + sqls[sqlNo] + ". Parameters: "
                        + getArrayString(hostVars) + ". Parameter types: "
                        + getArrayString(hostVarTypes));
        checkConditions(sqls[sqlNo], SELECT);
        try {
            executeQueryBody(sqlNo, hostVarTypes, hostVars);
        } catch (java.sql.SQLException sqlEx) {
            // Client reroute: the statement is run once more on the new connection
            if (sqlEx.getErrorCode() == -4498
                    && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
                if (DAConst.isTraceEnabled())
                    DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
                try {
                    // The second attempt reuses the cached sqljCxt and execSQLJCxt, since nothing
                    // in this method clears them.
                    executeQueryBody(sqlNo, hostVarTypes, hostVars);
                } catch (java.sql.SQLException e) {
                    if (DAConst.isTraceEnabled())
                        DAConst.exceptionTraceOnly(e, className, methodName,
                                "Fails to execute the SQL statement.");
                    throw new OSCSQLException(e, new OSCMessage(
                            "04010201"), e.getErrorCode(),
                            e.getSQLState());
                }
            } else {
                if (DAConst.isTraceEnabled()) {
                    DAConst.exceptionTraceOnly(sqlEx, className, methodName,
                            "Fails to execute the SQL statement.");
                }
                throw new OSCSQLException(sqlEx, new OSCMessage(
                        "04010201"), sqlEx.getErrorCode(),
                        sqlEx.getSQLState());
            }
        }

        DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
        return rs;
    }

    /**
     * Binds three host variables to the statement registered under profile key 0, runs it under
     * the execution context's lock and stores the iterator's result set in rs.
     */
    private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
            throws SQLException, OSCSQLException {
        // A SQLException while creating either context propagates to executeQuery's reroute
        // handling.
        if (sqljCxt == null) {
            sqljCxt = new FormatterSQLJContext(connection);
        }

        if (execSQLJCxt == null) {
            execSQLJCxt = sqljCxt.getExecutionContext();
        }

        FormatterIter1 iter;
        switch (sqlNo) {
        case 0: // SQL0
        {
            // Requires non-null value and type arrays with exactly three values, one per
            // placeholder.
            checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
            // A non-String element fails here with ClassCastException before anything is bound.
            String hostVar_0 = (String) hostVars[0];
            String hostVar_1 = (String) hostVars[1];
            String hostVar_2 = (String) hostVars[2];
            ConnectionContext __sJT_connCtx = this.sqljCxt;
            if (__sJT_connCtx == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            ExecutionContext __sJT_execCtx = this.execSQLJCxt;
            if (__sJT_execCtx == null)
                RuntimeRefErrors.raise_NULL_EXEC_CTX();
            // Register, bind, execute and release form one unit on the shared execution context,
            // so threads locking it cannot interleave statements.
            synchronized (__sJT_execCtx) {
                RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
                        FormatterStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 0);
                try {
                    // Positions 1 to 3 follow the placeholders in the SQL text: CREATOR, NAME,
                    // TYPE.
                    __sJT_stmt.setString(1, hostVar_0);
                    __sJT_stmt.setString(2, hostVar_1);
                    __sJT_stmt.setString(3, hostVar_2);
                    // The iterator also receives the execution context's current fetch size and
                    // row limit.
                    iter = new com.ibm.datatools.dsoe.common.da.FormatterIter1(
                            __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                            __sJT_execCtx.getMaxRows());
                } finally {
                    // Runs even when executeQuery throws, so the registered statement is released
                    // before the lock is left.
                    __sJT_execCtx.releaseStatement();
                }
            }
        }
            rs = iter.getResultSet();
            break;

        // Unreachable via executeQuery, since checkInputGeneral rejects every sqlNo but 0; rs
        // would stay unchanged.
        default:
        }

        return;
    }

    /**
     * After validation and checkConditions with NON_SELECT it only ensures both contexts exist,
     * wrapping a SQLException from that, and returns -1.
     */
    @Override
    @SuppressWarnings("deprecation")
    public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
            throws ConnectionFailException, OSCSQLException {
        String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

        checkInputGeneral(sqlNo, hostVarTypes, hostVars);
        DAConst.entryTraceOnly(
                className,
                methodName,
                "Starts to execute the SQL statement:\n" + sqls[sqlNo] + ". Parameters: "
                        + getArrayString(hostVars) + ". Parameter types: "
                        + getArrayString(hostVarTypes));
        checkConditions(sqls[sqlNo], NON_SELECT);

        int retValue = -1;
        try {
            if (sqljCxt == null) {
                sqljCxt = new FormatterSQLJContext(connection);
            }

            if (execSQLJCxt == null) {
                execSQLJCxt = sqljCxt.getExecutionContext();
            }

        } catch (java.sql.SQLException sqlEx) {
            DAConst.exceptionTraceOnly(sqlEx, className, methodName,
                    "Fails to execute the SQL statement.");
            throw new OSCSQLException(sqlEx, new OSCMessage(
                    "04010201"), sqlEx.getErrorCode(),
                    sqlEx.getSQLState());
        }

        DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
        return retValue;
    }

    /**
     * Every call throws UnsupportedOperationException.
     */
    @Override
    public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas,
            ParaType outParaTypes[], Object[] outParas) {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns null when no execution context exists yet or since close; otherwise the context's
     * following result set is stored in rs and returned, null meaning none is left.
     */
    @Override
    public ResultSet getNextResultSet() throws OSCSQLException {
        String methodName = "getNextResultSet()";
        DAConst.entryTraceOnly(className, methodName, "");
        ResultSet retValue = null;
        try {
            if (execSQLJCxt != null) {
                rs = execSQLJCxt.getNextResultSet();
                if (rs != null) {
                    retValue = rs;
                }
            }
        } catch (java.sql.SQLException sqlEx) {
            DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
            throw new OSCSQLException(sqlEx, new OSCMessage(
                    "04010201"), sqlEx.getErrorCode(),
                    sqlEx.getSQLState());
        }
        DAConst.exitTraceOnly(className, methodName, "");
        return retValue;
    }

    /**
     * A failure closing rs is traced and logged as a warning, never thrown.
     */
    @Override
    public void close() {
        String methodName = "close()";
        DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");

        try {
            if (rs != null) {
                rs.close();
            }
        } catch (java.sql.SQLException sqlEx) {
            DAConst.exceptionTraceOnly(sqlEx, className, methodName,
                    "Fails to close SQL executor.");
            DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
        } finally {
            // Cleared in finally so they are dropped even when closing rs fails; a later query
            // must build both contexts anew.
            rs = null;
            connection = null;
            sqljCxt = null;
            execSQLJCxt = null;
        }
        DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
        return;
    }

    //Check whether the input sqlNo and variables meet common requirements
    // Mainly whether sqlNo or variables are out of boundary
    private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
            throws OSCSQLException {
        String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

        // For example sqlNo 1 gives 1 >= 1 and throws, as does -1.
        if (sqlNo < 0 || sqlNo >= size) {
            DAConst.traceOnly(
                    className,
                    methodName,
                    "SQL number exceeds the number of SQLs in the static SQL executor.sqlNo is: "
                            + sqlNo);
            throw new OSCSQLException(null, new OSCMessage(
                    "04010203"));
        }

        // Lengths are compared only when both arrays are present; null arrays pass this check, and
        // checkInputSpecial rejects them for the query.
        if (hostVars != null && hostVarTypes != null) {
            if (hostVars.length != hostVarTypes.length) {
                DAConst.traceOnly(className, methodName,
                        "Fails to execute the SQL statement."
                                + "Length of input parameters and parameter types are not same");
                throw new OSCSQLException(null, new OSCMessage(
                        "04010204"));
            }
        }

        return true;
    }

    //Check whether the input hostVars meet the specific requirements of each SQL
    // Mainly whether the count matches the host variables in the SQL
    private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars,
            int hostVarnumber) throws OSCSQLException {
        String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";

        // Unlike checkInputGeneral, null arrays are rejected here; only the value count is
        // compared with hostVarnumber, the type array's length having been matched to it already.
        // Two values for the three-placeholder query would throw.
        if (hostVars != null && hostVarTypes != null) {
            if (hostVars.length != hostVarnumber) {
                DAConst.traceOnly(className, methodName,
                        "Fails to execute the SQL statement."
                                + "Input parameter's number doesn't match the host variable's number.");
                throw new OSCSQLException(null, new OSCMessage(
                        "04010205"));
            }
        } else {
            DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement."
                    + "The parameter, which should not be null, is null.");
            throw new OSCSQLException(null, new OSCMessage(
                    "04010206"));
        }

        return true;
    }

}
