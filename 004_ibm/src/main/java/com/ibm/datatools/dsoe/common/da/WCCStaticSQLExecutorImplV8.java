/*
 * Executes the numbered statements of WCCSQLsV8 through SQLJ, building a connection context over
 * the inherited JDBC connection on first use and reusing one execution context for every later
 * call. executeQuery checks the arrays and the statement kind, then executeQueryBody picks a case
 * by sqlNo, binds values from hostVars by position to one profile entry and leaves the JDBC result
 * set in the rs field. executeBatchUpdate turns a flat hostVars array into rows, queues one update
 * per row on the shared execution context and sends them all with a single executeBatch.
 * executeUpdate instead passes the statement text to executeCatalogUpdate in SQLExecutorImpl.
 * getNextResultSet and close work on the same rs, sqljCxt and execSQLJCxt fields, so every call on
 * one instance sees the state the previous call left until close clears it.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTStatement;
import java.sql.Blob;

/*
 * Runs the numbered static SQL statements on V8 connections through SQLJ.
 * Each query binds its host variables, runs the statement and keeps the
 * result set; the public query entry point retries once on a client reroute
 * error.
 */
public class WCCStaticSQLExecutorImplV8 extends SQLExecutorImpl implements
    StaticSQLExecutor, BatchStaticSQLExecutor {

  /**
   * Fully qualified name of this class, passed as the class label to every DAConst trace,
   * exception-trace and warning-log call below.
   */
  private final static String className = WCCStaticSQLExecutorImplV8.class
      .getName();

  /**
   * Statement table from WCCSQLsV8, read once when the class is initialized and shared by all
   * instances. The per-call lookups in this class go through WCCSQLsV8.getSQL(sqlNo) instead of
   * indexing this array.
   */
  private static final String[] sqls = WCCSQLsV8.getSqls();

  /**
   * Number of entries in sqls, fixed at class initialization together with the array itself.
   */
  private final static int size = sqls.length;

  /**
   * Statement-kind code that executeQuery passes to checkConditions along with the SQL text. It is
   * a static field that is not final, so one shared value serves every instance.
   */
  private static int SELECT = 1;

  private static int NON_SELECT = 2;

  private static int STORED_PROC = 3;

  /**
   * SQLJ connection context over the inherited JDBC connection. It starts null and is built by the
   * first query or batch call, then kept until close. close shuts it down without closing the JDBC
   * connection and resets it to null, so the next statement builds a fresh one.
   */
  WCCSQLJContextV8 sqljCxt = null;

  /**
   * Execution context taken from sqljCxt on first use. Every statement here is registered, bound,
   * run and released on it, batching is switched on and off on it, and getNextResultSet reads
   * further result sets from it, so it carries state from one call to the next.
   */
  ExecutionContext execSQLJCxt = null;



  /**
   * Calls the superclass's no-argument constructor and leaves the connection as that constructor
   * sets it. The SQLJ context built later wraps whatever the connection field holds at that time.
   */
  public WCCStaticSQLExecutorImplV8() {}

  /**
   * Hands the JDBC connection to SQLExecutorImpl, which keeps it in the inherited connection
   * field. No SQLJ context is created here; that waits for the first statement this instance runs.
   */
  public WCCStaticSQLExecutorImplV8(Connection conn) {
    super(conn);
  }

  @Override
  public String getSQLStatement(int sqlNo) {
    // Looks up the statement text for sqlNo in WCCSQLsV8. The same lookup builds the trace
    // messages and gives checkConditions and executeCatalogUpdate their text.
    return WCCSQLsV8.getSQL(sqlNo);
  }

  ////////////////////////////
  // For ExecuteQuery
  ///////////////////////////

  private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes,
      Object[] hostVars) throws SQLException, OSCSQLException {

    // Runs the statement numbered sqlNo and leaves its result set in rs; nothing is returned, so
    // callers read rs afterwards. SQLException from the SQLJ runtime goes out unchanged so that
    // executeQuery can inspect the error code. The connection context is created once per
    // instance, on the first call after construction or after close, over the connection field
    // from SQLExecutorImpl.
    if (this.sqljCxt == null) {
      this.sqljCxt = new WCCSQLJContextV8(this.connection);
    }

    // Has to come after the step above, because the execution context is taken from sqljCxt.
    // Keeping this one context for all statements is what lets getNextResultSet find further
    // result sets of the last statement.
    if (execSQLJCxt == null) {
      execSQLJCxt = sqljCxt.getExecutionContext();
    }
    // Each case casts its host variables by array position, then runs one entry of the profile
    // returned by WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0). Entry numbers run 0, 1, 2 …
    // in case order, not sqlNo minus 1001: 1038 uses entry 36 because 1037 has no case. The Java
    // type of each variable is fixed by its case and is not taken from hostVarTypes.
    switch (sqlNo) {
    // 1001 needs hostVars[0] to be an Integer, unboxed to int and bound at position 1 of profile
    // entry 0. A null element throws NullPointerException at unboxing and an element of another
    // class throws ClassCastException. Both happen before any statement is registered, so the
    // execution context is left untouched.
    case 1001:
      {
        // The cast and unboxing run outside the synchronized block, so bad input fails before the
        // shared execution context is locked or a statement is registered.
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        // Local copies of the two fields. If either is null, the SQLJ RuntimeRefErrors helper is
        // called to report the null context before anything is registered.
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter1 iter;
        // Locks the shared execution context so that registering, binding, running and releasing
        // happen as one unit when another thread uses the same context.
        synchronized (__sJT_execCtx) {
          // Registers entry 0 of the first profile key against the connection context. The
          // returned RTStatement receives the positional binds for this run only.
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 0);
          try {
            // Positions start at 1, as in JDBC. The order of binds has to match the parameter
            // markers of the profile entry; a swapped position sends the value to the wrong marker
            // without any error from this code.
            __sJT_stmt.setInt(1, _SJbv0);
            // executeQuery runs the bound statement. The iterator is built over its result
            // together with the context's current fetch-size and max-rows settings, so any limit
            // set on the execution context applies to every query here.
            iter = new WCCV8Iter1(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            // Releases the registered statement even when binding or execution throws, so the next
            // statement can register on the same execution context.
            __sJT_execCtx.releaseStatement();
          }
        }
        // Only the JDBC ResultSet under the iterator is kept, in the rs field that executeQuery
        // returns and that getNextResultSet and close act on.
        rs = iter.getResultSet();
      }
      break;

    // 1002 has the same one-Integer layout as 1001 but runs profile entry 1. The value is unboxed,
    // so a null is not accepted, and any elements after hostVars[0] are not read.
    case 1002:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter2 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 1);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter2(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1003 reads an Integer at [0], a Timestamp at [1] and an Integer at [2], bound in that order
    // to positions 1–3 of entry 2. The Timestamp is only cast, not unboxed, so a null one is
    // handed on to setTimestamp instead of throwing here.
    case 1003:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        Timestamp _SJbv1 = (Timestamp) hostVars[1];
        int _SJbv2 = ((Integer) hostVars[2]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter3 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 2);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setTimestamp(2, _SJbv1);
            __sJT_stmt.setInt(3, _SJbv2);
            iter = new WCCV8Iter3(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1004 reads five values but binds them out of array order: position 4 takes the String from
    // hostVars[4] and position 5 the Integer from hostVars[3]. Example: {7, ts, 2, 9, "A"} binds
    // 7, ts, 2, "A", 9 on entry 3. Callers fill the array in this order, not in marker order.
    case 1004:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        Timestamp _SJbv1 = (Timestamp) hostVars[1];
        int _SJbv2 = ((Integer) hostVars[2]).intValue();
        int _SJbv3 = ((Integer) hostVars[3]).intValue();
        String _SJbv4 = (String) hostVars[4];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter4 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 3);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setTimestamp(2, _SJbv1);
            __sJT_stmt.setInt(3, _SJbv2);
            // The String from index 4 fills marker 4, ahead of the Integer from index 3, which
            // fills marker 5 on the next line.
            __sJT_stmt.setString(4, _SJbv4);
            __sJT_stmt.setInt(5, _SJbv3);
            iter = new WCCV8Iter4(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1005 reads thirteen values: an Integer at [0], a Timestamp at [1], then Integers at
    // [2]–[12], bound to positions 1–13 in array order on entry 4. With fewer than thirteen
    // elements the read of the first missing index throws ArrayIndexOutOfBoundsException before
    // anything runs.
    case 1005:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        Timestamp _SJbv1 = (Timestamp) hostVars[1];
        int _SJbv2 = ((Integer) hostVars[2]).intValue();
        int _SJbv3 = ((Integer) hostVars[3]).intValue();
        int _SJbv4 = ((Integer) hostVars[4]).intValue();
        int _SJbv5 = ((Integer) hostVars[5]).intValue();
        int _SJbv6 = ((Integer) hostVars[6]).intValue();
        int _SJbv7 = ((Integer) hostVars[7]).intValue();
        int _SJbv8 = ((Integer) hostVars[8]).intValue();
        int _SJbv9 = ((Integer) hostVars[9]).intValue();
        int _SJbv10 = ((Integer) hostVars[10]).intValue();
        int _SJbv11 = ((Integer) hostVars[11]).intValue();
        int _SJbv12 = ((Integer) hostVars[12]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter5 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 4);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setTimestamp(2, _SJbv1);
            __sJT_stmt.setInt(3, _SJbv2);
            __sJT_stmt.setInt(4, _SJbv3);
            __sJT_stmt.setInt(5, _SJbv4);
            __sJT_stmt.setInt(6, _SJbv5);
            __sJT_stmt.setInt(7, _SJbv6);
            __sJT_stmt.setInt(8, _SJbv7);
            __sJT_stmt.setInt(9, _SJbv8);
            __sJT_stmt.setInt(10, _SJbv9);
            __sJT_stmt.setInt(11, _SJbv10);
            __sJT_stmt.setInt(12, _SJbv11);
            __sJT_stmt.setInt(13, _SJbv12);
            iter = new WCCV8Iter5(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1006 uses the same thirteen-value layout as 1005, an Integer, a Timestamp and eleven
    // Integers, on entry 5. Every Integer is unboxed, so none of the twelve may be null.
    case 1006:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        Timestamp _SJbv1 = (Timestamp) hostVars[1];
        int _SJbv2 = ((Integer) hostVars[2]).intValue();
        int _SJbv3 = ((Integer) hostVars[3]).intValue();
        int _SJbv4 = ((Integer) hostVars[4]).intValue();
        int _SJbv5 = ((Integer) hostVars[5]).intValue();
        int _SJbv6 = ((Integer) hostVars[6]).intValue();
        int _SJbv7 = ((Integer) hostVars[7]).intValue();
        int _SJbv8 = ((Integer) hostVars[8]).intValue();
        int _SJbv9 = ((Integer) hostVars[9]).intValue();
        int _SJbv10 = ((Integer) hostVars[10]).intValue();
        int _SJbv11 = ((Integer) hostVars[11]).intValue();
        int _SJbv12 = ((Integer) hostVars[12]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter6 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 5);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setTimestamp(2, _SJbv1);
            __sJT_stmt.setInt(3, _SJbv2);
            __sJT_stmt.setInt(4, _SJbv3);
            __sJT_stmt.setInt(5, _SJbv4);
            __sJT_stmt.setInt(6, _SJbv5);
            __sJT_stmt.setInt(7, _SJbv6);
            __sJT_stmt.setInt(8, _SJbv7);
            __sJT_stmt.setInt(9, _SJbv8);
            __sJT_stmt.setInt(10, _SJbv9);
            __sJT_stmt.setInt(11, _SJbv10);
            __sJT_stmt.setInt(12, _SJbv11);
            __sJT_stmt.setInt(13, _SJbv12);
            iter = new WCCV8Iter6(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1007 is the third case with the thirteen-value layout, on entry 6. Each of the three cases
    // runs its own profile entry and builds its own iterator class, so a change to one layout does
    // not carry over to the others.
    case 1007:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        Timestamp _SJbv1 = (Timestamp) hostVars[1];
        int _SJbv2 = ((Integer) hostVars[2]).intValue();
        int _SJbv3 = ((Integer) hostVars[3]).intValue();
        int _SJbv4 = ((Integer) hostVars[4]).intValue();
        int _SJbv5 = ((Integer) hostVars[5]).intValue();
        int _SJbv6 = ((Integer) hostVars[6]).intValue();
        int _SJbv7 = ((Integer) hostVars[7]).intValue();
        int _SJbv8 = ((Integer) hostVars[8]).intValue();
        int _SJbv9 = ((Integer) hostVars[9]).intValue();
        int _SJbv10 = ((Integer) hostVars[10]).intValue();
        int _SJbv11 = ((Integer) hostVars[11]).intValue();
        int _SJbv12 = ((Integer) hostVars[12]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter7 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 6);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setTimestamp(2, _SJbv1);
            __sJT_stmt.setInt(3, _SJbv2);
            __sJT_stmt.setInt(4, _SJbv3);
            __sJT_stmt.setInt(5, _SJbv4);
            __sJT_stmt.setInt(6, _SJbv5);
            __sJT_stmt.setInt(7, _SJbv6);
            __sJT_stmt.setInt(8, _SJbv7);
            __sJT_stmt.setInt(9, _SJbv8);
            __sJT_stmt.setInt(10, _SJbv9);
            __sJT_stmt.setInt(11, _SJbv10);
            __sJT_stmt.setInt(12, _SJbv11);
            __sJT_stmt.setInt(13, _SJbv12);
            iter = new WCCV8Iter7(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1008 binds one unboxed Integer from hostVars[0] at position 1 of entry 7; the array must
    // hold at least one element.
    case 1008:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter8 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 7);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter8(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1009 reads an Integer, a Timestamp and an Integer in array order on entry 8, the same layout
    // as 1003 but a different profile entry.
    case 1009:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        Timestamp _SJbv1 = (Timestamp) hostVars[1];
        int _SJbv2 = ((Integer) hostVars[2]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter9 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 8);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setTimestamp(2, _SJbv1);
            __sJT_stmt.setInt(3, _SJbv2);
            iter = new WCCV8Iter9(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1010 puts the Timestamp first, at hostVars[0] and position 1, followed by two unboxed
    // Integers at positions 2 and 3; entry 9.
    case 1010:
      {
        Timestamp _SJbv0 = (Timestamp) hostVars[0];
        int _SJbv1 = ((Integer) hostVars[1]).intValue();
        int _SJbv2 = ((Integer) hostVars[2]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter10 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 9);
          try {
            __sJT_stmt.setTimestamp(1, _SJbv0);
            __sJT_stmt.setInt(2, _SJbv1);
            __sJT_stmt.setInt(3, _SJbv2);
            iter = new WCCV8Iter10(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1011 reads an Integer, a Timestamp and an Integer, bound in array order to entry 10; only
    // the Timestamp may be null without throwing here.
    case 1011:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        Timestamp _SJbv1 = (Timestamp) hostVars[1];
        int _SJbv2 = ((Integer) hostVars[2]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter11 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 10);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setTimestamp(2, _SJbv1);
            __sJT_stmt.setInt(3, _SJbv2);
            iter = new WCCV8Iter11(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1012 binds one unboxed Integer at position 1 of entry 11.
    case 1012:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter12 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 11);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter12(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1013 reads an Integer at [0] and a Timestamp at [1], bound to positions 1 and 2 of entry 12.
    case 1013:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        Timestamp _SJbv1 = (Timestamp) hostVars[1];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter13 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 12);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setTimestamp(2, _SJbv1);
            iter = new WCCV8Iter13(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1014 uses the same Integer-then-Timestamp pair as 1013, on entry 13.
    case 1014:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        Timestamp _SJbv1 = (Timestamp) hostVars[1];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter14 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 13);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setTimestamp(2, _SJbv1);
            iter = new WCCV8Iter14(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1015 binds a single unboxed Integer on entry 14.
    case 1015:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter15 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 14);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter15(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1016 binds a single unboxed Integer on entry 15.
    case 1016:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter16 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 15);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter16(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1017 binds a single unboxed Integer on entry 16.
    case 1017:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter17 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 16);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter17(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1018 binds a single unboxed Integer on entry 17.
    case 1018:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter18 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 17);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter18(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1019 keeps the Integers at [0] and [3] boxed and passes them through setIntWrapper, so
    // unlike the unboxed cases a null there does not throw at this point. The Strings at [1] and
    // [2] fill positions 2 and 3. Entry 18.
    case 1019:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        String _SJbv1 = (String) hostVars[1];
        String _SJbv2 = (String) hostVars[2];
        Integer _SJbv3 = (Integer) hostVars[3];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter19 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 18);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            __sJT_stmt.setString(2, _SJbv1);
            __sJT_stmt.setString(3, _SJbv2);
            __sJT_stmt.setIntWrapper(4, _SJbv3);
            iter = new WCCV8Iter19(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1020 reads ten unboxed Integers from [0]–[9] and then a String from [10], eleven parameters
    // bound in array order on entry 19.
    case 1020:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        int _SJbv1 = ((Integer) hostVars[1]).intValue();
        int _SJbv2 = ((Integer) hostVars[2]).intValue();
        int _SJbv3 = ((Integer) hostVars[3]).intValue();
        int _SJbv4 = ((Integer) hostVars[4]).intValue();
        int _SJbv5 = ((Integer) hostVars[5]).intValue();
        int _SJbv6 = ((Integer) hostVars[6]).intValue();
        int _SJbv7 = ((Integer) hostVars[7]).intValue();
        int _SJbv8 = ((Integer) hostVars[8]).intValue();
        int _SJbv9 = ((Integer) hostVars[9]).intValue();
        String _SJbv10 = (String) hostVars[10];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter20 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 19);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setInt(2, _SJbv1);
            __sJT_stmt.setInt(3, _SJbv2);
            __sJT_stmt.setInt(4, _SJbv3);
            __sJT_stmt.setInt(5, _SJbv4);
            __sJT_stmt.setInt(6, _SJbv5);
            __sJT_stmt.setInt(7, _SJbv6);
            __sJT_stmt.setInt(8, _SJbv7);
            __sJT_stmt.setInt(9, _SJbv8);
            __sJT_stmt.setInt(10, _SJbv9);
            __sJT_stmt.setString(11, _SJbv10);
            iter = new WCCV8Iter20(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1021 uses the same eleven-value layout as 1020, ten Integers then a String, on entry 20.
    case 1021:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        int _SJbv1 = ((Integer) hostVars[1]).intValue();
        int _SJbv2 = ((Integer) hostVars[2]).intValue();
        int _SJbv3 = ((Integer) hostVars[3]).intValue();
        int _SJbv4 = ((Integer) hostVars[4]).intValue();
        int _SJbv5 = ((Integer) hostVars[5]).intValue();
        int _SJbv6 = ((Integer) hostVars[6]).intValue();
        int _SJbv7 = ((Integer) hostVars[7]).intValue();
        int _SJbv8 = ((Integer) hostVars[8]).intValue();
        int _SJbv9 = ((Integer) hostVars[9]).intValue();
        String _SJbv10 = (String) hostVars[10];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter21 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 20);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setInt(2, _SJbv1);
            __sJT_stmt.setInt(3, _SJbv2);
            __sJT_stmt.setInt(4, _SJbv3);
            __sJT_stmt.setInt(5, _SJbv4);
            __sJT_stmt.setInt(6, _SJbv5);
            __sJT_stmt.setInt(7, _SJbv6);
            __sJT_stmt.setInt(8, _SJbv7);
            __sJT_stmt.setInt(9, _SJbv8);
            __sJT_stmt.setInt(10, _SJbv9);
            __sJT_stmt.setString(11, _SJbv10);
            iter = new WCCV8Iter21(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1022 uses the same eleven-value layout as 1020 on entry 21; the String at [10] is the only
    // value that may be null without throwing here.
    case 1022:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        int _SJbv1 = ((Integer) hostVars[1]).intValue();
        int _SJbv2 = ((Integer) hostVars[2]).intValue();
        int _SJbv3 = ((Integer) hostVars[3]).intValue();
        int _SJbv4 = ((Integer) hostVars[4]).intValue();
        int _SJbv5 = ((Integer) hostVars[5]).intValue();
        int _SJbv6 = ((Integer) hostVars[6]).intValue();
        int _SJbv7 = ((Integer) hostVars[7]).intValue();
        int _SJbv8 = ((Integer) hostVars[8]).intValue();
        int _SJbv9 = ((Integer) hostVars[9]).intValue();
        String _SJbv10 = (String) hostVars[10];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter22 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 21);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setInt(2, _SJbv1);
            __sJT_stmt.setInt(3, _SJbv2);
            __sJT_stmt.setInt(4, _SJbv3);
            __sJT_stmt.setInt(5, _SJbv4);
            __sJT_stmt.setInt(6, _SJbv5);
            __sJT_stmt.setInt(7, _SJbv6);
            __sJT_stmt.setInt(8, _SJbv7);
            __sJT_stmt.setInt(9, _SJbv8);
            __sJT_stmt.setInt(10, _SJbv9);
            __sJT_stmt.setString(11, _SJbv10);
            iter = new WCCV8Iter22(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1023 reads a String, an unboxed Integer, a String and a boxed Integer in array order; only
    // the last Integer may be null without failing at unboxing. Entry 22.
    case 1023:
      {
        String _SJbv0 = (String) hostVars[0];
        int _SJbv1 = ((Integer) hostVars[1]).intValue();
        String _SJbv2 = (String) hostVars[2];
        Integer _SJbv3 = (Integer) hostVars[3];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter23 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 22);
          try {
            __sJT_stmt.setString(1, _SJbv0);
            __sJT_stmt.setInt(2, _SJbv1);
            __sJT_stmt.setString(3, _SJbv2);
            __sJT_stmt.setIntWrapper(4, _SJbv3);
            iter = new WCCV8Iter23(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1024 binds an unboxed Integer at position 1 and a String at position 2 on entry 23.
    case 1024:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        String _SJbv1 = (String) hostVars[1];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter24 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 23);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setString(2, _SJbv1);
            iter = new WCCV8Iter24(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1025 binds a single String from hostVars[0] at position 1 of entry 24.
    case 1025:
      {
        String _SJbv0 = (String) hostVars[0];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter25 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 24);
          try {
            __sJT_stmt.setString(1, _SJbv0);
            iter = new WCCV8Iter25(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1026 binds a single unboxed Integer on entry 25.
    case 1026:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter26 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 25);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter26(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1027 passes two boxed Integers through setIntWrapper at positions 1 and 2 of entry 26.
    case 1027:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        Integer _SJbv1 = (Integer) hostVars[1];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter27 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 26);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            __sJT_stmt.setIntWrapper(2, _SJbv1);
            iter = new WCCV8Iter27(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1028 reads an unboxed Integer, a Timestamp, and then a boxed Integer at position 3 that may
    // be null; entry 27.
    case 1028:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        Timestamp _SJbv1 = (Timestamp) hostVars[1];
        Integer _SJbv2 = (Integer) hostVars[2];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter28 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 27);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setTimestamp(2, _SJbv1);
            __sJT_stmt.setIntWrapper(3, _SJbv2);
            iter = new WCCV8Iter28(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1029 reads an Integer, a Timestamp and an Integer, all in array order, on entry 28.
    case 1029:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        Timestamp _SJbv1 = (Timestamp) hostVars[1];
        int _SJbv2 = ((Integer) hostVars[2]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter29 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 28);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setTimestamp(2, _SJbv1);
            __sJT_stmt.setInt(3, _SJbv2);
            iter = new WCCV8Iter29(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1030 binds a single unboxed Integer on entry 29.
    case 1030:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter30 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 29);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter30(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1031 binds a single String on entry 30.
    case 1031:
      {
        String _SJbv0 = (String) hostVars[0];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter31 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 30);
          try {
            __sJT_stmt.setString(1, _SJbv0);
            iter = new WCCV8Iter31(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1032 binds one boxed Integer through setIntWrapper on entry 31.
    case 1032:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter32 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 31);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            iter = new WCCV8Iter32(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1033 binds one boxed Integer on entry 32.
    case 1033:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter33 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 32);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            iter = new WCCV8Iter33(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1034 binds one boxed Integer on entry 33.
    case 1034:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter34 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 33);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            iter = new WCCV8Iter34(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1035 binds a boxed Integer then a String on entry 34; neither is unboxed.
    case 1035:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        String _SJbv1 = (String) hostVars[1];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter35 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 34);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            __sJT_stmt.setString(2, _SJbv1);
            iter = new WCCV8Iter35(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1036 binds a single unboxed Integer on entry 35.
    case 1036:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter36 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 35);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter36(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1038 binds a boxed Integer and a Timestamp on entry 36. There is no 1037 case, so this entry
    // is 36 rather than 37.
    case 1038:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        Timestamp _SJbv1 = (Timestamp) hostVars[1];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter38 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 36);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            __sJT_stmt.setTimestamp(2, _SJbv1);
            iter = new WCCV8Iter38(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1040 reads fifteen values, bound in array order on entry 37: Integer, Integer, Timestamp,
    // Timestamp, Integer, Timestamp, three Integers, four Strings, Integer, String. Nothing is
    // unboxed, so a null in any slot is handed to the binder instead of throwing here.
    case 1040:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        Integer _SJbv1 = (Integer) hostVars[1];
        Timestamp _SJbv2 = (Timestamp) hostVars[2];
        Timestamp _SJbv3 = (Timestamp) hostVars[3];
        Integer _SJbv4 = (Integer) hostVars[4];
        Timestamp _SJbv5 = (Timestamp) hostVars[5];
        Integer _SJbv6 = (Integer) hostVars[6];
        Integer _SJbv7 = (Integer) hostVars[7];
        Integer _SJbv8 = (Integer) hostVars[8];
        String _SJbv9 = (String) hostVars[9];
        String _SJbv10 = (String) hostVars[10];
        String _SJbv11 = (String) hostVars[11];
        String _SJbv12 = (String) hostVars[12];
        Integer _SJbv13 = (Integer) hostVars[13];
        String _SJbv14 = (String) hostVars[14];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter40 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 37);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            __sJT_stmt.setIntWrapper(2, _SJbv1);
            __sJT_stmt.setTimestamp(3, _SJbv2);
            __sJT_stmt.setTimestamp(4, _SJbv3);
            __sJT_stmt.setIntWrapper(5, _SJbv4);
            __sJT_stmt.setTimestamp(6, _SJbv5);
            __sJT_stmt.setIntWrapper(7, _SJbv6);
            __sJT_stmt.setIntWrapper(8, _SJbv7);
            __sJT_stmt.setIntWrapper(9, _SJbv8);
            __sJT_stmt.setString(10, _SJbv9);
            __sJT_stmt.setString(11, _SJbv10);
            __sJT_stmt.setString(12, _SJbv11);
            __sJT_stmt.setString(13, _SJbv12);
            __sJT_stmt.setIntWrapper(14, _SJbv13);
            __sJT_stmt.setString(15, _SJbv14);
            iter = new WCCV8Iter40(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1042 binds a single unboxed Integer on entry 38; 1041 has no case.
    case 1042:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter42 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 38);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter42(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1043 binds a single unboxed Integer on entry 39.
    case 1043:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter43 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 39);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter43(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1045 takes no host variables, so hostVars is not read by this case. The registered statement
    // is not kept because there is nothing to bind. Entry 40.
    case 1045:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter45 iter;
        synchronized (__sJT_execCtx) {
          __sJT_execCtx.registerStatement(__sJT_connCtx,
              WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 40);
          try {
            iter = new WCCV8Iter45(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1046 binds a single String on entry 41.
    case 1046:
      {
        String _SJbv0 = (String) hostVars[0];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter46 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 41);
          try {
            __sJT_stmt.setString(1, _SJbv0);
            iter = new WCCV8Iter46(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1047 binds a single String on entry 42.
    case 1047:
      {
        String _SJbv0 = (String) hostVars[0];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter47 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 42);
          try {
            __sJT_stmt.setString(1, _SJbv0);
            iter = new WCCV8Iter47(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1048 binds a single String on entry 43.
    case 1048:
      {
        String _SJbv0 = (String) hostVars[0];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter48 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 43);
          try {
            __sJT_stmt.setString(1, _SJbv0);
            iter = new WCCV8Iter48(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1049 binds one Integer twice, at positions 1 and 2, so the caller passes it only once.
    // Example: hostVars {5} runs entry 44 with 5 and 5.
    case 1049:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter49 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 44);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            // The same value fills the second marker as well; there is no second element in
            // hostVars for this case.
            __sJT_stmt.setInt(2, _SJbv0);
            iter = new WCCV8Iter49(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1050 binds a single unboxed Integer on entry 45.
    case 1050:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter50 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 45);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter50(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1051 binds a single unboxed Integer on entry 46.
    case 1051:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter51 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 46);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter51(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1052 takes no host variables; entry 47.
    case 1052:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter52 iter;
        synchronized (__sJT_execCtx) {
          __sJT_execCtx.registerStatement(__sJT_connCtx,
              WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 47);
          try {
            iter = new WCCV8Iter52(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1053 takes no host variables; entry 48.
    case 1053:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter53 iter;
        synchronized (__sJT_execCtx) {
          __sJT_execCtx.registerStatement(__sJT_connCtx,
              WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 48);
          try {
            iter = new WCCV8Iter53(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1054 takes no host variables; entry 49.
    case 1054:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter54 iter;
        synchronized (__sJT_execCtx) {
          __sJT_execCtx.registerStatement(__sJT_connCtx,
              WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 49);
          try {
            iter = new WCCV8Iter54(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1055 binds a single String on entry 50.
    case 1055:
      {
        String _SJbv0 = (String) hostVars[0];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter55 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 50);
          try {
            __sJT_stmt.setString(1, _SJbv0);
            iter = new WCCV8Iter55(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1056 binds a single unboxed Integer on entry 51.
    case 1056:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter56 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 51);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter56(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1057 binds a single unboxed Integer on entry 52.
    case 1057:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter57 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 52);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter57(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1058 binds an Integer then a Timestamp on entry 53.
    case 1058:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        Timestamp _SJbv1 = (Timestamp) hostVars[1];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter58 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 53);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setTimestamp(2, _SJbv1);
            iter = new WCCV8Iter58(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1059 binds an Integer then a Timestamp on entry 54.
    case 1059:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        Timestamp _SJbv1 = (Timestamp) hostVars[1];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter59 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 54);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setTimestamp(2, _SJbv1);
            iter = new WCCV8Iter59(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1060 binds an unboxed Integer and two Timestamps in array order on entry 55.
    case 1060:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        Timestamp _SJbv1 = (Timestamp) hostVars[1];
        Timestamp _SJbv2 = (Timestamp) hostVars[2];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter60 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 55);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setTimestamp(2, _SJbv1);
            __sJT_stmt.setTimestamp(3, _SJbv2);
            iter = new WCCV8Iter60(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1061 binds its three values twice, to positions 1–3 and again to 4–6. Example: {3, t1, t2}
    // binds 3, t1, t2, 3, t1, t2 on entry 56.
    case 1061:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        Timestamp _SJbv1 = (Timestamp) hostVars[1];
        Timestamp _SJbv2 = (Timestamp) hostVars[2];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter61 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 56);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setTimestamp(2, _SJbv1);
            __sJT_stmt.setTimestamp(3, _SJbv2);
            // Second copy of the three values, starting at marker 4; the array still needs only
            // three elements.
            __sJT_stmt.setInt(4, _SJbv0);
            __sJT_stmt.setTimestamp(5, _SJbv1);
            __sJT_stmt.setTimestamp(6, _SJbv2);
            iter = new WCCV8Iter61(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1062 binds an Integer and two Timestamps on entry 57.
    case 1062:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        Timestamp _SJbv1 = (Timestamp) hostVars[1];
        Timestamp _SJbv2 = (Timestamp) hostVars[2];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter62 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 57);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setTimestamp(2, _SJbv1);
            __sJT_stmt.setTimestamp(3, _SJbv2);
            iter = new WCCV8Iter62(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1063 binds an Integer and two Timestamps on entry 58.
    case 1063:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        Timestamp _SJbv1 = (Timestamp) hostVars[1];
        Timestamp _SJbv2 = (Timestamp) hostVars[2];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter63 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 58);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setTimestamp(2, _SJbv1);
            __sJT_stmt.setTimestamp(3, _SJbv2);
            iter = new WCCV8Iter63(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1064 binds two unboxed Integers and then a Timestamp on entry 59.
    case 1064:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        int _SJbv1 = ((Integer) hostVars[1]).intValue();
        Timestamp _SJbv2 = (Timestamp) hostVars[2];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter64 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 59);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setInt(2, _SJbv1);
            __sJT_stmt.setTimestamp(3, _SJbv2);
            iter = new WCCV8Iter64(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1065 binds a single unboxed Integer on entry 60.
    case 1065:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter65 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 60);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter65(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1066 binds a single unboxed Integer on entry 61.
    case 1066:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter66 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 61);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter66(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1067 binds a single unboxed Integer on entry 62.
    case 1067:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter67 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 62);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter67(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1068 binds out of array order: the String from hostVars[1] goes to position 1, the Integer
    // from hostVars[0] to position 2, and the Timestamp stays third. Example: {4, "X", ts} binds
    // "X", 4, ts on entry 63.
    case 1068:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        String _SJbv1 = (String) hostVars[1];
        Timestamp _SJbv2 = (Timestamp) hostVars[2];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter68 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 63);
          try {
            // The String from index 1 fills the first marker; the Integer from index 0 follows on
            // the next line.
            __sJT_stmt.setString(1, _SJbv1);
            __sJT_stmt.setInt(2, _SJbv0);
            __sJT_stmt.setTimestamp(3, _SJbv2);
            iter = new WCCV8Iter68(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1069 takes no host variables; entry 64.
    case 1069:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter69 iter;
        synchronized (__sJT_execCtx) {
          __sJT_execCtx.registerStatement(__sJT_connCtx,
              WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 64);
          try {
            iter = new WCCV8Iter69(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1070 takes no host variables; entry 65.
    case 1070:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter70 iter;
        synchronized (__sJT_execCtx) {
          __sJT_execCtx.registerStatement(__sJT_connCtx,
              WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 65);
          try {
            iter = new WCCV8Iter70(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1071 binds a single unboxed Integer on entry 66.
    case 1071:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter71 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 66);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter71(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1072 binds an unboxed Integer then a String on entry 67.
    case 1072:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        String _SJbv1 = (String) hostVars[1];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter72 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 67);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setString(2, _SJbv1);
            iter = new WCCV8Iter72(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1073 binds two unboxed Integers and then three Strings, five positions in array order on
    // entry 68.
    case 1073:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        int _SJbv1 = ((Integer) hostVars[1]).intValue();
        String _SJbv2 = (String) hostVars[2];
        String _SJbv3 = (String) hostVars[3];
        String _SJbv4 = (String) hostVars[4];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter73 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 68);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setInt(2, _SJbv1);
            __sJT_stmt.setString(3, _SJbv2);
            __sJT_stmt.setString(4, _SJbv3);
            __sJT_stmt.setString(5, _SJbv4);
            iter = new WCCV8Iter73(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1074 passes ten boxed Integers through setIntWrapper to positions 1–10 of entry 69; a null
    // in any slot is handed on instead of failing at unboxing.
    case 1074:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        Integer _SJbv1 = (Integer) hostVars[1];
        Integer _SJbv2 = (Integer) hostVars[2];
        Integer _SJbv3 = (Integer) hostVars[3];
        Integer _SJbv4 = (Integer) hostVars[4];
        Integer _SJbv5 = (Integer) hostVars[5];
        Integer _SJbv6 = (Integer) hostVars[6];
        Integer _SJbv7 = (Integer) hostVars[7];
        Integer _SJbv8 = (Integer) hostVars[8];
        Integer _SJbv9 = (Integer) hostVars[9];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter74 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 69);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            __sJT_stmt.setIntWrapper(2, _SJbv1);
            __sJT_stmt.setIntWrapper(3, _SJbv2);
            __sJT_stmt.setIntWrapper(4, _SJbv3);
            __sJT_stmt.setIntWrapper(5, _SJbv4);
            __sJT_stmt.setIntWrapper(6, _SJbv5);
            __sJT_stmt.setIntWrapper(7, _SJbv6);
            __sJT_stmt.setIntWrapper(8, _SJbv7);
            __sJT_stmt.setIntWrapper(9, _SJbv8);
            __sJT_stmt.setIntWrapper(10, _SJbv9);
            iter = new WCCV8Iter74(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1075 binds two unboxed Integers on entry 70.
    case 1075:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        int _SJbv1 = ((Integer) hostVars[1]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter75 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 70);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setInt(2, _SJbv1);
            iter = new WCCV8Iter75(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1076 reads thirteen values: Integers at [0]–[2], Strings at [3]–[6], an Integer at [7] and
    // Strings at [8]–[12], bound in array order to entry 71. The unboxed Integer in the middle
    // lands at position 8, so a null there throws even though its neighbours may be null.
    case 1076:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        int _SJbv1 = ((Integer) hostVars[1]).intValue();
        int _SJbv2 = ((Integer) hostVars[2]).intValue();
        String _SJbv3 = (String) hostVars[3];
        String _SJbv4 = (String) hostVars[4];
        String _SJbv5 = (String) hostVars[5];
        String _SJbv6 = (String) hostVars[6];
        int _SJbv7 = ((Integer) hostVars[7]).intValue();
        String _SJbv8 = (String) hostVars[8];
        String _SJbv9 = (String) hostVars[9];
        String _SJbv10 = (String) hostVars[10];
        String _SJbv11 = (String) hostVars[11];
        String _SJbv12 = (String) hostVars[12];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter76 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 71);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setInt(2, _SJbv1);
            __sJT_stmt.setInt(3, _SJbv2);
            __sJT_stmt.setString(4, _SJbv3);
            __sJT_stmt.setString(5, _SJbv4);
            __sJT_stmt.setString(6, _SJbv5);
            __sJT_stmt.setString(7, _SJbv6);
            __sJT_stmt.setInt(8, _SJbv7);
            __sJT_stmt.setString(9, _SJbv8);
            __sJT_stmt.setString(10, _SJbv9);
            __sJT_stmt.setString(11, _SJbv10);
            __sJT_stmt.setString(12, _SJbv11);
            __sJT_stmt.setString(13, _SJbv12);
            iter = new WCCV8Iter76(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1077 binds three unboxed Integers on entry 72.
    case 1077:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        int _SJbv1 = ((Integer) hostVars[1]).intValue();
        int _SJbv2 = ((Integer) hostVars[2]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter77 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 72);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setInt(2, _SJbv1);
            __sJT_stmt.setInt(3, _SJbv2);
            iter = new WCCV8Iter77(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1078 reads three unboxed Integers, five Strings and two Timestamps, ten positions in array
    // order on entry 73.
    case 1078:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        int _SJbv1 = ((Integer) hostVars[1]).intValue();
        int _SJbv2 = ((Integer) hostVars[2]).intValue();
        String _SJbv3 = (String) hostVars[3];
        String _SJbv4 = (String) hostVars[4];
        String _SJbv5 = (String) hostVars[5];
        String _SJbv6 = (String) hostVars[6];
        String _SJbv7 = (String) hostVars[7];
        Timestamp _SJbv8 = (Timestamp) hostVars[8];
        Timestamp _SJbv9 = (Timestamp) hostVars[9];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter78 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 73);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setInt(2, _SJbv1);
            __sJT_stmt.setInt(3, _SJbv2);
            __sJT_stmt.setString(4, _SJbv3);
            __sJT_stmt.setString(5, _SJbv4);
            __sJT_stmt.setString(6, _SJbv5);
            __sJT_stmt.setString(7, _SJbv6);
            __sJT_stmt.setString(8, _SJbv7);
            __sJT_stmt.setTimestamp(9, _SJbv8);
            __sJT_stmt.setTimestamp(10, _SJbv9);
            iter = new WCCV8Iter78(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1079 binds two unboxed Integers and a String on entry 74.
    case 1079:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        int _SJbv1 = ((Integer) hostVars[1]).intValue();
        String _SJbv2 = (String) hostVars[2];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter79 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 74);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setInt(2, _SJbv1);
            __sJT_stmt.setString(3, _SJbv2);
            iter = new WCCV8Iter79(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1080 binds three Integers, two Strings and two Timestamps, seven positions in array order on
    // entry 75.
    case 1080:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        int _SJbv1 = ((Integer) hostVars[1]).intValue();
        int _SJbv2 = ((Integer) hostVars[2]).intValue();
        String _SJbv3 = (String) hostVars[3];
        String _SJbv4 = (String) hostVars[4];
        Timestamp _SJbv5 = (Timestamp) hostVars[5];
        Timestamp _SJbv6 = (Timestamp) hostVars[6];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter80 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 75);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setInt(2, _SJbv1);
            __sJT_stmt.setInt(3, _SJbv2);
            __sJT_stmt.setString(4, _SJbv3);
            __sJT_stmt.setString(5, _SJbv4);
            __sJT_stmt.setTimestamp(6, _SJbv5);
            __sJT_stmt.setTimestamp(7, _SJbv6);
            iter = new WCCV8Iter80(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1081 binds a single unboxed Integer on entry 76.
    case 1081:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter81 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 76);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter81(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1082 binds a single unboxed Integer on entry 77.
    case 1082:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter82 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 77);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter82(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1083 binds ten unboxed Integers to positions 1–10 of entry 78.
    case 1083:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        int _SJbv1 = ((Integer) hostVars[1]).intValue();
        int _SJbv2 = ((Integer) hostVars[2]).intValue();
        int _SJbv3 = ((Integer) hostVars[3]).intValue();
        int _SJbv4 = ((Integer) hostVars[4]).intValue();
        int _SJbv5 = ((Integer) hostVars[5]).intValue();
        int _SJbv6 = ((Integer) hostVars[6]).intValue();
        int _SJbv7 = ((Integer) hostVars[7]).intValue();
        int _SJbv8 = ((Integer) hostVars[8]).intValue();
        int _SJbv9 = ((Integer) hostVars[9]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter83 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 78);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setInt(2, _SJbv1);
            __sJT_stmt.setInt(3, _SJbv2);
            __sJT_stmt.setInt(4, _SJbv3);
            __sJT_stmt.setInt(5, _SJbv4);
            __sJT_stmt.setInt(6, _SJbv5);
            __sJT_stmt.setInt(7, _SJbv6);
            __sJT_stmt.setInt(8, _SJbv7);
            __sJT_stmt.setInt(9, _SJbv8);
            __sJT_stmt.setInt(10, _SJbv9);
            iter = new WCCV8Iter83(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1084 uses the same ten-Integer layout as 1083 on entry 79.
    case 1084:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        int _SJbv1 = ((Integer) hostVars[1]).intValue();
        int _SJbv2 = ((Integer) hostVars[2]).intValue();
        int _SJbv3 = ((Integer) hostVars[3]).intValue();
        int _SJbv4 = ((Integer) hostVars[4]).intValue();
        int _SJbv5 = ((Integer) hostVars[5]).intValue();
        int _SJbv6 = ((Integer) hostVars[6]).intValue();
        int _SJbv7 = ((Integer) hostVars[7]).intValue();
        int _SJbv8 = ((Integer) hostVars[8]).intValue();
        int _SJbv9 = ((Integer) hostVars[9]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter84 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 79);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setInt(2, _SJbv1);
            __sJT_stmt.setInt(3, _SJbv2);
            __sJT_stmt.setInt(4, _SJbv3);
            __sJT_stmt.setInt(5, _SJbv4);
            __sJT_stmt.setInt(6, _SJbv5);
            __sJT_stmt.setInt(7, _SJbv6);
            __sJT_stmt.setInt(8, _SJbv7);
            __sJT_stmt.setInt(9, _SJbv8);
            __sJT_stmt.setInt(10, _SJbv9);
            iter = new WCCV8Iter84(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1086 binds a single unboxed Integer on entry 80; 1085 has no case.
    case 1086:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter86 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 80);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter86(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1087 binds a single unboxed Integer on entry 81.
    case 1087:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter87 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 81);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter87(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1088 binds a single unboxed Integer on entry 82.
    case 1088:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter88 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 82);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter88(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1089 binds a single unboxed Integer on entry 83.
    case 1089:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter89 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 83);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter89(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1090 binds a single unboxed Integer on entry 84.
    case 1090:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter90 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 84);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter90(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1091 binds a single unboxed Integer on entry 85.
    case 1091:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter91 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 85);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter91(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1092 binds two unboxed Integers on entry 86.
    case 1092:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        int _SJbv1 = ((Integer) hostVars[1]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter92 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 86);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setInt(2, _SJbv1);
            iter = new WCCV8Iter92(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1093 binds an unboxed Integer and a Timestamp on entry 87.
    case 1093:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        Timestamp _SJbv1 = (Timestamp) hostVars[1];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter93 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 87);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setTimestamp(2, _SJbv1);
            iter = new WCCV8Iter93(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1094 binds a single unboxed Integer on entry 88.
    case 1094:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter94 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 88);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter94(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1095 binds two unboxed Integers on entry 89.
    case 1095:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        int _SJbv1 = ((Integer) hostVars[1]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter95 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 89);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setInt(2, _SJbv1);
            iter = new WCCV8Iter95(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1096 binds two unboxed Integers on entry 90.
    case 1096:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        int _SJbv1 = ((Integer) hostVars[1]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter96 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 90);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setInt(2, _SJbv1);
            iter = new WCCV8Iter96(__sJT_execCtx.executeQuery(),
                __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1102 binds five Strings to positions 1–5 of entry 91. sqlNo jumps from 1096 to 1102 while
    // the entry number simply continues from 90.
    case 1102:
      {
        String _SJbv0 = (String) hostVars[0];
        String _SJbv1 = (String) hostVars[1];
        String _SJbv2 = (String) hostVars[2];
        String _SJbv3 = (String) hostVars[3];
        String _SJbv4 = (String) hostVars[4];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter102 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 91);
          try {
            __sJT_stmt.setString(1, _SJbv0);
            __sJT_stmt.setString(2, _SJbv1);
            __sJT_stmt.setString(3, _SJbv2);
            __sJT_stmt.setString(4, _SJbv3);
            __sJT_stmt.setString(5, _SJbv4);
            iter = new WCCV8Iter102(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1103 expects the array as Timestamp, Timestamp, Integer, but binds the Integer from
    // hostVars[2] first. Example: {t1, t2, 6} binds 6, t1, t2 on entry 92.
    case 1103:
      {
        Timestamp _SJbv0 = (Timestamp) hostVars[0];
        Timestamp _SJbv1 = (Timestamp) hostVars[1];
        int _SJbv2 = ((Integer) hostVars[2]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter103 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 92);
          try {
            // The Integer from the last array slot fills the first marker; the two Timestamps
            // follow in their array order.
            __sJT_stmt.setInt(1, _SJbv2);
            __sJT_stmt.setTimestamp(2, _SJbv0);
            __sJT_stmt.setTimestamp(3, _SJbv1);
            iter = new WCCV8Iter103(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1104 reads WLID, NAME, TYPE and DESCRIPTION in array order as Integer, String, Integer,
    // String; the two Integers are unboxed. They are bound in the same order to entry 93.
    case 1104:
      {
        int WLID = ((Integer) hostVars[0]).intValue();
        String NAME = (String) hostVars[1];
        int TYPE = ((Integer) hostVars[2]).intValue();
        String DESCRIPTION = (String) hostVars[3];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter104 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 93);
          try {
            __sJT_stmt.setInt(1, WLID);
            __sJT_stmt.setString(2, NAME);
            __sJT_stmt.setInt(3, TYPE);
            __sJT_stmt.setString(4, DESCRIPTION);
            iter = new WCCV8Iter104(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1105 binds two Strings, NAME then DESCRIPTION, on entry 94.
    case 1105:
      {
        String NAME = (String) hostVars[0];
        String DESCRIPTION = (String) hostVars[1];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter105 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 94);
          try {
            __sJT_stmt.setString(1, NAME);
            __sJT_stmt.setString(2, DESCRIPTION);
            iter = new WCCV8Iter105(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1106 binds a single unboxed Integer on entry 95.
    case 1106:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter106 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 95);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter106(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1107 binds a single unboxed Integer on entry 96.
    case 1107:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter107 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 96);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter107(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1108 binds a single unboxed Integer on entry 97.
    case 1108:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter108 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 97);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter108(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1109 binds two boxed Integers on entry 98.
    case 1109:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        Integer _SJbv1 = (Integer) hostVars[1];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter109 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 98);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            __sJT_stmt.setIntWrapper(2, _SJbv1);
            iter = new WCCV8Iter109(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1110 binds one boxed Integer on entry 99.
    case 1110:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter110 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 99);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            iter = new WCCV8Iter110(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1134 binds a Timestamp and then two boxed Integers on entry 100.
    case 1134:
      {
        Timestamp _SJbv0 = (Timestamp) hostVars[0];
        Integer _SJbv1 = (Integer) hostVars[1];
        Integer _SJbv2 = (Integer) hostVars[2];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter134 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 100);
          try {
            __sJT_stmt.setTimestamp(1, _SJbv0);
            __sJT_stmt.setIntWrapper(2, _SJbv1);
            __sJT_stmt.setIntWrapper(3, _SJbv2);
            iter = new WCCV8Iter134(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1147 binds one boxed Integer on entry 101.
    case 1147:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter147 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 101);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            iter = new WCCV8Iter147(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1149 binds one boxed Integer on entry 102.
    case 1149:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter149 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 102);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            iter = new WCCV8Iter149(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1150 binds one boxed Integer on entry 103.
    case 1150:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter150 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 103);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            iter = new WCCV8Iter150(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1151 binds one boxed Integer on entry 104.
    case 1151:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter151 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 104);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            iter = new WCCV8Iter151(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1155 binds one boxed Integer on entry 105.
    case 1155:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter155 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 105);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            iter = new WCCV8Iter155(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1157 binds a single String on entry 106.
    case 1157:
      {
        String _SJbv0 = (String) hostVars[0];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter157 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 106);
          try {
            __sJT_stmt.setString(1, _SJbv0);
            iter = new WCCV8Iter157(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1158 binds a single unboxed Integer on entry 107.
    case 1158:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter158 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 107);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter158(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1159 has the layout of 1004 but with boxed Integers: positions 4 and 5 take the String from
    // hostVars[4] and the Integer from hostVars[3]. Example: {1, ts, 2, 3, "S"} binds 1, ts, 2,
    // "S", 3 on entry 108.
    case 1159:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        Timestamp _SJbv1 = (Timestamp) hostVars[1];
        Integer _SJbv2 = (Integer) hostVars[2];
        Integer _SJbv3 = (Integer) hostVars[3];
        String _SJbv4 = (String) hostVars[4];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter159 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 108);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            __sJT_stmt.setTimestamp(2, _SJbv1);
            __sJT_stmt.setIntWrapper(3, _SJbv2);
            // The String from index 4 takes marker 4; the boxed Integer from index 3 takes marker
            // 5 below.
            __sJT_stmt.setString(4, _SJbv4);
            __sJT_stmt.setIntWrapper(5, _SJbv3);
            iter = new WCCV8Iter159(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1160 binds a Timestamp and then two unboxed Integers on entry 109.
    case 1160:
      {
        Timestamp _SJbv0 = (Timestamp) hostVars[0];
        int _SJbv1 = ((Integer) hostVars[1]).intValue();
        int _SJbv2 = ((Integer) hostVars[2]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter160 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 109);
          try {
            __sJT_stmt.setTimestamp(1, _SJbv0);
            __sJT_stmt.setInt(2, _SJbv1);
            __sJT_stmt.setInt(3, _SJbv2);
            iter = new WCCV8Iter160(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1161 binds a boxed Integer, two Strings and a boxed Integer on entry 110, the same layout as
    // 1019.
    case 1161:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        String _SJbv1 = (String) hostVars[1];
        String _SJbv2 = (String) hostVars[2];
        Integer _SJbv3 = (Integer) hostVars[3];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter161 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 110);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            __sJT_stmt.setString(2, _SJbv1);
            __sJT_stmt.setString(3, _SJbv2);
            __sJT_stmt.setIntWrapper(4, _SJbv3);
            iter = new WCCV8Iter161(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1162 uses the mixed layout of 1023, a String, an unboxed Integer, a String and a boxed
    // Integer, on entry 111.
    case 1162:
      {
        String _SJbv0 = (String) hostVars[0];
        int _SJbv1 = ((Integer) hostVars[1]).intValue();
        String _SJbv2 = (String) hostVars[2];
        Integer _SJbv3 = (Integer) hostVars[3];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter162 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 111);
          try {
            __sJT_stmt.setString(1, _SJbv0);
            __sJT_stmt.setInt(2, _SJbv1);
            __sJT_stmt.setString(3, _SJbv2);
            __sJT_stmt.setIntWrapper(4, _SJbv3);
            iter = new WCCV8Iter162(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1170 binds one boxed Integer on entry 112.
    case 1170:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter170 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 112);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            iter = new WCCV8Iter170(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1171 binds one boxed Integer on entry 113.
    case 1171:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter171 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 113);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            iter = new WCCV8Iter171(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1172 binds a single unboxed Integer on entry 114.
    case 1172:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter172 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 114);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter172(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1173 reads twenty-five values, bound in array order to entry 115: boxed Integers at [0],
    // [1], [8] and [21]–[23], Timestamps at [18]–[20], and Strings in all the other slots. The
    // array needs at least 25 elements; nothing is unboxed.
    case 1173:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        Integer _SJbv1 = (Integer) hostVars[1];
        String _SJbv2 = (String) hostVars[2];
        String _SJbv3 = (String) hostVars[3];
        String _SJbv4 = (String) hostVars[4];
        String _SJbv5 = (String) hostVars[5];
        String _SJbv6 = (String) hostVars[6];
        String _SJbv7 = (String) hostVars[7];
        Integer _SJbv8 = (Integer) hostVars[8];
        String _SJbv9 = (String) hostVars[9];
        String _SJbv10 = (String) hostVars[10];
        String _SJbv11 = (String) hostVars[11];
        String _SJbv12 = (String) hostVars[12];
        String _SJbv13 = (String) hostVars[13];
        String _SJbv14 = (String) hostVars[14];
        String _SJbv15 = (String) hostVars[15];
        String _SJbv16 = (String) hostVars[16];
        String _SJbv17 = (String) hostVars[17];
        Timestamp _SJbv18 = (Timestamp) hostVars[18];
        Timestamp _SJbv19 = (Timestamp) hostVars[19];
        Timestamp _SJbv20 = (Timestamp) hostVars[20];
        Integer _SJbv21 = (Integer) hostVars[21];
        Integer _SJbv22 = (Integer) hostVars[22];
        Integer _SJbv23 = (Integer) hostVars[23];
        String _SJbv24 = (String) hostVars[24];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter173 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 115);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            __sJT_stmt.setIntWrapper(2, _SJbv1);
            __sJT_stmt.setString(3, _SJbv2);
            __sJT_stmt.setString(4, _SJbv3);
            __sJT_stmt.setString(5, _SJbv4);
            __sJT_stmt.setString(6, _SJbv5);
            __sJT_stmt.setString(7, _SJbv6);
            __sJT_stmt.setString(8, _SJbv7);
            __sJT_stmt.setIntWrapper(9, _SJbv8);
            __sJT_stmt.setString(10, _SJbv9);
            __sJT_stmt.setString(11, _SJbv10);
            __sJT_stmt.setString(12, _SJbv11);
            __sJT_stmt.setString(13, _SJbv12);
            __sJT_stmt.setString(14, _SJbv13);
            __sJT_stmt.setString(15, _SJbv14);
            __sJT_stmt.setString(16, _SJbv15);
            __sJT_stmt.setString(17, _SJbv16);
            __sJT_stmt.setString(18, _SJbv17);
            __sJT_stmt.setTimestamp(19, _SJbv18);
            __sJT_stmt.setTimestamp(20, _SJbv19);
            __sJT_stmt.setTimestamp(21, _SJbv20);
            __sJT_stmt.setIntWrapper(22, _SJbv21);
            __sJT_stmt.setIntWrapper(23, _SJbv22);
            __sJT_stmt.setIntWrapper(24, _SJbv23);
            __sJT_stmt.setString(25, _SJbv24);
            iter = new WCCV8Iter173(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1174 binds one unboxed Integer to positions 1 and 2, as 1049 does, on entry 116.
    case 1174:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter174 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 116);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setInt(2, _SJbv0);
            iter = new WCCV8Iter174(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1175 binds a single unboxed Integer on entry 117.
    case 1175:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter175 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 117);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter175(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1176 binds ten unboxed Integers to positions 1–10 of entry 118.
    case 1176:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        int _SJbv1 = ((Integer) hostVars[1]).intValue();
        int _SJbv2 = ((Integer) hostVars[2]).intValue();
        int _SJbv3 = ((Integer) hostVars[3]).intValue();
        int _SJbv4 = ((Integer) hostVars[4]).intValue();
        int _SJbv5 = ((Integer) hostVars[5]).intValue();
        int _SJbv6 = ((Integer) hostVars[6]).intValue();
        int _SJbv7 = ((Integer) hostVars[7]).intValue();
        int _SJbv8 = ((Integer) hostVars[8]).intValue();
        int _SJbv9 = ((Integer) hostVars[9]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter176 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 118);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            __sJT_stmt.setInt(2, _SJbv1);
            __sJT_stmt.setInt(3, _SJbv2);
            __sJT_stmt.setInt(4, _SJbv3);
            __sJT_stmt.setInt(5, _SJbv4);
            __sJT_stmt.setInt(6, _SJbv5);
            __sJT_stmt.setInt(7, _SJbv6);
            __sJT_stmt.setInt(8, _SJbv7);
            __sJT_stmt.setInt(9, _SJbv8);
            __sJT_stmt.setInt(10, _SJbv9);
            iter = new WCCV8Iter176(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1177 binds a single unboxed Integer on entry 119.
    case 1177:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter177 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 119);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter177(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1178 binds a single unboxed Integer on entry 120.
    case 1178:
      {
        int _SJbv0 = ((Integer) hostVars[0]).intValue();
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter178 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 120);
          try {
            __sJT_stmt.setInt(1, _SJbv0);
            iter = new WCCV8Iter178(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1179 binds a single String on entry 121.
    case 1179:
      {
        String _SJbv0 = (String) hostVars[0];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter179 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 121);
          try {
            __sJT_stmt.setString(1, _SJbv0);
            iter = new WCCV8Iter179(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1180 binds a single String on entry 122.
    case 1180:
      {
        String _SJbv0 = (String) hostVars[0];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter180 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 122);
          try {
            __sJT_stmt.setString(1, _SJbv0);
            iter = new WCCV8Iter180(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1187 binds one boxed Integer on entry 123.
    case 1187:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter187 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 123);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            iter = new WCCV8Iter187(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1188 binds two boxed Integers on entry 124.
    case 1188:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        Integer _SJbv1 = (Integer) hostVars[1];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter188 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 124);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            __sJT_stmt.setIntWrapper(2, _SJbv1);
            iter = new WCCV8Iter188(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1189 binds two Timestamps and then a boxed Integer on entry 125.
    case 1189:
      {
        Timestamp _SJbv0 = (Timestamp) hostVars[0];
        Timestamp _SJbv1 = (Timestamp) hostVars[1];
        Integer _SJbv2 = (Integer) hostVars[2];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter189 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 125);
          try {
            __sJT_stmt.setTimestamp(1, _SJbv0);
            __sJT_stmt.setTimestamp(2, _SJbv1);
            __sJT_stmt.setIntWrapper(3, _SJbv2);
            iter = new WCCV8Iter189(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1190 binds one boxed Integer on entry 126.
    case 1190:
      {
        Integer _SJbv0 = (Integer) hostVars[0];
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter190 iter;
        synchronized (__sJT_execCtx) {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
              __sJT_connCtx, WCCStaticSQLExecutorImplV8_SJProfileKeys
                  .getKey(0), 126);
          try {
            __sJT_stmt.setIntWrapper(1, _SJbv0);
            iter = new WCCV8Iter190(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1191 takes no host variables; entry 127.
    case 1191:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter191 iter;
        synchronized (__sJT_execCtx) {
          __sJT_execCtx.registerStatement(__sJT_connCtx,
              WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 127);
          try {
            iter = new WCCV8Iter191(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // 1192 takes no host variables; entry 128, the last query entry.
    case 1192:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
        WCCV8Iter192 iter;
        synchronized (__sJT_execCtx) {
          __sJT_execCtx.registerStatement(__sJT_connCtx,
              WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 128);
          try {
            iter = new WCCV8Iter192(
                __sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(),
                __sJT_execCtx.getMaxRows());
          } finally {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter.getResultSet();
      }
      break;

    // An sqlNo with no case runs no statement and throws nothing; rs keeps whatever it held
    // before, and executeQuery returns that.
    default:

      break;
    }

  }


  /**
   * Result set of the most recent query. executeQueryBody sets it, getNextResultSet replaces it,
   * close closes it and sets it to null, and executeQuery returns it to the caller.
   */
  private ResultSet rs;



  /**
  * Executes a select query with the specified sqlID and the host variables.
  * On a client reroute error (-4498) the statement is run once more.
  * 
  * @param sqlID
  * @param varType
  *          The types of the host variables.
  * @param hostVar
  *          The host variables.
  * @return the result set of the query.
  * @throws ConnectionFailException
  * @throws OSCSQLException
  */
  @Override
  public ResultSet executeQuery(int sqlID, ParaType[] varType, Object[] hostVar)
      throws ConnectionFailException, OSCSQLException {
    // Label that every trace call in this method passes as the method name.
    String methodName = "executeQuery(int sqlNo, Object[] hostVar)";

    // Throws OSCSQLException when both arrays are given and their lengths differ; this happens
    // before any tracing or SQL runs.
    checkInputGeneral(sqlID, varType, hostVar);

    // The message string is concatenated before the call, so getSQL and getArrayString run whether
    // or not the trace is written.
    DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n"
        + WCCSQLsV8.getSQL(sqlID) + ". Parameters: " + getArrayString(hostVar) + ". Parameter types: "
        + getArrayString(varType));

    // checkConditions from SQLExecutorImpl receives the statement text and the SELECT kind;
    // anything it throws leaves this method before the statement runs.
    checkConditions(WCCSQLsV8.getSQL(sqlID), SELECT);

    try {
      // On success, the result set now sits in the rs field and is returned below.
      executeQueryBody(sqlID, varType, hostVar);
    } catch (SQLException sqlEx) {

      int code = sqlEx.getErrorCode();
      // Only a -4498 whose exception class DSOECommon.isClientRerouteException recognizes leads to
      // a retry. A -4498 of another exception class, or any other code such as -1, is wrapped and
      // thrown at once.
      if ((code != -4498 || !DSOECommon.isClientRerouteException(sqlEx.getClass().toString()))) {

        // The exception is traced only when tracing is enabled; it is always wrapped and thrown.
        if (DAConst.isTraceEnabled()) {
          DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");

        }
        // Wraps the SQLException with message 04010201 and keeps its vendor code and SQLSTATE, so
        // callers can still read the database error.
        throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx
            .getErrorCode(), sqlEx.getSQLState());
      } else {
        if (DAConst.isTraceEnabled()) {
          // Records in the trace that the statement is being sent a second time after the reroute.
          DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
        }

        try {
          // The second attempt reuses the same sqljCxt and execSQLJCxt and the same host
          // variables. There is no third attempt.
          executeQueryBody(sqlID, varType, hostVar);

        } catch (SQLException e) {

          if (DAConst.isTraceEnabled()) {
            // A failure on the retry, another -4498 included, is traced when enabled and then
            // wrapped.
            DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");

          }
          // Same message id as the first-failure path, with the retry's code and SQLSTATE rather
          // than the original ones.
          throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e
              .getSQLState());
        }
      }
    }
    // Reached only after the first run or its single retry has succeeded.
    DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");

    // Returns the field, not a local, so the value is whatever executeQueryBody left there; a
    // later query, getNextResultSet or close changes it.
    return rs;
  }


	   /**
	    * Binds each row of hostVars to the profile entry chosen by sqlNo and queues it on the
	    * shared execution context with batching on, then sends all rows with one executeBatch.
	    * SQLException is passed through so that executeBatchUpdate can look for -4498. If anything
	    * fails before the batch is sent, the queued rows are cancelled, and batching is switched
	    * off on every exit.
	    */
	   private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
	      throws SQLException, OSCSQLException
	   {
	      // Same lazy creation as in executeQueryBody, so a batch can be the first statement an
	      // instance runs.
	      if (sqljCxt == null) {
	          sqljCxt = new WCCSQLJContextV8(connection);
	      }
	      if (execSQLJCxt == null) {
	         // Taken after sqljCxt exists. The query path and this batch path share this single
	         // execution context.
	         execSQLJCxt = sqljCxt.getExecutionContext();
	      }
	   	// Turned on before the try, so the finally below always has a batching state to undo.
	   	// While batching is on, the SQLJ runtime adds each executeUpdate below to a pending batch
	   	// instead of running it at once.
	   	execSQLJCxt.setBatching(true);
	   	// Set to true only once executeBatch has returned; the finally reads it to decide whether
	   	// queued rows must be cancelled.
	   	boolean batchSent = false;
	   	try {

	   	// hostVars holds batchCount rows of batchLength values each
	   	int batchLength = hostVarTypes.length;
	   	// Integer division: 2 types and 6 values give 3 rows, and with 7 values the seventh is
	   	// never read. hostVarTypes must be non-null and non-empty, since a length of zero throws
	   	// ArithmeticException here, inside the try, so the cleanup still runs. Its length must
	   	// equal the number of values the case reads per row, or later rows start at the wrong
	   	// offset.
	   	int batchCount = hostVars.length/batchLength;

	    // Each case loops over the rows and registers one fixed profile entry for every row. These
	    // entry numbers, 363 to 382, do not follow sqlNo order.
	    switch (sqlNo)
	    {
	       	// 2017 reads an Integer and a Timestamp per row and binds them in reverse: the
	       	// Timestamp to position 1, the Integer to position 2. Profile entry 381.
	       	case  2017:
	            for (int i = 0; i < batchCount; i++){
        		   		// Row i starts at i*batchLength: with batchLength 2, row 3 reads
        		   		// hostVars[6] and hostVars[7]. The values stay boxed and go through
        		   		// setIntWrapper, so a null Integer does not throw during the cast.
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    // The lock is taken once per row, so another thread using the same context
        			    // can run between rows but not in the middle of one register, bind, queue
        			    // and release step.
        			    synchronized (__sJT_execCtx) {
        			      // Registered again for every row, against entry 381 of the first profile
        			      // key.
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 381);
        			      try {
        			        // The Timestamp from the second slot of the row fills the first
        			        // marker; the Integer from the first slot fills the second.
        			        __sJT_stmt.setTimestamp(1, hostVar_1);
        			        __sJT_stmt.setIntWrapper(2, hostVar_0);
        			        // With batching on, this adds the row to the pending batch instead of
        			        // running it; the rows reach the database at executeBatch.
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        // Released after each row so that the next iteration can register the
        			        // entry again.
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	// 3008 reads five values per row, three Integers, a Timestamp and a Blob, and binds
	       	// them in order to entry 378, with position 5 set through setBlob. With batchLength 5,
	       	// row 1 reads hostVars[5] to hostVars[9].
	       	case  3008:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Integer hostVar_1 = (Integer) hostVars[i*batchLength+1];
	            		Integer hostVar_2 = (Integer) hostVars[i*batchLength+2];
	            		Timestamp hostVar_3 = (Timestamp) hostVars[i*batchLength+3];
	            		Blob hostVar_4 = (Blob) hostVars[i*batchLength+4];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 378);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setIntWrapper(2, hostVar_1);
        			        __sJT_stmt.setIntWrapper(3, hostVar_2);
        			        __sJT_stmt.setTimestamp(4, hostVar_3);
        			        __sJT_stmt.setBlob(5, hostVar_4);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	// 3012 binds an Integer then a Timestamp per row, in array order, to entry 382.
	       	case  3012:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 382);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	// 3023 reads twelve values per row and binds them in order to entry 363: an Integer,
	       	// four Strings, three Floats through setFloatWrapper, two Integers, a Timestamp and a
	       	// String. Every value stays boxed, so nulls are handed to the binder.
	       	case  3023:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		String hostVar_1 =(String) hostVars[i*batchLength+1];
        		   		String hostVar_2 =(String) hostVars[i*batchLength+2];
        		   		String hostVar_3 =(String) hostVars[i*batchLength+3];
        		   		String hostVar_4 =(String) hostVars[i*batchLength+4];
	            		Float hostVar_5 =(Float) hostVars[i*batchLength+5];
	            		Float hostVar_6 =(Float) hostVars[i*batchLength+6];
	            		Float hostVar_7 =(Float) hostVars[i*batchLength+7];
	            		Integer hostVar_8 =(Integer) hostVars[i*batchLength+8];
	            		Integer hostVar_9 =(Integer) hostVars[i*batchLength+9];
	            		Timestamp hostVar_10 =(Timestamp) hostVars[i*batchLength+10];
	            		String hostVar_11 =(String) hostVars[i*batchLength+11];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 363);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setString(2, hostVar_1);
        			        __sJT_stmt.setString(3, hostVar_2);
        			        __sJT_stmt.setString(4, hostVar_3);
        			        __sJT_stmt.setString(5, hostVar_4);
        			        __sJT_stmt.setFloatWrapper(6, hostVar_5);
        			        __sJT_stmt.setFloatWrapper(7, hostVar_6);
        			        __sJT_stmt.setFloatWrapper(8, hostVar_7);
        			        __sJT_stmt.setIntWrapper(9, hostVar_8);
        			        __sJT_stmt.setIntWrapper(10, hostVar_9);
        			        __sJT_stmt.setTimestamp(11, hostVar_10);
        			        __sJT_stmt.setString(12, hostVar_11);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	// 4048 binds an Integer then a Timestamp per row to entry 364. The cases 4048 through
	       	// 4060 share this layout and use entries 364 through 376 in step, one entry per sqlNo.
	       	case  4048:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 364);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	// 4049 uses the Integer-then-Timestamp row layout on entry 365.
	       	case  4049:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 365);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	// 4050 uses the Integer-then-Timestamp row layout on entry 366.
	       	case  4050:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 366);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	// 4051 uses the Integer-then-Timestamp row layout on entry 367.
	       	case  4051:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 367);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	// 4052 uses the Integer-then-Timestamp row layout on entry 368.
	       	case  4052:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 368);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	// 4053 uses the Integer-then-Timestamp row layout on entry 369.
	       	case  4053:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 369);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	// 4054 uses the Integer-then-Timestamp row layout on entry 370.
	       	case  4054:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 370);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	// 4055 uses the Integer-then-Timestamp row layout on entry 371.
	       	case  4055:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 371);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	// 4056 uses the Integer-then-Timestamp row layout on entry 372.
	       	case  4056:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 372);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	// 4057 uses the Integer-then-Timestamp row layout on entry 373.
	       	case  4057:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 373);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	// 4058 uses the Integer-then-Timestamp row layout on entry 374.
	       	case  4058:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 374);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	// 4059 uses the Integer-then-Timestamp row layout on entry 375.
	       	case  4059:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 375);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	// 4060 uses the Integer-then-Timestamp row layout on entry 376, the last of the
	       	// consecutive run that starts at 4048.
	       	case  4060:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 376);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	// 4090 uses the same Integer-then-Timestamp row layout on entry 377, which follows on
	       	// from the entry of 4060 even though sqlNo jumps.
	       	case  4090:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 377);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	// 4114 uses the Integer-then-Timestamp row layout on entry 379; entry 378 belongs to
	       	// 3008.
	       	case  4114:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 379);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
	   		   
	       	// 4124 uses the Integer-then-Timestamp row layout on entry 380; entries 381 and 382
	       	// belong to 2017 and 3012.
	       	case  4124:
	            for (int i = 0; i < batchCount; i++){
        		   		Integer hostVar_0 =(Integer) hostVars[i*batchLength+0];
        		   		Timestamp hostVar_1 =(Timestamp) hostVars[i*batchLength+1];
        			 {
        			    ConnectionContext __sJT_connCtx = sqljCxt;
        			    if (__sJT_connCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        			    ExecutionContext __sJT_execCtx = execSQLJCxt;
        			    if (__sJT_execCtx == null)
        			      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        			    synchronized (__sJT_execCtx) {
        			      RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx,
        			        WCCStaticSQLExecutorImplV8_SJProfileKeys.getKey(0), 380);
        			      try {
        			        __sJT_stmt.setIntWrapper(1, hostVar_0);
        			        __sJT_stmt.setTimestamp(2, hostVar_1);
        			        __sJT_execCtx.executeUpdate();
        			      } finally {
        			        __sJT_execCtx.releaseStatement();
        			      }
        			      }
        			    }
        		   	}
	   		   break;
       	}	   
	    // Sends every row the loop queued, in a single call. An sqlNo with no case reaches this
	    // with no rows queued.
	    execSQLJCxt.executeBatch();
	    // Reached only when executeBatch returned normally; any exception before this point leaves
	    // the flag false.
	    batchSent = true;
	   	} finally {
	   	  // Rows still queued after a failure are dropped, so a later statement or a re-run does
	   	  // not send them.
	   	  if (!batchSent) {
	   	    // If cancel itself fails, that failure is only traced, so the exception that brought
	   	    // control into the finally is the one that propagates.
	   	    try {
	   	      execSQLJCxt.cancel();
	   	    } catch (SQLException cancelEx) {
	   	      // Traced without the DAConst.isTraceEnabled guard used elsewhere. The method label
	   	      // is written out here because this method has no methodName variable.
	   	      DAConst.exceptionTraceOnly(cancelEx, className, "executeBatchUpdateBody", "Fails to clear the pending batch.");
	   	    }
	   	  }
	   	// Switched back off so that other statements run through this shared context execute at
	   	// once instead of joining a batch. This runs whether or not executeBatch returns
	   	// normally.
	   	execSQLJCxt.setBatching(false);
	   	}
       }  

	/**
	 * The value of sqlNo should be one of {@link WCCSQLsV8}. The hostVars will be set to the statement in one by one order.
	 * A client reroute error (-4498) causes the statement to be run once more.
	 * @throws ConnectionFailException if connection has been closed
	 * @throws OSCSQLException if failed to execute the SQL statement
	 */
	@Override
	public void executeBatchUpdate(int sqlNo, ParaType hostVarTypes[], Object hostVars[]) throws ConnectionFailException, OSCSQLException {
		// Label that the trace calls of this method pass as the method name.
		String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";// $NON-NLS-1$
		// The entry trace is built and called every time. Unlike executeQuery, no
		// checkInputGeneral or checkConditions runs first, so bad arrays show up only through the
		// casts and indexing in the batch body.
		DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n"+WCCSQLsV8.getSQL(sqlNo)+". Parameters: "+getArrayString(hostVars)+". Parameter types: "+getArrayString(hostVarTypes));// $NON-NLS-1$ //$NON-NLS-2$
		
				
		try {
			// A first failure is checked for a client reroute (-4498) either on the exception
			// itself or on its chained next exception; any other failure is wrapped in
			// OSCSQLException with message 04010201.
			executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
		} catch (SQLException sqlEx) {
			// ****** first check if it is CLR retry ******
			if (sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())) {
				// Retries once. The failed pass cancelled its queued rows, so the second pass
				// binds every row again from hostVars[0].
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, methodName, "sqlEx.getErrorCode() == -4498, re-run the statement");// $NON-NLS-1$
				try {
					executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
				}
				catch (SQLException e) {
					// A failure on the retry, even another -4498, is traced when enabled and then
					// wrapped; there is no third attempt.
					if(DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
				}
			} else {
				// check if next exception is CLR retry
				SQLException nextSQLEx = sqlEx.getNextException();
				// With no chained exception there is nothing more to inspect, so the original
				// exception is wrapped and thrown.
				if (nextSQLEx == null) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
					throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
				}
				// Example: a batch failure whose own code is not -4498 but whose next exception is
				// a recognized -4498 reroute exception takes this branch and runs the whole batch
				// again.
				if (nextSQLEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString())) {
					if (DAConst.isTraceEnabled())
						DAConst.traceOnly(className, methodName, "nextSQLEx.getErrorCode() == -4498, re-run the statement");// $NON-NLS-1$
					try {
						// Same single retry as in the branch above; all rows are sent again from
						// the first.
						executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
					}
					catch (SQLException e) {
						// A failure on this retry is wrapped with its own code and SQLSTATE, not
						// with those of the first failure.
						if(DAConst.isTraceEnabled())
							DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
						throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
					}
				} else {
					// The chained exception is not a reroute, so the outer exception, not the
					// chained one, is wrapped and its code and SQLSTATE are reported.
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
					throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
				}
			}
		} 

		// Reached after the first pass or its single retry has succeeded.
		DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
	}

	/**
	 * Not supported by this executor; always throws {@link UnsupportedOperationException}.
	 */
	@Override
	public ResultSet executeStroredProcedure(int sqlNo,
			ParaType[] inParaTypes,Object[] inParas,ParaType[] outParaTypes,Object[] outParas) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Check if there is more resultset, get the reference to it. However the
	 * resultset which has been read can not been get again for overwritten.
	 *
	 * @return null means there is not more resultset or no resultset
	 */
	@Override
	public ResultSet getNextResultSet() throws OSCSQLException {
		// Label that the trace calls of this method pass as the method name.
		String methodName = "getNextResultSet()";// $NON-NLS-1$
		DAConst.entryTraceOnly(className, methodName,"");// $NON-NLS-1$
		// Stays null when no execution context exists yet, that is, before any statement or after
		// close, or when the context has no further result set.
		ResultSet retValue = null;
		try { 
			if ( execSQLJCxt != null ) {
				// Asks the shared execution context, the one the last statement ran on, for its
				// next result set.
				ResultSet next = execSQLJCxt.getNextResultSet();
				if (next != null) {
					// The current rs is closed only when a new result set is available; when the
					// context returns null, rs stays as it was.
					if (rs != null)
						rs.close();
					// The new result set also becomes rs, so close and the next call of this
					// method act on it.
					retValue = rs = next;
				}
			}
		} catch (SQLException sqlEx) {
			// Traced without the enabled check and without the exception object; the SQLException
			// travels inside the OSCSQLException instead.
			DAConst.traceOnly(className, methodName,"Fails to get more ResultSet.");// $NON-NLS-1$
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
		}
		DAConst.exitTraceOnly(className, methodName,"");// $NON-NLS-1$
		// Returns null or the result set that has just become rs.
		return retValue;
	}

	@Override
	public void close() {
		// Label that the trace and log calls of this method pass as the method name.
		String methodName = "close()";// $NON-NLS-1$
		DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
		// a failure to close is only logged, never thrown
		try {
			// getNextResultSet() closes rs before it keeps the next one, so only the current one
			// is left to close here.
			try {
			if (rs != null)
				rs.close();
			} finally {
			// close(false) closes the SQLJ connection context but keeps the JDBC connection open,
			// per the SQLJ ConnectionContext.close(boolean) contract. The nested finally runs it
			// even when closing rs throws.
			if (sqljCxt != null)
				sqljCxt.close(false);
			}

		} catch (SQLException sqlEx) {
			// If both closes throw, only the exception from sqljCxt.close reaches this catch,
			// because an exception thrown in a finally replaces the one in flight. It is traced
			// and logged as a warning, and the method then returns normally.
			DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
			DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
		} finally {
			// Cleared whether or not closing succeeded. A query or batch after this builds its
			// contexts anew from whatever the connection field then holds.
			rs = null;
			// Drops this executor's reference to the JDBC connection; the connection itself was
			// left open above.
			connection = null; 		
			sqljCxt = null;
			// Cleared with sqljCxt because it was taken from that context; getNextResultSet
			// returns null until a new statement creates a new one.
			execSQLJCxt = null;
		}
		// Written even after a close failure, since that failure was caught above.
		DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
	}

	/*
	 * Checks that the parameters and the parameter types have the same length.
	 */
	private boolean checkInputGeneral(int sqlNo,ParaType hostVarTypes[],Object hostVars[]) throws OSCSQLException {
		// Label for the trace call below.
		String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";// $NON-NLS-1$
		// The lengths are compared only when both arrays are given; a null on either side passes,
		// leaving any mismatch to surface in the case code. Example: 3 values with 2 types throws
		// OSCSQLException with message 04010204, while 2 and 2 pass.
		if (hostVars != null && hostVarTypes != null) {
			if (hostVars.length != hostVarTypes.length) {
				DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement.Length of input parameters and parameter types are not same");// $NON-NLS-1$
				throw new OSCSQLException(null, new OSCMessage("04010204"));
			}
		}
		// Always true when the method returns, since a failure is reported only by the exception.
		return true;
	}

	/**
	 * Runs an update, insert or delete of WCCSQLsV8, the statements this executor has no translated
	 * SQLJ body for, over its connection (SQLExecutorImpl.executeCatalogUpdate).
	 */
	public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
			throws ConnectionFailException, OSCSQLException {
		// Rejects mismatched array lengths before anything is traced or run.
		checkInputGeneral(sqlNo, hostVarTypes, hostVars);
		// The entry trace runs only when tracing is enabled, so the message string is not built
		// otherwise; this method writes no exit trace.
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)", //$NON-NLS-1$
					"Starts to execute the SQL statement:\n" + WCCSQLsV8.getSQL(sqlNo) + ". Parameters: " //$NON-NLS-1$ //$NON-NLS-2$
							+ getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes)); //$NON-NLS-1$
		// Runs the statement text through SQLExecutorImpl.executeCatalogUpdate and returns its int
		// result. The SQLJ contexts and rs are not used on this path.
		return executeCatalogUpdate(WCCSQLsV8.getSQL(sqlNo), hostVarTypes, hostVars);
	}
}
