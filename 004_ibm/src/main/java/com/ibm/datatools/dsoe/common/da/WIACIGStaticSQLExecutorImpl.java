/*
 * Runs a fixed set of numbered static SQL statements through an SQLJ connection context and an
 * execution context, both built lazily on the current JDBC connection. executeQuery handles
 * numbers 24 to 26 and keeps the result set in the rs field. executeUpdate handles 80 and 81 and
 * returns the update count. executeBatchUpdate queues statement 23 once per row of parameters and
 * sends the rows as one batch. Each public execute method runs its body again once on a client
 * reroute error with code -4498, and wraps other failures in OSCSQLException. close releases the
 * result set and the context and clears all shared state, and setConnection calls it before
 * storing a new connection.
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

public class WIACIGStaticSQLExecutorImpl extends SQLExecutorImpl implements BatchStaticSQLExecutor {
    private final static String className = WIACIGStaticSQLExecutorImpl.class.getName();
    private final static String[] sqls = WIASQLs.getSqls();
    /**
     * One more than the number of SQL texts, so checkInputGeneral accepts sqlNo up to sqls.length:
     * with 100 texts, size is 101, so 100 passes and 101 is rejected.
     */
    private final static int size = sqls.length + 1;

    /**
     * Statement kinds passed to checkConditions: SELECT from executeQuery and NON_SELECT from
     * executeUpdate.
     */
    private static int SELECT = 1;
    private static int NON_SELECT = 2;

    /**
     * Both contexts are created on first execution and reused by later calls; close sets them back
     * to null, so the next execution rebuilds them from the connection held at that time.
     */
    WIACIGSQLJContext sqljCxt = null;
    ExecutionContext execSQLJCxt = null;

    /**
     * Holds the result set of the last query or of getNextResultSet; executeQuery returns it and
     * close closes it.
     */
    private ResultSet rs;

    public WIACIGStaticSQLExecutorImpl() {
    }

    public WIACIGStaticSQLExecutorImpl(Connection conn) {
        super(conn);
    }

    public void setConnection(Connection conn) {
        // close also nulls connection and both contexts, so the contexts are recreated against
        // conn on the next execution instead of still using the old connection.
        this.close();
        this.connection = conn;
    }

    public String getSQLStatement(int sqlNo) {
        // Statement numbers are 1-based: sqlNo 1 returns sqls[0].
        return sqls[sqlNo - 1];
    }

    public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
            throws ConnectionFailException, OSCSQLException {
        String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
        // Validation runs before the trace, so a sqlNo at or above size throws before sqls[sqlNo -
        // 1] is read.
        checkInputGeneral(sqlNo, hostVarTypes, hostVars);
        if (DAConst.isTraceEnabled())
            DAConst.entryTraceOnly(className, methodName,
                    "Starts to execute the SQL statement:\n" + sqls[sqlNo - 1] + ". Parameters: "
                            + getArrayString(hostVars) + ". Parameter types: "
                            + getArrayString(hostVarTypes));

        // The check gets the statement text and the SELECT kind before any SQLJ context is built.
        checkConditions(sqls[sqlNo - 1], SELECT);

        try {
            executeQueryBody(sqlNo, hostVarTypes, hostVars);
        } catch (SQLException sqlEx) {
            // Only a -4498 error whose exception class DSOECommon recognises as a client reroute
            // gets one retry. A failed retry, or any other SQLException, is wrapped with message
            // 04010201 and the driver's error code and SQLSTATE.
            if (sqlEx.getErrorCode() == -4498
                    && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
                if (DAConst.isTraceEnabled()) {
                    DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
                }
                try {
                    executeQueryBody(sqlNo, hostVarTypes, hostVars);
                } catch (SQLException e) {
                    if (DAConst.isTraceEnabled())
                        DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
                    throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
                            e.getSQLState());
                }
            } else {
                if (DAConst.isTraceEnabled())
                    DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");

                throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
                        sqlEx.getSQLState());
            }
        }
        if (DAConst.isTraceEnabled())
            DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
        // Numbers other than 24, 25 and 26 run nothing, so rs keeps whatever it held before the
        // call.
        return rs;
    }

    /**
     * Builds the contexts if needed, then runs the query chosen by sqlNo and stores its result set
     * in rs. Each case registers its statement under profile key 0 with its own statement index
     * (0, 1 or 2) and binds integer host values. It releases the statement in a finally block, so
     * the shared execution context can be used again even if binding or execution throws.
     */
    private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
            throws SQLException, OSCSQLException {
        if (sqljCxt == null) {
            sqljCxt = new WIACIGSQLJContext(connection);
        }
        if (execSQLJCxt == null) {
            execSQLJCxt = sqljCxt.getExecutionContext();
        }
        switch (sqlNo) {
        case 24: {
            checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
            // Unboxing cast: a non-Integer element throws ClassCastException and a null element
            // throws NullPointerException. Neither is a SQLException, so neither is caught by the
            // retry logic in executeQuery.
            int hv0 = (Integer) hostVars[0];
            {
                ConnectionContext __sJT_connCtx = sqljCxt;
                if (__sJT_connCtx == null)
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                ExecutionContext __sJT_execCtx = execSQLJCxt;
                if (__sJT_execCtx == null)
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                WIACIGIter3 iter3;
                // Registering, binding, executing and releasing all happen under the execution
                // context's lock, so two threads sharing this context cannot interleave their
                // statements.
                synchronized (__sJT_execCtx) {
                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
                            __sJT_connCtx,
                            WIACIGStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 0);
                    try {
                        __sJT_stmt.setInt(1, hv0);
                        // The iterator wraps the driver's result set using the context's fetch
                        // size and max rows; only its ResultSet is kept.
                        iter3 = new WIACIGIter3(__sJT_execCtx.executeQuery(),
                                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
                    } finally {
                        __sJT_execCtx.releaseStatement();
                    }
                }
                this.rs = iter3.getResultSet();
            }
            break;
        }
        case 25: {
            checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
            int hv0 = (Integer) hostVars[0];
            int hv1 = (Integer) hostVars[1];
            {
                ConnectionContext __sJT_connCtx = sqljCxt;
                if (__sJT_connCtx == null)
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                ExecutionContext __sJT_execCtx = execSQLJCxt;
                if (__sJT_execCtx == null)
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                WIACIGIter4 iter4;
                synchronized (__sJT_execCtx) {
                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
                            __sJT_connCtx,
                            WIACIGStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 1);
                    try {
                        __sJT_stmt.setInt(1, hv0);
                        __sJT_stmt.setInt(2, hv1);
                        // Statement 25 uses each value twice: parameters 1 and 3 take hostVars[0],
                        // and parameters 2 and 4 take hostVars[1].
                        __sJT_stmt.setInt(3, hv0);
                        __sJT_stmt.setInt(4, hv1);
                        iter4 = new WIACIGIter4(__sJT_execCtx.executeQuery(),
                                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
                    } finally {
                        __sJT_execCtx.releaseStatement();
                    }
                }
                this.rs = iter4.getResultSet();
            }
            break;
        }
        case 26: {
            checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
            int hv0 = (Integer) hostVars[0];
            int hv1 = (Integer) hostVars[1];
            {
                ConnectionContext __sJT_connCtx = sqljCxt;
                if (__sJT_connCtx == null)
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                ExecutionContext __sJT_execCtx = execSQLJCxt;
                if (__sJT_execCtx == null)
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                WIACIGIter5 iter5;
                synchronized (__sJT_execCtx) {
                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
                            __sJT_connCtx,
                            WIACIGStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 2);
                    try {
                        __sJT_stmt.setInt(1, hv0);
                        __sJT_stmt.setInt(2, hv1);
                        iter5 = new WIACIGIter5(__sJT_execCtx.executeQuery(),
                                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
                    } finally {
                        __sJT_execCtx.releaseStatement();
                    }
                }
                this.rs = iter5.getResultSet();
            }
            break;
        }
        default:
            break;
        }

    }

    /**
     * Rejects a sqlNo at or above size and host value and type arrays of different lengths. If
     * either array is null, the length check is skipped. Returns true or throws.
     */
    private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
            throws OSCSQLException {
        String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

        // A number equal to or above size lies past the last statement and fails with message
        // 04010203.
        if (sqlNo >= size) {
            if (DAConst.isTraceEnabled())
                DAConst.traceOnly(
                        className,
                        methodName,
                        "SQL number exceeds the number of SQLs in the static SQL executor."
                                + "sqlNo is: " + sqlNo);
            throw new OSCSQLException(null, new OSCMessage("04010203"));
        }

        // Lengths are compared only when both arrays are present; a null array passes this check.
        if (hostVars != null && hostVarTypes != null && hostVars.length != hostVarTypes.length) {
            if (DAConst.isTraceEnabled())
                DAConst.traceOnly(className, methodName,
                        "Fails to execute the SQL statement."
                                + "Length of input parameters and parameter types are not same");
            throw new OSCSQLException(null, new OSCMessage("04010204"));
        }

        return true;
    }

    /**
     * Per-statement input check; currently accepts every input.
     */
    private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars,
            int hostVarnumber) throws OSCSQLException {
        return true;
    }

    /**
     * Runs the update chosen by sqlNo and returns the update count read from the shared execution
     * context. Both cases register under profile key 0, with statement index 3 or 4, and bind
     * boxed values with setIntWrapper.
     */
    private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
            throws SQLException, OSCSQLException {
        int retValue = -1;
        if (sqljCxt == null) {
            sqljCxt = new WIACIGSQLJContext(connection);
        }
        if (execSQLJCxt == null) {
            execSQLJCxt = sqljCxt.getExecutionContext();
        }
        switch (sqlNo) {
        case 80: {
            checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
            // Casting to Integer does not unbox, so a null element is handed to setIntWrapper as
            // is.
            Integer hv0 = (Integer) hostVars[0];
            Integer hv1 = (Integer) hostVars[1];
            Integer hv2 = (Integer) hostVars[2];
            Integer hv3 = (Integer) hostVars[3];
            {
                ConnectionContext __sJT_connCtx = sqljCxt;
                if (__sJT_connCtx == null)
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                ExecutionContext __sJT_execCtx = execSQLJCxt;
                if (__sJT_execCtx == null)
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                synchronized (__sJT_execCtx) {
                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
                            __sJT_connCtx,
                            WIACIGStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 3);
                    try {
                        // Statement index 3 takes three parameters, bound from hostVars[1],
                        // hostVars[2] and hostVars[3] in that order.
                        __sJT_stmt.setIntWrapper(1, hv1);
                        __sJT_stmt.setIntWrapper(2, hv2);
                        __sJT_stmt.setIntWrapper(3, hv3);
                        __sJT_execCtx.executeUpdate();
                    } finally {
                        __sJT_execCtx.releaseStatement();
                    }
                }
            }
            break;
        }
        case 81: {
            checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
            Integer hv0 = (Integer) hostVars[0];
            Integer hv1 = (Integer) hostVars[1];
            Integer hv2 = (Integer) hostVars[2];
            Integer hv3 = (Integer) hostVars[3];
            {
                ConnectionContext __sJT_connCtx = sqljCxt;
                if (__sJT_connCtx == null)
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                ExecutionContext __sJT_execCtx = execSQLJCxt;
                if (__sJT_execCtx == null)
                    RuntimeRefErrors.raise_NULL_EXEC_CTX();
                synchronized (__sJT_execCtx) {
                    RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
                            __sJT_connCtx,
                            WIACIGStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 4);
                    try {
                        // Statement index 4 binds all four values in their array order.
                        __sJT_stmt.setIntWrapper(1, hv0);
                        __sJT_stmt.setIntWrapper(2, hv1);
                        __sJT_stmt.setIntWrapper(3, hv2);
                        __sJT_stmt.setIntWrapper(4, hv3);
                        __sJT_execCtx.executeUpdate();
                    } finally {
                        __sJT_execCtx.releaseStatement();
                    }
                }
            }
            break;
        }
        default:
            break;
        }

        // Read after the switch from the shared execution context, so it reflects the last
        // statement that context ran.
        retValue = execSQLJCxt.getUpdateCount();

        return retValue;
    }

    public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
            throws ConnectionFailException, OSCSQLException {
        String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

        // Unlike executeQuery, the trace and checkConditions below take the SQL text from
        // WIASQLs.getSQL rather than from the sqls array.
        this.checkInputGeneral(sqlNo, hostVarTypes, hostVars);

        if (DAConst.isTraceEnabled())
            DAConst.entryTraceOnly(
                    className,
                    methodName,
                    "Starts to execute the SQL statement:\n" + WIASQLs.getSQL(sqlNo)
                            + ". Parameters: " + getArrayString(hostVars) + ". Parameter types: "
                            + getArrayString(hostVarTypes));

        checkConditions(WIASQLs.getSQL(sqlNo), NON_SELECT);

        // Replaced by the body's count on success; every failure path throws instead of returning
        // this value.
        int retValue = -1;

        // run sql statements
        try {
            retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
        } catch (SQLException sqlEx) {
            // if the conditions are met, then re-run the statement
            if (sqlEx.getErrorCode() == -4498
                    && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
                if (DAConst.isTraceEnabled()) {
                    DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
                }
                // re-try the statement
                try {
                    retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
                } catch (SQLException e) {
                    if (DAConst.isTraceEnabled())
                        DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");

                    // Only the retry's own SQLException is wrapped; the first reroute error is
                    // dropped once the retry has started.
                    throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
                            e.getSQLState());
                }

            } else {
                if (DAConst.isTraceEnabled())
                    DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");

                throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
                        sqlEx.getSQLState());
            }
        }

        if (DAConst.isTraceEnabled())
            DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
        return retValue;

    }

    public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes,
            Object[] inParas, ParaType[] outParaTypes, Object[] outParas) {
        // Stored procedures are not supported here; every call throws, whatever the arguments.
        throw new UnsupportedOperationException();

    }

    /**
     * Asks the execution context for the next result set of its last statement and returns it.
     * Returns null when no context exists yet or when there are no more result sets.
     */
    public ResultSet getNextResultSet() throws OSCSQLException {
        String methodName = "getNextResultSet()";
        if (DAConst.isTraceEnabled()) {
            DAConst.entryTraceOnly(className, methodName, "");
        }

        ResultSet retValue = null;

        try {
            if (execSQLJCxt != null) {
                // The assignment to rs happens even when the driver returns null, so rs then no
                // longer refers to the earlier result set.
                if ((rs = execSQLJCxt.getNextResultSet()) != null) {
                    retValue = rs;
                }
            }
        } catch (SQLException sqlEx) {
            if (DAConst.isTraceEnabled())
                DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");

            throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
                    sqlEx.getSQLState());
        }

        if (DAConst.isTraceEnabled()) {
            DAConst.exitTraceOnly(className, methodName, "");
        }
        return retValue;
    }

    /**
     * Closes rs first, then closes the SQLJ context in the inner finally, so the context is closed
     * even if closing rs throws. Passing false to close keeps the underlying JDBC connection open.
     */
    public void close() {
        String methodName = "close()";
        if (DAConst.isTraceEnabled())
            DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");

        try {
            try {
                if (rs != null) {
                    rs.close();
                }
            } finally {
                if (sqljCxt != null) {
                    sqljCxt.close(false);
                }
            }
        } catch (SQLException sqlEx) {
            if (DAConst.isTraceEnabled())
                DAConst.exceptionTraceOnly(sqlEx, className, methodName,
                        "Fails to close SQL executor.");

            if (DAConst.isTraceEnabled() || DAConst.isLogEnabled()) {
                DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
            }
        } finally {
            rs = null;
            connection = null;
            sqljCxt = null;
            execSQLJCxt = null;
        }
        if (DAConst.isTraceEnabled())
            DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");

    }

    /**
     * Unlike the other execute methods, this one calls neither checkInputGeneral nor
     * checkConditions before running the batch body.
     */
    public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
            throws ConnectionFailException, OSCSQLException {
        String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
        DAConst.entryTraceOnly(
                className,
                methodName,
                "Starts to execute the SQL statement:\n" + WIASQLs.getSQL(sqlNo)
                        + ". Parameters: " + getArrayString(hostVars) + ". Parameter types: "
                        + getArrayString(hostVarTypes));

        try {
            executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);

        } catch (SQLException sqlEx) {
            if (sqlEx.getErrorCode() == -4498
                    && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
                if (DAConst.isTraceEnabled()) {
                    DAConst.traceOnly(className, methodName, "sqlEx.getErrorCode() == -4498, re-run the statement");
                }
                try {
                    executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
                } catch (SQLException e) {
                    if (DAConst.isTraceEnabled())
                        DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
                    throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
                            e.getSQLState());
                }
            } else {
                // A batch failure can carry the reroute error as the chained next exception rather
                // than the first one, so that one is checked too. Either match reruns the whole
                // batch once from the start.
                SQLException nextSQLEx = sqlEx.getNextException();
                if (nextSQLEx != null) {
                    if (nextSQLEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString())) {
                        if (DAConst.isTraceEnabled()) {
                            DAConst.traceOnly(className, methodName, "nextSQLEx.getErrorCode() == -4498, re-run the statement");
                        }
                        try {
                            executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
                        } catch (SQLException e) {
                            if (DAConst.isTraceEnabled())
                                DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
                            throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
                                    e.getSQLState());
                        }
                    } else {
                        if (DAConst.isTraceEnabled())
                            DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");

                        throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
                                sqlEx.getSQLState());
                    }
                } else {
                    if (DAConst.isTraceEnabled())
                        DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");

                    throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
                            sqlEx.getSQLState());
                }


            }

        }

        DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");

    }

    /**
     * Turns batching on, then queues one execution of statement index 5 for each row of
     * parameters, then sends them all with executeBatch. The finally block turns batching off
     * again, so later single updates on the shared context run at once instead of being queued.
     */
    private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
            throws SQLException {
        if (sqljCxt == null) {
            sqljCxt = new WIACIGSQLJContext(connection);
        }

        if (execSQLJCxt == null) {
            execSQLJCxt = sqljCxt.getExecutionContext();
        }

        execSQLJCxt.setBatching(true);

        // hostVars holds batchCount rows of batchLength parameters each
        int batchLength = hostVarTypes.length;
        // For example, with 12 types and 24 values, batchCount is 2 and the second row starts at
        // index 12. Integer division drops any trailing partial row. A null hostVarTypes throws
        // NullPointerException, and an empty one throws ArithmeticException.
        int batchCount = hostVars.length / batchLength;

        switch (sqlNo) {
        case 23:
            int hv0, hv1, hv2, hv4, hv5, hv6, hv7, hv8, hv9;
            String hv10, hv11;
            // hv3 stays boxed and is bound with setIntWrapper. The other integers are unboxed, so
            // a null in those positions throws NullPointerException.
            Integer hv3;
            for (int i = 0; i < batchCount; i++) {
                hv0 = (Integer) hostVars[i * batchLength + 0];
                hv1 = (Integer) hostVars[i * batchLength + 1];
                hv2 = (Integer) hostVars[i * batchLength + 2];
                hv3 = (Integer) hostVars[i * batchLength + 3];
                hv4 = (Integer) hostVars[i * batchLength + 4];
                hv5 = (Integer) hostVars[i * batchLength + 5];
                hv6 = (Integer) hostVars[i * batchLength + 6];
                hv7 = (Integer) hostVars[i * batchLength + 7];
                hv8 = (Integer) hostVars[i * batchLength + 8];
                hv9 = (Integer) hostVars[i * batchLength + 9];
                hv10 = (String) hostVars[i * batchLength + 10];
                hv11 = (String) hostVars[i * batchLength + 11];
                {
                    ConnectionContext __sJT_connCtx = sqljCxt;
                    if (__sJT_connCtx == null)
                        RuntimeRefErrors.raise_NULL_CONN_CTX();
                    ExecutionContext __sJT_execCtx = execSQLJCxt;
                    if (__sJT_execCtx == null)
                        RuntimeRefErrors.raise_NULL_EXEC_CTX();
                    synchronized (__sJT_execCtx) {
                        RTStatement __sJT_stmt = __sJT_execCtx
                                .registerStatement(
                                        __sJT_connCtx,
                                        WIACIGStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 5);
                        try {
                            __sJT_stmt.setInt(1, hv0);
                            __sJT_stmt.setInt(2, hv1);
                            __sJT_stmt.setInt(3, hv2);
                            __sJT_stmt.setIntWrapper(4, hv3);
                            __sJT_stmt.setInt(5, hv4);
                            __sJT_stmt.setInt(6, hv5);
                            __sJT_stmt.setInt(7, hv6);
                            __sJT_stmt.setInt(8, hv7);
                            __sJT_stmt.setInt(9, hv8);
                            __sJT_stmt.setInt(10, hv9);
                            __sJT_stmt.setString(11, hv10);
                            __sJT_stmt.setString(12, hv11);
                            // With batching on, this call adds the row to the pending batch
                            // instead of running it at once.
                            __sJT_execCtx.executeUpdate();
                        } finally {
                            __sJT_execCtx.releaseStatement();
                        }
                    }
                }
            }
            break;
        default:
            break;
        }

        try {
            // Sends every queued row in one round trip; on a reroute error the caller reruns the
            // whole body, which queues all rows again.
            execSQLJCxt.executeBatch();
        } finally {
            execSQLJCxt.setBatching(false);
        }
    }
}
