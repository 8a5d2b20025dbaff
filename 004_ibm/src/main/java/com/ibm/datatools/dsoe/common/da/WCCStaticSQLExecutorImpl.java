/*
 * Runs a fixed set of numbered queries through the SQLJ runtime and returns each query's JDBC
 * ResultSet. executeQuery first checks the argument arrays, traces the SQL text taken from WCCSQLs
 * and passes it to checkConditions. It then builds one SQLJ connection context from the inherited
 * connection on first use, caches that context's execution context, and switches on sqlNo. Each
 * case unboxes the host values, binds them to a statement picked by index under one profile key,
 * and keeps the iterator's ResultSet in rs. The two contexts and rs are instance state shared with
 * getNextResultSet and close, and close resets all of them together with the connection field.
 * executeUpdate goes through the inherited executeCatalogUpdate instead, and stored procedures are
 * refused.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.ExecutionContext;

/**
 * <p>
 * WCCStaticSQLExecutorImpl executes the static SQLs of WCC.
 * <p>
 * This class uses SQLJ to execute SQLs. Each query is run through its own SQLJ iterator, and the
 * ResultSet of that iterator is returned to the caller.
 */
public class WCCStaticSQLExecutorImpl extends SQLExecutorImpl implements StaticSQLExecutor {
    /**
     * Class name handed to every DAConst trace and log call in this class, so each entry names
     * this executor as its source.
     */
    private static final String className = WCCStaticSQLExecutorImpl.class.getName();
    /**
     * Statement table taken from WCCSQLs once, when the class is initialised; the methods below
     * look up SQL text by number through WCCSQLs.getSQL rather than by indexing this array.
     */
    private static final String[] sqls = WCCSQLs.getSqls();
    /**
     * Entry count of sqls, fixed at class initialisation together with the array itself.
     */
    private static final int size = sqls.length;
    
    /**
     * Statement-kind code handed to checkConditions together with the SQL text; executeQuery
     * passes this one because each of its branches reads rows through an iterator.
     */
    private static int SELECT = 1;
    /**
     * Kind code 2 in the same numbering scheme as SELECT.
     */
    private static int NON_SELECT = 2;
    /**
     * Kind code 3 in the same numbering scheme as SELECT.
     */
    private static int STORED_PROC = 3;

    /**
     * SQLJ connection context, null until the first executeQuery wraps the inherited connection in
     * it; close() closes it with false and sets it back to null.
     */
    WCCSQLJContext sqljCxt = null;
    /**
     * Execution context taken from sqljCxt once and shared by every statement this executor runs;
     * every branch of executeQuery locks it, and getNextResultSet reads further results from it.
     */
    ExecutionContext execSQLJCxt = null;

    // ResultSet of the last executed query.
    private ResultSet rs;

    /**
     * Leaves the inherited connection to the superclass's no-argument constructor; the first
     * executeQuery builds the SQLJ context from whatever that field holds at that moment.
     */
    public WCCStaticSQLExecutorImpl() {
        super();
    }

    /**
     * Hands conn to the superclass; no SQLJ context is created here, only lazily on the first
     * executeQuery.
     */
    public WCCStaticSQLExecutorImpl(Connection conn) {
        super(conn);
    }

    /**
     * Looks the text up in WCCSQLs by number, the same text executeQuery traces and hands to
     * checkConditions before running the statement.
     */
    @Override
    public String getSQLStatement(int sqlNo) {
        return WCCSQLs.getSQL(sqlNo);
    }

