/*
 * Runs a fixed, numbered set of SQLJ static statements on one connection and hands back a result
 * set, an update count or a finished batch. A caller picks a statement by number. executeQuery,
 * executeUpdate and executeBatchUpdate check the host-variable arrays, then call a private body
 * method whose switch binds the values into that statement's profile entry. For DB version 8 with
 * a mode below 5, checkV8cm sets up a delegate executor, and the three execute methods forward to
 * it. The connection context, the execution context and the last result set live in fields: they
 * are built on first use and cleared by close, so a connection must be set before any execute
 * call.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.profile.RTStatement;

/**
 * The Static SQL executor.
 */

public class WIAWIAStaticSQLExecutorImpl extends SQLExecutorImpl implements BatchStaticSQLExecutor
{
  /**
   * Class name passed to every DAConst trace and log call, so entries from this executor can be
   * told apart from other executors.
   */
  private static final String className = WIAWIAStaticSQLExecutorImpl.class.getName();

  /**
   * Statement texts indexed by the same sqlNo the switch cases use. It is used for tracing, for
   * checkConditions and for getSQLStatement, and is shared by all instances. An sqlNo outside its
   * bounds throws ArrayIndexOutOfBoundsException where it is indexed.
   */
  private static final String[] sqls = WIAWIASQLs.getSqls();

  private static final int size = 27;

  /**
   * Statement-kind code that executeQuery hands to the inherited checkConditions together with the
   * statement text.
   */
  private static int SELECT = 1;

  /**
   * Statement-kind code that executeUpdate hands to checkConditions; it differs from SELECT so the
   * two paths can be told apart.
   */
  private static int NON_SELECT = 2;

  /**
   * SQLJ connection context wrapping the inherited connection. Each body method creates it lazily
   * on first execution, and close sets it back to null, so the next execution after setConnection
   * builds it from the new connection.
   */
  WIAWIASQLJContext sqljCxt = null;

  /**
   * Execution context taken from sqljCxt. The statement blocks synchronize on it, it carries the
   * batching flag and the update count, and getNextResultSet reads further result sets from it. It
   * is reset to null in close together with sqljCxt.
   */
  ExecutionContext execSQLJCxt = null;

  // flag indicates if this is DBMS V8 CM
  private boolean isV8cm = false;

  // flag indicates if this is V8 NFM
  private boolean isV8nfm = false;

  // for V8CM: the delegate SQL executor.
  private BatchStaticSQLExecutor sqlExecutorV8cm;

  // for V8CM: the class name of the delegate executor.
  private String sqlExecutorNameV8cm = WIAWIAStaticSQLExecutorImplV8cm.class.getName();

  /**
   * Most recent result set, written by each query case in the body methods and by
   * getNextResultSet, returned by executeQuery and closed by close. A later query or a close
   * therefore affects a result set a caller still holds.
   */
  private ResultSet rs;

  /**
   * Leaves the connection and both version flags unset. setConnection has to be called before any
   * execute method, because the body methods build their SQLJ context from the connection field.
   */
  public WIAWIAStaticSQLExecutorImpl()
  {
    return;
  }

  /**
   * The superclass constructor receives the connection, then checkV8cm reads the inherited
   * connection field to decide whether calls are delegated or run here.
   */
  public WIAWIAStaticSQLExecutorImpl(Connection conn)
  {
    super(conn);
    checkV8cm();
    return;
  }

  /*
   * Closes the current executor before switching to the new connection.
   */
  @Override
  public void setConnection(Connection conn)
  {
    // close nulls the connection field along with the contexts and the delegate, so it must run
    // before the new connection is assigned, not after. It also closes the result set of the
    // previous connection.
    close();
    connection = conn;
    // The version check runs again for the new connection. Because close cleared sqlExecutorV8cm,
    // a fresh delegate is created if the new database also needs one.
    checkV8cm();
    return;
  }

  /**
   * Sets isV8cm and isV8nfm from the database version and mode of the current connection, creating
   * the delegate executor when needed. Every branch assigns both flags, so values left over from
   * an earlier connection never remain. A failed lookup or a failed delegate creation leaves both
   * flags false, and statements then run through this class's own SQLJ code.
   */
  private void checkV8cm()
  {
    final String methodName = "checkV8cm()";
    try
    {
      // Only version 8 sets either flag; any other version drops to the else branch below with
      // both flags false.
      if (ConnectionFactory.getDBVersion(connection) == 8)
      {
        // Mode values below 5 select the delegate path. Values of 5 or more keep execution here
        // with the isV8nfm adjustments.
        if (ConnectionFactory.getDbMode(connection) < 5)
        {
          // create a CM SQL executor for current connection
          if (sqlExecutorV8cm == null)
          {
            try
            {
              // The factory builds the delegate from its class name and the current connection. A
              // StaticSQLExecutorException is only traced, and sqlExecutorV8cm stays null.
              sqlExecutorV8cm = (BatchStaticSQLExecutor) SQLExecutorFactory.newStaticSQLExecutor(connection, sqlExecutorNameV8cm);
            }
            catch (StaticSQLExecutorException e)
            {
              if (DAConst.isTraceEnabled())
              {
                DAConst.exceptionTraceOnly(e, className, methodName, "Failed when generating static SQL executor for V8 CM.");
              }
            }
          }

          // Delegation is switched on only if the delegate really exists. If creation failed, the
          // flags fall back to false/false and the statements here are used instead.
          isV8cm = sqlExecutorV8cm != null;
          isV8nfm = false;
        }
        else
        {
          // let the static SQL methods to handle, but may need to change SQL stmt
          isV8cm = false;
          // With this flag set, executeQuery swaps statement 4 for 24, and executeUpdate statement
          // 14 runs a second profile entry.
          isV8nfm = true;
        }
      }
      else
      {
        // Any version other than 8 uses the statements in this class unchanged.
        isV8cm = false;
        isV8nfm = false;
      }
    }
    catch (OSCSQLException e)
    {
      if (DAConst.isTraceEnabled())
      {
        DAConst.exceptionTraceOnly(e, className, methodName, "Failed when checking DB version.");
      }
      // If the version or mode cannot be read, the executor behaves as for a non-8 database
      // instead of failing construction or setConnection.
      isV8cm = false;
      isV8nfm = false;
    }

    return;
  }

