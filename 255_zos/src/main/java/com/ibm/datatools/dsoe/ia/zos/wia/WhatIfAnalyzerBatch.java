package com.ibm.datatools.dsoe.ia.zos.wia;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.WIAWIAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainStoredProcedureException;
import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;
import com.ibm.datatools.dsoe.ia.zos.WIAIndexRecommendPolicy;
import com.ibm.datatools.dsoe.ia.zos.WorkloadIndexAnalysisInfo;
import com.ibm.datatools.dsoe.ia.zos.cir.CIRResult;
import com.ibm.datatools.dsoe.ia.zos.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.impl.EventStatusType;
import com.ibm.datatools.dsoe.ia.zos.impl.WorkloadIndexAnalysisInfoImpl;
import com.ibm.datatools.dsoe.ia.zos.util.MathUtil;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class WhatIfAnalyzerBatch
{
  private static final String className = WhatIfAnalyzerBatch.class.getName();

  /**
   * Analyzes the given statements with indexes evaluated at query level.
   * 
   * @param conn
   * @param wiaConfiguration
   * @param stmtIDs
   * @param updateDB
   * @param wiaInfo
   * @return an array of WIAResult, one for each statement
   * @throws StaticSQLExecutorException
   * @throws SQLException
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws ExplainStoredProcedureException
   */
  public static WIAResult[] analyze(Connection conn, WIAConfiguration wiaConfiguration,
      int[] stmtIDs, boolean updateDB, WorkloadIndexAnalysisInfo wiaInfo)
      throws StaticSQLExecutorException, SQLException, ConnectionFailException, OSCSQLException,
      ExplainStoredProcedureException
  {
    return analyze(conn, wiaConfiguration, stmtIDs, updateDB, wiaInfo, false);
  }
  
  /**
   * @param conn
   *          The DB connection based on which the analysis is executed.
   * @param wiaConfiguration
   *          The configuration
   * @param stmtIDs
   *          An array of statement IDs to analyze.
   * @param updateDB
   *          indicates if may change DB
   * @param wiaInfo
   *          the WIAInfo used to check if need stop
   * @param ixByTable
   *        indicates if to evaluate index for STMTs in table level
   * @return an array of WIAResult, one for each SQL_ID
   * @throws StaticSQLExecutorException
   * @throws SQLException
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws ExplainStoredProcedureException 
   */
  public static WIAResult[] analyze(Connection conn, WIAConfiguration wiaConfiguration,
      int[] stmtIDs, boolean updateDB, WorkloadIndexAnalysisInfo wiaInfo, boolean ixByTable)
      throws StaticSQLExecutorException, SQLException, ConnectionFailException, OSCSQLException,
      ExplainStoredProcedureException
  {
    String methodName = "analyze(Connection conn, WIAConfiguration wiaConfiguration, int[] stmtIDs, boolean updateDB, WorkloadIndexAnalysisInfo wiaInfo)";

    if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
    {
      WIATraceLogger.logEntry(className, methodName, //$NON-NLS-1$
          "Start to do the What-If Analysis for multiple SQL statements, count: " + stmtIDs.length + "; sessionID: " + wiaConfiguration.getCurrentSessionID()); //$NON-NLS-1$ //$NON-NLS-2$
    }

    StaticSQLExecutor sExecutor = null;
    boolean isFinished = false;

    ArrayList wiaResultAry = null;
    boolean resetAutoCommit = false;
    try
    {
      sExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,
          WIAWIAStaticSQLExecutorImpl.class.getName(), wiaConfiguration.getCurrentSessionID());

      ArrayList wiaInpuUnitsAry = null;

      // Locks the connection so that collecting the input units, the analysis, and the commit or
      // rollback are not interleaved with other users of the same connection object.
      synchronized (conn)
      {
        wiaInpuUnitsAry = getWIAInputUnitsByStmts(wiaConfiguration, sExecutor, stmtIDs, null, ixByTable);

        // Run the analysis without auto-commit and commit once it is done
        if (conn.getAutoCommit())
        {
          conn.setAutoCommit(false);
          resetAutoCommit = true;
          wiaResultAry = analyze(conn, wiaConfiguration, wiaInpuUnitsAry, updateDB, wiaInfo);
          conn.commit();
          conn.setAutoCommit(true);
          resetAutoCommit = false;
        }
        else
        {
          wiaResultAry = analyze(conn, wiaConfiguration, wiaInpuUnitsAry, updateDB, wiaInfo);
          conn.commit();
        }
      }

      // clean up the input units
      WIAFactory.dropAll(wiaInpuUnitsAry);

      // Set only after commit and cleanup, so the finally block rolls back whenever any earlier
      // step threw.
      isFinished = true;
    }
    catch (StaticSQLExecutorException e)
    {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceException(e, className, methodName, "Exception occured!"); //$NON-NLS-1$
      throw e;
    }
    catch (ConnectionFailException e)
    {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceException(e, className, methodName, "Exception occured!"); //$NON-NLS-1$
      throw e;
    }
    catch (OSCSQLException e)
    {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceException(e, className, methodName, "Exception occured!"); //$NON-NLS-1$
      throw e;
    }
    catch (SQLException e)
    {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceException(e, className, methodName, "Exception occured!"); //$NON-NLS-1$
      throw e;
    }
    finally
    {
      // The executor is released on every path before the rollback. A SQLException raised here is
      // only traced, so it never hides the exception already being thrown.
      try
      {
        // close statement
        SQLExecutorFactory.releaseSQLExecutor(sExecutor);

        // make sure to rollback
        if (!isFinished)
        {
          conn.rollback();
        }

        // restore the caller's auto-commit mode
        if (resetAutoCommit)
        {
          conn.setAutoCommit(true);
        }
      }
      catch (SQLException e)
      {
        if (WIATraceLogger.isTraceEnabled())
          WIATraceLogger.traceException(e, className, methodName, "Exception occured!"); //$NON-NLS-1$
      }
    }

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(className, methodName, "End."); //$NON-NLS-1$

    // wiaResultAry is null if the inner analyze stopped on pause or cancel, and no results are
    // then returned.
    if (wiaResultAry == null)
      return new WIAResult[0];
    return (WIAResult[]) wiaResultAry.toArray(new WIAResult[wiaResultAry.size()]);
  }

  /**
   * Analyzes the whole session with indexes evaluated at query level.
   * 
   * @param conn
   * @param wiaConfiguration
   * @param updateDB
   * @param wiaInfo
   * @return an array of WIAResult, one for each statement
   * @throws StaticSQLExecutorException
   * @throws SQLException
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws ExplainStoredProcedureException
   */
  public static WIAResult[] analyze(Connection conn, WIAConfiguration wiaConfiguration,
      boolean updateDB, WorkloadIndexAnalysisInfo wiaInfo) throws StaticSQLExecutorException,
      SQLException, ConnectionFailException, OSCSQLException, ExplainStoredProcedureException
  {
    return analyze(conn, wiaConfiguration, updateDB, wiaInfo, false);
  }
  
  /**
   * @param conn
   *          The DB connection based on which the analysis is executed.
   * @param wiaConfiguration
   *          The configuration
   * @param updateDB
   *          indicates if may change DB
   * @param wiaInfo
   *          the WIAInfo used to check if need stop
   * @param ixByTable
   *          indicates if to evaluate index for STMTs in table level
   * @return an array of WIAResult, one for each SQL_ID
   * @throws StaticSQLExecutorException
   * @throws SQLException
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws ExplainStoredProcedureException 
   */
  public static WIAResult[] analyze(Connection conn, WIAConfiguration wiaConfiguration,
      boolean updateDB, WorkloadIndexAnalysisInfo wiaInfo, boolean ixByTable)
      throws StaticSQLExecutorException, SQLException, ConnectionFailException, OSCSQLException,
      ExplainStoredProcedureException
  {
    String methodName = "analyze(Connection conn, WIAConfiguration wiaConfiguration, boolean updateDB, WorkloadIndexAnalysisInfo wiaInfo)";

    if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
    {
      WIATraceLogger.logEntry(className, methodName, //$NON-NLS-1$
          "Start to do the What-If Analysis for multiple SQL statements, session ID: " + wiaConfiguration.getCurrentSessionID()); //$NON-NLS-1$
    }

    StaticSQLExecutor sExecutor = null;
    boolean isFinished = false;

    ArrayList wiaResultAry = null;
    boolean resetAutoCommit = false;

    try
    {
      sExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,
          WIAWIAStaticSQLExecutorImpl.class.getName(), wiaConfiguration.getCurrentSessionID());

      synchronized (conn)
      {
        // Whole-session input: every statement of the current session with its candidate index
        // IDs.
        ArrayList wiaInpuUnitsAry = getWIAInputUnitsBySession(wiaConfiguration, sExecutor, ixByTable);

        // Run the analysis without auto-commit and commit once it is done
        if (conn.getAutoCommit())
        {
          conn.setAutoCommit(false);
          resetAutoCommit = true;
          wiaResultAry = analyze(conn, wiaConfiguration, wiaInpuUnitsAry, updateDB, wiaInfo);
          conn.commit();
          conn.setAutoCommit(true);
          resetAutoCommit = false;
        }
        else
        {
          wiaResultAry = analyze(conn, wiaConfiguration, wiaInpuUnitsAry, updateDB, wiaInfo);
          conn.commit();
        }

        // Unlike the statement-ID overload, this is set inside the lock and no input units are
        // dropped afterwards.
        isFinished = true;
      }
    }
    catch (StaticSQLExecutorException e)
    {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceException(e, className, methodName, "Exception occured!"); //$NON-NLS-1$
      throw e;
    }
    catch (ConnectionFailException e)
    {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceException(e, className, methodName, "Exception occured!"); //$NON-NLS-1$
      throw e;
    }
    catch (OSCSQLException e)
    {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceException(e, className, methodName, "Exception occured!"); //$NON-NLS-1$
      throw e;
    }
    catch (SQLException e)
    {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceException(e, className, methodName, "Exception occured!"); //$NON-NLS-1$
      throw e;
    }
    finally
    {
      try
      {
        // close statement
        SQLExecutorFactory.releaseSQLExecutor(sExecutor);

        // make sure to rollback
        if (!isFinished)
        {
          conn.rollback();
        }

        // restore the caller's auto-commit mode
        if (resetAutoCommit)
        {
          conn.setAutoCommit(true);
        }
      }
      catch (SQLException e)
      {
        if (WIATraceLogger.isTraceEnabled())
          WIATraceLogger.traceException(e, className, methodName, "Exception occured!"); //$NON-NLS-1$
      }
    }

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(className, methodName, "End."); //$NON-NLS-1$

    if (wiaResultAry == null)
      return new WIAResult[0];
    return (WIAResult[]) wiaResultAry.toArray(new WIAResult[wiaResultAry.size()]);
  }

  /**
   * @param conn
   *          The DB connection based on which the analysis is executed.
   * @param wiaConfiguration
   *          The configuration
   * @param updateDB
   *          indicates if may change DB
   * @param wiaInfo
   *          the WIAInfo used to check if need stop
   * @param cirResult
   *          the CIRResult computed by CIR analyzer
   * @return an array of WIAResult, one for each SQL_ID
   * @throws StaticSQLExecutorException
   * @throws SQLException
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws ExplainStoredProcedureException 
   */
  public static WIAResult[] analyze(Connection conn, WIAConfiguration wiaConfiguration,
      boolean updateDB, WorkloadIndexAnalysisInfo wiaInfo, CIRResult cirResult)
      throws StaticSQLExecutorException, SQLException, ConnectionFailException, OSCSQLException,
      ExplainStoredProcedureException
  {
    String methodName = "Connection conn, WIAConfiguration wiaConfiguration, boolean updateDB, WorkloadIndexAnalysisInfo wiaInfo, CIRResult cirResult"; //$NON-NLS-1$

    if (WIATraceLogger.isTraceEnabled() || WIATraceLogger.isLogEnabled())
    {
      WIATraceLogger.logEntry(className, methodName, //$NON-NLS-1$
          "Start to do the What-If Analysis for multiple SQL statements, after CIR, session ID: " + wiaConfiguration.getCurrentSessionID()); //$NON-NLS-1$
    }

    StaticSQLExecutor sExecutor = null;
    boolean isFinished = false;

    ArrayList wiaResultAry = null;
    boolean resetAutoCommit = false;

    try
    {
      sExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,
          WIAWIAStaticSQLExecutorImpl.class.getName(), wiaConfiguration.getCurrentSessionID());

      synchronized (conn)
      {
        // The statements come from the CIR result's policy, and indexes are always evaluated at
        // table level (ixByTable is true).
        int[] stmtIDs = WhatIfAnalyzerBatch.getAffectedStmtIDs(wiaConfiguration, sExecutor,
            cirResult);

        ArrayList wiaInpuUnitsAry = getWIAInputUnitsByStmts(wiaConfiguration, sExecutor, stmtIDs, cirResult, true);

        // Run the analysis without auto-commit and commit once it is done
        if (conn.getAutoCommit())
        {
          conn.setAutoCommit(false);
          resetAutoCommit = true;
          wiaResultAry = analyze(conn, wiaConfiguration, wiaInpuUnitsAry, updateDB, wiaInfo);
          conn.commit();
          conn.setAutoCommit(true);
          resetAutoCommit = false;
        }
        else
        {
          wiaResultAry = analyze(conn, wiaConfiguration, wiaInpuUnitsAry, updateDB, wiaInfo);
          conn.commit();
        }

        isFinished = true;
      }
    }
    catch (StaticSQLExecutorException e)
    {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceException(e, className, methodName, "Exception occured!"); //$NON-NLS-1$
      throw e;
    }
    catch (ConnectionFailException e)
    {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceException(e, className, methodName, "Exception occured!"); //$NON-NLS-1$
      throw e;
    }
    catch (OSCSQLException e)
    {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceException(e, className, methodName, "Exception occured!"); //$NON-NLS-1$
      throw e;
    }
    catch (SQLException e)
    {
      if (WIATraceLogger.isTraceEnabled())
        WIATraceLogger.traceException(e, className, methodName, "Exception occured!"); //$NON-NLS-1$
      throw e;
    }
    finally
    {
      try
      {
        // close statement
        SQLExecutorFactory.releaseSQLExecutor(sExecutor);

        // make sure to rollback
        if (!isFinished)
        {
          conn.rollback();
        }

        // restore the caller's auto-commit mode
        if (resetAutoCommit)
        {
          conn.setAutoCommit(true);
        }
      }
      catch (SQLException e)
      {
        if (WIATraceLogger.isTraceEnabled())
          WIATraceLogger.traceException(e, className, methodName, "Exception occured!"); //$NON-NLS-1$
      }
    }

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(className, methodName, "End."); //$NON-NLS-1$

    if (wiaResultAry == null)
      return new WIAResult[0];
    return (WIAResult[]) wiaResultAry.toArray(new WIAResult[wiaResultAry.size()]);
  }

  /**
   * @param wiaConfiguration
   *          The configuration
   * @param sExecutor
   *          The static SQL executor used to execute corresponding SQL
   * @param stmtIDs
   *          An array of statement IDs to analyze.
   * @param cirResult
   *          the CIRResult computed by CIR analyzer, or null
   * @param ixByTable
   *          if true: index in table level; 
   *          if false: index in query level
   * @return an ArrayList of WIAInputUnit, one for each statement found
   * @throws SQLException
   * @throws ConnectionFailException
   * @throws OSCSQLException
   */
  private static ArrayList getWIAInputUnitsByStmts(WIAConfiguration wiaConfiguration,
      StaticSQLExecutor sExecutor, int[] stmtIDs, CIRResult cirResult, boolean ixByTable) throws ConnectionFailException,
      OSCSQLException, SQLException
  {
    String methodName = "getWIAInputUnitsByStmts"; //$NON-NLS-1$
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceEntry(className, methodName, "Start..."); //$NON-NLS-1$

    ResultSet rs = null;
    WIAInputUnit wiaInputUnit = null;
    ArrayList wiaInpuUnitsAry = new ArrayList();
    ArrayList indexIDsAry = new ArrayList();

    // stmtIDs may be very long, so query them in groups of 30
    int size = stmtIDs.length;
    // Number of groups of 30 IDs, rounded up: 65 IDs give (64 / 30) + 1 = 3 rounds, 30 give 1, and
    // an empty array gives 0 rounds, so no query is issued and an empty list is returned.
    int round = size > 0 ? ((size - 1) / 30 + 1) : 0;
    int partLength;
    int[] lStmtIDs = new int[30]; // one group of statement IDs, padded with -1

    wiaInpuUnitsAry.clear();

    int i, j;
    for (i = 0; i < round; i++)
    {
      // Length of this group: always 30 except in the last round, which takes the remainder; for
      // 65 IDs the rounds hold 30, 30 and 5.
      partLength = 30 < size - i * 30 ? 30
          : size - i * 30;

      for (j = 0; j < partLength; j++)
        lStmtIDs[j] = stmtIDs[i * 30 + j];

      // The query always receives a 30-element array; slots past the real IDs are set to -1 so
      // that IDs left over from the previous round are not queried again.
      if (partLength < 30)
        for (j = partLength; j < 30; j++)
          lStmtIDs[j] = -1;

      // Without a CIR result, the query depends only on ixByTable. With one, the recommend policy
      // picks the query. If the policy is neither QUERY_GAIN nor INDEX_GAIN, rs is still null (or
      // the previous round's closed set) when it is read below.
      if (cirResult == null)
      {
        if (ixByTable)
        {
          rs = sExecutor.executeQuery(
              10, new ParaType[] {
                  ParaType.STRING_ARRAY }, new Object[] {
                  lStmtIDs });
        }
        else
        {
          rs = sExecutor.executeQuery(19,
              new ParaType[] { ParaType.STRING_ARRAY }, new Object[] {lStmtIDs});
        }
      }
      else if (cirResult.getRecommendPolicy().equals(WIAIndexRecommendPolicy.QUERY_GAIN))
      {
        rs = sExecutor.executeQuery(
            17,
            new ParaType[] { ParaType.STRING_ARRAY }, new Object[] {lStmtIDs});
      }
      else if (cirResult.getRecommendPolicy().equals(WIAIndexRecommendPolicy.INDEX_GAIN))
      {
        rs = sExecutor.executeQuery(
            18,
            new ParaType[] { ParaType.STRING_ARRAY}, new Object[] {lStmtIDs});
      }

      // Rows are grouped by consecutive SID, so the result set must be ordered by SID. If it is
      // not, the same statement yields several input units, each with part of its indexes.
      int id = -1;
      int currentID = -1;

      while (rs.next())
      {
        id = rs.getInt("SID");

        // A new SID closes the previous unit by giving it the index IDs gathered so far, then
        // starts a new unit. -1 marks that no row has been seen yet in this round.
        if (currentID == -1 || id != currentID)
        {
          if (currentID != -1)
          {
            wiaInputUnit.setIndexIDs(MathUtil.toIntArray(indexIDsAry));
          }
          indexIDsAry.clear();

          wiaInputUnit = (WIAInputUnit) WIAFactory.generate(WIAInputUnit.class.getName());
          wiaInputUnit.setStmtID(id);
          wiaInpuUnitsAry.add(wiaInputUnit);

          currentID = id;
        }
        indexIDsAry.add(rs.getString("IID"));
      }

      // The last unit of the round gets its index IDs here, since no later SID change will close
      // it. If a round returns no rows, wiaInputUnit still holds the unit from an earlier round,
      // and that unit is overwritten with the now empty indexIDsAry.
      if (wiaInputUnit != null)
        wiaInputUnit.setIndexIDs(MathUtil.toIntArray(indexIDsAry));

      rs.close();
    }

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(className, methodName, "End."); //$NON-NLS-1$
    return wiaInpuUnitsAry;
  }

  /**
   * Get the WIAInputUnit array for the whole session
   * 
   * @param wiaConfiguration
   * @param sExecutor
   * @return the WIAInputUnit array for the whole workload in the session(wiaConfiguration.getCurrentSessionID())
   * @param ixByTable
   *          if true: index in table level; 
   *          if false: index in query level   
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws SQLException
   */
  private static ArrayList getWIAInputUnitsBySession(WIAConfiguration wiaConfiguration,
      StaticSQLExecutor sExecutor, boolean ixByTable) throws ConnectionFailException, OSCSQLException,
      SQLException
  {
    String methodName = "getWIAInputUnitsBySession"; //$NON-NLS-1$
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceEntry(className, methodName, "Start..."); //$NON-NLS-1$

    ResultSet rs = null;
    WIAInputUnit wiaInputUnit = null;
    ArrayList wiaInpuUnitsAry = new ArrayList();
    ArrayList indexIDsAry = new ArrayList();

    if (ixByTable)
    {
      rs = sExecutor.executeQuery(11,
          new ParaType[] { ParaType.INTEGER },
          new Object[] { new Integer(wiaConfiguration.getCurrentSessionID())});
    }
    else
    {
      rs = sExecutor.executeQuery(20,
          new ParaType[] { ParaType.INTEGER },
          new Object[] { new Integer(wiaConfiguration.getCurrentSessionID())});
    }
    int currentID = -1;

    wiaInpuUnitsAry.clear();

    int id = -1;

    // Same SID grouping as in getWIAInputUnitsByStmts: rows must arrive ordered by SID, and each
    // input unit collects the IID values of its consecutive rows.
    while (rs.next())
    {
      id = rs.getInt("SID");

      if (currentID == -1 || id != currentID)
      {
        if (currentID != -1)
        {
          wiaInputUnit.setIndexIDs(MathUtil.toIntArray(indexIDsAry));
        }
        indexIDsAry.clear();

        wiaInputUnit = (WIAInputUnit) WIAFactory.generate(WIAInputUnit.class.getName());
        wiaInputUnit.setStmtID(id);
        wiaInpuUnitsAry.add(wiaInputUnit);

        currentID = id;
      }
      indexIDsAry.add(rs.getString("IID"));
    }

    // Closes the last unit. With no rows, wiaInputUnit is null, nothing is set, and an empty list
    // is returned.
    if (wiaInputUnit != null)
      wiaInputUnit.setIndexIDs(MathUtil.toIntArray(indexIDsAry));

    rs.close();

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(className, methodName, "End."); //$NON-NLS-1$

    return wiaInpuUnitsAry;
  }

  /**
   * Check the workloadIndexAnalysisInfo to see if need stop.
   * 
   * @param wiaInfo
   * @return true if need stop; false otherwise.
   */
  private static boolean isToStop(WorkloadIndexAnalysisInfo wiaInfo)
  {
    String methodName = "isToStop"; //$NON-NLS-1$

    // The cast assumes every non-null info is a WorkloadIndexAnalysisInfoImpl; any other
    // implementation throws ClassCastException. A null info never requests a stop.
    WorkloadIndexAnalysisInfoImpl wiaInfoImpl = (WorkloadIndexAnalysisInfoImpl) wiaInfo;

    if (wiaInfoImpl != null)
      if (wiaInfoImpl.isForcePause() || EventStatusType.CANCELLING.equals(wiaInfoImpl.getStatus()))
      {
        if (WIATraceLogger.isTraceEnabled())
          WIATraceLogger.traceInfo(className, methodName, "To stop the phase."); //$NON-NLS-1$    

        return true;
      }

    return false;
  }

  /**
   * Analyze with wiaInpuUnitsAry
   * 
   * @param conn
   *          The DB connection based on which the analysis is executed.
   * @param wiaConfiguration
   *          The configuration
   * @param wiaInpuUnitsAry
   *          WIAInputUnit ArrayList
   * @param updateDB
   *          indicates if may change DB
   * @param wiaInfo
   *          the WIAInfo used to check if need stop
   * @return an ArrayList of WIAResult, one for each SQL_ID
   * @throws StaticSQLExecutorException
   * @throws SQLException
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws ExplainStoredProcedureException 
   */
  private static ArrayList analyze(Connection conn, WIAConfiguration wiaConfiguration,
      ArrayList wiaInpuUnitsAry, boolean updateDB, WorkloadIndexAnalysisInfo wiaInfo)
      throws StaticSQLExecutorException, SQLException, ConnectionFailException, OSCSQLException,
      ExplainStoredProcedureException
  {
    String methodName = "ArrayList analyze(Connection conn, WIAConfiguration wiaConfiguration, ArrayList wiaInpuUnitsAry, boolean updateDB, WorkloadIndexAnalysisInfo wiaInfo)"; //$NON-NLS-1$

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceEntry(className, methodName, "Start..."); //$NON-NLS-1$

    ArrayList wiaResultAry = new ArrayList();

    int i;
    WIAInputUnit wiaInputUnit = null;

    // for each input unit in wiaInpuUnitsAry, get corresponding wiaResult
    WIAResult wiaResult = null;
    for (i = 0; i < wiaInpuUnitsAry.size(); i++)
    {
      wiaInputUnit = (WIAInputUnit) wiaInpuUnitsAry.get(i);

      wiaResult = WhatIfAnalyzer.analyze(conn, wiaConfiguration, wiaInputUnit.getStmtID(),
          wiaInputUnit.getIndexIDs(), updateDB, wiaInfo);

      // Check if need to stop or not before adding the result to the result array list.
      if (isToStop(wiaInfo))
        return null;

      wiaResultAry.add(wiaResult);
    }

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(className, methodName, "End."); //$NON-NLS-1$

    return wiaResultAry;
  }

  /**
   * Get the affected stmtIDs for the current session after CIR executed.
   * 
   * @param wiaConfiguration
   * @param sExecutor
   * @param cirResult
   * @return the integer array contains all stmtIDs that are affected
   * @throws ConnectionFailException
   * @throws OSCSQLException
   * @throws SQLException
   */
  private static int[] getAffectedStmtIDs(WIAConfiguration wiaConfiguration,
      StaticSQLExecutor sExecutor, CIRResult cirResult) throws ConnectionFailException,
      OSCSQLException, SQLException
  {
    String methodName = "getAffectedStmtIDs"; //$NON-NLS-1$
    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceEntry(className, methodName, "Start..."); //$NON-NLS-1$ 

    ArrayList stmtIDsAry = new ArrayList();
    int[] stmtIDs = null;
    ResultSet rs = null;
    // The statement query depends on the recommend policy. Any other policy leaves rs null, and
    // rs.next() throws NullPointerException.
    if (cirResult.getRecommendPolicy().equals(WIAIndexRecommendPolicy.QUERY_GAIN))
    {
      rs = sExecutor.executeQuery(
          15,
          new ParaType[] { ParaType.INTEGER },
          new Object[] { new Integer(wiaConfiguration.getCurrentSessionID()) });
    }
    else if (cirResult.getRecommendPolicy().equals(WIAIndexRecommendPolicy.INDEX_GAIN))
    {
      rs = sExecutor.executeQuery(
          16,
          new ParaType[] { ParaType.INTEGER },
          new Object[] { new Integer(wiaConfiguration.getCurrentSessionID()) });
    }

    while (rs.next())
    {
      // SIDs are read as strings and turned into ints by MathUtil.toIntArray, which is the same
      // path used for the IID lists.
      stmtIDsAry.add(rs.getString("SID"));
    }

    rs.close();

    // convert ArrayList to int array
    stmtIDs = MathUtil.toIntArray(stmtIDsAry);

    if (WIATraceLogger.isTraceEnabled())
      WIATraceLogger.traceExit(className, methodName, "End."); //$NON-NLS-1$ 

    return stmtIDs;
  }
}
