/*
 * Runs a fixed set of catalog queries as static SQLJ statements. Each query is picked by a number
 * that indexes the V9 statement texts from ExplainerSQLs and selects a prebuilt profile entry.
 * executeQuery validates that number and the host variables, then executeQueryBody lazily builds
 * one EPSQLJContext9 and its ExecutionContext, binds the host variables in the order each
 * statement expects and stores the iterator's ResultSet in the rs field, which executeQuery
 * returns. A SQLException with code -4498 from a client-reroute exception class causes exactly one
 * rerun. The cached contexts and rs are shared by all calls: getNextResultSet advances rs, and
 * close releases rs and the context and clears the cached references.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import com.ibm.datatools.dsoe.common.DSOECommon;
import com.ibm.datatools.dsoe.common.da.DAConst;
import com.ibm.datatools.dsoe.common.da.ExplainerSQLs;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.profile.RTStatement;

/**
 * Keeps at most one current result in rs; every query and every getNextResultSet call replaces it,
 * so a caller reads one result before asking for the next.
 */
public class ExplainerStaticSQLExecutorImplV9 extends SQLExecutorImpl implements StaticSQLExecutor
{
  /**
   * Class name passed to every DAConst trace call so entries can be traced back to this executor.
   */
  private static final String className = ExplainerStaticSQLExecutorImplV9.class.getName();

  /**
   * Statement texts indexed by sqlNo; executeQuery reads them for the trace and the condition
   * check, and getSQLStatement returns them, while the SQL actually run comes from the SQLJ
   * profile entry chosen in executeQueryBody.
   */
  private static final String sqls[] = ExplainerSQLs.getSqlsV9();

  /**
   * Exclusive upper bound for sqlNo enforced by checkInputGeneral: any number of 28 or above is
   * rejected before sqls[sqlNo] is read.
   */
  private static final int size = 28;

  /**
   * Statement kind handed to checkConditions; executeQuery always passes SELECT because this
   * executor only runs queries.
   */
  private static int SELECT = 1;

  private static int NON_SELECT = 2;

  private static int STORED_PROC = 3;

  /**
   * Created on the first query from the superclass connection and reused by later queries and by
   * the -4498 retry; close clears it.
   */
  EPSQLJContext9 sqljCxt = null;

  /**
   * Execution context taken once from sqljCxt; every case registers its statement on it and locks
   * on it, and getNextResultSet reads further results from it.
   */
  ExecutionContext execSQLJCxt = null;

  /**
   * Result of the last query or getNextResultSet call; executeQuery returns it and close closes
   * it.
   */
  private ResultSet rs;

  public ExplainerStaticSQLExecutorImplV9()
  {
  }

  /**
   * Hands the connection to the superclass; executeQueryBody later reads it as this.connection
   * when it builds the SQLJ context.
   */
  public ExplainerStaticSQLExecutorImplV9(Connection conn)
  {
    super(conn);
  }

  /**
   * @param sqlNo
   *          The SQL statement to execute, defined in <code>ExplainerSQLs</code>
   * @return the String of SQL statement.
   */
  @Override
  public String getSQLStatement(int sqlNo)
  {
    // sqlNo must be a valid index into the V9 statement array; a value outside it throws
    // ArrayIndexOutOfBoundsException.
    return sqls[sqlNo];
  }