    /**
     * firstly, check input parameters for sqlNumber and hostVar and log the SQL string, secondly
     * use SQLJ ExecutionContext to execute the statement, thirdly return the ResultSet object.
     * 
     * @param sqlNo SQL number
     * @param hostVarTypes parameter types
     * @param hostVars parameters
     * @return ResultSet
     * @throws ConnectionFailException, OSCSQLException
     */
    @Override
    public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
            throws ConnectionFailException, OSCSQLException {
        // Label used in the entry, exception and exit traces of this method.
        String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
        // firstly CheckInput to make sure sql number is correct, then record
        // trace
        checkInputGeneral(sqlNo, hostVarTypes, hostVars);

        // Get SQL string to log it.
        DAConst.entryTraceOnly(className, methodName, new StringBuilder().append("Starts to execute the SQL statement:\n").append(WCCSQLs.getSQL(sqlNo))
                .append(". Parameters: ").append(getArrayString(hostVars)).append(". Parameter types: ")
                .append(getArrayString(hostVarTypes)).toString());

        // Runs the superclass's pre-execution check on the SQL text with the SELECT kind before
        // any SQLJ object exists; it sits before the try, so anything it throws bypasses the
        // SQLException wrapping and the failure trace below.
        checkConditions(WCCSQLs.getSQL(sqlNo), SELECT);
        // Only SQLException is caught; OSCSQLException from checkInputSpecial, and the
        // ClassCastException or NullPointerException raised when a host value has the wrong class
        // or is a null Integer, leave the method unwrapped and without the failure trace.
        try {

            // Created on the first call from the inherited connection and reused afterwards, so
            // every statement run by this executor shares one SQLJ connection context until
            // close() clears it.
            if (this.sqljCxt == null) {
                this.sqljCxt = new WCCSQLJContext(connection);
            }

            // Fetched once from sqljCxt and cached; because the same object serves every call,
            // each branch below holds its monitor from register to release.
            if (this.execSQLJCxt == null) {
                this.execSQLJCxt = this.sqljCxt.getExecutionContext();
            }

            // Each case binds the boxed values to the statement chosen by an index under the
            // single profile key getKey(0). The index follows case order, not sqlNo: 1001 to 1031
            // use sqlNo minus 1001, 1034 to 1043 use sqlNo minus 1003, and 1045 to 1093 use sqlNo
            // minus 1004, so 1050 maps to 46 and 1034 to 31.
            switch (sqlNo) {

            // 1001 takes one Integer and reads rows through WCCIter1. This branch shows the steps
            // every parameterised branch repeats with its own value count, value classes,
            // statement index and iterator class: count check, unboxing, context null checks,
            // locked register, bind, execute, release, then keeping the ResultSet.
            case 1001:
                // Throws OSCSQLException unless both arrays are non-null and hostVars holds
                // exactly one value; ParaType entries are never compared with the values, so the
                // casts that follow are the actual type check.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                // Unboxing throws ClassCastException for a non-Integer and NullPointerException
                // for a null entry, and both happen before any statement is registered on the
                // shared context.
                int hostVar_0 = ((Integer) hostVars[0]).intValue();
                // Local copy so the null check and the register call read one reference even if
                // the field were reassigned meanwhile.
                sqlj.runtime.ConnectionContext __sJT_connCtx = this.sqljCxt;
                // The lazy creation above has already set the field on this path;
                // raise_NULL_CONN_CTX reports a null context through the SQLJ runtime's error
                // helper.
                if (__sJT_connCtx == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                // Local copy of the shared execution context; this same reference is locked,
                // registered on and released below.
                sqlj.runtime.ExecutionContext __sJT_execCtx = this.execSQLJCxt;

                if (__sJT_execCtx == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                // Declared before the lock so the iterator can still be read once the synchronized
                // block has ended.
                WCCIter1 iter;
                // Holding this monitor stops another thread that uses the same executor from
                // registering its own statement between this register and the matching release.
                synchronized (__sJT_execCtx) {
                    // Statement index 0 under profile key getKey(0); the returned RTStatement
                    // receives the bind values, and a different index would run a different
                    // precompiled statement with different markers.
                    sqlj.runtime.profile.RTStatement __sJT_stmt = __sJT_execCtx
                            .registerStatement(__sJT_connCtx, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 0);
                    try {
                        // Marker 1 receives the Integer as a primitive int.
                        __sJT_stmt.setInt(1, hostVar_0);
                        // executeQuery runs the registered statement; the iterator also receives
                        // the context's fetch size and maximum row count, so its reads follow the
                        // same limits as the context.
                        iter = new WCCIter1(__sJT_execCtx.executeQuery(),
                                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
                    } finally {
                        // Runs even when a bind or the execution throws, so the shared context is
                        // free for the next statement registered on it.
                        __sJT_execCtx.releaseStatement();
                    }
                }
                // Only the iterator's JDBC ResultSet is kept and returned; it replaces rs without
                // closing the earlier one, and close() later closes only the one stored last.
                this.rs = iter.getResultSet();
                break;
            // 1002 takes one Integer, the same layout as 1001, and reads rows through WCCIter2;
            // for hostVars {42} marker 1 receives 42.
            case 1002:
                // Zero values, two values or a null array each throw OSCSQLException here, before
                // any cast.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_2 = ((Integer) hostVars[0]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_2 = this.sqljCxt;
                if (__sJT_connCtx_2 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_2 = this.execSQLJCxt;

                if (__sJT_execCtx_2 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter2 iter_2;
                synchronized (__sJT_execCtx_2) {
                    // Index 1, that is 1002 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_2 = __sJT_execCtx_2
                            .registerStatement(__sJT_connCtx_2, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 1);
                    try {
                        __sJT_stmt_2.setInt(1, hostVar_0_2);
                        iter_2 = new WCCIter2(__sJT_execCtx_2.executeQuery(),
                                __sJT_execCtx_2.getFetchSize(), __sJT_execCtx_2.getMaxRows());
                    } finally {
                        __sJT_execCtx_2.releaseStatement();
                    }
                }
                // Overwrites rs, so getNextResultSet and close() now act on this result rather
                // than on any earlier one.
                this.rs = iter_2.getResultSet();
                break;
            // 1003 takes three values ordered Integer, Timestamp, Integer and reads rows through
            // WCCIter3; for {5, ts, 9} markers 1 to 3 receive 5, ts and 9.
            case 1003:
                // Three values required; a two-value array throws OSCSQLException before any
                // unboxing.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
                int hostVar_0_3 = ((Integer) hostVars[0]).intValue();
                // A null Timestamp passes this cast unchanged and goes straight to setTimestamp,
                // unlike a null Integer, which fails when it is unboxed.
                java.sql.Timestamp hostVar_1 = (java.sql.Timestamp) hostVars[1];
                int hostVar_2 = ((Integer) hostVars[2]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_3 = this.sqljCxt;
                if (__sJT_connCtx_3 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_3 = this.execSQLJCxt;

                if (__sJT_execCtx_3 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter3 iter_3;
                synchronized (__sJT_execCtx_3) {
                    // Index 2, that is 1003 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_3 = __sJT_execCtx_3
                            .registerStatement(__sJT_connCtx_3, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 2);
                    try {
                        __sJT_stmt_3.setInt(1, hostVar_0_3);
                        // Markers follow input order: index 0 to marker 1, index 1 to marker 2,
                        // index 2 to marker 3.
                        __sJT_stmt_3.setTimestamp(2, hostVar_1);
                        __sJT_stmt_3.setInt(3, hostVar_2);
                        iter_3 = new WCCIter3(__sJT_execCtx_3.executeQuery(),
                                __sJT_execCtx_3.getFetchSize(), __sJT_execCtx_3.getMaxRows());
                    } finally {
                        __sJT_execCtx_3.releaseStatement();
                    }
                }
                this.rs = iter_3.getResultSet();
                break;
            // 1004 takes four values, Integer, Timestamp, Integer, Integer, and reads rows through
            // WCCIter4; the first three match the layout of 1003 and the fourth adds one more
            // Integer.
            case 1004:
                // A three-value array built for 1003 is rejected here because the expected count
                // is four.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
                int hostVar_0_4 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1_4 = (java.sql.Timestamp) hostVars[1];
                int hostVar_2__4 = ((Integer) hostVars[2]).intValue();
                int hostVar_3 = ((Integer) hostVars[3]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_4 = this.sqljCxt;
                if (__sJT_connCtx_4 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_4 = this.execSQLJCxt;

                if (__sJT_execCtx_4 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter4 iter_4;
                synchronized (__sJT_execCtx_4) {
                    // Index 3, that is 1004 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_4 = __sJT_execCtx_4
                            .registerStatement(__sJT_connCtx_4, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 3);
                    try {
                        __sJT_stmt_4.setInt(1, hostVar_0_4);
                        __sJT_stmt_4.setTimestamp(2, hostVar_1_4);
                        __sJT_stmt_4.setInt(3, hostVar_2__4);
                        // The fourth value, an Integer, fills the last marker.
                        __sJT_stmt_4.setInt(4, hostVar_3);
                        iter_4 = new WCCIter4(__sJT_execCtx_4.executeQuery(),
                                __sJT_execCtx_4.getFetchSize(), __sJT_execCtx_4.getMaxRows());
                    } finally {
                        __sJT_execCtx_4.releaseStatement();
                    }
                }
                this.rs = iter_4.getResultSet();
                break;
            // 1005 takes thirteen values, an Integer, a Timestamp and then eleven Integers, and
            // reads rows through WCCIter5; 1006 and 1007 take exactly the same layout against
            // their own statements.
            case 1005:
                // Exactly thirteen values are required; with 12 or 14 the check throws before any
                // cast is attempted.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 13);
                int hostVar_0__5 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1__5 = (java.sql.Timestamp) hostVars[1];
                int hostVar_2__5 = ((Integer) hostVars[2]).intValue();
                int hostVar_3__5 = ((Integer) hostVars[3]).intValue();
                int hostVar_4__5 = ((Integer) hostVars[4]).intValue();
                int hostVar_5 = ((Integer) hostVars[5]).intValue();
                int hostVar_6 = ((Integer) hostVars[6]).intValue();
                int hostVar_7 = ((Integer) hostVars[7]).intValue();
                int hostVar_8 = ((Integer) hostVars[8]).intValue();
                int hostVar_9 = ((Integer) hostVars[9]).intValue();
                int hostVar_10 = ((Integer) hostVars[10]).intValue();
                int hostVar_11 = ((Integer) hostVars[11]).intValue();
                // All thirteen values are unboxed before the lock is taken, so a bad entry fails
                // without touching the shared execution context.
                int hostVar_12 = ((Integer) hostVars[12]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_5 = this.sqljCxt;
                if (__sJT_connCtx_5 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_5 = this.execSQLJCxt;

                if (__sJT_execCtx_5 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter5 iter_5;
                synchronized (__sJT_execCtx_5) {
                    // Index 4, that is 1005 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_5 = __sJT_execCtx_5
                            .registerStatement(__sJT_connCtx_5, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 4);
                    try {
                        __sJT_stmt_5.setInt(1, hostVar_0__5);
                        __sJT_stmt_5.setTimestamp(2, hostVar_1__5);
                        __sJT_stmt_5.setInt(3, hostVar_2__5);
                        __sJT_stmt_5.setInt(4, hostVar_3__5);
                        __sJT_stmt_5.setInt(5, hostVar_4__5);
                        __sJT_stmt_5.setInt(6, hostVar_5);
                        __sJT_stmt_5.setInt(7, hostVar_6);
                        __sJT_stmt_5.setInt(8, hostVar_7);
                        __sJT_stmt_5.setInt(9, hostVar_8);
                        __sJT_stmt_5.setInt(10, hostVar_9);
                        __sJT_stmt_5.setInt(11, hostVar_10);
                        __sJT_stmt_5.setInt(12, hostVar_11);
                        // Marker n receives input index n minus 1 throughout, for example index 12
                        // goes to marker 13.
                        __sJT_stmt_5.setInt(13, hostVar_12);
                        iter_5 = new WCCIter5(__sJT_execCtx_5.executeQuery(),
                                __sJT_execCtx_5.getFetchSize(), __sJT_execCtx_5.getMaxRows());
                    } finally {
                        __sJT_execCtx_5.releaseStatement();
                    }
                }
                this.rs = iter_5.getResultSet();
                break;
            // 1006 takes the same thirteen-value layout as 1005, Integer, Timestamp, eleven
            // Integers, and reads rows through WCCIter6 against its own statement.
            case 1006:
                // Counts match 1005, so an array built for 1005 passes here too; only sqlNo
                // decides which statement runs.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 13);
                int hostVar_0__6 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1__6 = (java.sql.Timestamp) hostVars[1];
                int hostVar_2__6 = ((Integer) hostVars[2]).intValue();
                int hostVar_3__6 = ((Integer) hostVars[3]).intValue();
                int hostVar_4__6 = ((Integer) hostVars[4]).intValue();
                int hostVar_5__6 = ((Integer) hostVars[5]).intValue();
                int hostVar_6__6 = ((Integer) hostVars[6]).intValue();
                int hostVar_7__6 = ((Integer) hostVars[7]).intValue();
                int hostVar_8__6 = ((Integer) hostVars[8]).intValue();
                int hostVar_9__6 = ((Integer) hostVars[9]).intValue();
                int hostVar_10__6 = ((Integer) hostVars[10]).intValue();
                int hostVar_11__6 = ((Integer) hostVars[11]).intValue();
                int hostVar_12__6 = ((Integer) hostVars[12]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_6 = this.sqljCxt;
                if (__sJT_connCtx_6 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_6 = this.execSQLJCxt;

                if (__sJT_execCtx_6 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter6 iter_6;
                synchronized (__sJT_execCtx_6) {
                    // Index 5, that is 1006 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_6 = __sJT_execCtx_6
                            .registerStatement(__sJT_connCtx_6, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 5);
                    try {
                        __sJT_stmt_6.setInt(1, hostVar_0__6);
                        __sJT_stmt_6.setTimestamp(2, hostVar_1__6);
                        __sJT_stmt_6.setInt(3, hostVar_2__6);
                        __sJT_stmt_6.setInt(4, hostVar_3__6);
                        __sJT_stmt_6.setInt(5, hostVar_4__6);
                        __sJT_stmt_6.setInt(6, hostVar_5__6);
                        __sJT_stmt_6.setInt(7, hostVar_6__6);
                        __sJT_stmt_6.setInt(8, hostVar_7__6);
                        __sJT_stmt_6.setInt(9, hostVar_8__6);
                        __sJT_stmt_6.setInt(10, hostVar_9__6);
                        __sJT_stmt_6.setInt(11, hostVar_10__6);
                        __sJT_stmt_6.setInt(12, hostVar_11__6);
                        // Last of thirteen binds; marker order equals input order in this branch.
                        __sJT_stmt_6.setInt(13, hostVar_12__6);
                        iter_6 = new WCCIter6(__sJT_execCtx_6.executeQuery(),
                                __sJT_execCtx_6.getFetchSize(), __sJT_execCtx_6.getMaxRows());
                    } finally {
                        __sJT_execCtx_6.releaseStatement();
                    }
                }
                this.rs = iter_6.getResultSet();
                break;
            // 1007 is the third statement with the Integer, Timestamp, eleven-Integer layout,
            // reading rows through WCCIter7.
            case 1007:
                // Same count of thirteen as 1005 and 1006; any other length throws
                // OSCSQLException.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 13);
                int hostVar_0__7 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1__7 = (java.sql.Timestamp) hostVars[1];
                int hostVar_2__7 = ((Integer) hostVars[2]).intValue();
                int hostVar_3__7 = ((Integer) hostVars[3]).intValue();
                int hostVar_4__7 = ((Integer) hostVars[4]).intValue();
                int hostVar_5__7 = ((Integer) hostVars[5]).intValue();
                int hostVar_6__7 = ((Integer) hostVars[6]).intValue();
                int hostVar_7__7 = ((Integer) hostVars[7]).intValue();
                int hostVar_8__7 = ((Integer) hostVars[8]).intValue();
                int hostVar_9__7 = ((Integer) hostVars[9]).intValue();
                int hostVar_10__7 = ((Integer) hostVars[10]).intValue();
                int hostVar_11__7 = ((Integer) hostVars[11]).intValue();
                int hostVar_12__7 = ((Integer) hostVars[12]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_7 = this.sqljCxt;
                if (__sJT_connCtx_7 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_7 = this.execSQLJCxt;

                if (__sJT_execCtx_7 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter7 iter_7;
                synchronized (__sJT_execCtx_7) {
                    // Index 6, that is 1007 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_7 = __sJT_execCtx_7
                            .registerStatement(__sJT_connCtx_7, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 6);
                    try {
                        __sJT_stmt_7.setInt(1, hostVar_0__7);
                        __sJT_stmt_7.setTimestamp(2, hostVar_1__7);
                        __sJT_stmt_7.setInt(3, hostVar_2__7);
                        __sJT_stmt_7.setInt(4, hostVar_3__7);
                        __sJT_stmt_7.setInt(5, hostVar_4__7);
                        __sJT_stmt_7.setInt(6, hostVar_5__7);
                        __sJT_stmt_7.setInt(7, hostVar_6__7);
                        __sJT_stmt_7.setInt(8, hostVar_7__7);
                        __sJT_stmt_7.setInt(9, hostVar_8__7);
                        __sJT_stmt_7.setInt(10, hostVar_9__7);
                        __sJT_stmt_7.setInt(11, hostVar_10__7);
                        __sJT_stmt_7.setInt(12, hostVar_11__7);
                        __sJT_stmt_7.setInt(13, hostVar_12__7);
                        iter_7 = new WCCIter7(__sJT_execCtx_7.executeQuery(),
                                __sJT_execCtx_7.getFetchSize(), __sJT_execCtx_7.getMaxRows());
                    } finally {
                        __sJT_execCtx_7.releaseStatement();
                    }
                }
                // The ResultSet from WCCIter7 becomes the executor's current result.
                this.rs = iter_7.getResultSet();
                break;
            // 1008 takes one Integer and reads rows through WCCIter8.
            case 1008:
                // One value required; an empty array throws OSCSQLException here.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_8 = ((Integer) hostVars[0]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_8 = this.sqljCxt;
                if (__sJT_connCtx_8 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_8 = this.execSQLJCxt;

                if (__sJT_execCtx_8 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter8 iter_8;
                synchronized (__sJT_execCtx_8) {
                    // Index 7, that is 1008 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_8 = __sJT_execCtx_8
                            .registerStatement(__sJT_connCtx_8, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 7);
                    try {
                        __sJT_stmt_8.setInt(1, hostVar_0_8);
                        iter_8 = new WCCIter8(__sJT_execCtx_8.executeQuery(),
                                __sJT_execCtx_8.getFetchSize(), __sJT_execCtx_8.getMaxRows());
                    } finally {
                        // Releases the statement registered under index 7 even if the bind or the
                        // query failed.
                        __sJT_execCtx_8.releaseStatement();
                    }
                }
                this.rs = iter_8.getResultSet();
                break;
            // 1009 takes Integer, Timestamp, Integer, the same layout as 1003, and reads rows
            // through WCCIter9.
            case 1009:
                // Three values required; an array of any other length throws OSCSQLException.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
                int hostVar_0_9 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1_9 = (java.sql.Timestamp) hostVars[1];
                int hostVar_2_9 = ((Integer) hostVars[2]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_9 = this.sqljCxt;
                if (__sJT_connCtx_9 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_9 = this.execSQLJCxt;

                if (__sJT_execCtx_9 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter9 iter_9;
                synchronized (__sJT_execCtx_9) {
                    // Index 8, that is 1009 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_9 = __sJT_execCtx_9
                            .registerStatement(__sJT_connCtx_9, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 8);
                    try {
                        __sJT_stmt_9.setInt(1, hostVar_0_9);
                        // A null Timestamp reaches this setter unchanged.
                        __sJT_stmt_9.setTimestamp(2, hostVar_1_9);
                        __sJT_stmt_9.setInt(3, hostVar_2_9);
                        iter_9 = new WCCIter9(__sJT_execCtx_9.executeQuery(),
                                __sJT_execCtx_9.getFetchSize(), __sJT_execCtx_9.getMaxRows());
                    } finally {
                        __sJT_execCtx_9.releaseStatement();
                    }
                }
                this.rs = iter_9.getResultSet();
                break;
            // 1010 takes three values with the Timestamp first, then two Integers, and reads rows
            // through WCCIter10; the order differs from 1009, so an array built for 1009 fails the
            // casts here.
            case 1010:
                // The count alone cannot tell 1009 and 1010 apart; an Integer at index 0 passes
                // this check and then fails the Timestamp cast below with ClassCastException.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
                java.sql.Timestamp hostVar_0_10 = (java.sql.Timestamp) hostVars[0];
                int hostVar_1_10 = ((Integer) hostVars[1]).intValue();
                int hostVar_2_10 = ((Integer) hostVars[2]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_10 = this.sqljCxt;
                if (__sJT_connCtx_10 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_10 = this.execSQLJCxt;

                if (__sJT_execCtx_10 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter10 iter_10;
                synchronized (__sJT_execCtx_10) {
                    // Index 9, that is 1010 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_10 = __sJT_execCtx_10
                            .registerStatement(__sJT_connCtx_10, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 9);
                    try {
                        // Marker 1 takes the Timestamp from index 0.
                        __sJT_stmt_10.setTimestamp(1, hostVar_0_10);
                        __sJT_stmt_10.setInt(2, hostVar_1_10);
                        __sJT_stmt_10.setInt(3, hostVar_2_10);
                        iter_10 = new WCCIter10(__sJT_execCtx_10.executeQuery(),
                                __sJT_execCtx_10.getFetchSize(), __sJT_execCtx_10.getMaxRows());
                    } finally {
                        __sJT_execCtx_10.releaseStatement();
                    }
                }
                this.rs = iter_10.getResultSet();
                break;
            // 1011 takes Integer, Timestamp, Integer and reads rows through WCCIter11.
            case 1011:
                // Three values required, as for 1003 and 1009.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
                int hostVar_0_11 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1_11 = (java.sql.Timestamp) hostVars[1];
                int hostVar_2_11 = ((Integer) hostVars[2]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_11 = this.sqljCxt;
                if (__sJT_connCtx_11 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_11 = this.execSQLJCxt;

                if (__sJT_execCtx_11 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter11 iter_11;
                synchronized (__sJT_execCtx_11) {
                    // Index 10, that is 1011 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_11 = __sJT_execCtx_11
                            .registerStatement(__sJT_connCtx_11, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 10);
                    try {
                        __sJT_stmt_11.setInt(1, hostVar_0_11);
                        __sJT_stmt_11.setTimestamp(2, hostVar_1_11);
                        // The third marker takes the second Integer, from index 2.
                        __sJT_stmt_11.setInt(3, hostVar_2_11);
                        iter_11 = new WCCIter11(__sJT_execCtx_11.executeQuery(),
                                __sJT_execCtx_11.getFetchSize(), __sJT_execCtx_11.getMaxRows());
                    } finally {
                        __sJT_execCtx_11.releaseStatement();
                    }
                }
                this.rs = iter_11.getResultSet();
                break;
            // 1012 takes one Integer and reads rows through WCCIter12.
            case 1012:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_12 = ((Integer) hostVars[0]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_12 = this.sqljCxt;
                if (__sJT_connCtx_12 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_12 = this.execSQLJCxt;

                if (__sJT_execCtx_12 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter12 iter_12;
                synchronized (__sJT_execCtx_12) {
                    // Index 11, that is 1012 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_12 = __sJT_execCtx_12
                            .registerStatement(__sJT_connCtx_12, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 11);
                    try {
                        __sJT_stmt_12.setInt(1, hostVar_0_12);
                        iter_12 = new WCCIter12(__sJT_execCtx_12.executeQuery(),
                                __sJT_execCtx_12.getFetchSize(), __sJT_execCtx_12.getMaxRows());
                    } finally {
                        __sJT_execCtx_12.releaseStatement();
                    }
                }
                // Replaces rs with this statement's ResultSet.
                this.rs = iter_12.getResultSet();
                break;
            // 1013 takes an Integer and then a Timestamp and reads rows through WCCIter13; for {3,
            // ts} marker 1 receives 3 and marker 2 receives ts.
            case 1013:
                // Two values required; passing only the Integer throws OSCSQLException.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                int hostVar_0_13 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1_13 = (java.sql.Timestamp) hostVars[1];
                sqlj.runtime.ConnectionContext __sJT_connCtx_13 = this.sqljCxt;
                if (__sJT_connCtx_13 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_13 = this.execSQLJCxt;

                if (__sJT_execCtx_13 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter13 iter_13;
                synchronized (__sJT_execCtx_13) {
                    // Index 12, that is 1013 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_13 = __sJT_execCtx_13
                            .registerStatement(__sJT_connCtx_13, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 12);
                    try {
                        __sJT_stmt_13.setInt(1, hostVar_0_13);
                        // The Timestamp from index 1 fills marker 2.
                        __sJT_stmt_13.setTimestamp(2, hostVar_1_13);
                        iter_13 = new WCCIter13(__sJT_execCtx_13.executeQuery(),
                                __sJT_execCtx_13.getFetchSize(), __sJT_execCtx_13.getMaxRows());
                    } finally {
                        __sJT_execCtx_13.releaseStatement();
                    }
                }
                this.rs = iter_13.getResultSet();
                break;
            // 1014 takes an Integer and a Timestamp, as 1013 does, and reads rows through
            // WCCIter14.
            case 1014:
                // Two values required; a null hostVars or hostVarTypes throws before the length is
                // compared.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                int hostVar_0_14 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1_14 = (java.sql.Timestamp) hostVars[1];
                sqlj.runtime.ConnectionContext __sJT_connCtx_14 = this.sqljCxt;
                if (__sJT_connCtx_14 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_14 = this.execSQLJCxt;

                if (__sJT_execCtx_14 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter14 iter_14;
                synchronized (__sJT_execCtx_14) {
                    // Index 13, that is 1014 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_14 = __sJT_execCtx_14
                            .registerStatement(__sJT_connCtx_14, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 13);
                    try {
                        __sJT_stmt_14.setInt(1, hostVar_0_14);
                        __sJT_stmt_14.setTimestamp(2, hostVar_1_14);
                        iter_14 = new WCCIter14(__sJT_execCtx_14.executeQuery(),
                                __sJT_execCtx_14.getFetchSize(), __sJT_execCtx_14.getMaxRows());
                    } finally {
                        // Frees the execution context for the next caller, whatever happened
                        // inside the try.
                        __sJT_execCtx_14.releaseStatement();
                    }
                }
                this.rs = iter_14.getResultSet();
                break;
            // 1015 takes one Integer and reads rows through WCCIter15.
            case 1015:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_15 = ((Integer) hostVars[0]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_15 = this.sqljCxt;
                if (__sJT_connCtx_15 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_15 = this.execSQLJCxt;

                if (__sJT_execCtx_15 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter15 iter_15;
                synchronized (__sJT_execCtx_15) {
                    // Index 14, that is 1015 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_15 = __sJT_execCtx_15
                            .registerStatement(__sJT_connCtx_15, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 14);
                    try {
                        __sJT_stmt_15.setInt(1, hostVar_0_15);
                        iter_15 = new WCCIter15(__sJT_execCtx_15.executeQuery(),
                                __sJT_execCtx_15.getFetchSize(), __sJT_execCtx_15.getMaxRows());
                    } finally {
                        __sJT_execCtx_15.releaseStatement();
                    }
                }
                // The iterator's ResultSet is stored and becomes the method's return value.
                this.rs = iter_15.getResultSet();
                break;
            // 1016 takes one Integer and reads rows through WCCIter16.
            case 1016:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_16 = ((Integer) hostVars[0]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_16 = this.sqljCxt;
                if (__sJT_connCtx_16 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_16 = this.execSQLJCxt;

                if (__sJT_execCtx_16 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter16 iter_16;
                synchronized (__sJT_execCtx_16) {
                    // Index 15, that is 1016 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_16 = __sJT_execCtx_16
                            .registerStatement(__sJT_connCtx_16, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 15);
                    try {
                        __sJT_stmt_16.setInt(1, hostVar_0_16);
                        iter_16 = new WCCIter16(__sJT_execCtx_16.executeQuery(),
                                __sJT_execCtx_16.getFetchSize(), __sJT_execCtx_16.getMaxRows());
                    } finally {
                        __sJT_execCtx_16.releaseStatement();
                    }
                }
                this.rs = iter_16.getResultSet();
                break;
            // 1017 takes one Integer and reads rows through WCCIter17.
            case 1017:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_17 = ((Integer) hostVars[0]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_17 = this.sqljCxt;
                if (__sJT_connCtx_17 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_17 = this.execSQLJCxt;

                if (__sJT_execCtx_17 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter17 iter_17;
                synchronized (__sJT_execCtx_17) {
                    // Index 16, that is 1017 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_17 = __sJT_execCtx_17
                            .registerStatement(__sJT_connCtx_17, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 16);
                    try {
                        __sJT_stmt_17.setInt(1, hostVar_0_17);
                        iter_17 = new WCCIter17(__sJT_execCtx_17.executeQuery(),
                                __sJT_execCtx_17.getFetchSize(), __sJT_execCtx_17.getMaxRows());
                    } finally {
                        __sJT_execCtx_17.releaseStatement();
                    }
                }
                this.rs = iter_17.getResultSet();
                break;
            // 1018 takes one Integer and reads rows through WCCIter18.
            case 1018:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_18 = ((Integer) hostVars[0]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_18 = this.sqljCxt;
                if (__sJT_connCtx_18 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_18 = this.execSQLJCxt;

                if (__sJT_execCtx_18 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter18 iter_18;
                synchronized (__sJT_execCtx_18) {
                    // Index 17, that is 1018 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_18 = __sJT_execCtx_18
                            .registerStatement(__sJT_connCtx_18, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 17);
                    try {
                        __sJT_stmt_18.setInt(1, hostVar_0_18);
                        iter_18 = new WCCIter18(__sJT_execCtx_18.executeQuery(),
                                __sJT_execCtx_18.getFetchSize(), __sJT_execCtx_18.getMaxRows());
                    } finally {
                        __sJT_execCtx_18.releaseStatement();
                    }
                }
                // Only the ResultSet is kept; the iterator object goes out of scope with the
                // branch.
                this.rs = iter_18.getResultSet();
                break;
            // 1019 takes an Integer followed by two Strings and reads rows through WCCIter19.
            case 1019:
                // Three values required; the first must be an Integer and the other two Strings.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
                int hostVar_0_19 = ((Integer) hostVars[0]).intValue();
                // A String cast accepts null, which goes on to setString unchanged; a non-String
                // entry throws ClassCastException.
                String hostVar_1_19 = (String) hostVars[1];
                String hostVar_2_19 = (String) hostVars[2];
                sqlj.runtime.ConnectionContext __sJT_connCtx_19 = this.sqljCxt;
                if (__sJT_connCtx_19 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_19 = this.execSQLJCxt;

                if (__sJT_execCtx_19 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter19 iter_19;
                synchronized (__sJT_execCtx_19) {
                    // Index 18, that is 1019 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_19 = __sJT_execCtx_19
                            .registerStatement(__sJT_connCtx_19, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 18);
                    try {
                        __sJT_stmt_19.setInt(1, hostVar_0_19);
                        __sJT_stmt_19.setString(2, hostVar_1_19);
                        // Marker 3 takes the String from index 2.
                        __sJT_stmt_19.setString(3, hostVar_2_19);
                        iter_19 = new WCCIter19(__sJT_execCtx_19.executeQuery(),
                                __sJT_execCtx_19.getFetchSize(), __sJT_execCtx_19.getMaxRows());
                    } finally {
                        __sJT_execCtx_19.releaseStatement();
                    }
                }
                this.rs = iter_19.getResultSet();
                break;
            // 1020 takes eleven values, ten Integers then one String, and reads rows through
            // WCCIter20; 1021 and 1022 take the same layout against their own statements.
            case 1020:
                // Eleven values required before any unboxing.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 11);
                int hostVar_0_20 = ((Integer) hostVars[0]).intValue();
                int hostVar_1_20 = ((Integer) hostVars[1]).intValue();
                int hostVar_2_20 = ((Integer) hostVars[2]).intValue();
                int hostVar_3_20 = ((Integer) hostVars[3]).intValue();
                int hostVar_4_20 = ((Integer) hostVars[4]).intValue();
                int hostVar_5_20 = ((Integer) hostVars[5]).intValue();
                int hostVar_6_20 = ((Integer) hostVars[6]).intValue();
                int hostVar_7_20 = ((Integer) hostVars[7]).intValue();
                int hostVar_8_20 = ((Integer) hostVars[8]).intValue();
                int hostVar_9_20 = ((Integer) hostVars[9]).intValue();
                // Only the last value is a String; the ten before it must all be Integers.
                String hostVar_10_20 = (String) hostVars[10];
                sqlj.runtime.ConnectionContext __sJT_connCtx_20 = this.sqljCxt;
                if (__sJT_connCtx_20 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_20 = this.execSQLJCxt;

                if (__sJT_execCtx_20 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter20 iter_20;
                synchronized (__sJT_execCtx_20) {
                    // Index 19, that is 1020 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_20 = __sJT_execCtx_20
                            .registerStatement(__sJT_connCtx_20, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 19);
                    try {
                        __sJT_stmt_20.setInt(1, hostVar_0_20);
                        __sJT_stmt_20.setInt(2, hostVar_1_20);
                        __sJT_stmt_20.setInt(3, hostVar_2_20);
                        __sJT_stmt_20.setInt(4, hostVar_3_20);
                        __sJT_stmt_20.setInt(5, hostVar_4_20);
                        __sJT_stmt_20.setInt(6, hostVar_5_20);
                        __sJT_stmt_20.setInt(7, hostVar_6_20);
                        __sJT_stmt_20.setInt(8, hostVar_7_20);
                        __sJT_stmt_20.setInt(9, hostVar_8_20);
                        __sJT_stmt_20.setInt(10, hostVar_9_20);
                        // The String fills the eleventh and last marker.
                        __sJT_stmt_20.setString(11, hostVar_10_20);
                        iter_20 = new WCCIter20(__sJT_execCtx_20.executeQuery(),
                                __sJT_execCtx_20.getFetchSize(), __sJT_execCtx_20.getMaxRows());
                    } finally {
                        __sJT_execCtx_20.releaseStatement();
                    }
                }
                this.rs = iter_20.getResultSet();
                break;
            // 1021 takes the same ten-Integer, one-String layout as 1020 and reads rows through
            // WCCIter21.
            case 1021:
                // Eleven values required, as for 1020 and 1022.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 11);
                int hostVar_0_21 = ((Integer) hostVars[0]).intValue();
                int hostVar_1_21 = ((Integer) hostVars[1]).intValue();
                int hostVar_2_21 = ((Integer) hostVars[2]).intValue();
                int hostVar_3_21 = ((Integer) hostVars[3]).intValue();
                int hostVar_4_21 = ((Integer) hostVars[4]).intValue();
                int hostVar_5_21 = ((Integer) hostVars[5]).intValue();
                int hostVar_6_21 = ((Integer) hostVars[6]).intValue();
                int hostVar_7_21 = ((Integer) hostVars[7]).intValue();
                int hostVar_8_21 = ((Integer) hostVars[8]).intValue();
                int hostVar_9_21 = ((Integer) hostVars[9]).intValue();
                String hostVar_10_21 = (String) hostVars[10];
                sqlj.runtime.ConnectionContext __sJT_connCtx_21 = this.sqljCxt;
                if (__sJT_connCtx_21 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_21 = this.execSQLJCxt;

                if (__sJT_execCtx_21 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter21 iter_21;
                synchronized (__sJT_execCtx_21) {
                    // Index 20, that is 1021 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_21 = __sJT_execCtx_21
                            .registerStatement(__sJT_connCtx_21, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 20);
                    try {
                        __sJT_stmt_21.setInt(1, hostVar_0_21);
                        __sJT_stmt_21.setInt(2, hostVar_1_21);
                        __sJT_stmt_21.setInt(3, hostVar_2_21);
                        __sJT_stmt_21.setInt(4, hostVar_3_21);
                        __sJT_stmt_21.setInt(5, hostVar_4_21);
                        __sJT_stmt_21.setInt(6, hostVar_5_21);
                        __sJT_stmt_21.setInt(7, hostVar_6_21);
                        __sJT_stmt_21.setInt(8, hostVar_7_21);
                        __sJT_stmt_21.setInt(9, hostVar_8_21);
                        __sJT_stmt_21.setInt(10, hostVar_9_21);
                        // Marker 11 takes the String from index 10.
                        __sJT_stmt_21.setString(11, hostVar_10_21);
                        iter_21 = new WCCIter21(__sJT_execCtx_21.executeQuery(),
                                __sJT_execCtx_21.getFetchSize(), __sJT_execCtx_21.getMaxRows());
                    } finally {
                        __sJT_execCtx_21.releaseStatement();
                    }
                }
                this.rs = iter_21.getResultSet();
                break;
            // 1022 is the third statement with the ten-Integer, one-String layout, reading rows
            // through WCCIter22.
            case 1022:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 11);
                int hostVar_0_22 = ((Integer) hostVars[0]).intValue();
                int hostVar_1_22 = ((Integer) hostVars[1]).intValue();
                int hostVar_2_22 = ((Integer) hostVars[2]).intValue();
                int hostVar_3_22 = ((Integer) hostVars[3]).intValue();
                int hostVar_4_22 = ((Integer) hostVars[4]).intValue();
                int hostVar_5_22 = ((Integer) hostVars[5]).intValue();
                int hostVar_6_22 = ((Integer) hostVars[6]).intValue();
                int hostVar_7_22 = ((Integer) hostVars[7]).intValue();
                int hostVar_8_22 = ((Integer) hostVars[8]).intValue();
                int hostVar_9_22 = ((Integer) hostVars[9]).intValue();
                String hostVar_10_22 = (String) hostVars[10];
                sqlj.runtime.ConnectionContext __sJT_connCtx_22 = this.sqljCxt;
                if (__sJT_connCtx_22 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_22 = this.execSQLJCxt;

                if (__sJT_execCtx_22 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter22 iter_22;
                synchronized (__sJT_execCtx_22) {
                    // Index 21, that is 1022 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_22 = __sJT_execCtx_22
                            .registerStatement(__sJT_connCtx_22, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 21);
                    try {
                        __sJT_stmt_22.setInt(1, hostVar_0_22);
                        __sJT_stmt_22.setInt(2, hostVar_1_22);
                        __sJT_stmt_22.setInt(3, hostVar_2_22);
                        __sJT_stmt_22.setInt(4, hostVar_3_22);
                        __sJT_stmt_22.setInt(5, hostVar_4_22);
                        __sJT_stmt_22.setInt(6, hostVar_5_22);
                        __sJT_stmt_22.setInt(7, hostVar_6_22);
                        __sJT_stmt_22.setInt(8, hostVar_7_22);
                        __sJT_stmt_22.setInt(9, hostVar_8_22);
                        __sJT_stmt_22.setInt(10, hostVar_9_22);
                        __sJT_stmt_22.setString(11, hostVar_10_22);
                        iter_22 = new WCCIter22(__sJT_execCtx_22.executeQuery(),
                                __sJT_execCtx_22.getFetchSize(), __sJT_execCtx_22.getMaxRows());
                    } finally {
                        __sJT_execCtx_22.releaseStatement();
                    }
                }
                // Stores this result as the executor's current ResultSet.
                this.rs = iter_22.getResultSet();
                break;
            // 1023 takes String, Integer, String and reads rows through WCCIter23.
            case 1023:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
                // Index 0 holds a String here, so an array that starts with an Integer fails this
                // cast.
                String hostVar_0_23 = (String) hostVars[0];
                int hostVar_1_23 = ((Integer) hostVars[1]).intValue();
                String hostVar_2_23 = (String) hostVars[2];
                sqlj.runtime.ConnectionContext __sJT_connCtx_23 = this.sqljCxt;
                if (__sJT_connCtx_23 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_23 = this.execSQLJCxt;

                if (__sJT_execCtx_23 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter23 iter_23;
                synchronized (__sJT_execCtx_23) {
                    // Index 22, that is 1023 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_23 = __sJT_execCtx_23
                            .registerStatement(__sJT_connCtx_23, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 22);
                    try {
                        __sJT_stmt_23.setString(1, hostVar_0_23);
                        __sJT_stmt_23.setInt(2, hostVar_1_23);
                        // The second String, from index 2, fills marker 3.
                        __sJT_stmt_23.setString(3, hostVar_2_23);
                        iter_23 = new WCCIter23(__sJT_execCtx_23.executeQuery(),
                                __sJT_execCtx_23.getFetchSize(), __sJT_execCtx_23.getMaxRows());
                    } finally {
                        __sJT_execCtx_23.releaseStatement();
                    }
                }
                this.rs = iter_23.getResultSet();
                break;
            // 1024 takes an Integer and then a String and reads rows through WCCIter24.
            case 1024:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                int hostVar_0_24 = ((Integer) hostVars[0]).intValue();
                String hostVar_1_24 = (String) hostVars[1];
                sqlj.runtime.ConnectionContext __sJT_connCtx_24 = this.sqljCxt;
                if (__sJT_connCtx_24 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_24 = this.execSQLJCxt;

                if (__sJT_execCtx_24 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter24 iter_24;
                synchronized (__sJT_execCtx_24) {
                    // Index 23, that is 1024 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_24 = __sJT_execCtx_24
                            .registerStatement(__sJT_connCtx_24, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 23);
                    try {
                        __sJT_stmt_24.setInt(1, hostVar_0_24);
                        // The String from index 1 fills marker 2.
                        __sJT_stmt_24.setString(2, hostVar_1_24);
                        iter_24 = new WCCIter24(__sJT_execCtx_24.executeQuery(),
                                __sJT_execCtx_24.getFetchSize(), __sJT_execCtx_24.getMaxRows());
                    } finally {
                        __sJT_execCtx_24.releaseStatement();
                    }
                }
                this.rs = iter_24.getResultSet();
                break;
            // 1025 takes one String and reads rows through WCCIter25.
            case 1025:
                // One value required; it may be null, since the String cast accepts null.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                String hostVar_0_25 = (String) hostVars[0];
                sqlj.runtime.ConnectionContext __sJT_connCtx_25 = this.sqljCxt;
                if (__sJT_connCtx_25 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_25 = this.execSQLJCxt;

                if (__sJT_execCtx_25 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter25 iter_25;
                synchronized (__sJT_execCtx_25) {
                    // Index 24, that is 1025 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_25 = __sJT_execCtx_25
                            .registerStatement(__sJT_connCtx_25, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 24);
                    try {
                        __sJT_stmt_25.setString(1, hostVar_0_25);
                        iter_25 = new WCCIter25(__sJT_execCtx_25.executeQuery(),
                                __sJT_execCtx_25.getFetchSize(), __sJT_execCtx_25.getMaxRows());
                    } finally {
                        __sJT_execCtx_25.releaseStatement();
                    }
                }
                this.rs = iter_25.getResultSet();
                break;
            // 1026 takes one Integer and reads rows through WCCIter26.
            case 1026:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_26 = ((Integer) hostVars[0]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_26 = this.sqljCxt;
                if (__sJT_connCtx_26 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_26 = this.execSQLJCxt;

                if (__sJT_execCtx_26 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter26 iter_26;
                synchronized (__sJT_execCtx_26) {
                    // Index 25, that is 1026 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_26 = __sJT_execCtx_26
                            .registerStatement(__sJT_connCtx_26, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 25);
                    try {
                        __sJT_stmt_26.setInt(1, hostVar_0_26);
                        iter_26 = new WCCIter26(__sJT_execCtx_26.executeQuery(),
                                __sJT_execCtx_26.getFetchSize(), __sJT_execCtx_26.getMaxRows());
                    } finally {
                        __sJT_execCtx_26.releaseStatement();
                    }
                }
                this.rs = iter_26.getResultSet();
                break;
            // 1027 takes one Integer and reads rows through WCCIter27.
            case 1027:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_27 = ((Integer) hostVars[0]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_27 = this.sqljCxt;
                if (__sJT_connCtx_27 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_27 = this.execSQLJCxt;

                if (__sJT_execCtx_27 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter27 iter_27;
                synchronized (__sJT_execCtx_27) {
                    // Index 26, that is 1027 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_27 = __sJT_execCtx_27
                            .registerStatement(__sJT_connCtx_27, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 26);
                    try {
                        __sJT_stmt_27.setInt(1, hostVar_0_27);
                        iter_27 = new WCCIter27(__sJT_execCtx_27.executeQuery(),
                                __sJT_execCtx_27.getFetchSize(), __sJT_execCtx_27.getMaxRows());
                    } finally {
                        __sJT_execCtx_27.releaseStatement();
                    }
                }
                this.rs = iter_27.getResultSet();
                break;
            // 1028 takes an Integer and then a Timestamp and reads rows through WCCIter28.
            case 1028:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                int hostVar_0_28 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1_28 = (java.sql.Timestamp) hostVars[1];
                sqlj.runtime.ConnectionContext __sJT_connCtx_28 = this.sqljCxt;
                if (__sJT_connCtx_28 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_28 = this.execSQLJCxt;

                if (__sJT_execCtx_28 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter28 iter_28;
                synchronized (__sJT_execCtx_28) {
                    // Index 27, that is 1028 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_28 = __sJT_execCtx_28
                            .registerStatement(__sJT_connCtx_28, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 27);
                    try {
                        __sJT_stmt_28.setInt(1, hostVar_0_28);
                        __sJT_stmt_28.setTimestamp(2, hostVar_1_28);
                        iter_28 = new WCCIter28(__sJT_execCtx_28.executeQuery(),
                                __sJT_execCtx_28.getFetchSize(), __sJT_execCtx_28.getMaxRows());
                    } finally {
                        __sJT_execCtx_28.releaseStatement();
                    }
                }
                this.rs = iter_28.getResultSet();
                break;
            // 1029 takes one Integer and reads rows through WCCIter29.
            case 1029:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_29 = ((Integer) hostVars[0]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_29 = this.sqljCxt;
                if (__sJT_connCtx_29 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_29 = this.execSQLJCxt;

                if (__sJT_execCtx_29 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter29 iter_29;
                synchronized (__sJT_execCtx_29) {
                    // Index 28, that is 1029 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_29 = __sJT_execCtx_29
                            .registerStatement(__sJT_connCtx_29, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 28);
                    try {
                        __sJT_stmt_29.setInt(1, hostVar_0_29);
                        iter_29 = new WCCIter29(__sJT_execCtx_29.executeQuery(),
                                __sJT_execCtx_29.getFetchSize(), __sJT_execCtx_29.getMaxRows());
                    } finally {
                        __sJT_execCtx_29.releaseStatement();
                    }
                }
                this.rs = iter_29.getResultSet();
                break;
            // 1030 takes an Integer and then a Timestamp and reads rows through WCCIter30.
            case 1030:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                int hostVar_0_30 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1_30 = (java.sql.Timestamp) hostVars[1];
                sqlj.runtime.ConnectionContext __sJT_connCtx_30 = this.sqljCxt;
                if (__sJT_connCtx_30 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_30 = this.execSQLJCxt;

                if (__sJT_execCtx_30 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter30 iter_30;
                synchronized (__sJT_execCtx_30) {
                    // Index 29, that is 1030 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_30 = __sJT_execCtx_30
                            .registerStatement(__sJT_connCtx_30, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 29);
                    try {
                        __sJT_stmt_30.setInt(1, hostVar_0_30);
                        __sJT_stmt_30.setTimestamp(2, hostVar_1_30);
                        iter_30 = new WCCIter30(__sJT_execCtx_30.executeQuery(),
                                __sJT_execCtx_30.getFetchSize(), __sJT_execCtx_30.getMaxRows());
                    } finally {
                        __sJT_execCtx_30.releaseStatement();
                    }
                }
                this.rs = iter_30.getResultSet();
                break;
            // 1031 takes one String and reads rows through WCCIter31; it is the last case whose
            // statement index equals sqlNo minus 1001.
            case 1031:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                String hostVar_0_31 = (String) hostVars[0];
                sqlj.runtime.ConnectionContext __sJT_connCtx_31 = this.sqljCxt;
                if (__sJT_connCtx_31 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_31 = this.execSQLJCxt;

                if (__sJT_execCtx_31 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter31 iter_31;
                synchronized (__sJT_execCtx_31) {
                    // Index 30, that is 1031 minus 1001.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_31 = __sJT_execCtx_31
                            .registerStatement(__sJT_connCtx_31, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 30);
                    try {
                        __sJT_stmt_31.setString(1, hostVar_0_31);
                        iter_31 = new WCCIter31(__sJT_execCtx_31.executeQuery(),
                                __sJT_execCtx_31.getFetchSize(), __sJT_execCtx_31.getMaxRows());
                    } finally {
                        __sJT_execCtx_31.releaseStatement();
                    }
                }
                this.rs = iter_31.getResultSet();
                break;
            // 1034 takes four values, Integer, Integer, Timestamp, Timestamp, and reads rows
            // through WCCIter34; because this case follows 1031 directly in the switch, its index
            // is sqlNo minus 1003 rather than minus 1001.
            case 1034:
                // Four values are counted here although six markers are bound below.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
                int hostVar_0_34 = ((Integer) hostVars[0]).intValue();
                int hostVar_1_34 = ((Integer) hostVars[1]).intValue();
                java.sql.Timestamp hostVar_2_34 = (java.sql.Timestamp) hostVars[2];
                java.sql.Timestamp hostVar_3_34 = (java.sql.Timestamp) hostVars[3];
                sqlj.runtime.ConnectionContext __sJT_connCtx_32 = this.sqljCxt;
                if (__sJT_connCtx_32 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_32 = this.execSQLJCxt;

                if (__sJT_execCtx_32 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter34 iter_32;
                synchronized (__sJT_execCtx_32) {
                    // Index 31, that is 1034 minus 1003.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_32 = __sJT_execCtx_32
                            .registerStatement(__sJT_connCtx_32, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 31);
                    try {
                        __sJT_stmt_32.setInt(1, hostVar_0_34);
                        __sJT_stmt_32.setInt(2, hostVar_1_34);
                        // The first Timestamp, from index 2, is bound to markers 3, 4 and 5; the
                        // second, from index 3, goes to marker 6.
                        __sJT_stmt_32.setTimestamp(3, hostVar_2_34);
                        __sJT_stmt_32.setTimestamp(4, hostVar_2_34);
                        __sJT_stmt_32.setTimestamp(5, hostVar_2_34);
                        __sJT_stmt_32.setTimestamp(6, hostVar_3_34);
                        iter_32 = new WCCIter34(__sJT_execCtx_32.executeQuery(),
                                __sJT_execCtx_32.getFetchSize(), __sJT_execCtx_32.getMaxRows());
                    } finally {
                        __sJT_execCtx_32.releaseStatement();
                    }
                }
                this.rs = iter_32.getResultSet();
                break;
            // 1035 takes ten values, two Integers then eight Timestamps, and reads rows through
            // WCCIter35.
            case 1035:
                // Ten values required; the last eight must all be Timestamps or null.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 10);
                int hostVar_0_35 = ((Integer) hostVars[0]).intValue();
                int hostVar_1_35 = ((Integer) hostVars[1]).intValue();
                java.sql.Timestamp hostVar_2_35 = (java.sql.Timestamp) hostVars[2];
                java.sql.Timestamp hostVar_3_35 = (java.sql.Timestamp) hostVars[3];
                java.sql.Timestamp hostVar_4_35 = (java.sql.Timestamp) hostVars[4];
                java.sql.Timestamp hostVar_5_35 = (java.sql.Timestamp) hostVars[5];
                java.sql.Timestamp hostVar_6_35 = (java.sql.Timestamp) hostVars[6];
                java.sql.Timestamp hostVar_7_35 = (java.sql.Timestamp) hostVars[7];
                java.sql.Timestamp hostVar_8_35 = (java.sql.Timestamp) hostVars[8];
                java.sql.Timestamp hostVar_9_35 = (java.sql.Timestamp) hostVars[9];
                sqlj.runtime.ConnectionContext __sJT_connCtx_33 = this.sqljCxt;
                if (__sJT_connCtx_33 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_33 = this.execSQLJCxt;

                if (__sJT_execCtx_33 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter35 iter_33;
                synchronized (__sJT_execCtx_33) {
                    // Index 32, that is 1035 minus 1003.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_33 = __sJT_execCtx_33
                            .registerStatement(__sJT_connCtx_33, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 32);
                    try {
                        __sJT_stmt_33.setInt(1, hostVar_0_35);
                        __sJT_stmt_33.setInt(2, hostVar_1_35);
                        __sJT_stmt_33.setTimestamp(3, hostVar_2_35);
                        __sJT_stmt_33.setTimestamp(4, hostVar_3_35);
                        __sJT_stmt_33.setTimestamp(5, hostVar_4_35);
                        __sJT_stmt_33.setTimestamp(6, hostVar_5_35);
                        __sJT_stmt_33.setTimestamp(7, hostVar_6_35);
                        __sJT_stmt_33.setTimestamp(8, hostVar_7_35);
                        __sJT_stmt_33.setTimestamp(9, hostVar_8_35);
                        // Marker 10 takes the eighth Timestamp, from index 9; markers follow input
                        // order throughout.
                        __sJT_stmt_33.setTimestamp(10, hostVar_9_35);
                        iter_33 = new WCCIter35(__sJT_execCtx_33.executeQuery(),
                                __sJT_execCtx_33.getFetchSize(), __sJT_execCtx_33.getMaxRows());
                    } finally {
                        __sJT_execCtx_33.releaseStatement();
                    }
                }
                this.rs = iter_33.getResultSet();
                break;
            // 1036 takes five values, two Integers then three Timestamps, and reads rows through
            // WCCIter36.
            case 1036:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 5);
                int hostVar_0_36 = ((Integer) hostVars[0]).intValue();
                int hostVar_1_36 = ((Integer) hostVars[1]).intValue();
                java.sql.Timestamp hostVar_2_36 = (java.sql.Timestamp) hostVars[2];
                java.sql.Timestamp hostVar_3_36 = (java.sql.Timestamp) hostVars[3];
                java.sql.Timestamp hostVar_4_36 = (java.sql.Timestamp) hostVars[4];
                sqlj.runtime.ConnectionContext __sJT_connCtx_34 = this.sqljCxt;
                if (__sJT_connCtx_34 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_34 = this.execSQLJCxt;

                if (__sJT_execCtx_34 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter36 iter_34;
                synchronized (__sJT_execCtx_34) {
                    // Index 33, that is 1036 minus 1003.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_34 = __sJT_execCtx_34
                            .registerStatement(__sJT_connCtx_34, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 33);
                    try {
                        __sJT_stmt_34.setInt(1, hostVar_0_36);
                        __sJT_stmt_34.setInt(2, hostVar_1_36);
                        __sJT_stmt_34.setTimestamp(3, hostVar_2_36);
                        __sJT_stmt_34.setTimestamp(4, hostVar_3_36);
                        // Each Timestamp binds to its own marker here, markers 3 to 5 from indexes
                        // 2 to 4.
                        __sJT_stmt_34.setTimestamp(5, hostVar_4_36);
                        iter_34 = new WCCIter36(__sJT_execCtx_34.executeQuery(),
                                __sJT_execCtx_34.getFetchSize(), __sJT_execCtx_34.getMaxRows());
                    } finally {
                        __sJT_execCtx_34.releaseStatement();
                    }
                }
                this.rs = iter_34.getResultSet();
                break;
            // 1037 takes twelve mixed values: Integer, Timestamp, Timestamp, Integer, Integer,
            // String, Integer, String, String, String, Integer, String; rows are read through
            // WCCIter37.
            case 1037:
                // Twelve values required; 1039 takes the same count with a different class at
                // index 2.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 12);
                int hostVar_0_37 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1_37 = (java.sql.Timestamp) hostVars[1];
                java.sql.Timestamp hostVar_2_37 = (java.sql.Timestamp) hostVars[2];
                int hostVar_3_37 = ((Integer) hostVars[3]).intValue();
                int hostVar_4_37 = ((Integer) hostVars[4]).intValue();
                String hostVar_5_37 = (String) hostVars[5];
                int hostVar_6_37 = ((Integer) hostVars[6]).intValue();
                String hostVar_7_37 = (String) hostVars[7];
                String hostVar_8_37 = (String) hostVars[8];
                String hostVar_9_37 = (String) hostVars[9];
                int hostVar_10_37 = ((Integer) hostVars[10]).intValue();
                String hostVar_11_37 = (String) hostVars[11];
                sqlj.runtime.ConnectionContext __sJT_connCtx_35 = this.sqljCxt;
                if (__sJT_connCtx_35 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_35 = this.execSQLJCxt;

                if (__sJT_execCtx_35 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter37 iter_35;
                synchronized (__sJT_execCtx_35) {
                    // Index 34, that is 1037 minus 1003.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_35 = __sJT_execCtx_35
                            .registerStatement(__sJT_connCtx_35, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 34);
                    try {
                        __sJT_stmt_35.setInt(1, hostVar_0_37);
                        __sJT_stmt_35.setTimestamp(2, hostVar_1_37);
                        __sJT_stmt_35.setTimestamp(3, hostVar_2_37);
                        __sJT_stmt_35.setInt(4, hostVar_3_37);
                        __sJT_stmt_35.setInt(5, hostVar_4_37);
                        // Strings and Integers alternate from marker 6 on, each marker matching
                        // its input index plus one.
                        __sJT_stmt_35.setString(6, hostVar_5_37);
                        __sJT_stmt_35.setInt(7, hostVar_6_37);
                        __sJT_stmt_35.setString(8, hostVar_7_37);
                        __sJT_stmt_35.setString(9, hostVar_8_37);
                        __sJT_stmt_35.setString(10, hostVar_9_37);
                        __sJT_stmt_35.setInt(11, hostVar_10_37);
                        __sJT_stmt_35.setString(12, hostVar_11_37);
                        iter_35 = new WCCIter37(__sJT_execCtx_35.executeQuery(),
                                __sJT_execCtx_35.getFetchSize(), __sJT_execCtx_35.getMaxRows());
                    } finally {
                        __sJT_execCtx_35.releaseStatement();
                    }
                }
                this.rs = iter_35.getResultSet();
                break;
            // 1038 takes fourteen values: Integer, Timestamp, Timestamp, Integer, Timestamp,
            // Integer, Integer, String, Integer, String, String, String, Integer, String; rows are
            // read through WCCIter38.
            case 1038:
                // Fourteen values required, the largest count checked in this switch.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 14);
                int hostVar_0_38 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1_38 = (java.sql.Timestamp) hostVars[1];
                java.sql.Timestamp hostVar_2_38 = (java.sql.Timestamp) hostVars[2];
                int hostVar_3_38 = ((Integer) hostVars[3]).intValue();
                java.sql.Timestamp hostVar_4_38 = (java.sql.Timestamp) hostVars[4];
                int hostVar_5_38 = ((Integer) hostVars[5]).intValue();
                int hostVar_6_38 = ((Integer) hostVars[6]).intValue();
                String hostVar_7_38 = (String) hostVars[7];
                int hostVar_8_38 = ((Integer) hostVars[8]).intValue();
                String hostVar_9_38 = (String) hostVars[9];
                String hostVar_10_38 = (String) hostVars[10];
                String hostVar_11_38 = (String) hostVars[11];
                int hostVar_12_38 = ((Integer) hostVars[12]).intValue();
                String hostVar_13_38 = (String) hostVars[13];
                sqlj.runtime.ConnectionContext __sJT_connCtx_36 = this.sqljCxt;
                if (__sJT_connCtx_36 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_36 = this.execSQLJCxt;

                if (__sJT_execCtx_36 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter38 iter_36;
                synchronized (__sJT_execCtx_36) {
                    // Index 35, that is 1038 minus 1003.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_36 = __sJT_execCtx_36
                            .registerStatement(__sJT_connCtx_36, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 35);
                    try {
                        __sJT_stmt_36.setInt(1, hostVar_0_38);
                        __sJT_stmt_36.setTimestamp(2, hostVar_1_38);
                        __sJT_stmt_36.setTimestamp(3, hostVar_2_38);
                        __sJT_stmt_36.setInt(4, hostVar_3_38);
                        // A third Timestamp sits at index 4, between Integers, and fills marker 5.
                        __sJT_stmt_36.setTimestamp(5, hostVar_4_38);
                        __sJT_stmt_36.setInt(6, hostVar_5_38);
                        __sJT_stmt_36.setInt(7, hostVar_6_38);
                        __sJT_stmt_36.setString(8, hostVar_7_38);
                        __sJT_stmt_36.setInt(9, hostVar_8_38);
                        __sJT_stmt_36.setString(10, hostVar_9_38);
                        __sJT_stmt_36.setString(11, hostVar_10_38);
                        __sJT_stmt_36.setString(12, hostVar_11_38);
                        __sJT_stmt_36.setInt(13, hostVar_12_38);
                        __sJT_stmt_36.setString(14, hostVar_13_38);
                        iter_36 = new WCCIter38(__sJT_execCtx_36.executeQuery(),
                                __sJT_execCtx_36.getFetchSize(), __sJT_execCtx_36.getMaxRows());
                    } finally {
                        __sJT_execCtx_36.releaseStatement();
                    }
                }
                this.rs = iter_36.getResultSet();
                break;
            // 1039 takes twelve values laid out like 1037 except that index 2 is an Integer rather
            // than a Timestamp; rows are read through WCCIter39.
            case 1039:
                // An array built for 1037 passes this count check but then fails the Integer cast
                // at index 2.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 12);
                int hostVar_0_39 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1_39 = (java.sql.Timestamp) hostVars[1];
                int hostVar_2_39 = ((Integer) hostVars[2]).intValue();
                int hostVar_3_39 = ((Integer) hostVars[3]).intValue();
                int hostVar_4_39 = ((Integer) hostVars[4]).intValue();
                String hostVar_5_39 = (String) hostVars[5];
                int hostVar_6_39 = ((Integer) hostVars[6]).intValue();
                String hostVar_7_39 = (String) hostVars[7];
                String hostVar_8_39 = (String) hostVars[8];
                String hostVar_9_39 = (String) hostVars[9];
                int hostVar_10_39 = ((Integer) hostVars[10]).intValue();
                String hostVar_11_39 = (String) hostVars[11];
                sqlj.runtime.ConnectionContext __sJT_connCtx_37 = this.sqljCxt;
                if (__sJT_connCtx_37 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_37 = this.execSQLJCxt;

                if (__sJT_execCtx_37 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter39 iter_37;
                synchronized (__sJT_execCtx_37) {
                    // Index 36, that is 1039 minus 1003.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_37 = __sJT_execCtx_37
                            .registerStatement(__sJT_connCtx_37, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 36);
                    try {
                        __sJT_stmt_37.setInt(1, hostVar_0_39);
                        __sJT_stmt_37.setTimestamp(2, hostVar_1_39);
                        // Marker 3 takes an int here, where 1037 binds a Timestamp.
                        __sJT_stmt_37.setInt(3, hostVar_2_39);
                        __sJT_stmt_37.setInt(4, hostVar_3_39);
                        __sJT_stmt_37.setInt(5, hostVar_4_39);
                        __sJT_stmt_37.setString(6, hostVar_5_39);
                        __sJT_stmt_37.setInt(7, hostVar_6_39);
                        __sJT_stmt_37.setString(8, hostVar_7_39);
                        __sJT_stmt_37.setString(9, hostVar_8_39);
                        __sJT_stmt_37.setString(10, hostVar_9_39);
                        __sJT_stmt_37.setInt(11, hostVar_10_39);
                        __sJT_stmt_37.setString(12, hostVar_11_39);
                        iter_37 = new WCCIter39(__sJT_execCtx_37.executeQuery(),
                                __sJT_execCtx_37.getFetchSize(), __sJT_execCtx_37.getMaxRows());
                    } finally {
                        __sJT_execCtx_37.releaseStatement();
                    }
                }
                this.rs = iter_37.getResultSet();
                break;
            // 1040 takes Integer, Timestamp, Integer, Integer, the layout of 1004, and reads rows
            // through WCCIter40.
            case 1040:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
                int hostVar_0_40 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1_40 = (java.sql.Timestamp) hostVars[1];
                int hostVar_2_40 = ((Integer) hostVars[2]).intValue();
                int hostVar_3_40 = ((Integer) hostVars[3]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_38 = this.sqljCxt;
                if (__sJT_connCtx_38 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_38 = this.execSQLJCxt;

                if (__sJT_execCtx_38 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter40 iter_38;
                synchronized (__sJT_execCtx_38) {
                    // Index 37, that is 1040 minus 1003.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_38 = __sJT_execCtx_38
                            .registerStatement(__sJT_connCtx_38, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 37);
                    try {
                        __sJT_stmt_38.setInt(1, hostVar_0_40);
                        __sJT_stmt_38.setTimestamp(2, hostVar_1_40);
                        __sJT_stmt_38.setInt(3, hostVar_2_40);
                        __sJT_stmt_38.setInt(4, hostVar_3_40);
                        iter_38 = new WCCIter40(__sJT_execCtx_38.executeQuery(),
                                __sJT_execCtx_38.getFetchSize(), __sJT_execCtx_38.getMaxRows());
                    } finally {
                        __sJT_execCtx_38.releaseStatement();
                    }
                }
                this.rs = iter_38.getResultSet();
                break;
            // 1041 takes Integer, Timestamp, Timestamp, Integer, Integer and reads rows through
            // WCCIter41.
            case 1041:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 5);
                int hostVar_0_41 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1_41 = (java.sql.Timestamp) hostVars[1];
                java.sql.Timestamp hostVar_2_41 = (java.sql.Timestamp) hostVars[2];
                int hostVar_3_41 = ((Integer) hostVars[3]).intValue();
                int hostVar_4_41 = ((Integer) hostVars[4]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_39 = this.sqljCxt;
                if (__sJT_connCtx_39 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_39 = this.execSQLJCxt;

                if (__sJT_execCtx_39 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter41 iter_39;
                synchronized (__sJT_execCtx_39) {
                    // Index 38, that is 1041 minus 1003.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_39 = __sJT_execCtx_39
                            .registerStatement(__sJT_connCtx_39, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 38);
                    try {
                        __sJT_stmt_39.setInt(1, hostVar_0_41);
                        __sJT_stmt_39.setTimestamp(2, hostVar_1_41);
                        // The second Timestamp, from index 2, fills marker 3.
                        __sJT_stmt_39.setTimestamp(3, hostVar_2_41);
                        __sJT_stmt_39.setInt(4, hostVar_3_41);
                        __sJT_stmt_39.setInt(5, hostVar_4_41);
                        iter_39 = new WCCIter41(__sJT_execCtx_39.executeQuery(),
                                __sJT_execCtx_39.getFetchSize(), __sJT_execCtx_39.getMaxRows());
                    } finally {
                        __sJT_execCtx_39.releaseStatement();
                    }
                }
                this.rs = iter_39.getResultSet();
                break;
            // 1042 takes one Integer and reads rows through WCCIter42.
            case 1042:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_42 = ((Integer) hostVars[0]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_40 = this.sqljCxt;
                if (__sJT_connCtx_40 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_40 = this.execSQLJCxt;

                if (__sJT_execCtx_40 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter42 iter_40;
                synchronized (__sJT_execCtx_40) {
                    // Index 39, that is 1042 minus 1003.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_40 = __sJT_execCtx_40
                            .registerStatement(__sJT_connCtx_40, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 39);
                    try {
                        __sJT_stmt_40.setInt(1, hostVar_0_42);
                        iter_40 = new WCCIter42(__sJT_execCtx_40.executeQuery(),
                                __sJT_execCtx_40.getFetchSize(), __sJT_execCtx_40.getMaxRows());
                    } finally {
                        __sJT_execCtx_40.releaseStatement();
                    }
                }
                this.rs = iter_40.getResultSet();
                break;
            // 1043 takes Integer, Timestamp, Integer, Integer, as 1040 does, and reads rows
            // through WCCIter43; it is the last case using sqlNo minus 1003.
            case 1043:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
                int hostVar_0_43 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1_43 = (java.sql.Timestamp) hostVars[1];
                int hostVar_2_43 = ((Integer) hostVars[2]).intValue();
                int hostVar_3_43 = ((Integer) hostVars[3]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_41 = this.sqljCxt;
                if (__sJT_connCtx_41 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_41 = this.execSQLJCxt;

                if (__sJT_execCtx_41 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter43 iter_41;
                synchronized (__sJT_execCtx_41) {
                    // Index 40, that is 1043 minus 1003.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_41 = __sJT_execCtx_41
                            .registerStatement(__sJT_connCtx_41, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 40);
                    try {
                        __sJT_stmt_41.setInt(1, hostVar_0_43);
                        __sJT_stmt_41.setTimestamp(2, hostVar_1_43);
                        __sJT_stmt_41.setInt(3, hostVar_2_43);
                        __sJT_stmt_41.setInt(4, hostVar_3_43);
                        iter_41 = new WCCIter43(__sJT_execCtx_41.executeQuery(),
                                __sJT_execCtx_41.getFetchSize(), __sJT_execCtx_41.getMaxRows());
                    } finally {
                        __sJT_execCtx_41.releaseStatement();
                    }
                }
                this.rs = iter_41.getResultSet();
                break;
            // 1045 runs a statement with no host values and reads rows through WCCIter45. No
            // per-statement count check runs and hostVars is ignored, so null is accepted, while
            // checkInputGeneral still rejects two non-null arrays of unequal length.
            case 1045:
                sqlj.runtime.ConnectionContext __sJT_connCtx_42 = this.sqljCxt;
                if (__sJT_connCtx_42 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_42 = this.execSQLJCxt;

                if (__sJT_execCtx_42 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter45 iter_42;
                synchronized (__sJT_execCtx_42) {
                    // Index 41, that is 1045 minus 1004; the returned RTStatement is not kept
                    // because nothing is bound.
                    __sJT_execCtx_42
                            .registerStatement(__sJT_connCtx_42, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 41);
                    try {
                        iter_42 = new WCCIter45(__sJT_execCtx_42.executeQuery(),
                                __sJT_execCtx_42.getFetchSize(), __sJT_execCtx_42.getMaxRows());
                    } finally {
                        __sJT_execCtx_42.releaseStatement();
                    }
                }
                // Even with no inputs, the result replaces rs like every other branch.
                this.rs = iter_42.getResultSet();
                break;
            // 1046 takes one String and reads rows through WCCIter46; 1047 and 1048 take the same
            // single String.
            case 1046:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                String hostVar_0_46 = (String) hostVars[0];
                sqlj.runtime.ConnectionContext __sJT_connCtx_43 = this.sqljCxt;
                if (__sJT_connCtx_43 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_43 = this.execSQLJCxt;

                if (__sJT_execCtx_43 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter46 iter_43;
                synchronized (__sJT_execCtx_43) {
                    // Index 42, that is 1046 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_43 = __sJT_execCtx_43
                            .registerStatement(__sJT_connCtx_43, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 42);
                    try {
                        __sJT_stmt_43.setString(1, hostVar_0_46);
                        iter_43 = new WCCIter46(__sJT_execCtx_43.executeQuery(),
                                __sJT_execCtx_43.getFetchSize(), __sJT_execCtx_43.getMaxRows());
                    } finally {
                        __sJT_execCtx_43.releaseStatement();
                    }
                }
                this.rs = iter_43.getResultSet();
                break;
            // 1047 takes one String and reads rows through WCCIter47.
            case 1047:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                String hostVar_0_47 = (String) hostVars[0];
                sqlj.runtime.ConnectionContext __sJT_connCtx_44 = this.sqljCxt;
                if (__sJT_connCtx_44 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_44 = this.execSQLJCxt;

                if (__sJT_execCtx_44 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter47 iter_44;
                synchronized (__sJT_execCtx_44) {
                    // Index 43, that is 1047 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_44 = __sJT_execCtx_44
                            .registerStatement(__sJT_connCtx_44, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 43);
                    try {
                        __sJT_stmt_44.setString(1, hostVar_0_47);
                        iter_44 = new WCCIter47(__sJT_execCtx_44.executeQuery(),
                                __sJT_execCtx_44.getFetchSize(), __sJT_execCtx_44.getMaxRows());
                    } finally {
                        __sJT_execCtx_44.releaseStatement();
                    }
                }
                this.rs = iter_44.getResultSet();
                break;
            // 1048 takes one String and reads rows through WCCIter48.
            case 1048:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                String hostVar_0_48 = (String) hostVars[0];
                sqlj.runtime.ConnectionContext __sJT_connCtx_45 = this.sqljCxt;
                if (__sJT_connCtx_45 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_45 = this.execSQLJCxt;

                if (__sJT_execCtx_45 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter48 iter_45;
                synchronized (__sJT_execCtx_45) {
                    // Index 44, that is 1048 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_45 = __sJT_execCtx_45
                            .registerStatement(__sJT_connCtx_45, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 44);
                    try {
                        __sJT_stmt_45.setString(1, hostVar_0_48);
                        iter_45 = new WCCIter48(__sJT_execCtx_45.executeQuery(),
                                __sJT_execCtx_45.getFetchSize(), __sJT_execCtx_45.getMaxRows());
                    } finally {
                        __sJT_execCtx_45.releaseStatement();
                    }
                }
                this.rs = iter_45.getResultSet();
                break;
            // 1049 takes one Integer and reads rows through WCCIter49.
            case 1049:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_49 = ((Integer) hostVars[0]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_46 = this.sqljCxt;
                if (__sJT_connCtx_46 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_46 = this.execSQLJCxt;

                if (__sJT_execCtx_46 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter49 iter_46;
                synchronized (__sJT_execCtx_46) {
                    // Index 45, that is 1049 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_46 = __sJT_execCtx_46
                            .registerStatement(__sJT_connCtx_46, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 45);
                    try {
                        __sJT_stmt_46.setInt(1, hostVar_0_49);
                        iter_46 = new WCCIter49(__sJT_execCtx_46.executeQuery(),
                                __sJT_execCtx_46.getFetchSize(), __sJT_execCtx_46.getMaxRows());
                    } finally {
                        __sJT_execCtx_46.releaseStatement();
                    }
                }
                this.rs = iter_46.getResultSet();
                break;
            // 1050 takes one Integer and reads rows through WCCIter50.
            case 1050:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_50 = ((Integer) hostVars[0]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_47 = this.sqljCxt;
                if (__sJT_connCtx_47 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_47 = this.execSQLJCxt;

                if (__sJT_execCtx_47 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter50 iter_47;
                synchronized (__sJT_execCtx_47) {
                    // Index 46, that is 1050 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_47 = __sJT_execCtx_47
                            .registerStatement(__sJT_connCtx_47, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 46);
                    try {
                        __sJT_stmt_47.setInt(1, hostVar_0_50);
                        iter_47 = new WCCIter50(__sJT_execCtx_47.executeQuery(),
                                __sJT_execCtx_47.getFetchSize(), __sJT_execCtx_47.getMaxRows());
                    } finally {
                        __sJT_execCtx_47.releaseStatement();
                    }
                }
                this.rs = iter_47.getResultSet();
                break;
            // 1051 takes one Integer and reads rows through WCCIter51.
            case 1051:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_51 = ((Integer) hostVars[0]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_48 = this.sqljCxt;
                if (__sJT_connCtx_48 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_48 = this.execSQLJCxt;

                if (__sJT_execCtx_48 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter51 iter_48;
                synchronized (__sJT_execCtx_48) {
                    // Index 47, that is 1051 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_48 = __sJT_execCtx_48
                            .registerStatement(__sJT_connCtx_48, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 47);
                    try {
                        __sJT_stmt_48.setInt(1, hostVar_0_51);
                        iter_48 = new WCCIter51(__sJT_execCtx_48.executeQuery(),
                                __sJT_execCtx_48.getFetchSize(), __sJT_execCtx_48.getMaxRows());
                    } finally {
                        __sJT_execCtx_48.releaseStatement();
                    }
                }
                this.rs = iter_48.getResultSet();
                break;
            // 1052 runs without host values and reads rows through WCCIter52; as in 1045, hostVars
            // is neither counted nor read.
            case 1052:
                sqlj.runtime.ConnectionContext __sJT_connCtx_49 = this.sqljCxt;
                if (__sJT_connCtx_49 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_49 = this.execSQLJCxt;

                if (__sJT_execCtx_49 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter52 iter_49;
                synchronized (__sJT_execCtx_49) {
                    // Index 48, that is 1052 minus 1004; nothing is bound, so the RTStatement is
                    // not kept.
                    __sJT_execCtx_49
                            .registerStatement(__sJT_connCtx_49, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 48);
                    try {
                        iter_49 = new WCCIter52(__sJT_execCtx_49.executeQuery(),
                                __sJT_execCtx_49.getFetchSize(), __sJT_execCtx_49.getMaxRows());
                    } finally {
                        __sJT_execCtx_49.releaseStatement();
                    }
                }
                this.rs = iter_49.getResultSet();
                break;
            // 1053 runs without host values and reads rows through WCCIter53.
            case 1053:
                sqlj.runtime.ConnectionContext __sJT_connCtx_50 = this.sqljCxt;
                if (__sJT_connCtx_50 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_50 = this.execSQLJCxt;

                if (__sJT_execCtx_50 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter53 iter_50;
                synchronized (__sJT_execCtx_50) {
                    // Index 49, that is 1053 minus 1004.
                    __sJT_execCtx_50
                            .registerStatement(__sJT_connCtx_50, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 49);
                    try {
                        iter_50 = new WCCIter53(__sJT_execCtx_50.executeQuery(),
                                __sJT_execCtx_50.getFetchSize(), __sJT_execCtx_50.getMaxRows());
                    } finally {
                        __sJT_execCtx_50.releaseStatement();
                    }
                }
                this.rs = iter_50.getResultSet();
                break;
            // 1054 runs without host values and reads rows through WCCIter54.
            case 1054:
                sqlj.runtime.ConnectionContext __sJT_connCtx_51 = this.sqljCxt;
                if (__sJT_connCtx_51 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_51 = this.execSQLJCxt;

                if (__sJT_execCtx_51 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter54 iter_51;
                synchronized (__sJT_execCtx_51) {
                    // Index 50, that is 1054 minus 1004.
                    __sJT_execCtx_51
                            .registerStatement(__sJT_connCtx_51, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 50);
                    try {
                        iter_51 = new WCCIter54(__sJT_execCtx_51.executeQuery(),
                                __sJT_execCtx_51.getFetchSize(), __sJT_execCtx_51.getMaxRows());
                    } finally {
                        __sJT_execCtx_51.releaseStatement();
                    }
                }
                this.rs = iter_51.getResultSet();
                break;
            // 1055 takes one String and reads rows through WCCIter55.
            case 1055:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                String hostVar_0_55 = (String) hostVars[0];
                sqlj.runtime.ConnectionContext __sJT_connCtx_52 = this.sqljCxt;
                if (__sJT_connCtx_52 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_52 = this.execSQLJCxt;

                if (__sJT_execCtx_52 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter55 iter_52;
                synchronized (__sJT_execCtx_52) {
                    // Index 51, that is 1055 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_52 = __sJT_execCtx_52
                            .registerStatement(__sJT_connCtx_52, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 51);
                    try {
                        __sJT_stmt_52.setString(1, hostVar_0_55);
                        iter_52 = new WCCIter55(__sJT_execCtx_52.executeQuery(),
                                __sJT_execCtx_52.getFetchSize(), __sJT_execCtx_52.getMaxRows());
                    } finally {
                        __sJT_execCtx_52.releaseStatement();
                    }
                }
                this.rs = iter_52.getResultSet();
                break;
            // 1056 takes one Integer and reads rows through WCCIter56.
            case 1056:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_56 = ((Integer) hostVars[0]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_53 = this.sqljCxt;
                if (__sJT_connCtx_53 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_53 = this.execSQLJCxt;

                if (__sJT_execCtx_53 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter56 iter_53;
                synchronized (__sJT_execCtx_53) {
                    // Index 52, that is 1056 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_53 = __sJT_execCtx_53
                            .registerStatement(__sJT_connCtx_53, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 52);
                    try {
                        __sJT_stmt_53.setInt(1, hostVar_0_56);
                        iter_53 = new WCCIter56(__sJT_execCtx_53.executeQuery(),
                                __sJT_execCtx_53.getFetchSize(), __sJT_execCtx_53.getMaxRows());
                    } finally {
                        __sJT_execCtx_53.releaseStatement();
                    }
                }
                this.rs = iter_53.getResultSet();
                break;
            // 1057 takes one Integer and reads rows through WCCIter57.
            case 1057:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_57 = ((Integer) hostVars[0]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_54 = this.sqljCxt;
                if (__sJT_connCtx_54 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_54 = this.execSQLJCxt;

                if (__sJT_execCtx_54 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter57 iter_54;
                synchronized (__sJT_execCtx_54) {
                    // Index 53, that is 1057 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_54 = __sJT_execCtx_54
                            .registerStatement(__sJT_connCtx_54, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 53);
                    try {
                        __sJT_stmt_54.setInt(1, hostVar_0_57);
                        iter_54 = new WCCIter57(__sJT_execCtx_54.executeQuery(),
                                __sJT_execCtx_54.getFetchSize(), __sJT_execCtx_54.getMaxRows());
                    } finally {
                        __sJT_execCtx_54.releaseStatement();
                    }
                }
                this.rs = iter_54.getResultSet();
                break;
            // 1058 takes an Integer and then a Timestamp and reads rows through WCCIter58.
            case 1058:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                int hostVar_0_58 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1_58 = (java.sql.Timestamp) hostVars[1];
                sqlj.runtime.ConnectionContext __sJT_connCtx_55 = this.sqljCxt;
                if (__sJT_connCtx_55 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_55 = this.execSQLJCxt;

                if (__sJT_execCtx_55 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter58 iter_55;
                synchronized (__sJT_execCtx_55) {
                    // Index 54, that is 1058 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_55 = __sJT_execCtx_55
                            .registerStatement(__sJT_connCtx_55, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 54);
                    try {
                        __sJT_stmt_55.setInt(1, hostVar_0_58);
                        __sJT_stmt_55.setTimestamp(2, hostVar_1_58);
                        iter_55 = new WCCIter58(__sJT_execCtx_55.executeQuery(),
                                __sJT_execCtx_55.getFetchSize(), __sJT_execCtx_55.getMaxRows());
                    } finally {
                        __sJT_execCtx_55.releaseStatement();
                    }
                }
                this.rs = iter_55.getResultSet();
                break;
            // 1059 takes an Integer and then a Timestamp and reads rows through WCCIter59.
            case 1059:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                int hostVar_0_59 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1_59 = (java.sql.Timestamp) hostVars[1];
                sqlj.runtime.ConnectionContext __sJT_connCtx_56 = this.sqljCxt;
                if (__sJT_connCtx_56 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_56 = this.execSQLJCxt;

                if (__sJT_execCtx_56 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter59 iter_56;
                synchronized (__sJT_execCtx_56) {
                    // Index 55, that is 1059 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_56 = __sJT_execCtx_56
                            .registerStatement(__sJT_connCtx_56, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 55);
                    try {
                        __sJT_stmt_56.setInt(1, hostVar_0_59);
                        __sJT_stmt_56.setTimestamp(2, hostVar_1_59);
                        iter_56 = new WCCIter59(__sJT_execCtx_56.executeQuery(),
                                __sJT_execCtx_56.getFetchSize(), __sJT_execCtx_56.getMaxRows());
                    } finally {
                        __sJT_execCtx_56.releaseStatement();
                    }
                }
                this.rs = iter_56.getResultSet();
                break;
            // 1060 takes an Integer and two Timestamps and reads rows through WCCIter60; 1061 to
            // 1063 take the same layout.
            case 1060:
                // Three values required; an Integer-only array of three passes this count but
                // fails the Timestamp cast at index 1.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
                int hostVar_0_60 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1_60 = (java.sql.Timestamp) hostVars[1];
                java.sql.Timestamp hostVar_2_60 = (java.sql.Timestamp) hostVars[2];
                sqlj.runtime.ConnectionContext __sJT_connCtx_57 = this.sqljCxt;
                if (__sJT_connCtx_57 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_57 = this.execSQLJCxt;

                if (__sJT_execCtx_57 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter60 iter_57;
                synchronized (__sJT_execCtx_57) {
                    // Index 56, that is 1060 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_57 = __sJT_execCtx_57
                            .registerStatement(__sJT_connCtx_57, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 56);
                    try {
                        __sJT_stmt_57.setInt(1, hostVar_0_60);
                        __sJT_stmt_57.setTimestamp(2, hostVar_1_60);
                        __sJT_stmt_57.setTimestamp(3, hostVar_2_60);
                        iter_57 = new WCCIter60(__sJT_execCtx_57.executeQuery(),
                                __sJT_execCtx_57.getFetchSize(), __sJT_execCtx_57.getMaxRows());
                    } finally {
                        __sJT_execCtx_57.releaseStatement();
                    }
                }
                this.rs = iter_57.getResultSet();
                break;
            // 1061 takes an Integer and two Timestamps and reads rows through WCCIter61.
            case 1061:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
                int hostVar_0_61 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1_61 = (java.sql.Timestamp) hostVars[1];
                java.sql.Timestamp hostVar_2_61 = (java.sql.Timestamp) hostVars[2];
                sqlj.runtime.ConnectionContext __sJT_connCtx_58 = this.sqljCxt;
                if (__sJT_connCtx_58 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_58 = this.execSQLJCxt;

                if (__sJT_execCtx_58 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter61 iter_58;
                synchronized (__sJT_execCtx_58) {
                    // Index 57, that is 1061 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_58 = __sJT_execCtx_58
                            .registerStatement(__sJT_connCtx_58, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 57);
                    try {
                        __sJT_stmt_58.setInt(1, hostVar_0_61);
                        __sJT_stmt_58.setTimestamp(2, hostVar_1_61);
                        __sJT_stmt_58.setTimestamp(3, hostVar_2_61);
                        iter_58 = new WCCIter61(__sJT_execCtx_58.executeQuery(),
                                __sJT_execCtx_58.getFetchSize(), __sJT_execCtx_58.getMaxRows());
                    } finally {
                        __sJT_execCtx_58.releaseStatement();
                    }
                }
                this.rs = iter_58.getResultSet();
                break;
            // 1062 takes an Integer and two Timestamps and reads rows through WCCIter62.
            case 1062:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
                int hostVar_0_62 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1_62 = (java.sql.Timestamp) hostVars[1];
                java.sql.Timestamp hostVar_2_62 = (java.sql.Timestamp) hostVars[2];
                sqlj.runtime.ConnectionContext __sJT_connCtx_59 = this.sqljCxt;
                if (__sJT_connCtx_59 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_59 = this.execSQLJCxt;

                if (__sJT_execCtx_59 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter62 iter_59;
                synchronized (__sJT_execCtx_59) {
                    // Index 58, that is 1062 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_59 = __sJT_execCtx_59
                            .registerStatement(__sJT_connCtx_59, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 58);
                    try {
                        __sJT_stmt_59.setInt(1, hostVar_0_62);
                        __sJT_stmt_59.setTimestamp(2, hostVar_1_62);
                        __sJT_stmt_59.setTimestamp(3, hostVar_2_62);
                        iter_59 = new WCCIter62(__sJT_execCtx_59.executeQuery(),
                                __sJT_execCtx_59.getFetchSize(), __sJT_execCtx_59.getMaxRows());
                    } finally {
                        __sJT_execCtx_59.releaseStatement();
                    }
                }
                this.rs = iter_59.getResultSet();
                break;
            // 1063 takes an Integer and two Timestamps and reads rows through WCCIter63.
            case 1063:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
                int hostVar_0_63 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1_63 = (java.sql.Timestamp) hostVars[1];
                java.sql.Timestamp hostVar_2_63 = (java.sql.Timestamp) hostVars[2];
                sqlj.runtime.ConnectionContext __sJT_connCtx_60 = this.sqljCxt;
                if (__sJT_connCtx_60 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_60 = this.execSQLJCxt;

                if (__sJT_execCtx_60 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter63 iter_60;
                synchronized (__sJT_execCtx_60) {
                    // Index 59, that is 1063 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_60 = __sJT_execCtx_60
                            .registerStatement(__sJT_connCtx_60, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 59);
                    try {
                        __sJT_stmt_60.setInt(1, hostVar_0_63);
                        __sJT_stmt_60.setTimestamp(2, hostVar_1_63);
                        __sJT_stmt_60.setTimestamp(3, hostVar_2_63);
                        iter_60 = new WCCIter63(__sJT_execCtx_60.executeQuery(),
                                __sJT_execCtx_60.getFetchSize(), __sJT_execCtx_60.getMaxRows());
                    } finally {
                        __sJT_execCtx_60.releaseStatement();
                    }
                }
                this.rs = iter_60.getResultSet();
                break;
            // 1064 takes an Integer and then a Timestamp and reads rows through WCCIter64.
            case 1064:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                int hostVar_0_64 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1_64 = (java.sql.Timestamp) hostVars[1];
                sqlj.runtime.ConnectionContext __sJT_connCtx_61 = this.sqljCxt;
                if (__sJT_connCtx_61 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_61 = this.execSQLJCxt;

                if (__sJT_execCtx_61 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter64 iter_61;
                synchronized (__sJT_execCtx_61) {
                    // Index 60, that is 1064 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_61 = __sJT_execCtx_61
                            .registerStatement(__sJT_connCtx_61, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 60);
                    try {
                        __sJT_stmt_61.setInt(1, hostVar_0_64);
                        __sJT_stmt_61.setTimestamp(2, hostVar_1_64);
                        iter_61 = new WCCIter64(__sJT_execCtx_61.executeQuery(),
                                __sJT_execCtx_61.getFetchSize(), __sJT_execCtx_61.getMaxRows());
                    } finally {
                        __sJT_execCtx_61.releaseStatement();
                    }
                }
                this.rs = iter_61.getResultSet();
                break;
            // 1065 takes one Integer and reads rows through WCCIter65.
            case 1065:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_65 = ((Integer) hostVars[0]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_62 = this.sqljCxt;
                if (__sJT_connCtx_62 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_62 = this.execSQLJCxt;

                if (__sJT_execCtx_62 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter65 iter_62;
                synchronized (__sJT_execCtx_62) {
                    // Index 61, that is 1065 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_62 = __sJT_execCtx_62
                            .registerStatement(__sJT_connCtx_62, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 61);
                    try {
                        __sJT_stmt_62.setInt(1, hostVar_0_65);
                        iter_62 = new WCCIter65(__sJT_execCtx_62.executeQuery(),
                                __sJT_execCtx_62.getFetchSize(), __sJT_execCtx_62.getMaxRows());
                    } finally {
                        __sJT_execCtx_62.releaseStatement();
                    }
                }
                this.rs = iter_62.getResultSet();
                break;
            // 1066 takes one Integer and reads rows through WCCIter66.
            case 1066:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_66 = ((Integer) hostVars[0]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_63 = this.sqljCxt;
                if (__sJT_connCtx_63 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_63 = this.execSQLJCxt;

                if (__sJT_execCtx_63 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter66 iter_63;
                synchronized (__sJT_execCtx_63) {
                    // Index 62, that is 1066 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_63 = __sJT_execCtx_63
                            .registerStatement(__sJT_connCtx_63, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 62);
                    try {
                        __sJT_stmt_63.setInt(1, hostVar_0_66);
                        iter_63 = new WCCIter66(__sJT_execCtx_63.executeQuery(),
                                __sJT_execCtx_63.getFetchSize(), __sJT_execCtx_63.getMaxRows());
                    } finally {
                        __sJT_execCtx_63.releaseStatement();
                    }
                }
                this.rs = iter_63.getResultSet();
                break;
            // 1067 takes one Integer and reads rows through WCCIter67.
            case 1067:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_67 = ((Integer) hostVars[0]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_64 = this.sqljCxt;
                if (__sJT_connCtx_64 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_64 = this.execSQLJCxt;

                if (__sJT_execCtx_64 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter67 iter_64;
                synchronized (__sJT_execCtx_64) {
                    // Index 63, that is 1067 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_64 = __sJT_execCtx_64
                            .registerStatement(__sJT_connCtx_64, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 63);
                    try {
                        __sJT_stmt_64.setInt(1, hostVar_0_67);
                        iter_64 = new WCCIter67(__sJT_execCtx_64.executeQuery(),
                                __sJT_execCtx_64.getFetchSize(), __sJT_execCtx_64.getMaxRows());
                    } finally {
                        __sJT_execCtx_64.releaseStatement();
                    }
                }
                this.rs = iter_64.getResultSet();
                break;
            // 1068 takes Integer, String, Timestamp and reads rows through WCCIter68; the binding
            // order below differs from this input order.
            case 1068:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
                int hostVar_0_68 = ((Integer) hostVars[0]).intValue();
                String hostVar_1_68 = (String) hostVars[1];
                java.sql.Timestamp hostVar_2_68 = (java.sql.Timestamp) hostVars[2];
                sqlj.runtime.ConnectionContext __sJT_connCtx_65 = this.sqljCxt;
                if (__sJT_connCtx_65 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_65 = this.execSQLJCxt;

                if (__sJT_execCtx_65 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter68 iter_65;
                synchronized (__sJT_execCtx_65) {
                    // Index 64, that is 1068 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_65 = __sJT_execCtx_65
                            .registerStatement(__sJT_connCtx_65, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 64);
                    try {
                        // The String from index 1 fills marker 1 and the Integer from index 0
                        // fills marker 2, so for {7, "x", ts} the markers receive "x", 7 and ts.
                        __sJT_stmt_65.setString(1, hostVar_1_68);
                        __sJT_stmt_65.setInt(2, hostVar_0_68);
                        __sJT_stmt_65.setTimestamp(3, hostVar_2_68);
                        iter_65 = new WCCIter68(__sJT_execCtx_65.executeQuery(),
                                __sJT_execCtx_65.getFetchSize(), __sJT_execCtx_65.getMaxRows());
                    } finally {
                        __sJT_execCtx_65.releaseStatement();
                    }
                }
                this.rs = iter_65.getResultSet();
                break;
            // 1069 runs without host values and reads rows through WCCIter69; hostVars is neither
            // counted nor read.
            case 1069:
                sqlj.runtime.ConnectionContext __sJT_connCtx_66 = this.sqljCxt;
                if (__sJT_connCtx_66 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_66 = this.execSQLJCxt;

                if (__sJT_execCtx_66 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter69 iter_66;
                synchronized (__sJT_execCtx_66) {
                    // Index 65, that is 1069 minus 1004.
                    __sJT_execCtx_66
                            .registerStatement(__sJT_connCtx_66, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 65);
                    try {
                        iter_66 = new WCCIter69(__sJT_execCtx_66.executeQuery(),
                                __sJT_execCtx_66.getFetchSize(), __sJT_execCtx_66.getMaxRows());
                    } finally {
                        __sJT_execCtx_66.releaseStatement();
                    }
                }
                this.rs = iter_66.getResultSet();
                break;
            // 1070 runs without host values and reads rows through WCCIter70.
            case 1070:
                sqlj.runtime.ConnectionContext __sJT_connCtx_67 = this.sqljCxt;
                if (__sJT_connCtx_67 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_67 = this.execSQLJCxt;

                if (__sJT_execCtx_67 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter70 iter_67;
                synchronized (__sJT_execCtx_67) {
                    // Index 66, that is 1070 minus 1004.
                    __sJT_execCtx_67
                            .registerStatement(__sJT_connCtx_67, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 66);
                    try {
                        iter_67 = new WCCIter70(__sJT_execCtx_67.executeQuery(),
                                __sJT_execCtx_67.getFetchSize(), __sJT_execCtx_67.getMaxRows());
                    } finally {
                        __sJT_execCtx_67.releaseStatement();
                    }
                }
                this.rs = iter_67.getResultSet();
                break;
            // 1071 takes one Integer and reads rows through WCCIter71.
            case 1071:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_71 = ((Integer) hostVars[0]).intValue();
                sqlj.runtime.ConnectionContext __sJT_connCtx_68 = this.sqljCxt;
                if (__sJT_connCtx_68 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_68 = this.execSQLJCxt;

                if (__sJT_execCtx_68 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter71 iter_68;
                synchronized (__sJT_execCtx_68) {
                    // Index 67, that is 1071 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_68 = __sJT_execCtx_68
                            .registerStatement(__sJT_connCtx_68, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 67);
                    try {
                        __sJT_stmt_68.setInt(1, hostVar_0_71);
                        iter_68 = new WCCIter71(__sJT_execCtx_68.executeQuery(),
                                __sJT_execCtx_68.getFetchSize(), __sJT_execCtx_68.getMaxRows());
                    } finally {
                        __sJT_execCtx_68.releaseStatement();
                    }
                }
                this.rs = iter_68.getResultSet();
                break;
            // 1072 takes an Integer and then a String and reads rows through WCCIter72.
            case 1072:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                int hostVar_0_72 = ((Integer) hostVars[0]).intValue();
                String hostVar_1_72 = (String) hostVars[1];
                sqlj.runtime.ConnectionContext __sJT_connCtx_69 = this.sqljCxt;
                if (__sJT_connCtx_69 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_69 = this.execSQLJCxt;

                if (__sJT_execCtx_69 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter72 iter_69;
                synchronized (__sJT_execCtx_69) {
                    // Index 68, that is 1072 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_69 = __sJT_execCtx_69
                            .registerStatement(__sJT_connCtx_69, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 68);
                    try {
                        __sJT_stmt_69.setInt(1, hostVar_0_72);
                        __sJT_stmt_69.setString(2, hostVar_1_72);
                        iter_69 = new WCCIter72(__sJT_execCtx_69.executeQuery(),
                                __sJT_execCtx_69.getFetchSize(), __sJT_execCtx_69.getMaxRows());
                    } finally {
                        __sJT_execCtx_69.releaseStatement();
                    }
                }
                this.rs = iter_69.getResultSet();
                break;
            // 1073 takes eleven values: Integer, Integer, four Strings, Integer, four Strings;
            // rows are read through WCCIter73.
            case 1073:
                // Eleven values required; the count matches 1020 to 1022, but the classes differ
                // from index 2 on.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 11);

                int hostVar_0_73 = ((Integer) hostVars[0]).intValue();
                int hostVar_1_73 = ((Integer) hostVars[1]).intValue();
                String hostVar_2_73 = (String) hostVars[2];
                String hostVar_3_73 = (String) hostVars[3];
                String hostVar_4_73 = (String) hostVars[4];
                String hostVar_5_73 = (String) hostVars[5];
                int hostVar_6_73 = ((Integer) hostVars[6]).intValue();
                String hostVar_7_73 = (String) hostVars[7];
                String hostVar_8_73 = (String) hostVars[8];
                String hostVar_9_73 = (String) hostVars[9];
                String hostVar_10_73 = (String) hostVars[10];

                sqlj.runtime.ConnectionContext __sJT_connCtx_70 = this.sqljCxt;
                if (__sJT_connCtx_70 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_70 = this.execSQLJCxt;

                if (__sJT_execCtx_70 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter73 iter_70;
                synchronized (__sJT_execCtx_70) {
                    // Index 69, that is 1073 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_70 = __sJT_execCtx_70
                            .registerStatement(__sJT_connCtx_70, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 69);
                    try {
                        __sJT_stmt_70.setInt(1, hostVar_0_73);
                        __sJT_stmt_70.setInt(2, hostVar_1_73);

                        __sJT_stmt_70.setString(3, hostVar_2_73);
                        __sJT_stmt_70.setString(4, hostVar_3_73);
                        __sJT_stmt_70.setString(5, hostVar_4_73);
                        __sJT_stmt_70.setString(6, hostVar_5_73);
                        // The lone Integer after the first four Strings, from index 6, fills
                        // marker 7.
                        __sJT_stmt_70.setInt(7, hostVar_6_73);
                        __sJT_stmt_70.setString(8, hostVar_7_73);
                        __sJT_stmt_70.setString(9, hostVar_8_73);
                        __sJT_stmt_70.setString(10, hostVar_9_73);
                        __sJT_stmt_70.setString(11, hostVar_10_73);

                        iter_70 = new WCCIter73(__sJT_execCtx_70.executeQuery(),
                                __sJT_execCtx_70.getFetchSize(), __sJT_execCtx_70.getMaxRows());
                    } finally {
                        __sJT_execCtx_70.releaseStatement();
                    }
                }
                this.rs = iter_70.getResultSet();
                break;
            // 1074 takes ten values: Integer, Integer, three Strings, Integer, four Strings; rows
            // are read through WCCIter74.
            case 1074:
                // Ten values required; the Integer sits at index 5 here, not at index 6 as in
                // 1073.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 10);

                int hostVar_0_74 = ((Integer) hostVars[0]).intValue();
                int hostVar_1_74 = ((Integer) hostVars[1]).intValue();
                String hostVar_2_74 = (String) hostVars[2];
                String hostVar_3_74 = (String) hostVars[3];
                String hostVar_4_74 = (String) hostVars[4];
                int hostVar_5_74 = ((Integer) hostVars[5]).intValue();
                String hostVar_6_74 = (String) hostVars[6];

                String hostVar_7_74 = (String) hostVars[7];
                String hostVar_8_74 = (String) hostVars[8];
                String hostVar_9_74 = (String) hostVars[9];

                sqlj.runtime.ConnectionContext __sJT_connCtx_71 = this.sqljCxt;
                if (__sJT_connCtx_71 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_71 = this.execSQLJCxt;

                if (__sJT_execCtx_71 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter74 iter_71;
                synchronized (__sJT_execCtx_71) {
                    // Index 70, that is 1074 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_71 = __sJT_execCtx_71
                            .registerStatement(__sJT_connCtx_71, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 70);
                    try {
                        __sJT_stmt_71.setInt(1, hostVar_0_74);
                        __sJT_stmt_71.setInt(2, hostVar_1_74);

                        __sJT_stmt_71.setString(3, hostVar_2_74);
                        __sJT_stmt_71.setString(4, hostVar_3_74);
                        __sJT_stmt_71.setString(5, hostVar_4_74);
                        // Marker 6 takes the Integer from index 5.
                        __sJT_stmt_71.setInt(6, hostVar_5_74);
                        __sJT_stmt_71.setString(7, hostVar_6_74);

                        __sJT_stmt_71.setString(8, hostVar_7_74);
                        __sJT_stmt_71.setString(9, hostVar_8_74);
                        __sJT_stmt_71.setString(10, hostVar_9_74);

                        iter_71 = new WCCIter74(__sJT_execCtx_71.executeQuery(),
                                __sJT_execCtx_71.getFetchSize(), __sJT_execCtx_71.getMaxRows());
                    } finally {
                        __sJT_execCtx_71.releaseStatement();
                    }
                }
                this.rs = iter_71.getResultSet();
                break;
            // 1075 takes two Integers and reads rows through WCCIter75.
            case 1075:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                int hostVar_0_75 = ((Integer) hostVars[0]).intValue();
                int hostVar_1_75 = ((Integer) hostVars[1]).intValue();

                sqlj.runtime.ConnectionContext __sJT_connCtx_72 = this.sqljCxt;
                if (__sJT_connCtx_72 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_72 = this.execSQLJCxt;

                if (__sJT_execCtx_72 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter75 iter_72;
                synchronized (__sJT_execCtx_72) {
                    // Index 71, that is 1075 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_72 = __sJT_execCtx_72
                            .registerStatement(__sJT_connCtx_72, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 71);
                    try {
                        __sJT_stmt_72.setInt(1, hostVar_0_75);
                        __sJT_stmt_72.setInt(2, hostVar_1_75);

                        iter_72 = new WCCIter75(__sJT_execCtx_72.executeQuery(),
                                __sJT_execCtx_72.getFetchSize(), __sJT_execCtx_72.getMaxRows());
                    } finally {
                        __sJT_execCtx_72.releaseStatement();
                    }
                }
                this.rs = iter_72.getResultSet();
                break;
            // 1076 takes twelve values: three Integers, four Strings, one Integer, four Strings;
            // rows are read through WCCIter76.
            case 1076:
                // Twelve values required, the same count as 1037 and 1039 with a different class
                // at most positions.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 12);
                int hostVar_0_76 = ((Integer) hostVars[0]).intValue();
                int hostVar_1_76 = ((Integer) hostVars[1]).intValue();
                int hostVar_2_76 = ((Integer) hostVars[2]).intValue();
                String hostVar_3_76 = (String) hostVars[3];
                String hostVar_4_76 = (String) hostVars[4];
                String hostVar_5_76 = (String) hostVars[5];
                String hostVar_6_76 = (String) hostVars[6];
                int hostVar_7_76 = ((Integer) hostVars[7]).intValue();
                String hostVar_8_76 = (String) hostVars[8];
                String hostVar_9_76 = (String) hostVars[9];
                String hostVar_10_76 = (String) hostVars[10];
                String hostVar_11_76 = (String) hostVars[11];
                sqlj.runtime.ConnectionContext __sJT_connCtx_73 = this.sqljCxt;
                if (__sJT_connCtx_73 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_73 = this.execSQLJCxt;

                if (__sJT_execCtx_73 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter76 iter_73;
                synchronized (__sJT_execCtx_73) {
                    // Index 72, that is 1076 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_73 = __sJT_execCtx_73
                            .registerStatement(__sJT_connCtx_73, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 72);
                    try {
                        __sJT_stmt_73.setInt(1, hostVar_0_76);
                        __sJT_stmt_73.setInt(2, hostVar_1_76);
                        __sJT_stmt_73.setInt(3, hostVar_2_76);
                        __sJT_stmt_73.setString(4, hostVar_3_76);
                        __sJT_stmt_73.setString(5, hostVar_4_76);
                        __sJT_stmt_73.setString(6, hostVar_5_76);
                        __sJT_stmt_73.setString(7, hostVar_6_76);
                        // Marker 8 takes the fourth Integer, from index 7.
                        __sJT_stmt_73.setInt(8, hostVar_7_76);
                        __sJT_stmt_73.setString(9, hostVar_8_76);
                        __sJT_stmt_73.setString(10, hostVar_9_76);
                        __sJT_stmt_73.setString(11, hostVar_10_76);
                        __sJT_stmt_73.setString(12, hostVar_11_76);

                        iter_73 = new WCCIter76(__sJT_execCtx_73.executeQuery(),
                                __sJT_execCtx_73.getFetchSize(), __sJT_execCtx_73.getMaxRows());
                    } finally {
                        __sJT_execCtx_73.releaseStatement();
                    }
                }
                this.rs = iter_73.getResultSet();
                break;
            // 1077 takes three Integers and reads rows through WCCIter77.
            case 1077:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
                int hostVar_0_77 = ((Integer) hostVars[0]).intValue();
                int hostVar_1_77 = ((Integer) hostVars[1]).intValue();
                int hostVar_2_77 = ((Integer) hostVars[2]).intValue();

                sqlj.runtime.ConnectionContext __sJT_connCtx_74 = this.sqljCxt;
                if (__sJT_connCtx_74 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_74 = this.execSQLJCxt;

                if (__sJT_execCtx_74 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter77 iter_74;
                synchronized (__sJT_execCtx_74) {
                    // Index 73, that is 1077 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_74 = __sJT_execCtx_74
                            .registerStatement(__sJT_connCtx_74, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 73);
                    try {
                        __sJT_stmt_74.setInt(1, hostVar_0_77);
                        __sJT_stmt_74.setInt(2, hostVar_1_77);
                        __sJT_stmt_74.setInt(3, hostVar_2_77);

                        iter_74 = new WCCIter77(__sJT_execCtx_74.executeQuery(),
                                __sJT_execCtx_74.getFetchSize(), __sJT_execCtx_74.getMaxRows());
                    } finally {
                        __sJT_execCtx_74.releaseStatement();
                    }
                }
                this.rs = iter_74.getResultSet();
                break;
            // 1078 takes ten values: three Integers, five Strings and two Timestamps; rows are
            // read through WCCIter78.
            case 1078:
                // Ten values required; a Timestamp or null must sit at indexes 8 and 9.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 10);
                int hostVar_0_78 = ((Integer) hostVars[0]).intValue();
                int hostVar_1_78 = ((Integer) hostVars[1]).intValue();
                int hostVar_2_78 = ((Integer) hostVars[2]).intValue();
                String hostVar_3_78 = (String) hostVars[3];
                String hostVar_4_78 = (String) hostVars[4];
                String hostVar_5_78 = (String) hostVars[5];
                String hostVar_6_78 = (String) hostVars[6];
                String hostVar_7_78 = (String) hostVars[7];
                Timestamp hostVar_8_78 = (Timestamp) hostVars[8];
                Timestamp hostVar_9_78 = (Timestamp) hostVars[9];

                sqlj.runtime.ConnectionContext __sJT_connCtx_75 = this.sqljCxt;
                if (__sJT_connCtx_75 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_75 = this.execSQLJCxt;

                if (__sJT_execCtx_75 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter78 iter_75;
                synchronized (__sJT_execCtx_75) {
                    // Index 74, that is 1078 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_75 = __sJT_execCtx_75
                            .registerStatement(__sJT_connCtx_75, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 74);
                    try {
                        __sJT_stmt_75.setInt(1, hostVar_0_78);
                        __sJT_stmt_75.setInt(2, hostVar_1_78);
                        __sJT_stmt_75.setInt(3, hostVar_2_78);
                        __sJT_stmt_75.setString(4, hostVar_3_78);
                        __sJT_stmt_75.setString(5, hostVar_4_78);
                        __sJT_stmt_75.setString(6, hostVar_5_78);
                        __sJT_stmt_75.setString(7, hostVar_6_78);
                        __sJT_stmt_75.setString(8, hostVar_7_78);
                        // The two Timestamps fill the last two markers, 9 and 10.
                        __sJT_stmt_75.setTimestamp(9, hostVar_8_78);
                        __sJT_stmt_75.setTimestamp(10, hostVar_9_78);

                        iter_75 = new WCCIter78(__sJT_execCtx_75.executeQuery(),
                                __sJT_execCtx_75.getFetchSize(), __sJT_execCtx_75.getMaxRows());
                    } finally {
                        __sJT_execCtx_75.releaseStatement();
                    }
                }
                this.rs = iter_75.getResultSet();
                break;
            // 1079 takes two Integers and then two Strings and reads rows through WCCIter79.
            case 1079:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
                int hostVar_0_79 = ((Integer) hostVars[0]).intValue();
                int hostVar_1_79 = ((Integer) hostVars[1]).intValue();

                String hostVar_2_79 = (String) hostVars[2];
                String hostVar_3_79 = (String) hostVars[3];

                sqlj.runtime.ConnectionContext __sJT_connCtx_76 = this.sqljCxt;
                if (__sJT_connCtx_76 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_76 = this.execSQLJCxt;

                if (__sJT_execCtx_76 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter79 iter_76;
                synchronized (__sJT_execCtx_76) {
                    // Index 75, that is 1079 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_76 = __sJT_execCtx_76
                            .registerStatement(__sJT_connCtx_76, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 75);
                    try {
                        __sJT_stmt_76.setInt(1, hostVar_0_79);
                        __sJT_stmt_76.setInt(2, hostVar_1_79);

                        __sJT_stmt_76.setString(3, hostVar_2_79);
                        __sJT_stmt_76.setString(4, hostVar_3_79);

                        iter_76 = new WCCIter79(__sJT_execCtx_76.executeQuery(),
                                __sJT_execCtx_76.getFetchSize(), __sJT_execCtx_76.getMaxRows());
                    } finally {
                        __sJT_execCtx_76.releaseStatement();
                    }
                }
                this.rs = iter_76.getResultSet();
                break;
            // 1080 takes seven values: three Integers, two Strings and two Timestamps; rows are
            // read through WCCIter80.
            case 1080:
                // Seven values required, a count no other branch uses.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 7);
                int hostVar_0_80 = ((Integer) hostVars[0]).intValue();
                int hostVar_1_80 = ((Integer) hostVars[1]).intValue();
                int hostVar_2_80 = ((Integer) hostVars[2]).intValue();

                String hostVar_3_80 = (String) hostVars[3];
                String hostVar_4_80 = (String) hostVars[4];
                java.sql.Timestamp hostVar_5_80 = (java.sql.Timestamp) hostVars[5];
                java.sql.Timestamp hostVar_6_80 = (java.sql.Timestamp) hostVars[6];

                sqlj.runtime.ConnectionContext __sJT_connCtx_77 = this.sqljCxt;
                if (__sJT_connCtx_77 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_77 = this.execSQLJCxt;

                if (__sJT_execCtx_77 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter80 iter_77;
                synchronized (__sJT_execCtx_77) {
                    // Index 76, that is 1080 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_77 = __sJT_execCtx_77
                            .registerStatement(__sJT_connCtx_77, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 76);
                    try {
                        __sJT_stmt_77.setInt(1, hostVar_0_80);
                        __sJT_stmt_77.setInt(2, hostVar_1_80);

                        __sJT_stmt_77.setInt(3, hostVar_2_80);
                        __sJT_stmt_77.setString(4, hostVar_3_80);

                        __sJT_stmt_77.setString(5, hostVar_4_80);
                        // The Timestamps from indexes 5 and 6 fill markers 6 and 7.
                        __sJT_stmt_77.setTimestamp(6, hostVar_5_80);
                        __sJT_stmt_77.setTimestamp(7, hostVar_6_80);

                        iter_77 = new WCCIter80(__sJT_execCtx_77.executeQuery(),
                                __sJT_execCtx_77.getFetchSize(), __sJT_execCtx_77.getMaxRows());
                    } finally {
                        __sJT_execCtx_77.releaseStatement();
                    }
                }
                this.rs = iter_77.getResultSet();
                break;
            // 1081 takes one Integer and reads rows through WCCIter81.
            case 1081:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_81 = ((Integer) hostVars[0]).intValue();

                sqlj.runtime.ConnectionContext __sJT_connCtx_78 = this.sqljCxt;
                if (__sJT_connCtx_78 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_78 = this.execSQLJCxt;

                if (__sJT_execCtx_78 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter81 iter_78;
                synchronized (__sJT_execCtx_78) {
                    // Index 77, that is 1081 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_78 = __sJT_execCtx_78
                            .registerStatement(__sJT_connCtx_78, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 77);
                    try {
                        __sJT_stmt_78.setInt(1, hostVar_0_81);

                        iter_78 = new WCCIter81(__sJT_execCtx_78.executeQuery(),
                                __sJT_execCtx_78.getFetchSize(), __sJT_execCtx_78.getMaxRows());
                    } finally {
                        __sJT_execCtx_78.releaseStatement();
                    }
                }
                this.rs = iter_78.getResultSet();
                break;
            // 1082 takes one Integer and reads rows through WCCIter82.
            case 1082:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_82 = ((Integer) hostVars[0]).intValue();

                sqlj.runtime.ConnectionContext __sJT_connCtx_79 = this.sqljCxt;
                if (__sJT_connCtx_79 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_79 = this.execSQLJCxt;

                if (__sJT_execCtx_79 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter82 iter_79;
                synchronized (__sJT_execCtx_79) {
                    // Index 78, that is 1082 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_79 = __sJT_execCtx_79
                            .registerStatement(__sJT_connCtx_79, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 78);
                    try {
                        __sJT_stmt_79.setInt(1, hostVar_0_82);

                        iter_79 = new WCCIter82(__sJT_execCtx_79.executeQuery(),
                                __sJT_execCtx_79.getFetchSize(), __sJT_execCtx_79.getMaxRows());
                    } finally {
                        __sJT_execCtx_79.releaseStatement();
                    }
                }
                this.rs = iter_79.getResultSet();
                break;
            // 1083 takes ten Integers and reads rows through WCCIter83; 1084 takes the same
            // layout.
            case 1083:
                // Ten values required, each of them an Integer.
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 10);
                int hostVar_0_83 = ((Integer) hostVars[0]).intValue();
                int hostVar_1_83 = ((Integer) hostVars[1]).intValue();

                // The values are unboxed out of index order, but each is bound below to the marker
                // matching its own index, so the reading order has no effect on the query.
                int hostVar_4_83 = ((Integer) hostVars[4]).intValue();
                int hostVar_5_83 = ((Integer) hostVars[5]).intValue();

                int hostVar_2_83 = ((Integer) hostVars[2]).intValue();
                int hostVar_3_83 = ((Integer) hostVars[3]).intValue();
                int hostVar_6_83 = ((Integer) hostVars[6]).intValue();

                int hostVar_7_83 = ((Integer) hostVars[7]).intValue();
                int hostVar_8_83 = ((Integer) hostVars[8]).intValue();
                int hostVar_9_83 = ((Integer) hostVars[9]).intValue();

                sqlj.runtime.ConnectionContext __sJT_connCtx_80 = this.sqljCxt;
                if (__sJT_connCtx_80 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_80 = this.execSQLJCxt;

                if (__sJT_execCtx_80 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter83 iter_80;
                synchronized (__sJT_execCtx_80) {
                    // Index 79, that is 1083 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_80 = __sJT_execCtx_80
                            .registerStatement(__sJT_connCtx_80, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 79);
                    try {
                        __sJT_stmt_80.setInt(1, hostVar_0_83);
                        __sJT_stmt_80.setInt(2, hostVar_1_83);

                        __sJT_stmt_80.setInt(3, hostVar_2_83);
                        __sJT_stmt_80.setInt(4, hostVar_3_83);

                        __sJT_stmt_80.setInt(5, hostVar_4_83);
                        __sJT_stmt_80.setInt(6, hostVar_5_83);

                        __sJT_stmt_80.setInt(7, hostVar_6_83);
                        __sJT_stmt_80.setInt(8, hostVar_7_83);

                        __sJT_stmt_80.setInt(9, hostVar_8_83);
                        // Marker 10 takes index 9; binding runs in plain index order.
                        __sJT_stmt_80.setInt(10, hostVar_9_83);

                        iter_80 = new WCCIter83(__sJT_execCtx_80.executeQuery(),
                                __sJT_execCtx_80.getFetchSize(), __sJT_execCtx_80.getMaxRows());
                    } finally {
                        __sJT_execCtx_80.releaseStatement();
                    }
                }
                this.rs = iter_80.getResultSet();
                break;

            // 1084 takes ten Integers, as 1083 does, and reads rows through WCCIter84.
            case 1084:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 10);
                int hostVar_0_84 = ((Integer) hostVars[0]).intValue();
                int hostVar_1_84 = ((Integer) hostVars[1]).intValue();

                // Unboxed out of order as in 1083; each value still binds to the marker matching
                // its index.
                int hostVar_4_84 = ((Integer) hostVars[4]).intValue();
                int hostVar_5_84 = ((Integer) hostVars[5]).intValue();

                int hostVar_2_84 = ((Integer) hostVars[2]).intValue();
                int hostVar_3_84 = ((Integer) hostVars[3]).intValue();
                int hostVar_6_84 = ((Integer) hostVars[6]).intValue();

                int hostVar_7_84 = ((Integer) hostVars[7]).intValue();
                int hostVar_8_84 = ((Integer) hostVars[8]).intValue();
                int hostVar_9_84 = ((Integer) hostVars[9]).intValue();

                sqlj.runtime.ConnectionContext __sJT_connCtx_81 = this.sqljCxt;
                if (__sJT_connCtx_81 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_81 = this.execSQLJCxt;

                if (__sJT_execCtx_81 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter84 iter_81;
                synchronized (__sJT_execCtx_81) {
                    // Index 80, that is 1084 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_81 = __sJT_execCtx_81
                            .registerStatement(__sJT_connCtx_81, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 80);
                    try {
                        __sJT_stmt_81.setInt(1, hostVar_0_84);
                        __sJT_stmt_81.setInt(2, hostVar_1_84);

                        __sJT_stmt_81.setInt(3, hostVar_2_84);
                        __sJT_stmt_81.setInt(4, hostVar_3_84);

                        __sJT_stmt_81.setInt(5, hostVar_4_84);
                        __sJT_stmt_81.setInt(6, hostVar_5_84);

                        __sJT_stmt_81.setInt(7, hostVar_6_84);
                        __sJT_stmt_81.setInt(8, hostVar_7_84);

                        __sJT_stmt_81.setInt(9, hostVar_8_84);
                        __sJT_stmt_81.setInt(10, hostVar_9_84);

                        iter_81 = new WCCIter84(__sJT_execCtx_81.executeQuery(),
                                __sJT_execCtx_81.getFetchSize(), __sJT_execCtx_81.getMaxRows());
                    } finally {
                        __sJT_execCtx_81.releaseStatement();
                    }
                }
                this.rs = iter_81.getResultSet();
                break;
            // 1085 takes one Integer and reads rows through WCCIter85; 1086 to 1091 take the same
            // single Integer.
            case 1085:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_85 = ((Integer) hostVars[0]).intValue();

                sqlj.runtime.ConnectionContext __sJT_connCtx_82 = this.sqljCxt;
                if (__sJT_connCtx_82 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_82 = this.execSQLJCxt;

                if (__sJT_execCtx_82 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter85 iter_82;
                synchronized (__sJT_execCtx_82) {
                    // Index 81, that is 1085 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_82 = __sJT_execCtx_82
                            .registerStatement(__sJT_connCtx_82, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 81);
                    try {
                        __sJT_stmt_82.setInt(1, hostVar_0_85);

                        iter_82 = new WCCIter85(__sJT_execCtx_82.executeQuery(),
                                __sJT_execCtx_82.getFetchSize(), __sJT_execCtx_82.getMaxRows());
                    } finally {
                        __sJT_execCtx_82.releaseStatement();
                    }
                }
                this.rs = iter_82.getResultSet();
                break;
            // 1086 takes one Integer and reads rows through WCCIter86.
            case 1086:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_86 = ((Integer) hostVars[0]).intValue();

                sqlj.runtime.ConnectionContext __sJT_connCtx_83 = this.sqljCxt;
                if (__sJT_connCtx_83 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_83 = this.execSQLJCxt;

                if (__sJT_execCtx_83 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter86 iter_83;
                synchronized (__sJT_execCtx_83) {
                    // Index 82, that is 1086 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_83 = __sJT_execCtx_83
                            .registerStatement(__sJT_connCtx_83, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 82);
                    try {
                        __sJT_stmt_83.setInt(1, hostVar_0_86);

                        iter_83 = new WCCIter86(__sJT_execCtx_83.executeQuery(),
                                __sJT_execCtx_83.getFetchSize(), __sJT_execCtx_83.getMaxRows());
                    } finally {
                        __sJT_execCtx_83.releaseStatement();
                    }
                }
                this.rs = iter_83.getResultSet();
                break;
            // 1087 takes one Integer and reads rows through WCCIter87.
            case 1087:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_87 = ((Integer) hostVars[0]).intValue();

                sqlj.runtime.ConnectionContext __sJT_connCtx_84 = this.sqljCxt;
                if (__sJT_connCtx_84 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_84 = this.execSQLJCxt;

                if (__sJT_execCtx_84 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter87 iter_84;
                synchronized (__sJT_execCtx_84) {
                    // Index 83, that is 1087 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_84 = __sJT_execCtx_84
                            .registerStatement(__sJT_connCtx_84, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 83);
                    try {
                        __sJT_stmt_84.setInt(1, hostVar_0_87);

                        iter_84 = new WCCIter87(__sJT_execCtx_84.executeQuery(),
                                __sJT_execCtx_84.getFetchSize(), __sJT_execCtx_84.getMaxRows());
                    } finally {
                        __sJT_execCtx_84.releaseStatement();
                    }
                }
                this.rs = iter_84.getResultSet();
                break;
            // 1088 takes one Integer and reads rows through WCCIter88.
            case 1088:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_88 = ((Integer) hostVars[0]).intValue();

                sqlj.runtime.ConnectionContext __sJT_connCtx_85 = this.sqljCxt;
                if (__sJT_connCtx_85 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_85 = this.execSQLJCxt;

                if (__sJT_execCtx_85 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter88 iter_85;
                synchronized (__sJT_execCtx_85) {
                    // Index 84, that is 1088 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_85 = __sJT_execCtx_85
                            .registerStatement(__sJT_connCtx_85, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 84);
                    try {
                        __sJT_stmt_85.setInt(1, hostVar_0_88);

                        iter_85 = new WCCIter88(__sJT_execCtx_85.executeQuery(),
                                __sJT_execCtx_85.getFetchSize(), __sJT_execCtx_85.getMaxRows());
                    } finally {
                        __sJT_execCtx_85.releaseStatement();
                    }
                }
                this.rs = iter_85.getResultSet();
                break;
            // 1089 takes one Integer and reads rows through WCCIter89.
            case 1089:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_89 = ((Integer) hostVars[0]).intValue();

                sqlj.runtime.ConnectionContext __sJT_connCtx_86 = this.sqljCxt;
                if (__sJT_connCtx_86 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_86 = this.execSQLJCxt;

                if (__sJT_execCtx_86 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter89 iter_86;
                synchronized (__sJT_execCtx_86) {
                    // Index 85, that is 1089 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_86 = __sJT_execCtx_86
                            .registerStatement(__sJT_connCtx_86, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 85);
                    try {
                        __sJT_stmt_86.setInt(1, hostVar_0_89);

                        iter_86 = new WCCIter89(__sJT_execCtx_86.executeQuery(),
                                __sJT_execCtx_86.getFetchSize(), __sJT_execCtx_86.getMaxRows());
                    } finally {
                        __sJT_execCtx_86.releaseStatement();
                    }
                }
                this.rs = iter_86.getResultSet();
                break;
            // 1090 takes one Integer and reads rows through WCCIter90.
            case 1090:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_90 = ((Integer) hostVars[0]).intValue();

                sqlj.runtime.ConnectionContext __sJT_connCtx_87 = this.sqljCxt;
                if (__sJT_connCtx_87 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_87 = this.execSQLJCxt;

                if (__sJT_execCtx_87 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter90 iter_87;
                synchronized (__sJT_execCtx_87) {
                    // Index 86, that is 1090 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_87 = __sJT_execCtx_87
                            .registerStatement(__sJT_connCtx_87, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 86);
                    try {
                        __sJT_stmt_87.setInt(1, hostVar_0_90);

                        iter_87 = new WCCIter90(__sJT_execCtx_87.executeQuery(),
                                __sJT_execCtx_87.getFetchSize(), __sJT_execCtx_87.getMaxRows());
                    } finally {
                        __sJT_execCtx_87.releaseStatement();
                    }
                }
                this.rs = iter_87.getResultSet();
                break;
            // 1091 takes one Integer and reads rows through WCCIter91.
            case 1091:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
                int hostVar_0_91 = ((Integer) hostVars[0]).intValue();

                sqlj.runtime.ConnectionContext __sJT_connCtx_88 = this.sqljCxt;
                if (__sJT_connCtx_88 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_88 = this.execSQLJCxt;

                if (__sJT_execCtx_88 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter91 iter_88;
                synchronized (__sJT_execCtx_88) {
                    // Index 87, that is 1091 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_88 = __sJT_execCtx_88
                            .registerStatement(__sJT_connCtx_88, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 87);
                    try {
                        __sJT_stmt_88.setInt(1, hostVar_0_91);

                        iter_88 = new WCCIter91(__sJT_execCtx_88.executeQuery(),
                                __sJT_execCtx_88.getFetchSize(), __sJT_execCtx_88.getMaxRows());
                    } finally {
                        __sJT_execCtx_88.releaseStatement();
                    }
                }
                this.rs = iter_88.getResultSet();
                break;
            // 1092 takes two Integers and reads rows through WCCIter92.
            case 1092:
                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                int hostVar_0_92 = ((Integer) hostVars[0]).intValue();
                int hostVar_1_92 = ((Integer) hostVars[1]).intValue();

                sqlj.runtime.ConnectionContext __sJT_connCtx_89 = this.sqljCxt;
                if (__sJT_connCtx_89 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_89 = this.execSQLJCxt;

                if (__sJT_execCtx_89 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter92 iter_89;
                synchronized (__sJT_execCtx_89) {
                    // Index 88, that is 1092 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_89 = __sJT_execCtx_89
                            .registerStatement(__sJT_connCtx_89, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 88);
                    try {
                        __sJT_stmt_89.setInt(1, hostVar_0_92);
                        __sJT_stmt_89.setInt(2, hostVar_1_92);

                        iter_89 = new WCCIter92(__sJT_execCtx_89.executeQuery(),
                                __sJT_execCtx_89.getFetchSize(), __sJT_execCtx_89.getMaxRows());
                    } finally {
                        __sJT_execCtx_89.releaseStatement();
                    }
                }
                this.rs = iter_89.getResultSet();
                break;

            // 1093 takes an Integer and then a Timestamp and reads rows through WCCIter93; it is
            // the last case and uses the highest statement index.
            case 1093:

                checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
                int hostVar_0_93 = ((Integer) hostVars[0]).intValue();
                java.sql.Timestamp hostVar_1_93 = (java.sql.Timestamp) hostVars[1];

                sqlj.runtime.ConnectionContext __sJT_connCtx_90 = this.sqljCxt;
                if (__sJT_connCtx_90 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
                }

                sqlj.runtime.ExecutionContext __sJT_execCtx_90 = this.execSQLJCxt;

                if (__sJT_execCtx_90 == null) {
                    sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
                }

                WCCIter93 iter_90;
                synchronized (__sJT_execCtx_90) {
                    // Index 89, that is 1093 minus 1004.
                    sqlj.runtime.profile.RTStatement __sJT_stmt_90 = __sJT_execCtx_90
                            .registerStatement(__sJT_connCtx_90, WCCStaticSQLExecutorImpl_SJProfileKeys
                                    .getKey(0), 89);
                    try {
                        __sJT_stmt_90.setInt(1, hostVar_0_93);
                        __sJT_stmt_90.setTimestamp(2, hostVar_1_93);
                        iter_90 = new WCCIter93(__sJT_execCtx_90.executeQuery(),
                                __sJT_execCtx_90.getFetchSize(), __sJT_execCtx_90.getMaxRows());
                    } finally {
                        __sJT_execCtx_90.releaseStatement();
                    }
                }
                // Stores the last branch's ResultSet as the current result.
                this.rs = iter_90.getResultSet();
                break;
            // Any sqlNo without a case runs no statement and leaves rs untouched, although the
            // argument checks, the trace and checkConditions above have already run for it.
            default:
                break;
            } // end switch

        } catch (SQLException sqlEx) {
            // Logs the SQLException with its stack before wrapping it, so the driver's original
            // failure stays visible in the trace.
            DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
            // The wrapper carries the driver's error code and SQLSTATE next to the message key, so
            // callers can still branch on them.
            throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
        }
        // The exit trace runs only on success; every failure leaves through an exception before
        // reaching it.
        DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");

        // Returns the field, so a call whose sqlNo matched no case returns the result kept from an
        // earlier call, or null if none has run.
        return rs;
    } // end executeQuery


	/**
	 * Stored procedures are refused: every call throws UnsupportedOperationException, and outParas
	 * is left as the caller passed it.
	 */
	@Override
	public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes,
			Object[] inParas, ParaType[] outParaTypes, Object[] outParas) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Moves to the next result set produced by the statement last run on the shared execution
	 * context; rs keeps pointing at the current set, so close() releases it.
	 */
	@Override
	public ResultSet getNextResultSet() throws OSCSQLException {
		final String methodName = "getNextResultSet()";
		// The entry trace carries no message, since there are no arguments to record.
		DAConst.entryTraceOnly(className, methodName, "");

		// Initialize the return value.
		ResultSet retValue = null;

		// Returns null when no query has run since construction or close(), because execSQLJCxt is
		// still null then.
		try {
			/* If current context is executing a SQL statement */
			if (execSQLJCxt != null) {
				// The fetched result set is kept in rs, not only returned, so close() can release
				// it; a null result leaves rs as it is and the method returns null.
				ResultSet next = execSQLJCxt.getNextResultSet();
				if (next != null) {
					/* get valid next ResultSet */
					if (rs != null)
						rs.close();
					// The old set is closed first; if that close throws, the new set is not stored
					// and the error leaves wrapped through the catch below.
					retValue = rs = next;
				}
			}
		} catch (SQLException sqlEx) {
			// The failure is traced as a message and rethrown with the driver's code and SQLSTATE,
			// under the same message key executeQuery uses.
			DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
		}

		DAConst.exitTraceOnly(className, methodName, "");
		// Null means either that no execution context exists or that the statement produced no
		// further result.
		return retValue;
	}

	/**
	 * Releases the stored ResultSet and the SQLJ connection context, then drops the references to
	 * them, to the execution context and to the inherited connection.
	 */
	@Override
	public void close() {
		final String methodName = "close()";
		DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
		try {
			// The inner try/finally closes the SQLJ context even when closing rs fails; if both
			// throw, Java keeps the exception from the finally block and the ResultSet's is lost.
			try {
				//Close the current ResultSet
				if (rs != null) {
					rs.close();
				} //close ResultSet.
			} finally {
				/* close current sqlj context */
				if (sqljCxt != null) {
					// false is the SQLJ keep-connection setting, so the underlying JDBC connection
					// stays open; this method only drops its own reference to it below.
					sqljCxt.close(false);
				} //close sqlj context.
			}
		} catch (SQLException sqlEx) {
			// A close failure is logged with its stack and as a warning, then swallowed, so
			// close() never reports SQLException to its caller.
			DAConst.exceptionTraceOnly(sqlEx, className, methodName,
					"Fails to close SQL executor.");
			DAConst.warningLogTrace(className, methodName,
					"Fails to close SQL executor.");

		} finally {
			// Runs on success and failure alike, so after close() the executor holds no result, no
			// contexts and no connection reference.
			rs = null;
			// Only the field is cleared; the Connection object itself is not closed here.
			this.connection = null;
			this.sqljCxt = null;
			this.execSQLJCxt = null;
		}

		DAConst.exitTraceOnly(className, methodName,
				"Succeeds to close the SQL executor.");
	}

	/**
	 * General function to check input parameters.
	 * 
	 * @param sqlNo
	 * @param hostVarTypes
	 * @param hostVars
	 * @throws OSCSQLException
	 */
	private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars) throws OSCSQLException {
		// The result depends only on the two array lengths and it returns true or throws; for
		// example, 3 values with 2 types throw, while 3 values with a null type array pass,
		// leaving null handling to checkInputSpecial.
		final String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
		// check whether length of input parameters equals
		// length of host variables types
		if (hostVars != null && hostVarTypes != null) {
			if (hostVars.length != hostVarTypes.length) {
				DAConst
				.traceOnly(
						className,
						methodName,
				"Fails to execute the SQL statement."
						+ "Length of input parameters and parameter types are not same");
				// No SQLException exists at this point, so the wrapper is built with null as its
				// cause.
				throw new OSCSQLException(null,	new OSCMessage("04010204"));
			}//end if(hostVars.length != hostVarTypes.length)
		}//end if(hostVars != null && hostVarTypes != null)
		return true;
	}

	/**
	 * Special function to check input parameters.
	 * 
	 * @param sqlNo
	 * @param hostVarTypes
	 * @param hostVars
	 * @param hostVarnumber
	 * @throws OSCSQLException
	 */
	private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes,
			Object[] hostVars, int hostVarnumber) throws OSCSQLException {
		// Called by each parameterised branch of executeQuery with that branch's value count; for
		// 1003 the count is 3, so two or four values throw, as does a null array.
		final String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
		// hostVars != null && hostVarTypes != null?
		if (hostVars == null || hostVarTypes == null) {
			DAConst.traceOnly(className, methodName,
			"Fails to execute the SQL statement."
					+ "The parameter, which should not be null, is null.");
			// Either null array fails here, before the count is compared, so a branch can rely on
			// both being non-null afterwards.
			throw new OSCSQLException(null, new OSCMessage("04010206"));
		}//end if check parameter null

		// Since both arrays are non-null here, checkInputGeneral has already made their lengths
		// equal, so matching hostVars to the count also fixes the length of hostVarTypes.
		if (hostVars != null && hostVars.length != hostVarnumber) {
			DAConst.traceOnly(className, methodName,
			"Fails to execute the SQL statement."
					+ "Input parameter's number doesn't match the host variable's number.");
			throw new OSCSQLException(null,
					new OSCMessage("04010205"));
		}//if check hostVars's length 		

		// The return value is always true; failures are reported only by the exceptions above.
		return true;
	}

	/**
	 * Runs an update, insert or delete of WCCSQLs, the statements this executor has no translated
	 * SQLJ body for, over its connection (SQLExecutorImpl.executeCatalogUpdate).
	 */
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		// Only the two lengths are compared here; unlike executeQuery, no per-statement count
		// check and no checkConditions call run before the update.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		// The trace text is built only when tracing is enabled, so the string concatenation is
		// skipped otherwise.
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)", //$NON-NLS-1$
					"Starts to execute the SQL statement:\n" + WCCSQLs.getSQL(sqlNo) + ". Parameters: " //$NON-NLS-1$ //$NON-NLS-2$
							+ getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes)); //$NON-NLS-1$
		// The SQL text is looked up by number and run by the inherited executeCatalogUpdate, whose
		// int result is returned unchanged.
		return executeCatalogUpdate(WCCSQLs.getSQL(sqlNo), hostVarTypes, hostVars);
	}
}
