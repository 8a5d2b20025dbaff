/*
 * Runs a fixed set of numbered static SQLJ statements, chosen by a 1-based sqlNo and fed from
 * arrays of host-variable values: executeQuery for statements that return rows, executeUpdate for
 * single data changes and executeBatchUpdate for the one batched statement. Each public method
 * validates its input, then calls a private body method. The body creates the connection and
 * execution contexts on first use, registers the chosen statement, binds the values and runs it. A
 * failure whose error code is -4498 and whose class DSOECommon reports as a client-reroute
 * exception is retried once. The two contexts and the last result set are instance state shared by
 * every call until close closes and clears them.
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

public class WIACICStaticSQLExecutorImplV8CM extends SQLExecutorImpl implements BatchStaticSQLExecutor
{
  /**
   * Class tag passed to every trace and log call.
   */
  private static final String className = WIACICStaticSQLExecutorImplV8CM.class.getName();
  /**
   * Statement texts in 1-based order: sqlNo n maps to sqls[n - 1], which the query and batch paths
   * use for tracing and checkConditions.
   */
  private static final String[] sqls = WIASQLsV8CM.getSqls();
  /**
   * One past the last valid sqlNo. checkInputGeneral rejects sqlNo >= size, so if sqls held 70
   * entries, 70 would pass and 71 would fail.
   */
  private static final int size = sqls.length + 1;
  /**
   * Statement-kind codes handed to checkConditions together with the statement text.
   */
  private static int SELECT = 1;
  private static int NON_SELECT = 2;
  private static int STORED_PROC = 3;

  /**
   * Built from the inherited connection on the first execution and reused by every later call
   * until close clears it.
   */
  WIACICV8CMSQLJContext sqljCxt = null;
  /**
   * Obtained from sqljCxt. Every statement registers on it, so update counts, batching mode and
   * further result sets are all read from this one object.
   */
  ExecutionContext execSQLJCxt = null;

  /**
   * Result set of the latest query or getNextResultSet call. It is returned to the caller and
   * closed by close, so only the most recent one is closed there.
   */
  private ResultSet rs;
  /**
   * Leaves the connection to the superclass; execution later builds the context from the inherited
   * connection field.
   */
  public WIACICStaticSQLExecutorImplV8CM()
  {

  }
  /**
   * Only stores the connection; no database work happens until the first execute call.
   */
  public WIACICStaticSQLExecutorImplV8CM(Connection conn)
  {
    super(conn);
  }

  @Override
  public String getSQLStatement(int sqlNo)
  {
    return sqls[sqlNo - 1];
  }
  /**
   * Runs the query chosen by sqlNo and leaves its result set in rs for executeQuery to return; a
   * number without a case runs nothing and leaves rs as it was. The contexts are created in this
   * order because the execution context is taken from the connection context.
   */
  private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException
  {
    if (sqljCxt == null)
    {
      sqljCxt = new WIACICV8CMSQLJContext(connection);
    }

    if (execSQLJCxt == null)
    {
      execSQLJCxt = sqljCxt.getExecutionContext();
    }

    WIACICV8CMIter1 iter1;
    WIACICV8CMIter2 iter2;
    WIACICV8CMIter3 iter3;
    WIACICV8CMIter4 iter4;
    WIACICV8CMIter5 iter5;
    WIACICV8CMIter6 iter6;

    // Each case checks its expected host-variable count, casts the values to int and picks a
    // statement index within profile key 0. The index does not follow sqlNo order: 28→0, 29→1,
    // 62→2, 30→3, 32→4 and 5, 51→6, 69→7.
    switch (sqlNo)
    {
    case 28: 
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

      int hv0 = ((Integer)hostVars[0]).intValue();

      // The contexts are copied into locals and checked first, so a missing context raises the
      // SQLJ runtime's null-context error rather than a NullPointerException inside
      // registerStatement.
      ConnectionContext __sJT_connCtx = sqljCxt;
      if (__sJT_connCtx == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext __sJT_execCtx = execSQLJCxt;
      if (__sJT_execCtx == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      // Holding the execution context's monitor keeps register, bind, execute and release as one
      // unit, because the context carries a single current statement. The finally releases the
      // statement even when binding or execution throws.
      synchronized (__sJT_execCtx) {
        RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
          __sJT_connCtx, 
          WIACICStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 
          0);
        try
        {
          __sJT_stmt.setInt(1, hv0);
          // The iterator takes the context's fetch size and max-rows settings, so limits set on
          // execSQLJCxt apply to this result.
          iter1 = new WIACICV8CMIter1(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
        }
        finally
        {
          __sJT_execCtx.releaseStatement();
        }
      }

      // Only the JDBC result set leaves this method; the iterator wrapper is dropped once it has
      // been read.
      this.rs = iter1.getResultSet();

      break;
    case 29: 
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

      hv0 = ((Integer)hostVars[0]).intValue();
      int hv1 = ((Integer)hostVars[1]).intValue();
      __sJT_connCtx = sqljCxt;
      if (__sJT_connCtx == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      __sJT_execCtx = execSQLJCxt;
      if (__sJT_execCtx == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      synchronized (__sJT_execCtx) {
        RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
          __sJT_connCtx, 
          WIACICStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 
          1);
        try
        {
          // Eight markers are fed from two values: positions 1 and 5 take hostVars[0], the other
          // six take hostVars[1]. For hostVars {4, 9} the markers read 4,9,9,9,4,9,9,9.
          __sJT_stmt.setInt(1, hv0);
          __sJT_stmt.setInt(2, hv1);
          __sJT_stmt.setInt(3, hv1);
          __sJT_stmt.setInt(4, hv1);
          __sJT_stmt.setInt(5, hv0);
          __sJT_stmt.setInt(6, hv1);
          __sJT_stmt.setInt(7, hv1);
          __sJT_stmt.setInt(8, hv1);
          iter2 = new WIACICV8CMIter2(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
        }
        finally
        {
          __sJT_execCtx.releaseStatement();
        }
      }
      this.rs = iter2.getResultSet();
      break;
    case 30: 
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

      hv0 = ((Integer)hostVars[0]).intValue();
      __sJT_connCtx = sqljCxt;
      if (__sJT_connCtx == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      __sJT_execCtx = execSQLJCxt;
      if (__sJT_execCtx == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      synchronized (__sJT_execCtx) {
        RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
          __sJT_connCtx, 
          WIACICStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 
          3);
        try
        {
          __sJT_stmt.setInt(1, hv0);
          iter3 = new WIACICV8CMIter3(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
        }
        finally
        {
          __sJT_execCtx.releaseStatement();
        }
      }
      this.rs = iter3.getResultSet();
      break;
    case 32: 
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

      hv0 = ((Integer)hostVars[0]).intValue();
      __sJT_connCtx = sqljCxt;
      if (__sJT_connCtx == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      __sJT_execCtx = execSQLJCxt;
      if (__sJT_execCtx == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      synchronized (__sJT_execCtx) {
        RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
          __sJT_connCtx, 
          WIACICStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 
          4);
        try
        {
          // Two statements run in sequence. First an update (index 4) bound with hostVars[0], then
          // a parameterless query (index 5) whose result set becomes rs; if the update throws, the
          // query never runs.
          __sJT_stmt.setInt(1, hv0);
          __sJT_execCtx.executeUpdate();
        }
        finally
        {
          __sJT_execCtx.releaseStatement();
        }
      }
      __sJT_connCtx = sqljCxt;
      if (__sJT_connCtx == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      __sJT_execCtx = execSQLJCxt;
      if (__sJT_execCtx == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      synchronized (__sJT_execCtx) {
        RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
          __sJT_connCtx, 
          WIACICStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 
          5);
        try
        {
          iter4 = new WIACICV8CMIter4(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
        }
        finally
        {
          __sJT_execCtx.releaseStatement();
        }
      }
      this.rs = iter4.getResultSet();
      break;
    case 51: 
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

      hv0 = ((Integer)hostVars[0]).intValue();
      __sJT_connCtx = sqljCxt;
      if (__sJT_connCtx == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      __sJT_execCtx = execSQLJCxt;
      if (__sJT_execCtx == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      synchronized (__sJT_execCtx) {
        RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
          __sJT_connCtx, 
          WIACICStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 
          6);
        try
        {
          __sJT_stmt.setInt(1, hv0);
          iter5 = new WIACICV8CMIter5(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
        }
        finally
        {
          __sJT_execCtx.releaseStatement();
        }
      }
      this.rs = iter5.getResultSet();
      break;
    case 62: 
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

      hv0 = ((Integer)hostVars[0]).intValue();
      hv1 = ((Integer)hostVars[1]).intValue();
      __sJT_connCtx = sqljCxt;
      if (__sJT_connCtx == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      __sJT_execCtx = execSQLJCxt;
      if (__sJT_execCtx == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      synchronized (__sJT_execCtx) {
        RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
          __sJT_connCtx, 
          WIACICStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 
          2);
        try
        {
          // Same eight-marker layout as sqlNo 29, but on index 2 and with position 8 taking
          // hostVars[0]. For {4, 9} the markers read 4,9,9,9,4,9,9,4.
          __sJT_stmt.setInt(1, hv0);
          __sJT_stmt.setInt(2, hv1);
          __sJT_stmt.setInt(3, hv1);
          __sJT_stmt.setInt(4, hv1);
          __sJT_stmt.setInt(5, hv0);
          __sJT_stmt.setInt(6, hv1);
          __sJT_stmt.setInt(7, hv1);
          __sJT_stmt.setInt(8, hv0);
          iter2 = new WIACICV8CMIter2(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
        }
        finally
        {
          __sJT_execCtx.releaseStatement();
        }
      }
      this.rs = iter2.getResultSet();
      break;
    case 69: 
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

      hv0 = ((Integer)hostVars[0]).intValue();
      __sJT_connCtx = sqljCxt;
      if (__sJT_connCtx == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      __sJT_execCtx = execSQLJCxt;
      if (__sJT_execCtx == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      synchronized (__sJT_execCtx) {
        RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(
          __sJT_connCtx, 
          WIACICStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 
          7);
        try
        {
          __sJT_stmt.setInt(1, hv0);
          iter6 = new WIACICV8CMIter6(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
        }
        finally
        {
          __sJT_execCtx.releaseStatement();
        }
      }
      this.rs = iter6.getResultSet();
    }
  }

  @Override
  public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException
  {
    String methodName = "executeQuery(int sqlNo, Object[] hostVar)";

    // Must come before the sqls[sqlNo - 1] lookups below, which rely on it to reject numbers past
    // the end of sqls.
    checkInputGeneral(sqlNo, hostVarTypes, hostVars);

    if (DAConst.isTraceEnabled())
    {
      DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + sqls[(sqlNo - 1)] + ". Parameters: " + getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes));
    }
    checkConditions(sqls[(sqlNo - 1)], SELECT);


    try
    {
      executeQueryBody(sqlNo, hostVarTypes, hostVars);
    }
    catch (SQLException sqlEx)
    {
      // Only the error code and DSOECommon's class check together select the retry; every other
      // failure goes to the else branch.
      if ((sqlEx.getErrorCode() == -4498) && (DSOECommon.isClientRerouteException(sqlEx.getClass().toString())))
      {
        if (DAConst.isTraceEnabled())
        {
          DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
        }
        try
        {
          executeQueryBody(sqlNo, hostVarTypes, hostVars);
        }
        catch (SQLException e)
        {
          if (DAConst.isTraceEnabled())
          {
            DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
          }
          // Only the retry's exception is wrapped, so the first failure does not travel with it.
          throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
        }
      }
      else
      {
        if (DAConst.isTraceEnabled())
        {
          DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
        }
        throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
      }
    }
    if (DAConst.isTraceEnabled())
    {
      DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
    }
    // For a sqlNo without a query case, this is the previous result set or null.
    return this.rs;
  }

  /**
   * Rejects sqlNo values at or above size and arrays of unequal length. A null array skips the
   * length comparison; the per-statement check rejects it later.
   */
  private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws OSCSQLException
  {
    String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
    if (sqlNo >= size)
    {
      if (DAConst.isTraceEnabled())
      {
        DAConst.traceOnly(className, methodName, "SQL number exceeds the number of SQLs in the static SQL executor." + "sqlNo is: " + sqlNo);
      }

      throw new OSCSQLException(null, new OSCMessage("04010203"));
    }

    if ((hostVars != null) && (hostVarTypes != null) && (hostVars.length != hostVarTypes.length))
    {
      if (DAConst.isTraceEnabled())
      {
        DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement." + "Length of input parameters and parameter types are not same");
      }

      throw new OSCSQLException(null, new OSCMessage("04010204"));
    }
    return true;
  }

  /**
   * Requires both arrays to be non-null and hostVars.length to equal the statement's count.
   * Together with checkInputGeneral, this also fixes hostVarTypes.length. Value types are not
   * checked, so a value of the wrong class fails at the caller's cast with ClassCastException.
   */
  private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber) throws OSCSQLException
  {
    String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";

    if ((hostVars != null) && (hostVarTypes != null))
    {
      if (hostVars.length != hostVarnumber)
      {
        if (DAConst.isTraceEnabled())
        {
          DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement." + "Input parameter's number doesn't match the host variable's number.");
        }

        throw new OSCSQLException(null, new OSCMessage("04010205"));
      }
    }
    else
    {
      if (DAConst.isTraceEnabled())
      {
        DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement." + "The parameter, which should not be null, is null.");
      }

      throw new OSCSQLException(null, new OSCMessage("04010206"));
    }
    return true;
  }

  /**
   * Runs the data-changing statement for sqlNo and returns the execution context's update count.
   * For a sqlNo without a case nothing executes, and the count is whatever the context last
   * recorded.
   */
  private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException
  {
    int retValue = -1;

    if (this.sqljCxt == null)
    {
      this.sqljCxt = new WIACICV8CMSQLJContext(this.connection);
    }

    if (this.execSQLJCxt == null)
    {
      this.execSQLJCxt = this.sqljCxt.getExecutionContext();
    }
    int hv0;
    int hv1;
    byte[] hv12;
    String hv22;
    // Statement indexes for these cases are 70→8, 46→9, 33→10, 43→11, 44→12, 45→13, 48→14, 49→15,
    // 63→16 and 64→17.
    switch (sqlNo)
    {
    case 33: 
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);

      hv1 = ((Integer)hostVars[0]).intValue();
      hv12 = (byte[])hostVars[1];
      hv22 = (String)hostVars[2];

      ConnectionContext __sJT_connCtx3 = this.sqljCxt;
      if (__sJT_connCtx3 == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext __sJT_execCtx3 = this.execSQLJCxt;
      if (__sJT_execCtx3 == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      synchronized (__sJT_execCtx3) {
        RTStatement __sJT_stmt2 = __sJT_execCtx3.registerStatement(
          __sJT_connCtx3, 
          WIACICStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 
          10);
        try
        {
          // Binding order differs from argument order: hostVars[1] (bytes) fills marker 1,
          // hostVars[2] (string) marker 2 and hostVars[0] (int) marker 3.
          __sJT_stmt2.setBytes(1, hv12);
          __sJT_stmt2.setString(2, hv22);
          __sJT_stmt2.setInt(3, hv1);
          __sJT_execCtx3.executeUpdate();
        }
        finally
        {
          __sJT_execCtx3.releaseStatement();
        }
      }
      break;
    case 43: 
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

      hv0 = ((Integer)hostVars[0]).intValue();
      ConnectionContext __sJT_connCtx4 = this.sqljCxt;
      if (__sJT_connCtx4 == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext __sJT_execCtx4 = this.execSQLJCxt;
      if (__sJT_execCtx4 == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      synchronized (__sJT_execCtx4) {
        RTStatement __sJT_stmt3 = __sJT_execCtx4.registerStatement(
          __sJT_connCtx4, 
          WIACICStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 
          11);
        try
        {
          // The single value fills both markers; sqlNo 44 does the same.
          __sJT_stmt3.setInt(1, hv0);
          __sJT_stmt3.setInt(2, hv0);
          __sJT_execCtx4.executeUpdate();
        }
        finally
        {
          __sJT_execCtx4.releaseStatement();
        }
      }
      break;
    case 44: 
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

      hv0 = ((Integer)hostVars[0]).intValue();
      ConnectionContext __sJT_connCtx5 = this.sqljCxt;
      if (__sJT_connCtx5 == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext __sJT_execCtx5 = this.execSQLJCxt;
      if (__sJT_execCtx5 == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      synchronized (__sJT_execCtx5) {
        RTStatement __sJT_stmt4 = __sJT_execCtx5.registerStatement(
          __sJT_connCtx5, 
          WIACICStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 
          12);
        try
        {
          __sJT_stmt4.setInt(1, hv0);
          __sJT_stmt4.setInt(2, hv0);
          __sJT_execCtx5.executeUpdate();
        }
        finally
        {
          __sJT_execCtx5.releaseStatement();
        }
      }
      break;
    case 45: 
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

      hv0 = ((Integer)hostVars[0]).intValue();
      ConnectionContext __sJT_connCtx6 = this.sqljCxt;
      if (__sJT_connCtx6 == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext __sJT_execCtx6 = this.execSQLJCxt;
      if (__sJT_execCtx6 == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      synchronized (__sJT_execCtx6) {
        RTStatement __sJT_stmt5 = __sJT_execCtx6.registerStatement(
          __sJT_connCtx6, 
          WIACICStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 
          13);
        try
        {
          __sJT_stmt5.setInt(1, hv0);
          __sJT_execCtx6.executeUpdate();
        }
        finally
        {
          __sJT_execCtx6.releaseStatement();
        }
      }
      break;
    case 46: 
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

      hv0 = ((Integer)hostVars[0]).intValue();
      hv22 = (String)hostVars[1];
      ConnectionContext __sJT_connCtx7 = this.sqljCxt;
      if (__sJT_connCtx7 == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext __sJT_execCtx7 = this.execSQLJCxt;
      if (__sJT_execCtx7 == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      synchronized (__sJT_execCtx7) {
        RTStatement __sJT_stmt6 = __sJT_execCtx7.registerStatement(
          __sJT_connCtx7, 
          WIACICStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 
          9);
        try
        {
          // The string is hostVars[1] but is bound first; the int hostVars[0] goes second.
          __sJT_stmt6.setString(1, hv22);
          __sJT_stmt6.setInt(2, hv0);
          __sJT_execCtx7.executeUpdate();
        }
        finally
        {
          __sJT_execCtx7.releaseStatement();
        }
      }
      break;
    case 48: 
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

      hv0 = ((Integer)hostVars[0]).intValue();
      hv1 = ((Integer)hostVars[1]).intValue();
      ConnectionContext __sJT_connCtx8 = this.sqljCxt;
      if (__sJT_connCtx8 == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext __sJT_execCtx8 = this.execSQLJCxt;
      if (__sJT_execCtx8 == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      synchronized (__sJT_execCtx8) {
        RTStatement __sJT_stmt7 = __sJT_execCtx8.registerStatement(
          __sJT_connCtx8, 
          WIACICStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 
          14);
        try
        {
          // Bound in reverse: hostVars[1] to marker 1 and hostVars[0] to marker 2. sqlNo 70 uses
          // the same swap.
          __sJT_stmt7.setInt(1, hv1);
          __sJT_stmt7.setInt(2, hv0);
          __sJT_execCtx8.executeUpdate();
        }
        finally
        {
          __sJT_execCtx8.releaseStatement();
        }
      }
      break;
    case 49: 
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);

      hv0 = ((Integer)hostVars[0]).intValue();
      ConnectionContext __sJT_connCtx9 = this.sqljCxt;
      if (__sJT_connCtx9 == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext __sJT_execCtx9 = this.execSQLJCxt;
      if (__sJT_execCtx9 == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      synchronized (__sJT_execCtx9) {
        RTStatement __sJT_stmt8 = __sJT_execCtx9.registerStatement(
          __sJT_connCtx9, 
          WIACICStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 
          15);
        try
        {
          __sJT_stmt8.setInt(1, hv0);
          __sJT_execCtx9.executeUpdate();
        }
        finally
        {
          __sJT_execCtx9.releaseStatement();
        }
      }
      break;
    case 63: 
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

      hv0 = ((Integer)hostVars[0]).intValue();
      hv1 = ((Integer)hostVars[1]).intValue();
      ConnectionContext __sJT_connCtx10 = this.sqljCxt;
      if (__sJT_connCtx10 == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext __sJT_execCtx10 = this.execSQLJCxt;
      if (__sJT_execCtx10 == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      synchronized (__sJT_execCtx10) {
        RTStatement __sJT_stmt9 = __sJT_execCtx10.registerStatement(
          __sJT_connCtx10, 
          WIACICStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 
          16);
        try
        {
          __sJT_stmt9.setInt(1, hv0);
          __sJT_stmt9.setInt(2, hv1);
          __sJT_execCtx10.executeUpdate();
        }
        finally
        {
          __sJT_execCtx10.releaseStatement();
        }
      }
      break;
    case 64: 
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

      hv0 = ((Integer)hostVars[0]).intValue();
      hv1 = ((Integer)hostVars[1]).intValue();
      ConnectionContext __sJT_connCtx11 = this.sqljCxt;
      if (__sJT_connCtx11 == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext __sJT_execCtx11 = this.execSQLJCxt;
      if (__sJT_execCtx11 == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      synchronized (__sJT_execCtx11) {
        RTStatement __sJT_stmt10 = __sJT_execCtx11.registerStatement(
          __sJT_connCtx11, 
          WIACICStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 
          17);
        try
        {
          // Three markers from two values, in the order hostVars[0], hostVars[1], hostVars[0]; {4,
          // 9} gives 4,9,4.
          __sJT_stmt10.setInt(1, hv0);
          __sJT_stmt10.setInt(2, hv1);
          __sJT_stmt10.setInt(3, hv0);
          __sJT_execCtx11.executeUpdate();
        }
        finally
        {
          __sJT_execCtx11.releaseStatement();
        }
      }
      break;
    case 70: 
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);

      hv0 = ((Integer)hostVars[0]).intValue();
      hv1 = ((Integer)hostVars[1]).intValue();
      ConnectionContext __sJT_connCtx12 = this.sqljCxt;
      if (__sJT_connCtx12 == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext __sJT_execCtx12 = this.execSQLJCxt;
      if (__sJT_execCtx12 == null) {
        RuntimeRefErrors.raise_NULL_EXEC_CTX();
      }
      synchronized (__sJT_execCtx12) {
        RTStatement __sJT_stmt11 = __sJT_execCtx12.registerStatement(
          __sJT_connCtx12, 
          WIACICStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 
          8);
        try
        {
          __sJT_stmt11.setInt(1, hv1);
          __sJT_stmt11.setInt(2, hv0);
          __sJT_execCtx12.executeUpdate();
        }
        finally
        {
          __sJT_execCtx12.releaseStatement();
        }
      }
      break;
    }
    // Read from the shared execution context after the statement is released; no other statement
    // runs on it in between within this call.
    retValue = this.execSQLJCxt.getUpdateCount();

    return retValue;
  }

  @Override
  public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException
  {
    String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";

    checkInputGeneral(sqlNo, hostVarTypes, hostVars);
    if (DAConst.isTraceEnabled())
    {
      DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + WIASQLs.getSQL(sqlNo) + ". Parameters: " + getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes));
    }
    checkConditions(WIASQLs.getSQL(sqlNo), NON_SELECT);
    int retValue = -1;

    try
    {
      retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
    }
    catch (SQLException sqlEx)
    {
      if ((sqlEx.getErrorCode() == -4498) && (DSOECommon.isClientRerouteException(sqlEx.getClass().toString())))
      {
        if (DAConst.isTraceEnabled())
        {
          DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
        }
        try
        {
          retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);
        }
        catch (SQLException e)
        {
          if (DAConst.isTraceEnabled())
          {
            DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
          }
          throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
        }
      }
      else
      {
        if (DAConst.isTraceEnabled())
        {
          DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
        }
        throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
      }
    }
    if (DAConst.isTraceEnabled())
    {
      DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
    }
    return retValue;
  }

  @Override
  public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException
  {
    String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
    if (DAConst.isTraceEnabled())
    {
      DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + sqls[(sqlNo - 1)] + ". Parameters: " + getArrayString(hostVars) + ". Parameter types: " + getArrayString(hostVarTypes));
    }

    try
    {
      executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
    }
    catch (SQLException sqlEx)
    {
      if ((sqlEx.getErrorCode() == -4498) && (DSOECommon.isClientRerouteException(sqlEx.getClass().toString())))
      {
        if (DAConst.isTraceEnabled())
        {
          DAConst.traceOnly(className, methodName, "sqlEx.getErrorCode() == -4498, re-run the statement");
        }
        try
        {
          executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
        }
        catch (SQLException e)
        {
          if (DAConst.isTraceEnabled())
          {
            DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
          }
          throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
        }
      }
      else
      {
        // Only the first chained exception is examined. When there is none, the original is
        // wrapped and thrown at once.
        SQLException nextSQLEx = sqlEx.getNextException();
        if (nextSQLEx == null)
        {
          if (DAConst.isTraceEnabled())
          {
            DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
          }
          throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
        }

        if ((nextSQLEx.getErrorCode() == -4498) && (DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString())))
        {
          if (DAConst.isTraceEnabled())
          {
            DAConst.traceOnly(className, methodName, "nextSQLEx.getErrorCode() == -4498, re-run the statement");
          }

          try
          {
            executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
          }
          catch (SQLException e)
          {
            if (DAConst.isTraceEnabled())
            {
              DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
            }
            throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
          }
        }
        else
        {
          if (DAConst.isTraceEnabled())
          {
            DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
          }
          throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
        }
      }
    }

    DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
  }

  /**
   * Turns batching on so each executeUpdate only queues a row, sends the queued rows with one
   * executeBatch, and turns batching off in finally. That way later executeUpdate calls on the
   * shared context run immediately, even after a failed batch.
   */
  private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException
  {
    if (this.sqljCxt == null)
    {
      this.sqljCxt = new WIACICV8CMSQLJContext(this.connection);
    }

    if (this.execSQLJCxt == null)
    {
      this.execSQLJCxt = this.sqljCxt.getExecutionContext();
    }
    this.execSQLJCxt.setBatching(true);
    try
    {
    // hostVars holds batchCount rows of batchLength values each
    int batchLength = hostVarTypes.length;
    // Integer division: three types and nine values give three rows, and row i reads indices 3i to
    // 3i+2. Ten values still give three rows, and the last value is never read. hostVarTypes must
    // be non-empty, otherwise this throws ArithmeticException; that happens inside the try, so
    // batching is still reset.
    int batchCount = hostVars.length / batchLength;
    switch (sqlNo)
    {
    // sqlNo 31 (statement index 18) is the only case; any other number queues nothing before
    // executeBatch.
    case 31: 
      for (int i = 0; i < batchCount; i++)
      {
        int hv0 = ((Integer)hostVars[(i * batchLength + 0)]).intValue();
        int hv1 = ((Integer)hostVars[(i * batchLength + 1)]).intValue();
        Integer hv2 = (Integer)hostVars[(i * batchLength + 2)];
        ConnectionContext __sJT_connCtx2 = this.sqljCxt;
        if (__sJT_connCtx2 == null) {
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        }
        ExecutionContext __sJT_execCtx2 = this.execSQLJCxt;
        if (__sJT_execCtx2 == null) {
          RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }
        synchronized (__sJT_execCtx2) {
          RTStatement __sJT_stmt1 = __sJT_execCtx2.registerStatement(
            __sJT_connCtx2, 
            WIACICStaticSQLExecutorImplV8CM_SJProfileKeys.getKey(0), 
            18);
          try
          {
            // Each row's second value fills markers 1 and 3, and its first value fills marker 2.
            __sJT_stmt1.setInt(1, hv1);
            __sJT_stmt1.setInt(2, hv0);
            __sJT_stmt1.setInt(3, hv1);
            // With batching on, this adds the row to the pending batch rather than running it.
            __sJT_execCtx2.executeUpdate();
          }
          finally
          {
            __sJT_execCtx2.releaseStatement();
          }
        }
      }
    }

    // Sends every queued row; a failure surfaces as SQLException to executeBatchUpdate's retry
    // logic.
    this.execSQLJCxt.executeBatch();
    }
    finally
    {
      this.execSQLJCxt.setBatching(false);
    }
  }

  @Override
  public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas, ParaType[] outParaTypes, Object[] outParas)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public ResultSet getNextResultSet() throws OSCSQLException
  {
    String methodName = "getNextResultSet()";
    if (DAConst.isTraceEnabled())
    {
      DAConst.entryTraceOnly(className, methodName, "");
    }
    ResultSet retValue = null;
    try
    {
      if (this.execSQLJCxt != null)
      {
        // rs is replaced by the context's answer, including null, so a later close only sees the
        // latest result set.
        this.rs = this.execSQLJCxt.getNextResultSet();
        if (this.rs != null)
        {
          retValue = this.rs;
        }
      }
    }
    catch (SQLException sqlEx)
    {
      if (DAConst.isTraceEnabled())
      {
        DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
      }

      throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
    }

    if (DAConst.isTraceEnabled())
    {
      DAConst.exitTraceOnly(className, methodName, "");
    }

    return retValue;
  }

  @Override
  public void close()
  {
    String methodName = "close()";
    if (DAConst.isTraceEnabled())
    {
      DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
    }
    try
    {
      try
      {
        if (this.rs != null)
        {
          this.rs.close();
        }
      }
      finally
      {
        if (this.sqljCxt != null)
        {
          this.sqljCxt.close(false);
        }
      }
    }
    catch (SQLException sqlEx)
    {
      if (DAConst.isTraceEnabled())
      {
        DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
      }

      if ((DAConst.isTraceEnabled()) || (DAConst.isLogEnabled()))
      {
        DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
      }
    }
    finally
    {
      // All four fields are cleared whatever happened above, including the inherited connection,
      // so this executor no longer references it.
      this.rs = null;
      this.connection = null;
      this.sqljCxt = null;
      this.execSQLJCxt = null;
    }
    if (DAConst.isTraceEnabled())
      DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
  }
}