  /**
   * check the sqlNo, host variable types and host variables set by user, and then execute the query using static SQL.
   */
  @Override
  public ResultSet executeQuery(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
      throws ConnectionFailException, OSCSQLException
  {
    String methodName = "executeQuery(int sqlNo, Object[] hostVar)";
    // Validation runs before the trace so that a sqlNo of 28 or more is rejected before
    // sqls[sqlNo] is read.
    checkInputGeneral(sqlNo, hostVarTypes, hostVars);
    DAConst.entryTraceOnly(className, methodName, "Starts to execute the SQL statement:\n" + sqls[sqlNo]
        + ". Parameters: " + getArrayString(hostVars) + ". Parameter types: "
        + getArrayString(hostVarTypes));
    // Superclass check with the SELECT kind, done before any SQLJ context is created or any
    // statement runs.
    checkConditions(sqls[sqlNo], SELECT);
    try
    {
      // Fills the rs field as a side effect; the value returned at the end of this method comes
      // from that field.
      executeQueryBody(sqlNo, hostVarTypes, hostVars);
    }
    catch (SQLException sqlEx)
    {
      // A retry happens only when the code is -4498 and DSOECommon.isClientRerouteException
      // accepts the exception's class string; any other SQLException, including -4498 from another
      // class, is wrapped with message 04010201 plus the original error code and SQLState.
      if (sqlEx.getErrorCode() != -4498
          || !DSOECommon.isClientRerouteException(sqlEx.getClass().toString()))
      {
        if (DAConst.isTraceEnabled())
          DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to execute the SQL statement.");
        throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(),
            sqlEx.getSQLState());
      }
      else
      {// meet -4498
        if (DAConst.isTraceEnabled())
          DAConst.traceOnly(className, methodName, "meet -4498 error, re-run the statement");
        try
        {
          // Exactly one retry, on the same cached contexts; a second failure of any kind is
          // wrapped the same way and thrown.
          executeQueryBody(sqlNo, hostVarTypes, hostVars);
        }
        catch (SQLException e)
        {
          if (DAConst.isTraceEnabled())
            DAConst.exceptionTraceOnly(e, className, methodName, "Fails to execute the SQL statement.");
          throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
        }

      }

    }

    DAConst.exitTraceOnly(className, methodName, "Succeeds to execute the SQL statement.");
    // For a sqlNo with no case in the switch nothing runs, so this returns whatever rs already
    // held, which is null on a new executor.
    return rs;
  }

  /**
   * Execute the query using the sqlj connection.
   * 
   * @param sqlNo
   *          The SQL statement to execute, defined in <code>ExplainerSQLs</code>
   * @param hostVarTypes
   *          Type of host variable
   * @param hostVars
   *          Host variable set by user
   * @throws OSCSQLException
   */