  /**
   * Returns this class's own statement text even when isV8cm is set, so the text can differ from
   * what the delegate runs. An index outside sqls throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public String getSQLStatement(int sqlNo)
  {
    return sqls[sqlNo];
  }

  /**
   * Runs query sqlNo and returns the result set stored in rs. With isV8cm set, the delegate
   * answers directly. Otherwise sqlNo may be remapped, the arrays are checked, and the body runs.
   * One retry is made for the -4498 case that isClientRerouteException accepts, and any other
   * SQLException is wrapped in OSCSQLException carrying the original error code and SQL state.
   */
  @Override
  public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException
  {
    final String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
    // Delegated calls skip all checks, tracing and retries here; the delegate handles them.
    if (isV8cm)
    {
      return sqlExecutorV8cm.executeQuery(sqlNo, hostVarTypes, hostVars);
    }
    // check if DBMS is V8NFM
    if (this.isV8nfm)
    {
      // Remapping happens before validation and tracing, so both see the replacement. For example,
      // a call with sqlNo 4 on a mode-5-or-higher version-8 database logs sqls[24] and runs case
      // 24 of executeQueryBody. Other numbers pass through unchanged.
      switch (sqlNo)
      {
      case 4:
        sqlNo = 24;
        break;

      }

    }
    // Throws OSCSQLException only when both arrays are non-null and their lengths differ. A null
    // array passes here, and statements that need values catch it later in checkInputSpecial.
    checkInputGeneral(sqlNo, hostVarTypes, hostVars);
    if (DAConst.isTraceEnabled())
    {
      DAConst.entryTraceOnly(className, methodName, new StringBuilder("Starts to execute the SQL statement:\n").append(sqls[sqlNo]).append(". Parameters: ")
          .append(getArrayString(hostVars)).append(". Parameter types: ").append(getArrayString(hostVarTypes)).toString());
    }
    // Indexing sqls here also rejects an out-of-range sqlNo with ArrayIndexOutOfBoundsException
    // before any database work, even when tracing is off.
    checkConditions(sqls[sqlNo], SELECT);

    try
    {
      // The body stores its result in rs rather than returning it, so on success the method
      // returns that field below.
      executeQueryBody(sqlNo, hostVarTypes, hostVars);
    }
    catch (SQLException sqlEx)
    {
      // A retry needs both tests to pass: error code -4498, and a class name that
      // DSOECommon.isClientRerouteException accepts. Either test failing goes to the wrapping
      // branch below.
      if ((sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())))
      {
        if (DAConst.isTraceEnabled())
        {
          DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
        }
        try
        {
          // One retry only, reusing the same sqljCxt and execSQLJCxt, which are not reset between
          // attempts. A second SQLException of any code is wrapped and thrown.
          executeQueryBody(sqlNo, hostVarTypes, hostVars);
        }
        catch (SQLException e)
        {
          if (DAConst.isTraceEnabled())
          {
            DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement."); //$NON-NLS-1$           
          }
          // The wrapped exception carries the retry's error code and SQL state, not the first
          // failure's.
          throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
              e.getSQLState());
        }

      }
      else
      {
        if (DAConst.isTraceEnabled())
        {
          DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement."); //$NON-NLS-1$           
        }
        // Non-retryable failures keep the original exception as the cause so callers can inspect
        // its error code and state.
        throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
            sqlEx.getSQLState());
      }
    }
    if (DAConst.isTraceEnabled())
    {
      DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
    }
    // The caller receives the shared field. A later executeQuery, getNextResultSet or close on
    // this executor replaces or closes it.
    return rs;
  }

  /**
   * Builds the SQLJ contexts if needed, then binds and runs the profile entry for sqlNo, storing
   * the query's JDBC result set in rs. Each case casts its hostVars elements to fixed types, so a
   * wrong element type throws ClassCastException and a null element that is unboxed throws
   * NullPointerException.
   */
  private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException
  {
    final String methodName = "executeQueryBody(int sqlNo, Object[] hostVar)";
    // Lazy creation means the first call after construction or setConnection opens the context. If
    // connection is null, as after the no-arg constructor, this is where the failure surfaces.
    if (sqljCxt == null)
    {
      sqljCxt = new WIAWIASQLJContext(connection);
    }
    if (execSQLJCxt == null)
    {
      execSQLJCxt = sqljCxt.getExecutionContext();
    }

    // There is no default branch. An sqlNo without a case here runs nothing and leaves rs as it
    // was, so executeQuery returns the previous result set, or null.
    switch (sqlNo)
    {
    case 0:
    {
      // checkInputSpecial only rejects null arrays here. hostVars[0] must be an int[], otherwise
      // the casts below throw ClassCastException.
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
      // The statement for entry 0 has exactly 30 integer markers, so values are staged in a
      // 30-slot array whose unused slots stay 0.
      int[] parasAry = new int[30];
      //to store the object array to int array
      if (((int[]) (hostVars[0])).length > 30)
      {
        if (DAConst.isTraceEnabled())
        {
          DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");

        }
        // More than 30 ids cannot fit the statement's markers, so the call is refused with an
        // OSCSQLException before any binding.
        throw new OSCSQLException(null, new OSCMessage("04010207"));
      }
      int actureSize = ((int[]) hostVars[0]).length;
      int hostVarsSize = parasAry.length;
      // The smaller of the two lengths is used for the copy. For example, an int[] of length 3
      // gives size 3: markers 1–3 receive the three ids, and markers 4–30 receive 0.
      int size = hostVarsSize > actureSize ? actureSize : hostVarsSize;
      // Copies from the caller's array into the local buffer, so later changes to the caller's
      // array do not affect the bound values.
      System.arraycopy(hostVars[0], 0, parasAry, 0, size);
      int h1 = parasAry[0];
      int h2 = parasAry[1];
      int h3 = parasAry[2];
      int h4 = parasAry[3];
      int h5 = parasAry[4];
      int h6 = parasAry[5];
      int h7 = parasAry[6];
      int h8 = parasAry[7];
      int h9 = parasAry[8];
      int h10 = parasAry[9];
      int h11 = parasAry[10];
      int h12 = parasAry[11];
      int h13 = parasAry[12];
      int h14 = parasAry[13];
      int h15 = parasAry[14];
      int h16 = parasAry[15];
      int h17 = parasAry[16];
      int h18 = parasAry[17];
      int h19 = parasAry[18];
      int h20 = parasAry[19];
      int h21 = parasAry[20];
      int h22 = parasAry[21];
      int h23 = parasAry[22];
      int h24 = parasAry[23];
      int h25 = parasAry[24];
      int h26 = parasAry[25];
      int h27 = parasAry[26];
      int h28 = parasAry[27];
      int h29 = parasAry[28];
      int h30 = parasAry[29];
      if (DAConst.isTraceEnabled())
      {
        // The trace prints the padded 30-slot array, so trailing zeros appear after the real ids.
        // Count shows how many ids came from the caller.
        DAConst.entryTraceOnly(className, methodName, new StringBuilder("Count:").append(size).append("; indexIDs: ").append(getArrayInt(parasAry)).toString()); //$NON-NLS-1$ //$NON-NLS-2$
      }
      // SQLJ translator:
      {
        // Every statement block repeats this pattern. A null connection or execution context
        // raises the SQLJ runtime error instead of a NullPointerException further down.
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }
        WIAWIAIter0 iter0;
        // Locking the execution context keeps register, bind, execute and release of one statement
        // from interleaving with another thread using the same context.
        synchronized (__sJT_execCtx)
        {
          // getKey(0) selects this class's SQLJ profile, and the third argument is the statement's
          // entry number within it. Case 0 uses entry 0, and the numbers rise through the cases
          // below. Each entry has its own fixed marker count and types.
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIAWIAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 0);
          try
          {
            __sJT_stmt.setInt(1, h1);
            __sJT_stmt.setInt(2, h2);
            __sJT_stmt.setInt(3, h3);
            __sJT_stmt.setInt(4, h4);
            __sJT_stmt.setInt(5, h5);
            __sJT_stmt.setInt(6, h6);
            __sJT_stmt.setInt(7, h7);
            __sJT_stmt.setInt(8, h8);
            __sJT_stmt.setInt(9, h9);
            __sJT_stmt.setInt(10, h10);
            __sJT_stmt.setInt(11, h11);
            __sJT_stmt.setInt(12, h12);
            __sJT_stmt.setInt(13, h13);
            __sJT_stmt.setInt(14, h14);
            __sJT_stmt.setInt(15, h15);
            __sJT_stmt.setInt(16, h16);
            __sJT_stmt.setInt(17, h17);
            __sJT_stmt.setInt(18, h18);
            __sJT_stmt.setInt(19, h19);
            __sJT_stmt.setInt(20, h20);
            __sJT_stmt.setInt(21, h21);
            __sJT_stmt.setInt(22, h22);
            __sJT_stmt.setInt(23, h23);
            __sJT_stmt.setInt(24, h24);
            __sJT_stmt.setInt(25, h25);
            __sJT_stmt.setInt(26, h26);
            __sJT_stmt.setInt(27, h27);
            __sJT_stmt.setInt(28, h28);
            __sJT_stmt.setInt(29, h29);
            __sJT_stmt.setInt(30, h30);
            // The iterator wraps the query result using the context's fetch size and max-row
            // limits. Its result set is taken out after the synchronized block.
            iter0 = new WIAWIAIter0(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          }
          finally
          {
            // Releasing in finally frees the context's registered statement even when a bind or
            // the execute throws, so the next statement can be registered.
            __sJT_execCtx.releaseStatement();
          }
        }
        // The JDBC result set behind the iterator becomes the value executeQuery returns.
        rs = iter0.getResultSet();

      }
      break;
    }

    case 2:
    {
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
      // Expects hostVars as [Integer, Integer], bound in that order to markers 1 and 2 of entry 1.
      int SESSION_ID = ((Integer) (hostVars[0])).intValue();
      int STMT_ID = ((Integer) (hostVars[1])).intValue();
      // SQLJ translator:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }
        WIAWIAIter2 iter2;
        synchronized (__sJT_execCtx)
        {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIAWIAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 1);
          try
          {
            __sJT_stmt.setInt(1, SESSION_ID);
            __sJT_stmt.setInt(2, STMT_ID);
            iter2 = new WIAWIAIter2(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          }
          finally
          {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter2.getResultSet();

      }
      break;
    }

    case 3:
    {
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
      // Single Integer argument bound to the one marker of entry 2. Cases 3, 4 and 24 share this
      // one-value shape.
      int QUERYNO = ((Integer) (hostVars[0])).intValue();
      // SQLJ translator:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }
        WIAWIAIter3 iter3;
        synchronized (__sJT_execCtx)
        {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIAWIAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 2);
          try
          {
            __sJT_stmt.setInt(1, QUERYNO);
            iter3 = new WIAWIAIter3(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          }
          finally
          {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter3.getResultSet();

      }
      break;
    }

    case 4:
    {
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
      // Reached only when isV8nfm is false, because executeQuery remaps 4 to 24 on those
      // databases. It binds entry 3 with an iterator of type WIAWIAIter4.
      int QUERYNO = ((Integer) (hostVars[0])).intValue();
      // SQLJ translator:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }
        WIAWIAIter4 iter4;
        synchronized (__sJT_execCtx)
        {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIAWIAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 3);
          try
          {
            __sJT_stmt.setInt(1, QUERYNO);
            iter4 = new WIAWIAIter4(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          }
          finally
          {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter4.getResultSet();

      }
      break;
    }

    case 9:
    {
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
      int ID = ((Integer) (hostVars[0])).intValue();
      int SESSION_ID = ((Integer) (hostVars[1])).intValue();

      // SQLJ translator:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }
        WIAWIAIter9 iter9;
        synchronized (__sJT_execCtx)
        {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIAWIAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 4);
          try
          {
            // Callers pass [ID, SESSION_ID], but the statement's markers are ordered session, id,
            // session. The session value is therefore bound twice, at markers 1 and 3, and ID at
            // marker 2.
            __sJT_stmt.setInt(1, SESSION_ID);
            __sJT_stmt.setInt(2, ID);
            __sJT_stmt.setInt(3, SESSION_ID);
            iter9 = new WIAWIAIter9(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          }
          finally
          {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter9.getResultSet();

      }
      break;
    }

    case 24:
    {
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
      // Replacement for case 4 on version-8 databases with mode 5 or higher. It takes the same
      // single Integer and returns the same iterator type, but binds profile entry 5.
      int QUERYNO = ((Integer) (hostVars[0])).intValue();
      // SQLJ translator:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }
        WIAWIAIter4 iter4;
        synchronized (__sJT_execCtx)
        {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIAWIAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 5);
          try
          {
            __sJT_stmt.setInt(1, QUERYNO);
            iter4 = new WIAWIAIter4(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          }
          finally
          {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter4.getResultSet();

      }
      break;
    }

    case 26:
    {
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
      // Expects [Integer, Integer]: the first goes to marker 1 and the second to marker 2 of entry
      // 6.
      int QUERYNO = ((Integer) (hostVars[0])).intValue();
      int STMT_ID = ((Integer) (hostVars[1])).intValue();
      // SQLJ translator:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }
        WIAWIAIter16 iter16;
        synchronized (__sJT_execCtx)
        {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIAWIAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 6);
          try
          {
            __sJT_stmt.setInt(1, QUERYNO);
            __sJT_stmt.setInt(2, STMT_ID);
            iter16 = new WIAWIAIter16(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          }
          finally
          {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter16.getResultSet();

      }
      break;
    }

    case 33:
    {
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
      // Expects four Integers in order, bound one-to-one to markers 1–4 of entry 7.
      int sessionID = ((Integer) (hostVars[0])).intValue();
      int stmtID = ((Integer) (hostVars[1])).intValue();
      int qbNO = ((Integer) (hostVars[2])).intValue();
      int tabNO = ((Integer) (hostVars[3])).intValue();
      // SQLJ translator:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }
        WIAWIAIter17 iter17;
        synchronized (__sJT_execCtx)
        {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIAWIAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 7);
          try
          {
            __sJT_stmt.setInt(1, sessionID);
            __sJT_stmt.setInt(2, stmtID);
            __sJT_stmt.setInt(3, qbNO);
            __sJT_stmt.setInt(4, tabNO);
            iter17 = new WIAWIAIter17(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          }
          finally
          {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter17.getResultSet();

      }
      break;
    }

    }
  }

  /**
   * Runs statement sqlNo through executeUpdateBody and returns the context's update count.
   * Delegation, input checks and the single retry follow the same rules as executeQuery, but
   * statement numbers are not remapped here.
   */
  @Override
  public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException
  {
    String methodName = "executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
    // Delegated calls return the delegate's count directly, with no tracing or retry here.
    if (isV8cm)
    {
      return sqlExecutorV8cm.executeUpdate(sqlNo, hostVarTypes, hostVars);
    }
    checkInputGeneral(sqlNo, hostVarTypes, hostVars);
    if (DAConst.isTraceEnabled())
    {
      DAConst.entryTraceOnly(className, methodName, new StringBuilder("Starts to execute the SQL statement:\n").append(sqls[sqlNo]).append(". Parameters: ")
          .append(getArrayString(hostVars)).append(". Parameter types: ").append(getArrayString(hostVarTypes)).toString());
    }
    // Passes the non-SELECT kind so checkConditions can treat this path apart from queries. An
    // out-of-range sqlNo fails on the array index here.
    checkConditions(sqls[sqlNo], NON_SELECT);
    int retValue = -1;
    try
    {
      retValue = executeUpdateBody(sqlNo, hostVarTypes, hostVars);

    }
    catch (SQLException sqlEx)
    {
      // Retries once under the same -4498 and isClientRerouteException test as executeQuery. The
      // retried count replaces the -1 placeholder.
      if ((sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString())))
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
            DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement."); //$NON-NLS-1$           
          }
          throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
              e.getSQLState());

        }

      }
      else
      {

        if (DAConst.isTraceEnabled())
        {
          DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement."); //$NON-NLS-1$           
        }
        throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
            sqlEx.getSQLState());

      }
    }
    if (DAConst.isTraceEnabled())
    {
      DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
    }
    return retValue;

  }

  /**
   * Binds and runs the profile entry for sqlNo, then reads the update count from the shared
   * execution context. Cases 10 and 11 run queries and leave their result set in rs rather than
   * returning it. An sqlNo with no case runs nothing, and the count then comes from whatever the
   * context last ran.
   */
  private int executeUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException
  {
    final String methodName = "executeUpdateBody(int sqlNo, Object[] hostVar)";
    int retValue = -1;
    if (sqljCxt == null)
    {
      sqljCxt = new WIAWIASQLJContext(connection);
    }
    if (execSQLJCxt == null)
    {
      execSQLJCxt = sqljCxt.getExecutionContext();
    }
    switch (sqlNo)
    {

    // Entries 8 and 9 (cases 5 and 6) and entries 15 and 16 (cases 13 and 14) take no host
    // variables. They skip checkInputSpecial, so null arrays are accepted for them.
    case 5:
    {
      // SQLJ translator:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }
        synchronized (__sJT_execCtx)
        {
          __sJT_execCtx.registerStatement(__sJT_connCtx, WIAWIAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 8);
          try
          {
            __sJT_execCtx.executeUpdate();
          }
          finally
          {
            __sJT_execCtx.releaseStatement();
          }
        }

      }
      break;
    }

    case 6:
    {
      // SQLJ translator:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }
        synchronized (__sJT_execCtx)
        {
          __sJT_execCtx.registerStatement(__sJT_connCtx, WIAWIAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 9);
          try
          {
            __sJT_execCtx.executeUpdate();
          }
          finally
          {
            __sJT_execCtx.releaseStatement();
          }
        }

      }
      break;
    }

    case 7:
    {
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
      // Expects [Double, Double, Integer, Integer], bound as two doubles then two ints to entry
      // 10. Case 12 has the same shape but binds entry 14.
      double EST_COST_1 = ((Double) (hostVars[0])).doubleValue();
      double EST_CPU_COST_1 = ((Double) (hostVars[1])).doubleValue();
      int ID = ((Integer) (hostVars[2])).intValue();
      int SESSION_ID = ((Integer) (hostVars[3])).intValue();
      // SQLJ translator:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }
        synchronized (__sJT_execCtx)
        {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIAWIAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 10);
          try
          {
            __sJT_stmt.setDouble(1, EST_COST_1);
            __sJT_stmt.setDouble(2, EST_CPU_COST_1);
            __sJT_stmt.setInt(3, ID);
            __sJT_stmt.setInt(4, SESSION_ID);
            __sJT_execCtx.executeUpdate();
          }
          finally
          {
            __sJT_execCtx.releaseStatement();
          }
        }

      }
      break;
    }

    case 8:
    {
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 7);
      // The first value stays an Integer and is bound with setIntWrapper, so a null element is not
      // unboxed. The other six elements are unboxed and must be non-null.
      Integer WINNER_INDEX_ID = ((Integer) (hostVars[0]));
      String ACCESS_TYPE = (String) (hostVars[1]);
      int MATCH_COLS = ((Integer) (hostVars[2])).intValue();
      int SESSION_ID = ((Integer) (hostVars[3])).intValue();
      int STMT_ID = ((Integer) (hostVars[4])).intValue();
      int QBLOCKNO = ((Integer) (hostVars[5])).intValue();
      int TABNO = ((Integer) (hostVars[6])).intValue();
      // SQLJ translator:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }
        synchronized (__sJT_execCtx)
        {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIAWIAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 11);
          try
          {
            __sJT_stmt.setIntWrapper(1, WINNER_INDEX_ID);
            __sJT_stmt.setString(2, ACCESS_TYPE);
            __sJT_stmt.setInt(3, MATCH_COLS);
            __sJT_stmt.setInt(4, SESSION_ID);
            __sJT_stmt.setInt(5, STMT_ID);
            __sJT_stmt.setInt(6, QBLOCKNO);
            __sJT_stmt.setInt(7, TABNO);
            __sJT_execCtx.executeUpdate();
          }
          finally
          {
            __sJT_execCtx.releaseStatement();
          }
        }

      }
      break;
    }

    case 10:
    {
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
      int[] parasAry = new int[30];
      //to store the object array to int array
      int SESSION_ID = ((Integer) (hostVars[1])).intValue();
      if (((int[]) (hostVars[0])).length > 30)
      {
        if (DAConst.isTraceEnabled())
        {
          DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
        }
        throw new OSCSQLException(null, new OSCMessage("04010207"));
      }
      int actureSize = ((int[]) hostVars[0]).length;
      int hostVarsSize = parasAry.length;
      int size = hostVarsSize > actureSize ? actureSize : hostVarsSize;
      System.arraycopy(((int[]) hostVars[0]), 0, parasAry, 0, size);
      int h1 = parasAry[0];
      int h2 = parasAry[1];
      int h3 = parasAry[2];
      int h4 = parasAry[3];
      int h5 = parasAry[4];
      int h6 = parasAry[5];
      int h7 = parasAry[6];
      int h8 = parasAry[7];
      int h9 = parasAry[8];
      int h10 = parasAry[9];
      int h11 = parasAry[10];
      int h12 = parasAry[11];
      int h13 = parasAry[12];
      int h14 = parasAry[13];
      int h15 = parasAry[14];
      int h16 = parasAry[15];
      int h17 = parasAry[16];
      int h18 = parasAry[17];
      int h19 = parasAry[18];
      int h20 = parasAry[19];
      int h21 = parasAry[20];
      int h22 = parasAry[21];
      int h23 = parasAry[22];
      int h24 = parasAry[23];
      int h25 = parasAry[24];
      int h26 = parasAry[25];
      int h27 = parasAry[26];
      int h28 = parasAry[27];
      int h29 = parasAry[28];
      int h30 = parasAry[29];
      if (DAConst.isTraceEnabled())
      {
        DAConst.entryTraceOnly(className, methodName, new StringBuilder("Count:").append(size).append("; stmtIDs: ").append(getArrayInt(parasAry)).toString()); //$NON-NLS-1$ //$NON-NLS-2$
      }

      // SQLJ translator:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }
        WIAWIAIter11 iter11;
        synchronized (__sJT_execCtx)
        {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIAWIAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 12);
          try
          {
            __sJT_stmt.setInt(1, h1);
            __sJT_stmt.setInt(2, h2);
            __sJT_stmt.setInt(3, h3);
            __sJT_stmt.setInt(4, h4);
            __sJT_stmt.setInt(5, h5);
            __sJT_stmt.setInt(6, h6);
            __sJT_stmt.setInt(7, h7);
            __sJT_stmt.setInt(8, h8);
            __sJT_stmt.setInt(9, h9);
            __sJT_stmt.setInt(10, h10);
            __sJT_stmt.setInt(11, h11);
            __sJT_stmt.setInt(12, h12);
            __sJT_stmt.setInt(13, h13);
            __sJT_stmt.setInt(14, h14);
            __sJT_stmt.setInt(15, h15);
            __sJT_stmt.setInt(16, h16);
            __sJT_stmt.setInt(17, h17);
            __sJT_stmt.setInt(18, h18);
            __sJT_stmt.setInt(19, h19);
            __sJT_stmt.setInt(20, h20);
            __sJT_stmt.setInt(21, h21);
            __sJT_stmt.setInt(22, h22);
            __sJT_stmt.setInt(23, h23);
            __sJT_stmt.setInt(24, h24);
            __sJT_stmt.setInt(25, h25);
            __sJT_stmt.setInt(26, h26);
            __sJT_stmt.setInt(27, h27);
            __sJT_stmt.setInt(28, h28);
            __sJT_stmt.setInt(29, h29);
            __sJT_stmt.setInt(30, h30);
            // The 30 staged ids fill markers 1–30, and the session id follows at marker 31. A
            // short id array again leaves zeros in the unused slots.
            __sJT_stmt.setInt(31, SESSION_ID);
            iter11 = new WIAWIAIter11(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          }
          finally
          {
            __sJT_execCtx.releaseStatement();
          }
        }
        // This case runs a query inside the update path. Its result set is stored in rs and can be
        // closed by close, but executeUpdate returns only the count read below.
        rs = iter11.getResultSet();

      }
      break;
    }

    case 11:
    {
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
      // Single Integer bound to entry 13, again run as a query whose result set lands in rs.
      int SESSION_ID = ((Integer) (hostVars[0])).intValue();

      // SQLJ translator:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }
        WIAWIAIter11 iter11;
        synchronized (__sJT_execCtx)
        {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIAWIAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 13);
          try
          {
            __sJT_stmt.setInt(1, SESSION_ID);
            iter11 = new WIAWIAIter11(__sJT_execCtx.executeQuery(), __sJT_execCtx.getFetchSize(), __sJT_execCtx.getMaxRows());
          }
          finally
          {
            __sJT_execCtx.releaseStatement();
          }
        }
        rs = iter11.getResultSet();

      }
      break;
    }

    case 12:
    {
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 4);
      // Same argument layout as case 7, but the first double is bound to entry 14 instead of entry
      // 10.
      double EST_COST_BASE = ((Double) (hostVars[0])).doubleValue();
      double EST_CPU_COST_1 = ((Double) (hostVars[1])).doubleValue();
      int ID = ((Integer) (hostVars[2])).intValue();
      int SESSION_ID = ((Integer) (hostVars[3])).intValue();
      // SQLJ translator:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }
        synchronized (__sJT_execCtx)
        {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIAWIAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 14);
          try
          {
            __sJT_stmt.setDouble(1, EST_COST_BASE);
            __sJT_stmt.setDouble(2, EST_CPU_COST_1);
            __sJT_stmt.setInt(3, ID);
            __sJT_stmt.setInt(4, SESSION_ID);
            __sJT_execCtx.executeUpdate();
          }
          finally
          {
            __sJT_execCtx.releaseStatement();
          }
        }

      }
      break;
    }

    // Runs profile entry 15 with no host variables and no input check.
    case 13:
    {
      // SQLJ translator:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }
        synchronized (__sJT_execCtx)
        {
          __sJT_execCtx.registerStatement(__sJT_connCtx, WIAWIAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 15);
          try
          {
            __sJT_execCtx.executeUpdate();
          }
          finally
          {
            __sJT_execCtx.releaseStatement();
          }
        }

      }
      break;
    }

    case 14:
    {
      // SQLJ translator:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }
        synchronized (__sJT_execCtx)
        {
          __sJT_execCtx.registerStatement(__sJT_connCtx, WIAWIAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 16);
          try
          {
            __sJT_execCtx.executeUpdate();
          }
          finally
          {
            __sJT_execCtx.releaseStatement();
          }
        }

      }
      // for V8 NFM
      if (this.isV8nfm)
      {
        // SQLJ translator:
        {
          // On version-8 databases with mode 5 or higher, entry 17 runs right after entry 16 on
          // the same context. The count read after the switch then reflects this second statement.
          ConnectionContext __sJT_connCtx = sqljCxt;
          if (__sJT_connCtx == null)
          {
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
          }

          ExecutionContext __sJT_execCtx = execSQLJCxt;
          if (__sJT_execCtx == null)
          {
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
          }
          synchronized (__sJT_execCtx)
          {
            __sJT_execCtx.registerStatement(__sJT_connCtx, WIAWIAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 17);
            try
            {
              __sJT_execCtx.executeUpdate();
            }
            finally
            {
              __sJT_execCtx.releaseStatement();
            }
          }

        }
      }
      break;
    }

    case 32:
    {
      checkInputSpecial(sqlNo, hostVarTypes, hostVars, 5);
      // Expects [String, Integer, Integer, String, String]. The strings are bound with setString
      // and the middle two values are unboxed to ints.
      String ACCESS_TYPE = (String) (hostVars[0]);
      int SESSION_ID = ((Integer) (hostVars[1])).intValue();
      int STMT_ID = ((Integer) (hostVars[2])).intValue();
      String CREATOR = (String) (hostVars[3]);
      String NAME = (String) (hostVars[4]);
      // SQLJ translator:
      {
        ConnectionContext __sJT_connCtx = sqljCxt;
        if (__sJT_connCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        }

        ExecutionContext __sJT_execCtx = execSQLJCxt;
        if (__sJT_execCtx == null)
        {
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        }
        synchronized (__sJT_execCtx)
        {
          RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIAWIAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 18);
          try
          {
            __sJT_stmt.setString(1, ACCESS_TYPE);
            __sJT_stmt.setInt(2, SESSION_ID);
            __sJT_stmt.setInt(3, STMT_ID);
            __sJT_stmt.setString(4, CREATOR);
            __sJT_stmt.setString(5, NAME);
            __sJT_execCtx.executeUpdate();
          }
          finally
          {
            __sJT_execCtx.releaseStatement();
          }
        }

      }
      break;
    }

    }
    // Read from the shared execution context after the switch, so it belongs to the last statement
    // that context executed, which is entry 17 for case 14 on those databases.
    retValue = execSQLJCxt.getUpdateCount();
    return retValue;
  }

  /**
   * Sends many rows for one statement in a single batch. hostVars is a flat array of rows, each
   * row as long as hostVarTypes. checkInputGeneral and checkConditions are not called on this
   * path. Retry is tried when either the SQLException or the first exception chained to it passes
   * the -4498 reroute test.
   */
  @Override
  public void executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws ConnectionFailException, OSCSQLException
  {
    final String methodName = "executeBatchUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
    // Unlike the other execute methods, this entry trace is not guarded by isTraceEnabled. The
    // statement text comes from getSQLStatement, so an out-of-range sqlNo fails here before
    // delegation.
    DAConst.entryTraceOnly(className, methodName, new StringBuilder("Starts to execute the SQL statement:\n").append(getSQLStatement(sqlNo))
        .append(". Parameters: ").append(getArrayString(hostVars)).append(". Parameter types: ").append(getArrayString(hostVarTypes)).toString());

    // The delegate receives the same flat array and batches it itself; nothing more runs here.
    if (isV8cm)
    {
      sqlExecutorV8cm.executeBatchUpdate(sqlNo, hostVarTypes, hostVars);
      return;
    }

    try
    {
      executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
    }
    catch (SQLException sqlEx)
    {
      // Retries the whole batch once. executeBatchUpdateBody turns batching on again, so every row
      // is rebound.
      if (sqlEx.getErrorCode() == -4498 && DSOECommon.isClientRerouteException(sqlEx.getClass().toString()))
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
            DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement."); //$NON-NLS-1$           
          }
          throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
              e.getSQLState());
        }
      }
      else
      {
        // Batch failures can report the rerouting condition on a chained exception rather than the
        // top one, so the next exception is examined as well.
        SQLException nextSQLEx = sqlEx.getNextException();
        if (nextSQLEx == null)
        {
          if (DAConst.isTraceEnabled())
          {
            DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement."); //$NON-NLS-1$           
          }
          throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
              sqlEx.getSQLState());
        }
        else
        {
          // The retry is skipped unless the chained exception meets both conditions. Otherwise the
          // top-level exception, not the chained one, is wrapped and thrown.
          if (nextSQLEx.getErrorCode() != -4498 || !DSOECommon.isClientRerouteException(nextSQLEx.getClass().toString()))
          {
            if (DAConst.isTraceEnabled())
            {
              DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement."); //$NON-NLS-1$           
            }
            throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
                sqlEx.getErrorCode(), sqlEx.getSQLState());
          }
          else
          {
            if (DAConst.isTraceEnabled())
            {
              DAConst.traceOnly(className, methodName, "nextSQLEx.getErrorCode() == -4498, re-run the statement");
            }
            try
            {
              // Second and last attempt after a chained reroute; its failure is wrapped with its
              // own error code and SQL state.
              executeBatchUpdateBody(sqlNo, hostVarTypes, hostVars);
            }
            catch (SQLException e2)
            {
              if (DAConst.isTraceEnabled())
              {
                DAConst.exceptionTraceOnly(e2, className, methodName, "Fails to execute the SQL statement."); //$NON-NLS-1$           
              }
              throw new OSCSQLException(e2, new OSCMessage("04010201"),
                  e2.getErrorCode(), e2.getSQLState());
            }

          }
        }
      }
    }

    DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
  }

  /**
   * Turns batching on, adds one execution of the chosen profile entry per row, sends the batch,
   * and turns batching off again in finally. hostVarTypes must be non-null and non-empty: its
   * length is the row width used to split hostVars.
   */
  private void executeBatchUpdateBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws SQLException, OSCSQLException
  {
    if (sqljCxt == null)
    {
      sqljCxt = new WIAWIASQLJContext(connection);
    }
    if (execSQLJCxt == null)
    {
      execSQLJCxt = sqljCxt.getExecutionContext();
    }
    // Batching is set before the try, but every later step sits inside the try, so its finally
    // always turns batching back off. Later single statements on this context then run
    // immediately.
    execSQLJCxt.setBatching(true);
    try
    {
    int batchLength = hostVarTypes.length;
    // Integer division: for example, row width 145 with 290 values gives 2 rows, and a leftover
    // partial row is ignored. A zero width throws ArithmeticException, and a null hostVarTypes
    // throws NullPointerException a line earlier. An sqlNo with no case adds nothing, and an empty
    // batch is executed.
    int batchCount = hostVars.length / batchLength;
    switch (sqlNo)
    {
    case 1:
    {
      // Each row contributes 17 fixed values followed by 64 interleaved column pairs, which is 145
      // values. The row width passed in must match this for the offsets to line up.
      for (int i = 0; i < batchCount; i++)
      {
        String TBCREATOR = (String) (hostVars[i * batchLength + 0]);
        String TBNAME = (String) (hostVars[i * batchLength + 1]);
        String IXCREATOR = (String) (hostVars[i * batchLength + 2]);
        String IXNAME = (String) (hostVars[i * batchLength + 3]);
        String ENABLE = (String) (hostVars[i * batchLength + 4]);
        String MODE = (String) (hostVars[i * batchLength + 5]);
        String UNIQUERULE = (String) (hostVars[i * batchLength + 6]);
        int COLCOUNT = ((Integer) (hostVars[i * batchLength + 7])).intValue();
        String CLUSTERING = (String) (hostVars[i * batchLength + 8]);
        int NLEAF = ((Integer) (hostVars[i * batchLength + 9])).intValue();
        int NLEVELS = ((Integer) (hostVars[i * batchLength + 10])).intValue();
        String INDEXTYPE = (String) (hostVars[i * batchLength + 11]);
        int PGSIZE = ((Integer) (hostVars[i * batchLength + 12])).intValue();
        double FIRSTKEYCARDF = ((Double) (hostVars[i * batchLength + 13])).doubleValue();
        double FULLKEYCARDF = ((Double) (hostVars[i * batchLength + 14])).doubleValue();
        double CLUSTERRATIOF = ((Double) (hostVars[i * batchLength + 15])).doubleValue();
        String PADDED = (String) (hostVars[i * batchLength + 16]);
        // Offsets in row i start at i * batchLength. For example, with width 145 and i = 1, the
        // fixed values are at 145–161, colBase is 162, COLNO1 is at 162 and ORDERING1 at 163.
        int colBase = i * batchLength + 17;
        // Column values sit at even offsets from colBase and ordering strings at the following odd
        // offsets. Column numbers stay Integer so null can be passed through setIntWrapper for
        // unused columns.
        Integer COLNO1 = (Integer) (hostVars[colBase + 0]);
        Integer COLNO2 = (Integer) (hostVars[colBase + 2]);
        Integer COLNO3 = (Integer) (hostVars[colBase + 4]);
        Integer COLNO4 = (Integer) (hostVars[colBase + 6]);
        Integer COLNO5 = (Integer) (hostVars[colBase + 8]);
        Integer COLNO6 = (Integer) (hostVars[colBase + 10]);
        Integer COLNO7 = (Integer) (hostVars[colBase + 12]);
        Integer COLNO8 = (Integer) (hostVars[colBase + 14]);
        Integer COLNO9 = (Integer) (hostVars[colBase + 16]);
        Integer COLNO10 = (Integer) (hostVars[colBase + 18]);
        Integer COLNO11 = (Integer) (hostVars[colBase + 20]);
        Integer COLNO12 = (Integer) (hostVars[colBase + 22]);
        Integer COLNO13 = (Integer) (hostVars[colBase + 24]);
        Integer COLNO14 = (Integer) (hostVars[colBase + 26]);
        Integer COLNO15 = (Integer) (hostVars[colBase + 28]);
        Integer COLNO16 = (Integer) (hostVars[colBase + 30]);
        Integer COLNO17 = (Integer) (hostVars[colBase + 32]);
        Integer COLNO18 = (Integer) (hostVars[colBase + 34]);
        Integer COLNO19 = (Integer) (hostVars[colBase + 36]);
        Integer COLNO20 = (Integer) (hostVars[colBase + 38]);
        Integer COLNO21 = (Integer) (hostVars[colBase + 40]);
        Integer COLNO22 = (Integer) (hostVars[colBase + 42]);
        Integer COLNO23 = (Integer) (hostVars[colBase + 44]);
        Integer COLNO24 = (Integer) (hostVars[colBase + 46]);
        Integer COLNO25 = (Integer) (hostVars[colBase + 48]);
        Integer COLNO26 = (Integer) (hostVars[colBase + 50]);
        Integer COLNO27 = (Integer) (hostVars[colBase + 52]);
        Integer COLNO28 = (Integer) (hostVars[colBase + 54]);
        Integer COLNO29 = (Integer) (hostVars[colBase + 56]);
        Integer COLNO30 = (Integer) (hostVars[colBase + 58]);
        Integer COLNO31 = (Integer) (hostVars[colBase + 60]);
        Integer COLNO32 = (Integer) (hostVars[colBase + 62]);
        Integer COLNO33 = (Integer) (hostVars[colBase + 64]);
        Integer COLNO34 = (Integer) (hostVars[colBase + 66]);
        Integer COLNO35 = (Integer) (hostVars[colBase + 68]);
        Integer COLNO36 = (Integer) (hostVars[colBase + 70]);
        Integer COLNO37 = (Integer) (hostVars[colBase + 72]);
        Integer COLNO38 = (Integer) (hostVars[colBase + 74]);
        Integer COLNO39 = (Integer) (hostVars[colBase + 76]);
        Integer COLNO40 = (Integer) (hostVars[colBase + 78]);
        Integer COLNO41 = (Integer) (hostVars[colBase + 80]);
        Integer COLNO42 = (Integer) (hostVars[colBase + 82]);
        Integer COLNO43 = (Integer) (hostVars[colBase + 84]);
        Integer COLNO44 = (Integer) (hostVars[colBase + 86]);
        Integer COLNO45 = (Integer) (hostVars[colBase + 88]);
        Integer COLNO46 = (Integer) (hostVars[colBase + 90]);
        Integer COLNO47 = (Integer) (hostVars[colBase + 92]);
        Integer COLNO48 = (Integer) (hostVars[colBase + 94]);
        Integer COLNO49 = (Integer) (hostVars[colBase + 96]);
        Integer COLNO50 = (Integer) (hostVars[colBase + 98]);
        Integer COLNO51 = (Integer) (hostVars[colBase + 100]);
        Integer COLNO52 = (Integer) (hostVars[colBase + 102]);
        Integer COLNO53 = (Integer) (hostVars[colBase + 104]);
        Integer COLNO54 = (Integer) (hostVars[colBase + 106]);
        Integer COLNO55 = (Integer) (hostVars[colBase + 108]);
        Integer COLNO56 = (Integer) (hostVars[colBase + 110]);
        Integer COLNO57 = (Integer) (hostVars[colBase + 112]);
        Integer COLNO58 = (Integer) (hostVars[colBase + 114]);
        Integer COLNO59 = (Integer) (hostVars[colBase + 116]);
        Integer COLNO60 = (Integer) (hostVars[colBase + 118]);
        Integer COLNO61 = (Integer) (hostVars[colBase + 120]);
        Integer COLNO62 = (Integer) (hostVars[colBase + 122]);
        Integer COLNO63 = (Integer) (hostVars[colBase + 124]);
        Integer COLNO64 = (Integer) (hostVars[colBase + 126]);
        String ORDERING1 = (String) (hostVars[colBase + 1]);
        String ORDERING2 = (String) (hostVars[colBase + 3]);
        String ORDERING3 = (String) (hostVars[colBase + 5]);
        String ORDERING4 = (String) (hostVars[colBase + 7]);
        String ORDERING5 = (String) (hostVars[colBase + 9]);
        String ORDERING6 = (String) (hostVars[colBase + 11]);
        String ORDERING7 = (String) (hostVars[colBase + 13]);
        String ORDERING8 = (String) (hostVars[colBase + 15]);
        String ORDERING9 = (String) (hostVars[colBase + 17]);
        String ORDERING10 = (String) (hostVars[colBase + 19]);
        String ORDERING11 = (String) (hostVars[colBase + 21]);
        String ORDERING12 = (String) (hostVars[colBase + 23]);
        String ORDERING13 = (String) (hostVars[colBase + 25]);
        String ORDERING14 = (String) (hostVars[colBase + 27]);
        String ORDERING15 = (String) (hostVars[colBase + 29]);
        String ORDERING16 = (String) (hostVars[colBase + 31]);
        String ORDERING17 = (String) (hostVars[colBase + 33]);
        String ORDERING18 = (String) (hostVars[colBase + 35]);
        String ORDERING19 = (String) (hostVars[colBase + 37]);
        String ORDERING20 = (String) (hostVars[colBase + 39]);
        String ORDERING21 = (String) (hostVars[colBase + 41]);
        String ORDERING22 = (String) (hostVars[colBase + 43]);
        String ORDERING23 = (String) (hostVars[colBase + 45]);
        String ORDERING24 = (String) (hostVars[colBase + 47]);
        String ORDERING25 = (String) (hostVars[colBase + 49]);
        String ORDERING26 = (String) (hostVars[colBase + 51]);
        String ORDERING27 = (String) (hostVars[colBase + 53]);
        String ORDERING28 = (String) (hostVars[colBase + 55]);
        String ORDERING29 = (String) (hostVars[colBase + 57]);
        String ORDERING30 = (String) (hostVars[colBase + 59]);
        String ORDERING31 = (String) (hostVars[colBase + 61]);
        String ORDERING32 = (String) (hostVars[colBase + 63]);
        String ORDERING33 = (String) (hostVars[colBase + 65]);
        String ORDERING34 = (String) (hostVars[colBase + 67]);
        String ORDERING35 = (String) (hostVars[colBase + 69]);
        String ORDERING36 = (String) (hostVars[colBase + 71]);
        String ORDERING37 = (String) (hostVars[colBase + 73]);
        String ORDERING38 = (String) (hostVars[colBase + 75]);
        String ORDERING39 = (String) (hostVars[colBase + 77]);
        String ORDERING40 = (String) (hostVars[colBase + 79]);
        String ORDERING41 = (String) (hostVars[colBase + 81]);
        String ORDERING42 = (String) (hostVars[colBase + 83]);
        String ORDERING43 = (String) (hostVars[colBase + 85]);
        String ORDERING44 = (String) (hostVars[colBase + 87]);
        String ORDERING45 = (String) (hostVars[colBase + 89]);
        String ORDERING46 = (String) (hostVars[colBase + 91]);
        String ORDERING47 = (String) (hostVars[colBase + 93]);
        String ORDERING48 = (String) (hostVars[colBase + 95]);
        String ORDERING49 = (String) (hostVars[colBase + 97]);
        String ORDERING50 = (String) (hostVars[colBase + 99]);
        String ORDERING51 = (String) (hostVars[colBase + 101]);
        String ORDERING52 = (String) (hostVars[colBase + 103]);
        String ORDERING53 = (String) (hostVars[colBase + 105]);
        String ORDERING54 = (String) (hostVars[colBase + 107]);
        String ORDERING55 = (String) (hostVars[colBase + 109]);
        String ORDERING56 = (String) (hostVars[colBase + 111]);
        String ORDERING57 = (String) (hostVars[colBase + 113]);
        String ORDERING58 = (String) (hostVars[colBase + 115]);
        String ORDERING59 = (String) (hostVars[colBase + 117]);
        String ORDERING60 = (String) (hostVars[colBase + 119]);
        String ORDERING61 = (String) (hostVars[colBase + 121]);
        String ORDERING62 = (String) (hostVars[colBase + 123]);
        String ORDERING63 = (String) (hostVars[colBase + 125]);
        String ORDERING64 = (String) (hostVars[colBase + 127]);
        // SQLJ translator:
        {
          ConnectionContext __sJT_connCtx = sqljCxt;
          if (__sJT_connCtx == null)
          {
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
          }

          ExecutionContext __sJT_execCtx = execSQLJCxt;
          if (__sJT_execCtx == null)
          {
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
          }
          synchronized (__sJT_execCtx)
          {
            // Profile entry 20 has 145 markers: 17 fixed values, then 64 column/ordering pairs at
            // markers 18 through 145.
            RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIAWIAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 20);
            try
            {
              __sJT_stmt.setString(1, TBCREATOR);
              __sJT_stmt.setString(2, TBNAME);
              __sJT_stmt.setString(3, IXCREATOR);
              __sJT_stmt.setString(4, IXNAME);
              __sJT_stmt.setString(5, ENABLE);
              __sJT_stmt.setString(6, MODE);
              __sJT_stmt.setString(7, UNIQUERULE);
              __sJT_stmt.setInt(8, COLCOUNT);
              __sJT_stmt.setString(9, CLUSTERING);
              __sJT_stmt.setInt(10, NLEAF);
              __sJT_stmt.setInt(11, NLEVELS);
              __sJT_stmt.setString(12, INDEXTYPE);
              __sJT_stmt.setInt(13, PGSIZE);
              __sJT_stmt.setDouble(14, FIRSTKEYCARDF);
              __sJT_stmt.setDouble(15, FULLKEYCARDF);
              __sJT_stmt.setDouble(16, CLUSTERRATIOF);
              __sJT_stmt.setString(17, PADDED);
              __sJT_stmt.setIntWrapper(18, COLNO1);
              __sJT_stmt.setString(19, ORDERING1);
              __sJT_stmt.setIntWrapper(20, COLNO2);
              __sJT_stmt.setString(21, ORDERING2);
              __sJT_stmt.setIntWrapper(22, COLNO3);
              __sJT_stmt.setString(23, ORDERING3);
              __sJT_stmt.setIntWrapper(24, COLNO4);
              __sJT_stmt.setString(25, ORDERING4);
              __sJT_stmt.setIntWrapper(26, COLNO5);
              __sJT_stmt.setString(27, ORDERING5);
              __sJT_stmt.setIntWrapper(28, COLNO6);
              __sJT_stmt.setString(29, ORDERING6);
              __sJT_stmt.setIntWrapper(30, COLNO7);
              __sJT_stmt.setString(31, ORDERING7);
              __sJT_stmt.setIntWrapper(32, COLNO8);
              __sJT_stmt.setString(33, ORDERING8);
              __sJT_stmt.setIntWrapper(34, COLNO9);
              __sJT_stmt.setString(35, ORDERING9);
              __sJT_stmt.setIntWrapper(36, COLNO10);
              __sJT_stmt.setString(37, ORDERING10);
              __sJT_stmt.setIntWrapper(38, COLNO11);
              __sJT_stmt.setString(39, ORDERING11);
              __sJT_stmt.setIntWrapper(40, COLNO12);
              __sJT_stmt.setString(41, ORDERING12);
              __sJT_stmt.setIntWrapper(42, COLNO13);
              __sJT_stmt.setString(43, ORDERING13);
              __sJT_stmt.setIntWrapper(44, COLNO14);
              __sJT_stmt.setString(45, ORDERING14);
              __sJT_stmt.setIntWrapper(46, COLNO15);
              __sJT_stmt.setString(47, ORDERING15);
              __sJT_stmt.setIntWrapper(48, COLNO16);
              __sJT_stmt.setString(49, ORDERING16);
              __sJT_stmt.setIntWrapper(50, COLNO17);
              __sJT_stmt.setString(51, ORDERING17);
              __sJT_stmt.setIntWrapper(52, COLNO18);
              __sJT_stmt.setString(53, ORDERING18);
              __sJT_stmt.setIntWrapper(54, COLNO19);
              __sJT_stmt.setString(55, ORDERING19);
              __sJT_stmt.setIntWrapper(56, COLNO20);
              __sJT_stmt.setString(57, ORDERING20);
              __sJT_stmt.setIntWrapper(58, COLNO21);
              __sJT_stmt.setString(59, ORDERING21);
              __sJT_stmt.setIntWrapper(60, COLNO22);
              __sJT_stmt.setString(61, ORDERING22);
              __sJT_stmt.setIntWrapper(62, COLNO23);
              __sJT_stmt.setString(63, ORDERING23);
              __sJT_stmt.setIntWrapper(64, COLNO24);
              __sJT_stmt.setString(65, ORDERING24);
              __sJT_stmt.setIntWrapper(66, COLNO25);
              __sJT_stmt.setString(67, ORDERING25);
              __sJT_stmt.setIntWrapper(68, COLNO26);
              __sJT_stmt.setString(69, ORDERING26);
              __sJT_stmt.setIntWrapper(70, COLNO27);
              __sJT_stmt.setString(71, ORDERING27);
              __sJT_stmt.setIntWrapper(72, COLNO28);
              __sJT_stmt.setString(73, ORDERING28);
              __sJT_stmt.setIntWrapper(74, COLNO29);
              __sJT_stmt.setString(75, ORDERING29);
              __sJT_stmt.setIntWrapper(76, COLNO30);
              __sJT_stmt.setString(77, ORDERING30);
              __sJT_stmt.setIntWrapper(78, COLNO31);
              __sJT_stmt.setString(79, ORDERING31);
              __sJT_stmt.setIntWrapper(80, COLNO32);
              __sJT_stmt.setString(81, ORDERING32);
              __sJT_stmt.setIntWrapper(82, COLNO33);
              __sJT_stmt.setString(83, ORDERING33);
              __sJT_stmt.setIntWrapper(84, COLNO34);
              __sJT_stmt.setString(85, ORDERING34);
              __sJT_stmt.setIntWrapper(86, COLNO35);
              __sJT_stmt.setString(87, ORDERING35);
              __sJT_stmt.setIntWrapper(88, COLNO36);
              __sJT_stmt.setString(89, ORDERING36);
              __sJT_stmt.setIntWrapper(90, COLNO37);
              __sJT_stmt.setString(91, ORDERING37);
              __sJT_stmt.setIntWrapper(92, COLNO38);
              __sJT_stmt.setString(93, ORDERING38);
              __sJT_stmt.setIntWrapper(94, COLNO39);
              __sJT_stmt.setString(95, ORDERING39);
              __sJT_stmt.setIntWrapper(96, COLNO40);
              __sJT_stmt.setString(97, ORDERING40);
              __sJT_stmt.setIntWrapper(98, COLNO41);
              __sJT_stmt.setString(99, ORDERING41);
              __sJT_stmt.setIntWrapper(100, COLNO42);
              __sJT_stmt.setString(101, ORDERING42);
              __sJT_stmt.setIntWrapper(102, COLNO43);
              __sJT_stmt.setString(103, ORDERING43);
              __sJT_stmt.setIntWrapper(104, COLNO44);
              __sJT_stmt.setString(105, ORDERING44);
              __sJT_stmt.setIntWrapper(106, COLNO45);
              __sJT_stmt.setString(107, ORDERING45);
              __sJT_stmt.setIntWrapper(108, COLNO46);
              __sJT_stmt.setString(109, ORDERING46);
              __sJT_stmt.setIntWrapper(110, COLNO47);
              __sJT_stmt.setString(111, ORDERING47);
              __sJT_stmt.setIntWrapper(112, COLNO48);
              __sJT_stmt.setString(113, ORDERING48);
              __sJT_stmt.setIntWrapper(114, COLNO49);
              __sJT_stmt.setString(115, ORDERING49);
              __sJT_stmt.setIntWrapper(116, COLNO50);
              __sJT_stmt.setString(117, ORDERING50);
              __sJT_stmt.setIntWrapper(118, COLNO51);
              __sJT_stmt.setString(119, ORDERING51);
              __sJT_stmt.setIntWrapper(120, COLNO52);
              __sJT_stmt.setString(121, ORDERING52);
              __sJT_stmt.setIntWrapper(122, COLNO53);
              __sJT_stmt.setString(123, ORDERING53);
              __sJT_stmt.setIntWrapper(124, COLNO54);
              __sJT_stmt.setString(125, ORDERING54);
              __sJT_stmt.setIntWrapper(126, COLNO55);
              __sJT_stmt.setString(127, ORDERING55);
              __sJT_stmt.setIntWrapper(128, COLNO56);
              __sJT_stmt.setString(129, ORDERING56);
              __sJT_stmt.setIntWrapper(130, COLNO57);
              __sJT_stmt.setString(131, ORDERING57);
              __sJT_stmt.setIntWrapper(132, COLNO58);
              __sJT_stmt.setString(133, ORDERING58);
              __sJT_stmt.setIntWrapper(134, COLNO59);
              __sJT_stmt.setString(135, ORDERING59);
              __sJT_stmt.setIntWrapper(136, COLNO60);
              __sJT_stmt.setString(137, ORDERING60);
              __sJT_stmt.setIntWrapper(138, COLNO61);
              __sJT_stmt.setString(139, ORDERING61);
              __sJT_stmt.setIntWrapper(140, COLNO62);
              __sJT_stmt.setString(141, ORDERING62);
              __sJT_stmt.setIntWrapper(142, COLNO63);
              __sJT_stmt.setString(143, ORDERING63);
              __sJT_stmt.setIntWrapper(144, COLNO64);
              __sJT_stmt.setString(145, ORDERING64);
              // With batching on, this call adds the bound row to the context's pending batch;
              // executeBatch sends the rows later.
              __sJT_execCtx.executeUpdate();
            }
            finally
            {
              __sJT_execCtx.releaseStatement();
            }
          }

        }
      }
      break;
    }

    // Same layout as case 1 plus two trailing values, so each row is 147 wide. For example, i = 0
    // reads the float at 145 and the count at 146.
    case 15:
    {
      for (int i = 0; i < batchCount; i++)
      {
        String TBCREATOR = (String) (hostVars[i * batchLength + 0]);
        String TBNAME = (String) (hostVars[i * batchLength + 1]);
        String IXCREATOR = (String) (hostVars[i * batchLength + 2]);
        String IXNAME = (String) (hostVars[i * batchLength + 3]);
        String ENABLE = (String) (hostVars[i * batchLength + 4]);
        String MODE = (String) (hostVars[i * batchLength + 5]);
        String UNIQUERULE = (String) (hostVars[i * batchLength + 6]);
        int COLCOUNT = ((Integer) (hostVars[i * batchLength + 7])).intValue();
        String CLUSTERING = (String) (hostVars[i * batchLength + 8]);
        int NLEAF = ((Integer) (hostVars[i * batchLength + 9])).intValue();
        int NLEVELS = ((Integer) (hostVars[i * batchLength + 10])).intValue();
        String INDEXTYPE = (String) (hostVars[i * batchLength + 11]);
        int PGSIZE = ((Integer) (hostVars[i * batchLength + 12])).intValue();
        double FIRSTKEYCARDF = ((Double) (hostVars[i * batchLength + 13])).doubleValue();
        double FULLKEYCARDF = ((Double) (hostVars[i * batchLength + 14])).doubleValue();
        double CLUSTERRATIOF = ((Double) (hostVars[i * batchLength + 15])).doubleValue();
        String PADDED = (String) (hostVars[i * batchLength + 16]);
        int colBase = i * batchLength + 17;
        Integer COLNO1 = (Integer) (hostVars[colBase + 0]);
        Integer COLNO2 = (Integer) (hostVars[colBase + 2]);
        Integer COLNO3 = (Integer) (hostVars[colBase + 4]);
        Integer COLNO4 = (Integer) (hostVars[colBase + 6]);
        Integer COLNO5 = (Integer) (hostVars[colBase + 8]);
        Integer COLNO6 = (Integer) (hostVars[colBase + 10]);
        Integer COLNO7 = (Integer) (hostVars[colBase + 12]);
        Integer COLNO8 = (Integer) (hostVars[colBase + 14]);
        Integer COLNO9 = (Integer) (hostVars[colBase + 16]);
        Integer COLNO10 = (Integer) (hostVars[colBase + 18]);
        Integer COLNO11 = (Integer) (hostVars[colBase + 20]);
        Integer COLNO12 = (Integer) (hostVars[colBase + 22]);
        Integer COLNO13 = (Integer) (hostVars[colBase + 24]);
        Integer COLNO14 = (Integer) (hostVars[colBase + 26]);
        Integer COLNO15 = (Integer) (hostVars[colBase + 28]);
        Integer COLNO16 = (Integer) (hostVars[colBase + 30]);
        Integer COLNO17 = (Integer) (hostVars[colBase + 32]);
        Integer COLNO18 = (Integer) (hostVars[colBase + 34]);
        Integer COLNO19 = (Integer) (hostVars[colBase + 36]);
        Integer COLNO20 = (Integer) (hostVars[colBase + 38]);
        Integer COLNO21 = (Integer) (hostVars[colBase + 40]);
        Integer COLNO22 = (Integer) (hostVars[colBase + 42]);
        Integer COLNO23 = (Integer) (hostVars[colBase + 44]);
        Integer COLNO24 = (Integer) (hostVars[colBase + 46]);
        Integer COLNO25 = (Integer) (hostVars[colBase + 48]);
        Integer COLNO26 = (Integer) (hostVars[colBase + 50]);
        Integer COLNO27 = (Integer) (hostVars[colBase + 52]);
        Integer COLNO28 = (Integer) (hostVars[colBase + 54]);
        Integer COLNO29 = (Integer) (hostVars[colBase + 56]);
        Integer COLNO30 = (Integer) (hostVars[colBase + 58]);
        Integer COLNO31 = (Integer) (hostVars[colBase + 60]);
        Integer COLNO32 = (Integer) (hostVars[colBase + 62]);
        Integer COLNO33 = (Integer) (hostVars[colBase + 64]);
        Integer COLNO34 = (Integer) (hostVars[colBase + 66]);
        Integer COLNO35 = (Integer) (hostVars[colBase + 68]);
        Integer COLNO36 = (Integer) (hostVars[colBase + 70]);
        Integer COLNO37 = (Integer) (hostVars[colBase + 72]);
        Integer COLNO38 = (Integer) (hostVars[colBase + 74]);
        Integer COLNO39 = (Integer) (hostVars[colBase + 76]);
        Integer COLNO40 = (Integer) (hostVars[colBase + 78]);
        Integer COLNO41 = (Integer) (hostVars[colBase + 80]);
        Integer COLNO42 = (Integer) (hostVars[colBase + 82]);
        Integer COLNO43 = (Integer) (hostVars[colBase + 84]);
        Integer COLNO44 = (Integer) (hostVars[colBase + 86]);
        Integer COLNO45 = (Integer) (hostVars[colBase + 88]);
        Integer COLNO46 = (Integer) (hostVars[colBase + 90]);
        Integer COLNO47 = (Integer) (hostVars[colBase + 92]);
        Integer COLNO48 = (Integer) (hostVars[colBase + 94]);
        Integer COLNO49 = (Integer) (hostVars[colBase + 96]);
        Integer COLNO50 = (Integer) (hostVars[colBase + 98]);
        Integer COLNO51 = (Integer) (hostVars[colBase + 100]);
        Integer COLNO52 = (Integer) (hostVars[colBase + 102]);
        Integer COLNO53 = (Integer) (hostVars[colBase + 104]);
        Integer COLNO54 = (Integer) (hostVars[colBase + 106]);
        Integer COLNO55 = (Integer) (hostVars[colBase + 108]);
        Integer COLNO56 = (Integer) (hostVars[colBase + 110]);
        Integer COLNO57 = (Integer) (hostVars[colBase + 112]);
        Integer COLNO58 = (Integer) (hostVars[colBase + 114]);
        Integer COLNO59 = (Integer) (hostVars[colBase + 116]);
        Integer COLNO60 = (Integer) (hostVars[colBase + 118]);
        Integer COLNO61 = (Integer) (hostVars[colBase + 120]);
        Integer COLNO62 = (Integer) (hostVars[colBase + 122]);
        Integer COLNO63 = (Integer) (hostVars[colBase + 124]);
        Integer COLNO64 = (Integer) (hostVars[colBase + 126]);
        String ORDERING1 = (String) (hostVars[colBase + 1]);
        String ORDERING2 = (String) (hostVars[colBase + 3]);
        String ORDERING3 = (String) (hostVars[colBase + 5]);
        String ORDERING4 = (String) (hostVars[colBase + 7]);
        String ORDERING5 = (String) (hostVars[colBase + 9]);
        String ORDERING6 = (String) (hostVars[colBase + 11]);
        String ORDERING7 = (String) (hostVars[colBase + 13]);
        String ORDERING8 = (String) (hostVars[colBase + 15]);
        String ORDERING9 = (String) (hostVars[colBase + 17]);
        String ORDERING10 = (String) (hostVars[colBase + 19]);
        String ORDERING11 = (String) (hostVars[colBase + 21]);
        String ORDERING12 = (String) (hostVars[colBase + 23]);
        String ORDERING13 = (String) (hostVars[colBase + 25]);
        String ORDERING14 = (String) (hostVars[colBase + 27]);
        String ORDERING15 = (String) (hostVars[colBase + 29]);
        String ORDERING16 = (String) (hostVars[colBase + 31]);
        String ORDERING17 = (String) (hostVars[colBase + 33]);
        String ORDERING18 = (String) (hostVars[colBase + 35]);
        String ORDERING19 = (String) (hostVars[colBase + 37]);
        String ORDERING20 = (String) (hostVars[colBase + 39]);
        String ORDERING21 = (String) (hostVars[colBase + 41]);
        String ORDERING22 = (String) (hostVars[colBase + 43]);
        String ORDERING23 = (String) (hostVars[colBase + 45]);
        String ORDERING24 = (String) (hostVars[colBase + 47]);
        String ORDERING25 = (String) (hostVars[colBase + 49]);
        String ORDERING26 = (String) (hostVars[colBase + 51]);
        String ORDERING27 = (String) (hostVars[colBase + 53]);
        String ORDERING28 = (String) (hostVars[colBase + 55]);
        String ORDERING29 = (String) (hostVars[colBase + 57]);
        String ORDERING30 = (String) (hostVars[colBase + 59]);
        String ORDERING31 = (String) (hostVars[colBase + 61]);
        String ORDERING32 = (String) (hostVars[colBase + 63]);
        String ORDERING33 = (String) (hostVars[colBase + 65]);
        String ORDERING34 = (String) (hostVars[colBase + 67]);
        String ORDERING35 = (String) (hostVars[colBase + 69]);
        String ORDERING36 = (String) (hostVars[colBase + 71]);
        String ORDERING37 = (String) (hostVars[colBase + 73]);
        String ORDERING38 = (String) (hostVars[colBase + 75]);
        String ORDERING39 = (String) (hostVars[colBase + 77]);
        String ORDERING40 = (String) (hostVars[colBase + 79]);
        String ORDERING41 = (String) (hostVars[colBase + 81]);
        String ORDERING42 = (String) (hostVars[colBase + 83]);
        String ORDERING43 = (String) (hostVars[colBase + 85]);
        String ORDERING44 = (String) (hostVars[colBase + 87]);
        String ORDERING45 = (String) (hostVars[colBase + 89]);
        String ORDERING46 = (String) (hostVars[colBase + 91]);
        String ORDERING47 = (String) (hostVars[colBase + 93]);
        String ORDERING48 = (String) (hostVars[colBase + 95]);
        String ORDERING49 = (String) (hostVars[colBase + 97]);
        String ORDERING50 = (String) (hostVars[colBase + 99]);
        String ORDERING51 = (String) (hostVars[colBase + 101]);
        String ORDERING52 = (String) (hostVars[colBase + 103]);
        String ORDERING53 = (String) (hostVars[colBase + 105]);
        String ORDERING54 = (String) (hostVars[colBase + 107]);
        String ORDERING55 = (String) (hostVars[colBase + 109]);
        String ORDERING56 = (String) (hostVars[colBase + 111]);
        String ORDERING57 = (String) (hostVars[colBase + 113]);
        String ORDERING58 = (String) (hostVars[colBase + 115]);
        String ORDERING59 = (String) (hostVars[colBase + 117]);
        String ORDERING60 = (String) (hostVars[colBase + 119]);
        String ORDERING61 = (String) (hostVars[colBase + 121]);
        String ORDERING62 = (String) (hostVars[colBase + 123]);
        String ORDERING63 = (String) (hostVars[colBase + 125]);
        String ORDERING64 = (String) (hostVars[colBase + 127]);
        // The trailing float must be a Float, not a Double, or the cast throws ClassCastException.
        // The count must be a non-null Integer.
        float DATAREPEATFACTORF = ((Float) (hostVars[colBase + 128])).floatValue();
        int UNIQUE_COUNT = ((Integer) (hostVars[colBase + 129])).intValue();
        // SQLJ translator:
        {
          ConnectionContext __sJT_connCtx = sqljCxt;
          if (__sJT_connCtx == null)
          {
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
          }

          ExecutionContext __sJT_execCtx = execSQLJCxt;
          if (__sJT_execCtx == null)
          {
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
          }
          synchronized (__sJT_execCtx)
          {
            // Profile entry 19 has 147 markers: the 145 of entry 20's layout plus the float at 146
            // and the integer at 147.
            RTStatement __sJT_stmt = __sJT_execCtx.registerStatement(__sJT_connCtx, WIAWIAStaticSQLExecutorImpl_SJProfileKeys.getKey(0), 19);
            try
            {
              __sJT_stmt.setString(1, TBCREATOR);
              __sJT_stmt.setString(2, TBNAME);
              __sJT_stmt.setString(3, IXCREATOR);
              __sJT_stmt.setString(4, IXNAME);
              __sJT_stmt.setString(5, ENABLE);
              __sJT_stmt.setString(6, MODE);
              __sJT_stmt.setString(7, UNIQUERULE);
              __sJT_stmt.setInt(8, COLCOUNT);
              __sJT_stmt.setString(9, CLUSTERING);
              __sJT_stmt.setInt(10, NLEAF);
              __sJT_stmt.setInt(11, NLEVELS);
              __sJT_stmt.setString(12, INDEXTYPE);
              __sJT_stmt.setInt(13, PGSIZE);
              __sJT_stmt.setDouble(14, FIRSTKEYCARDF);
              __sJT_stmt.setDouble(15, FULLKEYCARDF);
              __sJT_stmt.setDouble(16, CLUSTERRATIOF);
              __sJT_stmt.setString(17, PADDED);
              __sJT_stmt.setIntWrapper(18, COLNO1);
              __sJT_stmt.setString(19, ORDERING1);
              __sJT_stmt.setIntWrapper(20, COLNO2);
              __sJT_stmt.setString(21, ORDERING2);
              __sJT_stmt.setIntWrapper(22, COLNO3);
              __sJT_stmt.setString(23, ORDERING3);
              __sJT_stmt.setIntWrapper(24, COLNO4);
              __sJT_stmt.setString(25, ORDERING4);
              __sJT_stmt.setIntWrapper(26, COLNO5);
              __sJT_stmt.setString(27, ORDERING5);
              __sJT_stmt.setIntWrapper(28, COLNO6);
              __sJT_stmt.setString(29, ORDERING6);
              __sJT_stmt.setIntWrapper(30, COLNO7);
              __sJT_stmt.setString(31, ORDERING7);
              __sJT_stmt.setIntWrapper(32, COLNO8);
              __sJT_stmt.setString(33, ORDERING8);
              __sJT_stmt.setIntWrapper(34, COLNO9);
              __sJT_stmt.setString(35, ORDERING9);
              __sJT_stmt.setIntWrapper(36, COLNO10);
              __sJT_stmt.setString(37, ORDERING10);
              __sJT_stmt.setIntWrapper(38, COLNO11);
              __sJT_stmt.setString(39, ORDERING11);
              __sJT_stmt.setIntWrapper(40, COLNO12);
              __sJT_stmt.setString(41, ORDERING12);
              __sJT_stmt.setIntWrapper(42, COLNO13);
              __sJT_stmt.setString(43, ORDERING13);
              __sJT_stmt.setIntWrapper(44, COLNO14);
              __sJT_stmt.setString(45, ORDERING14);
              __sJT_stmt.setIntWrapper(46, COLNO15);
              __sJT_stmt.setString(47, ORDERING15);
              __sJT_stmt.setIntWrapper(48, COLNO16);
              __sJT_stmt.setString(49, ORDERING16);
              __sJT_stmt.setIntWrapper(50, COLNO17);
              __sJT_stmt.setString(51, ORDERING17);
              __sJT_stmt.setIntWrapper(52, COLNO18);
              __sJT_stmt.setString(53, ORDERING18);
              __sJT_stmt.setIntWrapper(54, COLNO19);
              __sJT_stmt.setString(55, ORDERING19);
              __sJT_stmt.setIntWrapper(56, COLNO20);
              __sJT_stmt.setString(57, ORDERING20);
              __sJT_stmt.setIntWrapper(58, COLNO21);
              __sJT_stmt.setString(59, ORDERING21);
              __sJT_stmt.setIntWrapper(60, COLNO22);
              __sJT_stmt.setString(61, ORDERING22);
              __sJT_stmt.setIntWrapper(62, COLNO23);
              __sJT_stmt.setString(63, ORDERING23);
              __sJT_stmt.setIntWrapper(64, COLNO24);
              __sJT_stmt.setString(65, ORDERING24);
              __sJT_stmt.setIntWrapper(66, COLNO25);
              __sJT_stmt.setString(67, ORDERING25);
              __sJT_stmt.setIntWrapper(68, COLNO26);
              __sJT_stmt.setString(69, ORDERING26);
              __sJT_stmt.setIntWrapper(70, COLNO27);
              __sJT_stmt.setString(71, ORDERING27);
              __sJT_stmt.setIntWrapper(72, COLNO28);
              __sJT_stmt.setString(73, ORDERING28);
              __sJT_stmt.setIntWrapper(74, COLNO29);
              __sJT_stmt.setString(75, ORDERING29);
              __sJT_stmt.setIntWrapper(76, COLNO30);
              __sJT_stmt.setString(77, ORDERING30);
              __sJT_stmt.setIntWrapper(78, COLNO31);
              __sJT_stmt.setString(79, ORDERING31);
              __sJT_stmt.setIntWrapper(80, COLNO32);
              __sJT_stmt.setString(81, ORDERING32);
              __sJT_stmt.setIntWrapper(82, COLNO33);
              __sJT_stmt.setString(83, ORDERING33);
              __sJT_stmt.setIntWrapper(84, COLNO34);
              __sJT_stmt.setString(85, ORDERING34);
              __sJT_stmt.setIntWrapper(86, COLNO35);
              __sJT_stmt.setString(87, ORDERING35);
              __sJT_stmt.setIntWrapper(88, COLNO36);
              __sJT_stmt.setString(89, ORDERING36);
              __sJT_stmt.setIntWrapper(90, COLNO37);
              __sJT_stmt.setString(91, ORDERING37);
              __sJT_stmt.setIntWrapper(92, COLNO38);
              __sJT_stmt.setString(93, ORDERING38);
              __sJT_stmt.setIntWrapper(94, COLNO39);
              __sJT_stmt.setString(95, ORDERING39);
              __sJT_stmt.setIntWrapper(96, COLNO40);
              __sJT_stmt.setString(97, ORDERING40);
              __sJT_stmt.setIntWrapper(98, COLNO41);
              __sJT_stmt.setString(99, ORDERING41);
              __sJT_stmt.setIntWrapper(100, COLNO42);
              __sJT_stmt.setString(101, ORDERING42);
              __sJT_stmt.setIntWrapper(102, COLNO43);
              __sJT_stmt.setString(103, ORDERING43);
              __sJT_stmt.setIntWrapper(104, COLNO44);
              __sJT_stmt.setString(105, ORDERING44);
              __sJT_stmt.setIntWrapper(106, COLNO45);
              __sJT_stmt.setString(107, ORDERING45);
              __sJT_stmt.setIntWrapper(108, COLNO46);
              __sJT_stmt.setString(109, ORDERING46);
              __sJT_stmt.setIntWrapper(110, COLNO47);
              __sJT_stmt.setString(111, ORDERING47);
              __sJT_stmt.setIntWrapper(112, COLNO48);
              __sJT_stmt.setString(113, ORDERING48);
              __sJT_stmt.setIntWrapper(114, COLNO49);
              __sJT_stmt.setString(115, ORDERING49);
              __sJT_stmt.setIntWrapper(116, COLNO50);
              __sJT_stmt.setString(117, ORDERING50);
              __sJT_stmt.setIntWrapper(118, COLNO51);
              __sJT_stmt.setString(119, ORDERING51);
              __sJT_stmt.setIntWrapper(120, COLNO52);
              __sJT_stmt.setString(121, ORDERING52);
              __sJT_stmt.setIntWrapper(122, COLNO53);
              __sJT_stmt.setString(123, ORDERING53);
              __sJT_stmt.setIntWrapper(124, COLNO54);
              __sJT_stmt.setString(125, ORDERING54);
              __sJT_stmt.setIntWrapper(126, COLNO55);
              __sJT_stmt.setString(127, ORDERING55);
              __sJT_stmt.setIntWrapper(128, COLNO56);
              __sJT_stmt.setString(129, ORDERING56);
              __sJT_stmt.setIntWrapper(130, COLNO57);
              __sJT_stmt.setString(131, ORDERING57);
              __sJT_stmt.setIntWrapper(132, COLNO58);
              __sJT_stmt.setString(133, ORDERING58);
              __sJT_stmt.setIntWrapper(134, COLNO59);
              __sJT_stmt.setString(135, ORDERING59);
              __sJT_stmt.setIntWrapper(136, COLNO60);
              __sJT_stmt.setString(137, ORDERING60);
              __sJT_stmt.setIntWrapper(138, COLNO61);
              __sJT_stmt.setString(139, ORDERING61);
              __sJT_stmt.setIntWrapper(140, COLNO62);
              __sJT_stmt.setString(141, ORDERING62);
              __sJT_stmt.setIntWrapper(142, COLNO63);
              __sJT_stmt.setString(143, ORDERING63);
              __sJT_stmt.setIntWrapper(144, COLNO64);
              __sJT_stmt.setString(145, ORDERING64);
              __sJT_stmt.setFloat(146, DATAREPEATFACTORF);
              __sJT_stmt.setInt(147, UNIQUE_COUNT);
              __sJT_execCtx.executeUpdate();
            }
            finally
            {
              __sJT_execCtx.releaseStatement();
            }
          }

        }
      }
      break;
    }

    }
    // Sends every row queued by the loop as one batch. A failure here propagates as SQLException
    // to executeBatchUpdate, which decides whether to retry.
    execSQLJCxt.executeBatch();
    }
    finally
    {
      // Runs even when a cast, a bind or the batch fails, so the shared context does not stay in
      // batching mode for later executeUpdate calls.
      execSQLJCxt.setBatching(false);
    }

  }

  /**
   * Stored procedures are not supported by this executor, even when isV8cm is set. The call throws
   * the unchecked UnsupportedOperationException instead of an OSCSQLException.
   */
  @Override
  public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas, ParaType[] outParaTypes, Object[] outParas) throws ConnectionFailException, OSCSQLException
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Asks the shared execution context for the next result set of its last statement and stores it
   * in rs. It returns null when no execution context exists yet or none remains. It works on this
   * executor's own context even when calls were being forwarded to the delegate.
   */
  @Override
  public ResultSet getNextResultSet() throws OSCSQLException
  {
    final String methodName = "getNextResultSet()";
    if (DAConst.isTraceEnabled())
    {
      DAConst.entryTraceOnly(className, methodName, "");
    }
    ResultSet retValue = null;
    try
    {
      // Before the first execution, or after close, there is no context, so the method returns
      // null without touching rs.
      if (this.execSQLJCxt != null)
      {
        // rs is overwritten even when the context returns null, so after the last result set rs
        // holds null and close no longer sees the earlier one.
        if ((rs = this.execSQLJCxt.getNextResultSet()) != null)
        {
          retValue = rs;
        }
      }
    }
    catch (SQLException sqlEx)
    {
      if (DAConst.isTraceEnabled())
      {
        DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
      }
      // Failures are wrapped with the same message code as execution failures, keeping the
      // driver's error code and SQL state.
      throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
    }

    if (DAConst.isTraceEnabled())
    {
      DAConst.exitTraceOnly(className, methodName, "");
    }
    return retValue;
  }

  /**
   * Closes the current result set, releases the delegate through the factory, and then clears
   * every per-connection field. Close failures are only traced and logged, so close does not throw
   * an SQLException. Afterwards the executor needs setConnection before further use.
   */
  @Override
  public void close()
  {
    final String methodName = "close()";
    if (DAConst.isTraceEnabled())
    {
      DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
    }
    try
    {
      try
      {
        // rs may hold a result set already returned to a caller, and closing it here invalidates
        // the caller's copy.
        if (rs != null)
        {
          rs.close();
        }
      }
      finally
      {
        // In finally so the delegate is handed back to the factory even when closing rs throws.
        // sqlExecutorV8cm may be null here when no delegate was created.
        SQLExecutorFactory.releaseSQLExecutor(sqlExecutorV8cm);
      }
    }
    catch (SQLException sqlEx)
    {
      // A failed close is reported as a warning and swallowed, so setConnection can still switch
      // connections after it.
      if (DAConst.isTraceEnabled())
      {
        DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
      }
      if (DAConst.isTraceEnabled() || DAConst.isLogEnabled())
      {
        DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
      }

    }
    finally
    {
      // Clearing these fields makes the body methods rebuild both SQLJ contexts, and checkV8cm
      // recreate the delegate, from whatever connection is set next.
      rs = null;
      connection = null;
      sqljCxt = null;
      execSQLJCxt = null;
      sqlExecutorV8cm = null;
    }

    if (DAConst.isTraceEnabled())
    {
      DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
    }
  }

  /**
   * Rejects the call with OSCSQLException when both arrays are present but differ in length. For
   * example, 3 values with 2 types fail, while any call with a null array passes. Callers ignore
   * the boolean result.
   */
  private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars) throws OSCSQLException
  {
    final String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
    if (hostVars != null && hostVarTypes != null)
    {
      if (hostVars.length != hostVarTypes.length)
      {
        if (DAConst.isTraceEnabled())
        {
          DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement."
              + "Length of input parameters and parameter types are not same");
        }
        throw new OSCSQLException(null, new OSCMessage("04010204"));
      }
    }
    return true;
  }

  /**
   * Used by cases that read host variables. Either array being null fails with OSCSQLException
   * before any cast, instead of a NullPointerException inside the switch.
   */
  private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber) throws OSCSQLException
  {
    final String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
    if (hostVars == null || hostVarTypes == null)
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
   * Formats an int array for tracing as each value followed by "; ". For example, [3, 7] gives "3;
   * 7; ", and a null array gives an empty string.
   */
  private String getArrayInt(int[] array)
  {
    StringBuffer strBuffer = new StringBuffer();
    if (array == null)
    {
      return "";
    }
    for (int i = 0; i < array.length; i++)
    {
      strBuffer.append(String.valueOf(array[i]));
      strBuffer.append("; ");
    }

    return strBuffer.toString();
  }
}