  private void executeQueryBody(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
      throws SQLException, OSCSQLException
  {
    // Used only by the trace calls for the over-30 host variable cases.
    String methodName = "executeQueryBody(int sqlNo, Object[] hostVar)";
    // to avoid creating the context each time this is called
    if (this.sqljCxt == null)
    {
      // Built from the superclass connection only when missing, so repeated queries and the -4498
      // retry share one context.
      this.sqljCxt = new EPSQLJContext9(this.connection);
    }
    if (this.execSQLJCxt == null)
    {
      this.execSQLJCxt = sqljCxt.getExecutionContext();
    }

    // Each case checks its host variable count, binds the values, runs the profile statement under
    // key 0 with its own index (0 to 14 in case order) and stores the result in rs; numbers
    // without a case fall to default and do nothing.
    switch (sqlNo)
    {
      case 2:
      {
        // Requires non-null arrays and exactly two host variables; element types are not checked,
        // so a non-String entry fails at the cast with ClassCastException.
        checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
        String CREATOR = (String) hostVars[0];
        String NAME = (String) hostVars[1];
        {
          // verify: connCtx
          ConnectionContext connCtx = this.sqljCxt;
          // Both fields were set just above, so these SQLJ runtime errors are raised only if the
          // context calls themselves returned null.
          if (connCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
          // verify: execCtx
          ExecutionContext execCtx = this.execSQLJCxt;
          if (execCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
          EPIter92 iter;
          // Locking the shared execution context keeps register, execute and release of one
          // statement together when several threads use this executor.
          synchronized (execCtx)
          {
            // Profile index 0 under key 0 selects this case's statement; the index, not the text
            // in sqls, decides which SQL runs.
            RTStatement stmt = execCtx.registerStatement(connCtx,
                ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 0);
            try
            {
              // The markers follow the statement's order, which reverses the caller's: NAME is
              // hostVars[1] and is bound first, CREATOR (hostVars[0]) second.
              stmt.setString(1, NAME);
              stmt.setString(2, CREATOR);
              iter = new EPIter92(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx
                  .getMaxRows());
            }
            finally
            {
              // Released in finally so the execution context is freed even when a bind or the
              // query throws.
              execCtx.releaseStatement();
            }
          }
          // The iterator wraps the query's result; rs exposes its underlying ResultSet to the
          // caller.
          this.rs = iter.getResultSet();
        }
        break;
      }// end of case 2
      case 3:
      {
        checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
        String TBCREATOR = (String) hostVars[0];
        String TBNAME = (String) hostVars[1];
        {
          // verify: connCtx
          ConnectionContext connCtx = this.sqljCxt;
          if (connCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
          // verify: execCtx
          ExecutionContext execCtx = this.execSQLJCxt;
          if (execCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
          EPIter93 iter;
          synchronized (execCtx)
          {
            RTStatement stmt = execCtx.registerStatement(connCtx,
                ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 1);
            try
            {
              // Here the markers follow the caller's order: hostVars[0] first, hostVars[1] second.
              stmt.setString(1, TBCREATOR);
              stmt.setString(2, TBNAME);
              iter = new EPIter93(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx
                  .getMaxRows());
            }
            finally
            {
              execCtx.releaseStatement();
            }
          }
          this.rs = iter.getResultSet();
        }
        break;
      }// end of case 3
      case 4:
      {
        checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
        String TBCREATOR = (String) hostVars[0];
        String TBNAME = (String) hostVars[1];
        {
          // verify: connCtx
          ConnectionContext connCtx = this.sqljCxt;
          if (connCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
          // verify: execCtx
          ExecutionContext execCtx = this.execSQLJCxt;
          if (execCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
          EPIter94 iter;
          synchronized (execCtx)
          {
            RTStatement stmt = execCtx.registerStatement(connCtx,
                ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 2);
            try
            {
              // Reversed binding again: TBNAME (hostVars[1]) goes to marker 1 and TBCREATOR
              // (hostVars[0]) to marker 2.
              stmt.setString(1, TBNAME);
              stmt.setString(2, TBCREATOR);
              iter = new EPIter94(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx
                  .getMaxRows());
            }
            finally
            {
              execCtx.releaseStatement();
            }
          }
          this.rs = iter.getResultSet();
        }
        break;
      }// end of case 4
      case 5:
      {
        checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
        String TBOWNER = (String) hostVars[0];
        String TBNAME = (String) hostVars[1];
        {
          // verify: connCtx
          ConnectionContext connCtx = this.sqljCxt;
          if (connCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
          // verify: execCtx
          ExecutionContext execCtx = this.execSQLJCxt;
          if (execCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
          EPIter95 iter;
          synchronized (execCtx)
          {
            RTStatement stmt = execCtx.registerStatement(connCtx,
                ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 3);
            try
            {
              // Caller order: owner first, table name second.
              stmt.setString(1, TBOWNER);
              stmt.setString(2, TBNAME);
              iter = new EPIter95(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx
                  .getMaxRows());
            }
            finally
            {
              execCtx.releaseStatement();
            }
          }
          this.rs = iter.getResultSet();
        }
        break;
      }// end of case 5
      case 11:
      {
        // Three host variables: owner, table name and a String array of column names whose entries
        // fill the 30 column markers.
        checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
        String TBOWNER = (String) hostVars[0];
        String TBNAME = (String) hostVars[1];
        // One slot per column marker; slots the caller does not fill stay null.
        String[] colNams = new String[30];
        // at most 30 column host variables are supported
        if (((String[]) hostVars[2]).length > 30)
        {
          DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
          throw new OSCSQLException(null, new OSCMessage("04010207"));
        }
        int actureSize = (((Object[]) hostVars[2]).length);
        int hostVarsSize = colNams.length;
        // Copies min(30, length) names, which after the check above equals the array length; for
        // example three names fill h1 to h3 and leave h4 to h30 null.
        int size = ((hostVarsSize > actureSize) ? actureSize : hostVarsSize);
        System.arraycopy(hostVars[2], 0, colNams, 0, size);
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
        // Logs the copied count and all 30 slots, including the empty ones.
        DAConst.traceOnly(className, methodName, "Leading columns count:" + size + "; Names: "
            + getArrayString(colNams));
        {
          // verify: connCtx
          ConnectionContext connCtx = this.sqljCxt;
          if (connCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
          // verify: execCtx
          ExecutionContext execCtx = this.execSQLJCxt;
          if (execCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
          EPIter911 iter;
          synchronized (execCtx)
          {
            RTStatement stmt = execCtx.registerStatement(connCtx,
                ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 4);
            try
            {
              // Markers 1 and 2 take owner and table name; markers 3 to 32 take the 30 name slots
              // in order, with empty slots passed as null.
              stmt.setString(1, TBOWNER);
              stmt.setString(2, TBNAME);
              stmt.setString(3, h1);
              stmt.setString(4, h2);
              stmt.setString(5, h3);
              stmt.setString(6, h4);
              stmt.setString(7, h5);
              stmt.setString(8, h6);
              stmt.setString(9, h7);
              stmt.setString(10, h8);
              stmt.setString(11, h9);
              stmt.setString(12, h10);
              stmt.setString(13, h11);
              stmt.setString(14, h12);
              stmt.setString(15, h13);
              stmt.setString(16, h14);
              stmt.setString(17, h15);
              stmt.setString(18, h16);
              stmt.setString(19, h17);
              stmt.setString(20, h18);
              stmt.setString(21, h19);
              stmt.setString(22, h20);
              stmt.setString(23, h21);
              stmt.setString(24, h22);
              stmt.setString(25, h23);
              stmt.setString(26, h24);
              stmt.setString(27, h25);
              stmt.setString(28, h26);
              stmt.setString(29, h27);
              stmt.setString(30, h28);
              stmt.setString(31, h29);
              stmt.setString(32, h30);
              iter = new EPIter911(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx
                  .getMaxRows());
            }
            finally
            {
              execCtx.releaseStatement();
            }
          }
          this.rs = iter.getResultSet();
        }
        break;
      }// end of case 11
      case 14:
      {
        checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
        String DBNAME = (String) hostVars[0];
        String TSNAME = (String) hostVars[1];
        {
          // verify: connCtx
          ConnectionContext connCtx = this.sqljCxt;
          if (connCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
          // verify: execCtx
          ExecutionContext execCtx = this.execSQLJCxt;
          if (execCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
          EPIter914 iter;
          synchronized (execCtx)
          {
            RTStatement stmt = execCtx.registerStatement(connCtx,
                ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 5);
            try
            {
              // Reversed binding: TSNAME (hostVars[1]) first, DBNAME (hostVars[0]) second.
              stmt.setString(1, TSNAME);
              stmt.setString(2, DBNAME);
              iter = new EPIter914(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx
                  .getMaxRows());
            }
            finally
            {
              execCtx.releaseStatement();
            }
          }
          this.rs = iter.getResultSet();
        }
        break;
      }// end of case 14
      case 15:
      {
        // the single host variable is a String array whose entries are parsed as ints
        checkInputSpecial(sqlNo, hostVarTypes, hostVars, 1);
        // Same 30-slot layout as case 11, but the array is the only host variable here.
        String[] colNams = new String[30];
        // at most 30 column host variables are supported
        if (((String[]) hostVars[0]).length > 30)
        {
          DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
          throw new OSCSQLException(null, new OSCMessage("04010207"));
        }
        // Same copy rule as case 11: the number copied is the array length, at most 30.
        int actureSize = (((Object[]) hostVars[0]).length);
        int hostVarsSize = colNams.length;
        int size = ((hostVarsSize > actureSize) ? actureSize : hostVarsSize);
        System.arraycopy(hostVars[0], 0, colNams, 0, size);
        // Each slot becomes an int and an empty slot becomes -1, so {"5","7"} gives h1=5, h2=7 and
        // h3 to h30 = -1; a non-numeric entry throws NumberFormatException, which is not a
        // SQLException and so passes through executeQuery unwrapped.
        int h1 = colNams[0] != null ? Integer.valueOf(colNams[0]).intValue() : -1;
        int h2 = colNams[1] != null ? Integer.valueOf(colNams[1]).intValue() : -1;
        int h3 = colNams[2] != null ? Integer.valueOf(colNams[2]).intValue() : -1;
        int h4 = colNams[3] != null ? Integer.valueOf(colNams[3]).intValue() : -1;
        int h5 = colNams[4] != null ? Integer.valueOf(colNams[4]).intValue() : -1;
        int h6 = colNams[5] != null ? Integer.valueOf(colNams[5]).intValue() : -1;
        int h7 = colNams[6] != null ? Integer.valueOf(colNams[6]).intValue() : -1;
        int h8 = colNams[7] != null ? Integer.valueOf(colNams[7]).intValue() : -1;
        int h9 = colNams[8] != null ? Integer.valueOf(colNams[8]).intValue() : -1;
        int h10 = colNams[9] != null ? Integer.valueOf(colNams[9]).intValue() : -1;
        int h11 = colNams[10] != null ? Integer.valueOf(colNams[10]).intValue() : -1;
        int h12 = colNams[11] != null ? Integer.valueOf(colNams[11]).intValue() : -1;
        int h13 = colNams[12] != null ? Integer.valueOf(colNams[12]).intValue() : -1;
        int h14 = colNams[13] != null ? Integer.valueOf(colNams[13]).intValue() : -1;
        int h15 = colNams[14] != null ? Integer.valueOf(colNams[14]).intValue() : -1;
        int h16 = colNams[15] != null ? Integer.valueOf(colNams[15]).intValue() : -1;
        int h17 = colNams[16] != null ? Integer.valueOf(colNams[16]).intValue() : -1;
        int h18 = colNams[17] != null ? Integer.valueOf(colNams[17]).intValue() : -1;
        int h19 = colNams[18] != null ? Integer.valueOf(colNams[18]).intValue() : -1;
        int h20 = colNams[19] != null ? Integer.valueOf(colNams[19]).intValue() : -1;
        int h21 = colNams[20] != null ? Integer.valueOf(colNams[20]).intValue() : -1;
        int h22 = colNams[21] != null ? Integer.valueOf(colNams[21]).intValue() : -1;
        int h23 = colNams[22] != null ? Integer.valueOf(colNams[22]).intValue() : -1;
        int h24 = colNams[23] != null ? Integer.valueOf(colNams[23]).intValue() : -1;
        int h25 = colNams[24] != null ? Integer.valueOf(colNams[24]).intValue() : -1;
        int h26 = colNams[25] != null ? Integer.valueOf(colNams[25]).intValue() : -1;
        int h27 = colNams[26] != null ? Integer.valueOf(colNams[26]).intValue() : -1;
        int h28 = colNams[27] != null ? Integer.valueOf(colNams[27]).intValue() : -1;
        int h29 = colNams[28] != null ? Integer.valueOf(colNams[28]).intValue() : -1;
        int h30 = colNams[29] != null ? Integer.valueOf(colNams[29]).intValue() : -1;
        DAConst.traceOnly(className, methodName, "Leading columns count:" + size + "; Names: "
            + getArrayString(colNams));

        {
          // verify: connCtx
          ConnectionContext connCtx = this.sqljCxt;
          if (connCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
          // verify: execCtx
          ExecutionContext execCtx = this.execSQLJCxt;
          if (execCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
          EPIter915 iter;
          synchronized (execCtx)
          {
            RTStatement stmt = execCtx.registerStatement(connCtx,
                ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 6);
            try
            {
              // All 30 markers take ints; this statement has no owner or table markers.
              stmt.setInt(1, h1);
              stmt.setInt(2, h2);
              stmt.setInt(3, h3);
              stmt.setInt(4, h4);
              stmt.setInt(5, h5);
              stmt.setInt(6, h6);
              stmt.setInt(7, h7);
              stmt.setInt(8, h8);
              stmt.setInt(9, h9);
              stmt.setInt(10, h10);
              stmt.setInt(11, h11);
              stmt.setInt(12, h12);
              stmt.setInt(13, h13);
              stmt.setInt(14, h14);
              stmt.setInt(15, h15);
              stmt.setInt(16, h16);
              stmt.setInt(17, h17);
              stmt.setInt(18, h18);
              stmt.setInt(19, h19);
              stmt.setInt(20, h20);
              stmt.setInt(21, h21);
              stmt.setInt(22, h22);
              stmt.setInt(23, h23);
              stmt.setInt(24, h24);
              stmt.setInt(25, h25);
              stmt.setInt(26, h26);
              stmt.setInt(27, h27);
              stmt.setInt(28, h28);
              stmt.setInt(29, h29);
              stmt.setInt(30, h30);
              iter = new EPIter915(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx
                  .getMaxRows());
            }
            finally
            {
              execCtx.releaseStatement();
            }
          }
          this.rs = iter.getResultSet();
        }
        break;
      }// end of case 15
      case 16:
      {
        // Same inputs as case 11: owner, table name and up to 30 column names.
        checkInputSpecial(sqlNo, hostVarTypes, hostVars, 3);
        String OWNER = (String) hostVars[0];
        String TBNAME = (String) hostVars[1];
        String[] colNams = new String[30];
        // at most 30 column host variables are supported
        if (((String[]) hostVars[2]).length > 30)
        {
          DAConst.traceOnly(className, methodName, "Host variables' number exceeds the limitation.");
          throw new OSCSQLException(null, new OSCMessage("04010207"));
        }
        else
        {
          // The copy sits in an else branch here but follows the same rule as case 11: three names
          // fill h1 to h3 and leave the rest null.
          int actureSize = (((Object[]) hostVars[2]).length);
          int hostVarsSize = colNams.length;
          int size = ((hostVarsSize > actureSize) ? actureSize : hostVarsSize);
          System.arraycopy(hostVars[2], 0, colNams, 0, size);
        }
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
        {
          // verify: connCtx
          ConnectionContext connCtx = this.sqljCxt;
          if (connCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
          // verify: execCtx
          ExecutionContext execCtx = this.execSQLJCxt;
          if (execCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
          EPIter916 iter;
          synchronized (execCtx)
          {
            RTStatement stmt = execCtx.registerStatement(connCtx,
                ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 7);
            try
            {
              // Caller order for owner and table, then the 30 name slots in order on markers 3 to
              // 32.
              stmt.setString(1, OWNER);
              stmt.setString(2, TBNAME);
              stmt.setString(3, h1);
              stmt.setString(4, h2);
              stmt.setString(5, h3);
              stmt.setString(6, h4);
              stmt.setString(7, h5);
              stmt.setString(8, h6);
              stmt.setString(9, h7);
              stmt.setString(10, h8);
              stmt.setString(11, h9);
              stmt.setString(12, h10);
              stmt.setString(13, h11);
              stmt.setString(14, h12);
              stmt.setString(15, h13);
              stmt.setString(16, h14);
              stmt.setString(17, h15);
              stmt.setString(18, h16);
              stmt.setString(19, h17);
              stmt.setString(20, h18);
              stmt.setString(21, h19);
              stmt.setString(22, h20);
              stmt.setString(23, h21);
              stmt.setString(24, h22);
              stmt.setString(25, h23);
              stmt.setString(26, h24);
              stmt.setString(27, h25);
              stmt.setString(28, h26);
              stmt.setString(29, h27);
              stmt.setString(30, h28);
              stmt.setString(31, h29);
              stmt.setString(32, h30);
              iter = new EPIter916(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx
                  .getMaxRows());
            }
            finally
            {
              execCtx.releaseStatement();
            }
          }
          this.rs = iter.getResultSet();
        }
        break;
      }// end of case 16
      case 17:
      {
        checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
        String NAME = (String) hostVars[0];
        String SCHEMA = (String) hostVars[1];
        {
          // verify: connCtx
          ConnectionContext connCtx = this.sqljCxt;
          if (connCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
          // verify: execCtx
          ExecutionContext execCtx = this.execSQLJCxt;
          if (execCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
          EPIter917 iter;
          synchronized (execCtx)
          {
            RTStatement stmt = execCtx.registerStatement(connCtx,
                ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 8);
            try
            {
              // Caller order: NAME (hostVars[0]) first, SCHEMA (hostVars[1]) second.
              stmt.setString(1, NAME);
              stmt.setString(2, SCHEMA);
              iter = new EPIter917(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx
                  .getMaxRows());
            }
            finally
            {
              execCtx.releaseStatement();
            }
          }
          this.rs = iter.getResultSet();
        }
        break;
      }// end of case 17
      case 18:
      {
        checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
        String IXNAME = (String) hostVars[0];
        String IXSCHEMA = (String) hostVars[1];
        {
          // verify: connCtx
          ConnectionContext connCtx = this.sqljCxt;
          if (connCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
          // verify: execCtx
          ExecutionContext execCtx = this.execSQLJCxt;
          if (execCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
          EPIter918 iter;
          synchronized (execCtx)
          {
            RTStatement stmt = execCtx.registerStatement(connCtx,
                ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 9);
            try
            {
              // Reversed binding: IXSCHEMA (hostVars[1]) first, IXNAME (hostVars[0]) second.
              stmt.setString(1, IXSCHEMA);
              stmt.setString(2, IXNAME);
              iter = new EPIter918(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx
                  .getMaxRows());
            }
            finally
            {
              execCtx.releaseStatement();
            }
          }
          this.rs = iter.getResultSet();
        }
        break;
      }// end of case 18
      case 19:
      {
        checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
        String NAME = (String) hostVars[0];
        String OWNER = (String) hostVars[1];
        {
          // verify: connCtx
          ConnectionContext connCtx = this.sqljCxt;
          if (connCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
          // verify: execCtx
          ExecutionContext execCtx = this.execSQLJCxt;
          if (execCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
          EPIter919 iter;
          synchronized (execCtx)
          {
            RTStatement stmt = execCtx.registerStatement(connCtx,
                ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 10);
            try
            {
              // Reversed binding: OWNER (hostVars[1]) first, NAME (hostVars[0]) second.
              stmt.setString(1, OWNER);
              stmt.setString(2, NAME);
              iter = new EPIter919(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx
                  .getMaxRows());
            }
            finally
            {
              execCtx.releaseStatement();
            }
          }
          this.rs = iter.getResultSet();
        }
        break;
      }// end of case 19        
      case 22:
      {
        // Cases 22 to 24 declare the contexts directly in the case block rather than a nested
        // block; checks, locking and release are the same.
        checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
        String DBNAME = (String) hostVars[0];
        String TSNAME = (String) hostVars[1];
        // verify: connCtx
        ConnectionContext connCtx = this.sqljCxt;
        if (connCtx == null)
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        // verify: execCtx
        ExecutionContext execCtx = this.execSQLJCxt;
        if (execCtx == null)
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        EPIter922 iter;
        synchronized (execCtx)
        {
          RTStatement stmt = execCtx.registerStatement(connCtx,
              ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 11);
          try
          {
            // Reversed binding: TSNAME (hostVars[1]) first, DBNAME (hostVars[0]) second.
            stmt.setString(1, TSNAME);
            stmt.setString(2, DBNAME);
            iter = new EPIter922(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx
                .getMaxRows());
          }
          finally
          {
            execCtx.releaseStatement();
          }
        }
        this.rs = iter.getResultSet();
        break;
      }// end of case 22

      case 23:
      {
        checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
        String TBCREATOR = (String) hostVars[0];
        String TBNAME = (String) hostVars[1];
        // verify: connCtx
        ConnectionContext connCtx = this.sqljCxt;
        if (connCtx == null)
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        // verify: execCtx
        ExecutionContext execCtx = this.execSQLJCxt;
        if (execCtx == null)
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        EPIter923 iter;
        synchronized (execCtx)
        {
          RTStatement stmt = execCtx.registerStatement(connCtx,
              ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 12);
          try
          {
            // Caller order: creator first, table name second.
            stmt.setString(1, TBCREATOR);
            stmt.setString(2, TBNAME);
            iter = new EPIter923(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx
                .getMaxRows());
          }
          finally
          {
            execCtx.releaseStatement();
          }
        }
        this.rs = iter.getResultSet();
        break;
      }// end of case 23
      case 24:
      {
        checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
        String TBCREATOR = (String) hostVars[0];
        String TBNAME = (String) hostVars[1];
        // verify: connCtx
        ConnectionContext connCtx = this.sqljCxt;
        if (connCtx == null)
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        // verify: execCtx
        ExecutionContext execCtx = this.execSQLJCxt;
        if (execCtx == null)
          sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
        EPIter924 iter;
        synchronized (execCtx)
        {
          RTStatement stmt = execCtx.registerStatement(connCtx,
              ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 13);
          try
          {
            // Caller order: creator first, table name second, on profile index 13.
            stmt.setString(1, TBCREATOR);
            stmt.setString(2, TBNAME);
            iter = new EPIter924(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx
                .getMaxRows());
          }
          finally
          {
            execCtx.releaseStatement();
          }
        }
        this.rs = iter.getResultSet();
        break;
      }// end of case 24
      case 27:
      {
        checkInputSpecial(sqlNo, hostVarTypes, hostVars, 2);
        String TBOWNER = (String) hostVars[0];
        String TBNAME = (String) hostVars[1];
        {
          // verify: connCtx
          ConnectionContext connCtx = this.sqljCxt;
          if (connCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
          // verify: execCtx
          ExecutionContext execCtx = this.execSQLJCxt;
          if (execCtx == null)
            sqlj.runtime.error.RuntimeRefErrors.raise_NULL_EXEC_CTX();
          // Uses the same iterator type as case 11 but runs its own statement, profile index 14,
          // with only the two table markers.
          EPIter911 iter;
          synchronized (execCtx)
          {
            RTStatement stmt = execCtx.registerStatement(connCtx,
                ExplainerStaticSQLExecutorImplV9_SJProfileKeys.getKey(0), 14);
            try
            {
              stmt.setString(1, TBOWNER);
              stmt.setString(2, TBNAME);
              iter = new EPIter911(execCtx.executeQuery(), execCtx.getFetchSize(), execCtx
                  .getMaxRows());
            }
            finally
            {
              execCtx.releaseStatement();
            }
          }
          this.rs = iter.getResultSet();
        }
        break;
      }// end of case 27
      // Numbers below 28 without a case reach here, leaving rs unchanged.
      default:
        break;
    }// end of switch

  }

  // checks shared by all statements; the per-statement checks are in checkInputSpecial

  private boolean checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
      throws OSCSQLException
  {
    String methodName = "checkInputGeneral(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)";
    // Rejects sqlNo of 28 or more with message 04010203.
    if (sqlNo >= ExplainerStaticSQLExecutorImplV9.size)
    {
      DAConst.traceOnly(className, methodName,
          "SQL number exceeds the number of SQLs in the static SQL executor." + "sqlNo is: " + sqlNo);
      throw new OSCSQLException(null, new OSCMessage("04010203"));
    }
    // Lengths are compared only when both arrays are given, and a mismatch raises 04010204; null
    // arrays pass here and are rejected later by checkInputSpecial. The method returns true or
    // throws, never false.
    if (hostVars != null && hostVarTypes != null)
    {
      if (hostVars.length != hostVarTypes.length)
      {
        DAConst.traceOnly(className, methodName,
            "Fails to execute the SQL statement." + "Length of input parameters and parameter types are not same");
        throw new OSCSQLException(null, new OSCMessage("04010204"));
      }
    }
    return true;
  }

  private boolean checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars,
      int hostVarnumber) throws OSCSQLException
  {
    String methodName = "checkInputSpecial(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars, int hostVarnumber)";
    // Both arrays must be non-null (else 04010206) and hostVars must hold exactly hostVarnumber
    // entries (else 04010205); for example case 11 called with two entries fails with 04010205.
    // The types array's length is matched only through checkInputGeneral.
    if (hostVars != null && hostVarTypes != null)
    {
      if (hostVars.length != hostVarnumber)
      {
        DAConst.traceOnly(className, methodName, "Fails to execute the SQL statement."
            + "Input parameter's number doesn't match the host variable's number.");
        throw new OSCSQLException(null, new OSCMessage("04010205"));
      }
    }
    else
    {
      DAConst.traceOnly(className, methodName,
          "Fails to execute the SQL statement." + "The parameter, which should not be null, is null.");
      throw new OSCSQLException(null, new OSCMessage("04010206"));
    }
    return true;
  }

  @Override
  public int executeUpdate(int sqlNo, ParaType[] hostVarTypes, Object[] hostVars)
      throws ConnectionFailException, OSCSQLException
  {
    // Only queries are supported by this static executor, so updates throw at once.
    throw new UnsupportedOperationException();
  }

  @Override
  public ResultSet executeStroredProcedure(int sqlNo, ParaType[] inParaTypes, Object[] inParas,
      ParaType[] outParaTypes, Object[] outParas)
  {
    // Stored procedure calls are likewise unsupported and throw at once.
    throw new UnsupportedOperationException();
  }

  /**
   * Get the next result set
   * 
   */
  @Override
  public ResultSet getNextResultSet() throws OSCSQLException
  {
    String methodName = "getNextResultSet()";
    DAConst.entryTraceOnly(className, methodName, "");
    ResultSet retValue = null;
    try
    {
      // Before the first query there is no execution context, so this returns null and leaves rs
      // untouched.
      if (this.execSQLJCxt != null)
      {
        // rs is overwritten even when no further result exists, so after the last result set rs
        // becomes null.
        if (((this.rs) = this.execSQLJCxt.getNextResultSet()) != null)
        {
          retValue = this.rs;
        }
      }
    }
    catch (SQLException sqlEx)
    {
      DAConst.traceOnly(className, methodName, "Fails to get more ResultSet.");
      throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx
          .getSQLState());
    }
    DAConst.exitTraceOnly(className, methodName, "");
    return retValue;
  }

  /**
   * Close the result set and the SQLJ context.
   */
  @Override
  public void close()
  {
    String methodName = "close()";
    DAConst.entryTraceOnly(className, methodName, "Starts to close the SQL executor.");
    try
    {
      try
      {
        // Only the current rs is closed here.
        if (this.rs != null)
        {
          this.rs.close();
        }
      }
      finally
      {
        // In finally so the SQLJ context is still closed when closing rs throws.
        if (this.sqljCxt != null)
        {
          // close(false) closes the SQLJ connection context but leaves the underlying JDBC
          // connection open.
          this.sqljCxt.close(false);
        }
      }
    }
    catch (SQLException sqlEx)
    {
      // A failure is traced and logged as a warning, not rethrown, so close never throws
      // SQLException.
      DAConst.exceptionTraceOnly(sqlEx, className, methodName, "Fails to close SQL executor.");
      DAConst.warningLogTrace(className, methodName, "Fails to close SQL executor.");
    }
    finally
    {
      // References are cleared whether or not closing succeeded; the connection field is dropped
      // as well, though the connection itself stays open.
      this.rs = null;
      this.connection = null;
      this.sqljCxt = null;
      this.execSQLJCxt = null;
    }
    DAConst.exitTraceOnly(className, methodName, "Succeeds to close the SQL executor.");
  }
}
